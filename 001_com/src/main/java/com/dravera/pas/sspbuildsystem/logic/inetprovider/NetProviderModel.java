package com.dravera.pas.sspbuildsystem.logic.inetprovider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * One contribution to the INetProvider extension point: the provider class it names is created
 * on first use and answers the calls.
 */
public class NetProviderModel implements INetProviderInterface {
	private final IConfigurationElement configurationElement;

	private INetProviderInterface provider;

	public NetProviderModel(IConfigurationElement configurationElement) {
		this.configurationElement = configurationElement;
	}

	@Override
	public DeviceApplication getDeviceApplication(ISystemEntity entity) {
		INetProviderInterface netProvider = getProvider();
		return netProvider == null ? null : netProvider.getDeviceApplication(entity);
	}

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
