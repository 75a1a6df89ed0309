package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;

import java.util.ArrayList;

/**
 * Implementations must return a concrete ArrayList of execution targets for the given device.
 */
public interface IFindPASDeployableTargets
{
    
    /**
     * Method that gets a list of all the PAS targets for a given PAS device
     * @param pasDevice device whose targets are looked up
     * @return array list of deployable targets
     */
    public ArrayList<IMExecution> getDeployableTargets(ISSPDevice pasDevice);
}
