/*
 * Validates that every device given at construction supports online change before a build
 * proceeds. Only the overload that takes a device-to-resources map does any work; the other
 * overload is empty.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtimemodel.logic.IRestrictedDeviceValidator;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

public class OnlineChangeFirmwareChecker implements IRestrictedDeviceValidator {

	private Collection<ISSPDevice> devices;

	public OnlineChangeFirmwareChecker(Collection<ISSPDevice> devices) {
		this.devices = devices;
	}

	/**
	 * Interface and signal-source checks are not needed for online change, so this overload
	 * accepts every input.
	 */
	@Override
	public void validate(AstController aspectController, Map<IMInterface, ISSPDevice> interfaceDeviceMap, Map<IMInterface, Collection<String>> signalSourceInterfaces,
			IPOUUsageNode rootNode) throws IllegalStateException {
		// intentionally left empty
	}

	@Override
	public void validate(AstController aspectController, PElem exprRoot, Map<ISSPDevice, HashSet<PLCResource>> devicesResources, IPOUUsageNode rootNode) throws IllegalStateException {

		// The map is only tested for null and its contents are never read; the device list comes
		// from the constructor.
		if (devicesResources == null || devices.isEmpty()) {
			return;
		}
		
		// Checking stops at the first unsupported device in iteration order, and only that
		// device's name appears in the thrown message.
		for (ISSPDevice device : devices) {
			if (!OnlineChangeUtils.deviceSupportsOnlineChange(device)) {
				throw new IllegalStateException(buildUnsupportedMessage(device));
			}
		}
	}

	/**
	 * The device name is bound as argument {0} of the localized message pattern.
	 */
	private String buildUnsupportedMessage(ISSPDevice device) {
		return NLS.bind(Messages.MSG_DEVICE_NOT_SUPPORT_ONLINE_CHANGE, device.getName());
	}
}
