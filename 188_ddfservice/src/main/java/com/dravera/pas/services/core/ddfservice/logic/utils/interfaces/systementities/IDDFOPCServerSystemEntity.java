package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Interface for handling the DDF entries for OPCServer system
 */
public interface IDDFOPCServerSystemEntity extends IDDFSystemEntity {

	/**
	 * Taken from SystemEntityNames so the name stays in step with it.
	 */
	String OPC_SERVCE_NAME = SystemEntityNames.OPC_SERVER_ENTITY;	
	
}
