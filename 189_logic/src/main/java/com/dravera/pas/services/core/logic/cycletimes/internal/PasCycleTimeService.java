/*
 * Gathers cycle times from every registered provider and passes 'go to' requests on to the first
 * handler that accepts a given cycle time. Both lists are filled from their extension points when
 * an instance is constructed. Each call walks the lists in the order the helper returned them.
 */
package com.dravera.pas.services.core.logic.cycletimes.internal;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.ICycleTimeProvider;
import com.dravera.pas.services.core.logic.cycletimes.IGoToCycleTimeHandler;
import com.dravera.pas.services.core.logic.cycletimes.IPasCycleTimeService;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class PasCycleTimeService implements IPasCycleTimeService {

    private final List<ICycleTimeProvider> _cycleTimeProviders
                                                   = new ExtensionHelper<ICycleTimeProvider>(CYCLE_TIME_PROVIDER_EXTN_POINT_ID).getList();

    private final List<IGoToCycleTimeHandler> _goToCycleTimeHandlers
                                                      = new ExtensionHelper<IGoToCycleTimeHandler>(GO_TO_CYCLE_TIME_HANDLER_EXTN_POINT_ID)
                                                                .getList();

    @Override
    public Collection<CycleTimeInfo> getCycleTimeInfos(IPasProject pasProject) {
        // The providers' collections are joined in provider order into a new list, which is empty
        // when there are no providers. Each provider must return a non-null collection, as its
        // contract states, because flatMap streams every result.
        return _cycleTimeProviders.stream().map(e -> e.getCycleTimeInfos(pasProject)).flatMap(Collection::stream)
                       .collect(Collectors.toList());
    }

    @Override
    public boolean canHandleGoTo(CycleTimeInfo cycleTime) {
        return _goToCycleTimeHandlers.stream().filter(e -> e.canHandle(cycleTime)).findAny().isPresent();
    }

    @Override
    public void goToCycleTimeSource(CycleTimeInfo cycleTime) {
        // Only the first handler that accepts acts; when none accepts, the call does nothing.
        _goToCycleTimeHandlers.stream().filter(e -> e.canHandle(cycleTime)).findFirst()
                .ifPresent(e -> e.goToCycleTime(cycleTime));
    }

}
