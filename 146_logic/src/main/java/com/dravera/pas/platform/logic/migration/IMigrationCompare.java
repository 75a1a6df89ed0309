package com.dravera.pas.platform.logic.migration;

/**
 * Classes implementing this interface are used to perform a compare step during
 * a migration over the model.
 *
 */
public interface IMigrationCompare {

    /**
     * Performs the compare. This method does not return a result.
     */
    public void performCompare();

    /**
     * If the compare fails this method can be used to get the reason of the
     * failure.
     *
     * @return A {@link String} describing the reason of the failure.
     */
    String getFailureReason();

}
