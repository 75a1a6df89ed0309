package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Interface for handling the DDF entries for Profibus Slave system
 */
public interface IDDFProfibusSlaveSystemEntity extends IDDFSystemEntity {

	
	String PROFIBUS_SLAVE_NAME = SystemEntityNames.PROFIBUS_SLAVE_ENTITY;
    /**
     * Profisafe uses its own key, ProfibusDPSafeCycleTime, so the two cycle times are stored
     * independently.
     */
    String PROFIBUS_CYCLETIME_NAME = "ProfibusDPCycleTime";

}
