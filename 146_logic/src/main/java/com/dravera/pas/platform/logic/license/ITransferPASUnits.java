package com.dravera.pas.platform.logic.license;

/**
 * Callers check the boolean result to learn if the transfer succeeded.
 */
public interface ITransferPASUnits
{

    /**
     * 
     * @return true if transferred successfully.
     */
    public boolean transferPASunits();
}
