/*
 * Adds only a name constant to the general system entity contract.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

public interface IDDFProjectServerSystemEntity extends IDDFSystemEntity {

	/**
	 * Taken from SystemEntityNames.
	 */
	String PROJECT_SERVER_NAME = SystemEntityNames.PROJECT_SERVER_ENTITY;

}
