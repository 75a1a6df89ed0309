package com.dravera.pas.services.core.logic.cycletimes;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;

/**
 * This interface has to be implemented to provide cycle time values (implemented as Extension point). There can be
 * multiple implementations of this interface running at the same time. Each implementation usually provides cycle time
 * values of a different domain.
 */
public interface ICycleTimeProvider {

    /**
     * Returns cycle time values of the given project
     * 
     * @return collection of cycle time values; is never <code>null</code>
     */
    Collection<CycleTimeInfo> getCycleTimeInfos(IPasProject pasProject);

}
