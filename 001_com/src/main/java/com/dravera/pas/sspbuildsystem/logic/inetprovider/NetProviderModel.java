/*
 * Wraps one contribution to the INetProvider extension point and forwards each network call to the
 * provider class it names, which getProvider creates on the first call. When that class can't be
 * created, the exception is logged, the answering calls return null and the step calls do nothing.
 * The two-argument getDeviceApplication isn't overridden, so it reaches the provider through the
 * one-argument form.
 */
package com.dravera.pas.sspbuildsystem.logic.inetprovider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * One contribution to the INetProvider extension point: the provider class it names is created
 * on first use and answers the calls, the build's network steps included.
 */
public class NetProviderModel implements INetProviderInterface {
	private final IConfigurationElement configurationElement;

	/**
	 * Null until creation succeeds; after a failed creation it stays null, so each later call
	 * tries to create the provider again and logs the failure again.
	 */
	private INetProviderInterface provider;

	public NetProviderModel(IConfigurationElement configurationElement) {
		this.configurationElement = configurationElement;
	}

	@Override
	public DeviceApplication getDeviceApplication(ISystemEntity entity) {
		INetProviderInterface netProvider = getProvider();
		// Null when the provider can't be created, so callers must handle a missing device
		// application.
		return netProvider == null ? null : netProvider.getDeviceApplication(entity);
	}

	@Override
	public NetworkRuntime initialiseNetworkEntities() {
		INetProviderInterface netProvider = getProvider();
		return netProvider == null ? null : netProvider.initialiseNetworkEntities();
	}

	@Override
	public void systemEntityRuntimeModelComplete(NetworkRuntime networkRuntime) {
		INetProviderInterface netProvider = getProvider();
		if (netProvider != null) {
			netProvider.systemEntityRuntimeModelComplete(networkRuntime);
		}
	}

	@Override
	public void createNetworkManagers(NetworkRuntime networkRuntime, BuildContext<?> buildContext) {
		INetProviderInterface netProvider = getProvider();
		if (netProvider != null) {
			netProvider.createNetworkManagers(networkRuntime, buildContext);
		}
	}

	@Override
	public void createDDL(NetworkRuntime networkRuntime) {
		INetProviderInterface netProvider = getProvider();
		if (netProvider != null) {
			netProvider.createDDL(networkRuntime);
		}
	}

	/**
	 * Synchronized so that concurrent first calls create only one provider instance.
	 */
	private synchronized INetProviderInterface getProvider() {
		if (provider == null) {
			try {
				provider = (INetProviderInterface) configurationElement.createExecutableExtension("class");
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
		return provider;
	}
}
