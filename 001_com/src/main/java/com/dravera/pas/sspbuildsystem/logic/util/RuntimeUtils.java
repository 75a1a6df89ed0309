package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;

/**
 * Helpers for the runtime model of the build.
 */
public class RuntimeUtils {

	private RuntimeUtils() {
	}

	/**
	 * Creates the device application of a system entity: one channel information for each
	 * channel the entity runs on (at least one), with channel ids counted from 1. The caller sets
	 * the type and physical ids of the channels and the document name.
	 */
	public static DeviceApplication getDeviceApplication(ISystemEntity entity) {
		DeviceApplication deviceApplication = ModelFactory.eINSTANCE.createDeviceApplication();
		int channels = Math.max(1, entity.getNumberOfChannelsEntityRunsOn());
		for (int channel = 1; channel <= channels; channel++) {
			ChannelInformation channelInformation = ModelFactory.eINSTANCE.createChannelInformation();
			channelInformation.setChannelId(channel);
			deviceApplication.getChannelInformation().add(channelInformation);
		}
		return deviceApplication;
	}
}
