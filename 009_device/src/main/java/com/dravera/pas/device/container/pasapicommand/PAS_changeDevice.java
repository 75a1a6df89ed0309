/*
 * Changes an existing device, found by name, to new values for order number, release cycle, IP
 * address, serial number, gateway and subnet mask. An empty string or a release cycle of 0 keeps
 * the device's current value. A new order number must be known to the DDF service and belong to
 * the device's current device class. Unless the project lists exactly one device, it must also be
 * compatible with the other devices. DeviceController applies the change and refreshes the GUI,
 * and the command then emits a logical-link change. A ChangeDeviceEvent is sent only when the
 * order number actually differs.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.logic.IPAddressesValidationUtils;
import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.DeviceVersionChangeValidator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.pasevent.custom.ChangeDeviceEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PAS_changeDevice extends BasePASAPICommand {
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.changedevice";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return java.util.Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_changeDevice :: startCommand () method.");
		// Set only when a non-empty new order number differs from the current one; it later
		// controls whether ChangeDeviceEvent is sent.
		boolean isDeviceTypeChange = false;

		String currentDeviceName = (String) getParamData().get("CurrentDeviceName");

		String newOrderNumber = (String) getParamData().get("NewOrderNumber");
		int newReleaseCycleNumber = (Integer) getParamData().get("NewReleaseCycleNumber");
		String newDeviceName = (String) getParamData().get("NewDeviceName");
		String newIpAddress = (String) getParamData().get("NewIPAddress");
		String newSerialNo = (String) getParamData().get("NewSerialNo");
		String newGatewayAddress = (String) getParamData().get("NewGatewayAddress");
		String newSubnetMask = (String) getParamData().get("NewSubnetMask");

		boolean deviceVersionChanged = false;
		Activator.getLogger().debug("End PAS_changeDevice :: startCommand () method.");

		Device currentDevice = DeviceServiceUtils.getDevice(currentDeviceName);
		if (currentDevice == null) {
			return createNegativeResult(
					String.format("The device ('%s'), could not be found in the active project", currentDeviceName));
		}

		// A differing name is not applied. Clearing it makes the fallback below restore the
		// current name, so renaming needs a separate command.
		if (currentDeviceName.compareTo(newDeviceName) != 0) {
			// we really change device name
			// we should use rename device method.
			Activator.getLogger()
					.warn(String.format("Please use PAS_renameDevice to rename the device from %s to %s!?", currentDeviceName, newDeviceName));
			newDeviceName = "";
		}
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

		if (ddfService == null) {
			return createNegativeResult("DDFService is not running, please revise setup!");
		}

		List<String> lAllOrderNumbers;
		List<Device> lAllDevice;

		// An empty order number keeps the current one and skips every order-number check.
		if (newOrderNumber.isEmpty()) {
			newOrderNumber = currentDevice.getOrderNo();
		} else {
			if (newOrderNumber.compareTo(currentDevice.getOrderNo()) != 0) {
				isDeviceTypeChange = true;
			}
			// we want change order number. first of is the order number valid.
			lAllOrderNumbers = ddfService.getAllOrderNumbers();

			if (!lAllOrderNumbers.contains(newOrderNumber)) {
				return createNegativeResult(
						String.format("The new ordernumber ('%s'), is not valid", newOrderNumber));
			}

			// is valid order number, second of is it in the same Deviceclass
			String productClass = ddfService.getProductClass(currentDevice.getOrderNo());
			String deviceClass = ddfService.getDeviceClassFromProductClass(productClass);

			List<String> lvalidOrderNumbers = ddfService.getOrderNumbersFromDeviceClass(deviceClass);

			if (!lvalidOrderNumbers.contains(newOrderNumber)) {
				return createNegativeResult(String.format(
						"Cannot change to ('%s') As it is not in the same DeviceClass",
						newOrderNumber));
			}

			// is in the same Deviceclass, and it can operate in the system???
			lAllDevice = DeviceServiceUtils.getAllDevices();
			// With exactly one device in the list, the compatibility check is skipped; otherwise
			// the current device is passed so the check can treat it as the one being replaced.
			if (lAllDevice.size() != 1) {
				productClass = ddfService.getProductClass(newOrderNumber);
				if (!DeviceModelUtils.isCompatible(productClass, lAllDevice, currentDevice)) {
					return createNegativeResult(String.format(
							"Cannot change to ('%s') because it may not be operated within a project in conjunction with other control systems.",
							newOrderNumber));
				}
			}
		}
		
		// Each empty field falls back to the device's current value, so callers send only what
		// changes.
		if (newDeviceName.isEmpty()) {
			newDeviceName = currentDevice.getName();
		}

		if (newIpAddress.isEmpty()) {
			newIpAddress = currentDevice.getIpAddress();
		}

		if (newSerialNo.isEmpty()) {
			newSerialNo = currentDevice.getSerialNo();
		}
		
		if (newGatewayAddress.isEmpty()) {
			newGatewayAddress = currentDevice.getGatewayAddress();
		}
		if(newSubnetMask.isEmpty()) {
			newSubnetMask= currentDevice.getSubnetMask();
		}

		// A release cycle of 0 means no firmware change. Any other value must be among the order
		// number's available cycles: with [3, 4] available, a request for 5 is rejected.
		if (newReleaseCycleNumber == 0) {
			// firmware version will not change //
			newReleaseCycleNumber = currentDevice.getReleaseCycleNumber();
			deviceVersionChanged = false;
		} else {
			// a non-zero release cycle number requests a firmware version change
			deviceVersionChanged = true;
			List<Integer> validNos = ddfService.getAvailableReleaseCycleNumbers(newOrderNumber);
			DeviceVersionChangeValidator.validReleaseCycleNosUsingOrderNo(validNos, newOrderNumber);
			if (!validNos.contains(newReleaseCycleNumber)) {
				return createNegativeResult(
						String.format("The device ('%s') does not support release cycle ('%s)",newOrderNumber,newReleaseCycleNumber));
			}
		}

		// Validation runs after the fallbacks, so kept gateway and subnet values are checked too.
		if(! isGatewayValid( newGatewayAddress)) {
			return createNegativeResult(String.format("Attempted to set gateway address '%s' for device '%s', but its invalid.", newGatewayAddress, newDeviceName));
		}
		if(! isSubnetMaskValid( newSubnetMask)) {
			return createNegativeResult(String.format("Attempted to set subnet mask '%s' for device '%s', but its invalid.", newSubnetMask, newDeviceName));
		}
		DeviceController.changeDeviceUtil(currentDevice, newOrderNumber, newReleaseCycleNumber,
				newDeviceName, newIpAddress, newSerialNo, deviceVersionChanged, isDeviceTypeChange,newGatewayAddress, newSubnetMask);

		DeviceController.refreshGUIPostDeviceChange(currentDevice, false);
		// Logical Link
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(currentDevice);
		LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.DEVICE);
		// The link is keyed by the original name, which always equals the final name because
		// renaming is ignored above.
		linkBuilder.add(currentDeviceName, Link.Domain.DEVICE.getLinkClass());
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE,
				Collections.singletonList(linkBuilder.toLink()));

		if (isDeviceTypeChange) {
			PasNotifier.getInstance().sendEvent(new ChangeDeviceEvent(pasProject,
					DeviceLinkResolverUtils.getDeviceLink(currentDevice)));
		}
		return createPositiveResult(
				String.format("The device '%s', has been changed", newDeviceName));
	}

	private boolean isGatewayValid(String gateway) {
		return IPAddressesValidationUtils.validateIPAddress(gateway);
	}

	/**
	 * A subnet mask must first be a valid IP address before the mask-specific check runs.
	 */
	private boolean isSubnetMaskValid(String subnetMask) {
		if(IPAddressesValidationUtils.validateIPAddress(subnetMask)) {
			return IPAddressesValidationUtils.validateSubnetMask(subnetMask);
		}
		return false;
	}

	/**
	 * Stopping does no work for this command and returns an empty map.
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return java.util.Collections.emptyMap();
	}
}
