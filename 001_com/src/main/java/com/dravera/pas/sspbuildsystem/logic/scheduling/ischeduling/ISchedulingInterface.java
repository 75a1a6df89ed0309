package com.dravera.pas.sspbuildsystem.logic.scheduling.ischeduling;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;

/**
 * The Interface is used to define the schedulers that are present in the system. This scheduling will be the second step
 * after deploying the Blocks/Differential Equations on x asset executor. Now after deploying on the processing units
 * they have to be run in synchronization with the network.
 */
public interface ISchedulingInterface {

   /**
    * Execute the Scheduling Algorithms
    * 
    * @param runtime
    * @param context
    */
   public void executeSchedulingAlgorithm(final NetworkRuntime runtime,
      BuildContext<IMapper> context);
}
