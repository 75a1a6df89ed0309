package com.dravera.pas.network.runtime.logic.buildProvider;

import com.dravera.pas.sspbuildsystem.logic.inetprovider.INetProviderInterface;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;

/**
 * The network's provider at the build's INetProvider extension point: it gives a system entity
 * its device application, one channel information per channel the entity runs on. The physical
 * ids of the channels end in {@link #CHANNEL_ID}.
 */
public class NetworkBuildProvider implements INetProviderInterface {

	/**
	 * Physical id suffixes, indexed like the channel information list: "&lt;logical id&gt;.channel_a"
	 * for the first channel, "&lt;logical id&gt;.channel_b" for the second.
	 */
	public static final String[] CHANNEL_ID = { "channel_a", "channel_b" }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * @return a new device application with one channel information per channel of the entity
	 */
	public static DeviceApplication getDeviceApplicationForEntity(ISystemEntity entity) {
		return RuntimeUtils.getDeviceApplication(entity);
	}

	@Override
	public DeviceApplication getDeviceApplication(ISystemEntity entity) {
		return getDeviceApplicationForEntity(entity);
	}
}
