package com.dravera.pas.sspbuildsystem.logic.inetprovider;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;

/**
 * A provider registered at the build's INetProvider extension point: it gives the device
 * application a system entity's network address resolves to.
 */
public interface INetProviderInterface {
	DeviceApplication getDeviceApplication(ISystemEntity entity);

	/**
	 * The device application of an entity of the given project; the entity knows its project, so
	 * providers answer from the entity.
	 */
	default DeviceApplication getDeviceApplication(IPasProject project, ISystemEntity entity) {
		return getDeviceApplication(entity);
	}
}
