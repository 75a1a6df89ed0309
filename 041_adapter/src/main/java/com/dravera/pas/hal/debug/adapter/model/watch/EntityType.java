/*
 * Names the four kinds of entity that a watch request can target.
 */
package com.dravera.pas.hal.debug.adapter.model.watch;

public enum EntityType {

	PROGRAM_GATEWAY, 
	DIAGNOSTIC_GATEWAY, 
	DEVICE_MANAGER,
	NON_VARIABLE_PROGRAM_GATEWAY
}
