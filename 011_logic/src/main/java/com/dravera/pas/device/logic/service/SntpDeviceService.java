/*
 * Gives every device of a project as an ISntpDevice by wrapping it in a new SntpDeviceWrapper.
 * Listing and lookup by name wrap all devices without checking them. Adapting a single object
 * accepts only a Device that has an SNTP configuration. Each call builds new wrappers, so two
 * calls never return the same wrapper object.
 */
package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.logic.factory.SntpDeviceWrapper;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Implementation of the {@link ISntpDeviceService}: every device of a project, wrapped by
 * {@link SntpDeviceWrapper}, is an SNTP device.
 */
public class SntpDeviceService implements ISntpDeviceService {

	@Override
	public List<ISntpDevice> getAllSntpDevices(IPasProject project) {
		List<ISntpDevice> sntpDevices = new ArrayList<>();
		for (Device device : DeviceModelUtils.getDevicesFromProject(project.getModel())) {
			sntpDevices.add(new SntpDeviceWrapper(device));
		}
		return sntpDevices;
	}

	@Override
	public ISntpDevice getSntpDevice(IPasProject project, String deviceName) {
		for (ISntpDevice sntpDevice : getAllSntpDevices(project)) {
			// The match is exact and case-sensitive, and deviceName must not be null. Every lookup
			// wraps all devices first; the result is null when no name matches.
			if (deviceName.equals(sntpDevice.getName())) {
				return sntpDevice;
			}
		}
		return null;
	}

	@Override
	public boolean isAdaptableToSntpDevice(Object target) {
		return target instanceof Device && ((Device) target).getSntpConfiguration() != null;
	}

	@Override
	public ISntpDevice adapt(Object target) {
		return isAdaptableToSntpDevice(target) ? new SntpDeviceWrapper((Device) target) : null;
	}

	@Override
	public ISntpDevice adaptWithAssertion(Object target) {
		ISntpDevice sntpDevice = adapt(target);
		// Throws AssertionFailedException when the target is not a Device with an SNTP
		// configuration, instead of returning null as adapt does.
		Assert.isNotNull(sntpDevice);
		return sntpDevice;
	}
}
