package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Interface for handling the DDF entries for Profisafe Slave system
 */
public interface IDDFProfisafeSlaveSystemEntity extends IDDFSystemEntity {

    String PROFISAFE_SLAVE_NAME = SystemEntityNames.PROFISAFE_SLAVE_ENTITY;
    /**
     * This key is separate from ProfibusDPCycleTime in the Profibus slave interface.
     */
    String PROFISAFE_CYCLETIME_NAME = "ProfibusDPSafeCycleTime";

}
