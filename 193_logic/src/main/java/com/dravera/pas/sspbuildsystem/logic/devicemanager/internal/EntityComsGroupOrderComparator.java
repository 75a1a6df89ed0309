package com.dravera.pas.sspbuildsystem.logic.devicemanager.internal;

import com.dravera.pas.sspbuildsystem.model.IEntity;

import java.util.Comparator;

/**
 * Orders entities by their place in the device manager's communication group, lowest first.
 */
public class EntityComsGroupOrderComparator implements Comparator<IEntity> {

	@Override
	public int compare(IEntity first, IEntity second) {
		return Integer.compare(first.getDeviceManagerCommunicationsGroupOrdering(),
				second.getDeviceManagerCommunicationsGroupOrdering());
	}
}
