/*
 * Describes one variable to watch on a device. It keeps the variable's full name and its entity
 * kind itself, and it stores the device name, type or order number and safety flag through setters
 * inherited from the base device class.
 */
package com.dravera.pas.hal.debug.adapter.model.watch;

import com.dravera.pas.services.core.model.services.BasePasDevice;

public class WatchRequest extends BasePasDevice {

	private String _fullyQualifiedVariableName;
	private EntityType _entityType;
	
	
	/**
	 * Sets a device type and always uses PROGRAM_GATEWAY as the entity kind. The order number is
	 * left unset.
	 */
	public WatchRequest(
			String fullyQualifiedVariableName, 
			String uniqueSymbolicDeviceName, 
			String deviceType, 
			boolean isSafetyRelevant) {
		_fullyQualifiedVariableName = fullyQualifiedVariableName;
		_entityType = EntityType.PROGRAM_GATEWAY;
				
		setDeviceName(uniqueSymbolicDeviceName);
		setDeviceType(deviceType);
		setFailSafe(isSafetyRelevant);
	}

	/**
	 * Sets an order number instead of a device type. The entity kind comes from the caller and is
	 * stored unchecked.
	 */
	public WatchRequest(
			String fullyQualifiedVariableName, 
			String uniqueSymbolicDeviceName, 
			String orderNumber, 
			boolean isSafetyRelevant,
			EntityType entityType) {
		_fullyQualifiedVariableName = fullyQualifiedVariableName;
		_entityType = entityType;
				
		setDeviceName(uniqueSymbolicDeviceName);
		setDeviceOrderNumber(orderNumber);
		setFailSafe(isSafetyRelevant);
	}

	public String getFullyQualifiedVariableName() {
		return _fullyQualifiedVariableName;
	}
	
	public EntityType getEntityType() {
		return _entityType;
	}

}
