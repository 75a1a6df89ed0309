package com.dravera.pas.services.core.logic.cycletimes;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;

/**
 * Utility API for cycle times
 */
public interface IPasCycleTimeService {

    /**
     * Extension point id used to collect the cycle time providers. Extensions declared under any
     * other id are never found.
     */
    static final String CYCLE_TIME_PROVIDER_EXTN_POINT_ID = "com.dravera.pas.services.core.logic.cycletimes.ICycleTimeProvider";
    /**
     * Extension point id used to collect the go-to handlers. Changing it stops existing handlers
     * from being found.
     */
    static final String GO_TO_CYCLE_TIME_HANDLER_EXTN_POINT_ID = "com.dravera.pas.services.core.logic.cycletimes.IGoToCycleTimeHandler";

    /**
     * Returns all cycle times of the given project
     * 
     * @param pasProject
     *            the project of interest
     * @return collection of cycle time values
     */
    Collection<CycleTimeInfo> getCycleTimeInfos(IPasProject pasProject);

    /**
     * Checks if the source object of the given cycle time value can be selected via 'go to' operation
     * 
     * @param cycleTimeInfo
     *            the cycle time info object corresponding to the source object
     * @return
     *         <ul>
     *         <li>true - if the source object of cycle time value can be selected</li>
     *         <li>false - if not true</li>
     *         </ul>
     */
    boolean canHandleGoTo(CycleTimeInfo cycleTimeInfo);

    /**
     * Executes selection of the source object of the given cycle time info
     * 
     * @param cycleTimeInfo
     *            the cycle time info object for which the source object should be selected
     */
    void goToCycleTimeSource(CycleTimeInfo cycleTimeInfo);
}
