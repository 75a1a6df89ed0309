package com.dravera.pas.services.core.logic.cycletimes;

/**
 * This interface can be implemented as extension to be able to 'go to' a source object of a {@link CycleTimeInfo}.
 * There can exist multiple implementations which will be tested with
 * {@link #canHandle(com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo)}
 */
public interface IGoToCycleTimeHandler {

    /**
     * Checks if this goToHandler can handle the given cycle time source object
     * 
     * @param cycleTimeInfo
     *            cycle time source object to be tested
     * @return <code>true</code>, if this goToHandler can handle the given source object<br>
     *         <code>false</code>, if not
     */
    boolean canHandle(CycleTimeInfo cycleTimeInfo);

    /**
     * Performs the 'GoTo' action for the given cycle time source object
     * 
     * @param cycleTimeInfo
     *            cycle time source object to do go to
     */
    void goToCycleTime(CycleTimeInfo cycleTimeInfo);
}
