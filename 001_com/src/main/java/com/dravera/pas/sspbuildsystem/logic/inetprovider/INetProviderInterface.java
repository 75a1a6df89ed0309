package com.dravera.pas.sspbuildsystem.logic.inetprovider;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;

/**
 * A provider registered at the build's INetProvider extension point: it gives the device
 * application a system entity's network address resolves to.
 * <p>
 * Providers of the older build generation also take part in the network's runtime model through
 * this interface: after the domains' runtime models and the scheduling the build
 * calls createNetworkManagers with the build context, then systemEntityRuntimeModelComplete (the
 * network managers are system entities too), and createDDL.
 * Those steps are default methods, so a provider implements the steps of its own generation.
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

	/**
	 * The network runtime the provider starts the build with, or null when it starts none.
	 */
	default NetworkRuntime initialiseNetworkEntities() {
		return null;
	}

	/**
	 * Called once the system entities of every domain are in the runtime model.
	 */
	default void systemEntityRuntimeModelComplete(NetworkRuntime networkRuntime) {
	}

	/**
	 * Creates the network managers of the devices from the completed runtime model.
	 */
	default void createNetworkManagers(NetworkRuntime networkRuntime, BuildContext<?> buildContext) {
	}

	/**
	 * Adds the provider's part of the devices' DDL documents (the project server's ps.ddl).
	 */
	default void createDDL(NetworkRuntime networkRuntime) {
	}
}
