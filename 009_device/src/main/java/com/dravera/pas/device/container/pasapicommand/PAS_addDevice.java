/*
 * Registers a new device in the active project through a server API command, then sets up its SNTP
 * role. startCommand reads name, order number, IP address, release cycle, serial number, SNTP
 * settings, gateway and subnet mask from the command parameters. When PASServer.isPASAPI() holds,
 * it first checks those values in pasAPIValidation. doWork then rechecks the project and order
 * number, validates the network and SNTP settings, and creates the device. After that it emits a
 * logical-link change and hands the new device to configureDeviceSNTP. Every failure comes back as
 * a negative result map rather than an exception, including RuntimeExceptions thrown while
 * creating the device.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.container.integration.utils.DeviceIntegrationUtils;
import com.dravera.pas.device.gui.dialog.validation.CommonValidationRule;
import com.dravera.pas.device.gui.dialog.validation.DeviceNameValidationRule;
import com.dravera.pas.device.gui.dialog.validation.PASPCNameValidationRule;
import com.dravera.pas.device.gui.dialog.validation.ValidateDeviceSerialNumber;
import com.dravera.pas.device.integration.resources.Messages;
import com.dravera.pas.device.logic.IPAddressesValidationUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

public class PAS_addDevice extends BasePASAPICommand {

	/**
	 * Compared case-insensitively with the requested IP address; a match is replaced by the host's
	 * own address before the device is created.
	 */
	private static final String LOCALHOST = "localhost";

	@Override
	public String getCommandNamespace() {
		// Key under which the API server identifies this command.
		return "pas.server.api.offline.dynamic.adddevice";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Inspection and stopping do no work for this command; both return an empty, immutable
		// map.
		return java.util.Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_addDevice :: startCommand () method.");

		String deviceName = (String) getParamData().get("Name");
		String orderNumber = (String) getParamData().get("OrderNumber");
		String ipAddress = (String) getParamData().get("IPAddress");
		// Unboxed outside the try block, so a missing ReleaseCycleNumber is not turned into a
		// negative result.
		int releaseCycleNumber = (Integer) getParamData().get("ReleaseCycleNumber");
		String serialNumber = (String) getParamData().get("SerialNumber");

		// Detailed input validation runs only in API mode; otherwise the values go straight to
		// doWork.
		if (PASServer.isPASAPI()) {
			Map<String, Object> methodResult = pasAPIValidation(deviceName, orderNumber, ipAddress, releaseCycleNumber,
					serialNumber);
			// The validation map's MethodResult flag decides whether to stop here and return that
			// map unchanged.
			if (!((Boolean) methodResult.get("MethodResult"))) {
				return methodResult;
			}

		}

		// These Boolean values are unboxed later in doWork; a missing entry throws there and the
		// catch block turns it into a negative result.
		Boolean sntpClient = (Boolean) getParamData().get("SNTPClientEnabled");
		Boolean sntpServer = (Boolean) getParamData().get("SNTPServerEnabled");
		String sntpIPAddress = (String) getParamData().get("SNTPIPAddress");
		Integer sntpPort = (Integer) getParamData().get("SNTPPort");
		String gateway=getGateway();
		String subnetMask=getSubnetMask();

		try {
			Map<String, Object> methodResult = doWork(deviceName, orderNumber, ipAddress, releaseCycleNumber,
					serialNumber, sntpClient, sntpServer, sntpIPAddress, sntpPort, gateway, subnetMask);
			Activator.getLogger().debug("End PAS_addDevice :: startCommand () method.");
			return methodResult;
		} catch (RuntimeException e) {
			ExceptionLogger.handledException(e.getLocalizedMessage(), e);
			return createNegativeResult(e.getLocalizedMessage());
		}
	}


	private String getGateway() {
		String result=(String) getParamData().get("GatewayAddress");
		if(result==null || result.isEmpty() ) {
			result=new String("0.0.0.0");
		}
		return result;
	}

	private String getSubnetMask() {
		String result=(String) getParamData().get("SubnetMask");
		if(result==null || result.isEmpty() ) {
			result=new String("255.255.0.0");
		}
		return result;
	}

	/**
	 * Checks run cheapest first and stop at the first failure: presence, then IP syntax, then the
	 * name rules, then the serial number. After those come the order-number lookup, the active
	 * project, the head-module limit and release-cycle support.
	 */
	private Map<String, Object> pasAPIValidation(String deviceName, String orderNumber, String ipAddress,
			int releaseCycleNumber, String serialNumber) {
		// device name
		if (deviceName == null || deviceName.length() == 0) {
			return createNegativeResult(Messages.PASAPI_CreateDevice_InvaliddeviceName);
		}

		// IP address
		if (!IPAddressesValidationUtils.validateIPAddress(ipAddress)) {
			return createNegativeResult(Messages.PASAPI_CreateDevice_Invalidip);
		}

		// serial number
		if (serialNumber == null) {
			return createNegativeResult(Messages.PASAPI_CreateDevice_InvalidserialNumber);
		}

		IStatus aux;

		// device name common validation
		aux = new CommonValidationRule().validate(deviceName);
		if (aux.getSeverity() != IStatus.OK) {
			return createNegativeResult(aux.getMessage());
		}

		// device name validation
		if ((orderNumber.compareTo("0") == 0)) {
			// PASPC name validation
			aux = new PASPCNameValidationRule().validate(deviceName);
			if (aux.getSeverity() != IStatus.OK) {
				return createNegativeResult(aux.getMessage());
			}
		} else {
			// Device Name Validation
			aux = new DeviceNameValidationRule().validate(deviceName);
			if (aux.getSeverity() != IStatus.OK) {
				return createNegativeResult(aux.getMessage());
			}
		}

		// device serial number validation
		aux = new ValidateDeviceSerialNumber().validate(serialNumber);
		if (aux.getSeverity() != IStatus.OK) {
			return createNegativeResult(aux.getMessage());
		}

		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

		String producttypeBasedonOrderNumber = ddfService.getProductType(orderNumber); // device type
																						// validation
		boolean isOrderNumberValid = "unknownDevice".compareTo(producttypeBasedonOrderNumber) != 0;
		if (!isOrderNumberValid) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_AddDevice_OrderNumberDoesNotExist, orderNumber));
		}

		// Check if active project exists
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			return createNegativeResult(Messages.PASAPI_AddDevice_NoActiveProject);
		}

		// Validate maximum number of head modules for current active project for
		// compatibility
		if (DeviceModelUtils.isMaxLimitOfHeadModules(pasProject.getModel(), orderNumber)) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_AddDevice_Over128HeadModules,
					DeviceModelUtils.getMaximumNumberOfHeadModules()));
		}

		// Stays empty, so a passing validation returns a positive result whose message is an empty
		// string.
		String firmwareVersion = "";
		// FirmwareVersion
		// Check if the firmware version supports the current order number
		if (releaseCycleNumber != 0) {
			if (!ddfService.isReleaseNumberSupported(orderNumber, releaseCycleNumber)) {
				return createNegativeResult(com.dravera.pas.platform.passerver.resources.Messages.PASAPI_CreateDevice_InvalidfirmwareVersion);
			}
		}


		return createPositiveResult(firmwareVersion);
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return java.util.Collections.emptyMap();
	}

	/**
	 * Creates the device only after all checks pass, so a rejected request leaves the project
	 * unchanged. The project and order-number checks repeat the validation ones because that path
	 * is skipped outside API mode.
	 */
	private Map<String, Object> doWork(String deviceName, String orderNumber, String ipAddress, int releaseCycleNumber,
			String serialNumber, Boolean isClient, Boolean isServer, String sntpIP, Integer sntpPort,String gateway, String subnetMask) {
		// Check if active project exists
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			return createNegativeResult(Messages.PASAPI_AddDevice_NoActiveProject);
		}

		// Check if device already exists with a same name
		ISSPDevice sspDevice = PASServicePlugin
				.getPASService(ISSPDeviceService.class).getSSPDevice(pasProject, deviceName);
		// Any device already registered under the same name blocks creation, and its name is
		// reported.
		if (sspDevice != null) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_AddDevice_DeviceAlreadyExists, sspDevice.getName()));
		}

		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

		String producttypeBasedonOrderNumber = ddfService.getProductType(orderNumber); // device type validation
		boolean isOrderNumberValid = "unknownDevice".compareTo(producttypeBasedonOrderNumber) != 0;
		if (!isOrderNumberValid) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_AddDevice_OrderNumberDoesNotExist, orderNumber));
		}

		// Validate if the given order number combination is compatible to actively selected project. 
		List<Device> devices = DeviceServiceUtils.getAllDevices(pasProject);
		String productClass = ddfService.getProductClass(orderNumber);
		// Passes null as the third argument, where PAS_changeDevice passes the device being
		// changed.
		if (!DeviceModelUtils.isCompatible(productClass, devices, null)) {
			return createNegativeResult(Messages.PASAPI_AddDevice_IncompatibleDevice);
		}

		if(! isGatewayValid( gateway)) {
			return createNegativeResult(Messages.PASAPI_Gateway_Invalid);
		}
		if(! isSubnetMaskValid( subnetMask)) {
			return createNegativeResult(Messages.PASAPI_SubnetMask_Invalid);
		}

		// Rejects only the case where both flags are true; the SNTP configuration below relies on
		// never seeing that pair from here.
		if (isServer && (isServer.equals(isClient))) {
			String error = new StringBuilder("The device ").append(deviceName)
					.append(", is not allowed to be both SNTP server and SNTP client").toString();
			return createNegativeResult(error);
		}

		if (ipAddress.equalsIgnoreCase(LOCALHOST)) {
			ipAddress = DeviceIntegrationUtils.getHostIpAddress();
		}

		ICreateEngDevice createEngDeviceService = (ICreateEngDevice) PASServicePlugin
				.getPASService(ICreateEngDevice.class.getName());
		Assert.isNotNull(createEngDeviceService);

		// A null serial number is stored as an empty string.
		if(serialNumber==null) {
			serialNumber="";
		}

		final ISSPDevice eSSPDevice = createEngDeviceService.createSSPDevice(pasProject, orderNumber, deviceName,
				releaseCycleNumber, ipAddress, serialNumber, gateway, subnetMask);
		// This Device view is what gets adapted for SNTP configuration below.
		Device engDevice = (Device) eSSPDevice.convertToIPASDevice();

		// Looking the device up again by name confirms that creation actually registered it in the
		// project.
		sspDevice = PASServicePlugin
				.getPASService(ISSPDeviceService.class).getSSPDevice(pasProject, deviceName);
		if (sspDevice == null) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_NoDeviceFound, deviceName));
		}

	

		// Logical Link
		LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.DEVICE);
		linkBuilder.add(deviceName, Link.Domain.DEVICE.getLinkClass());
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE,
				Collections.singletonList(linkBuilder.toLink()));

		ISntpDeviceService sntpDeviceService = PASServicePlugin
				.getPASService(ISntpDeviceService.class);
		ISntpDevice sntpDevice = sntpDeviceService.adaptWithAssertion(engDevice);
		return configureDeviceSNTP(pasProject, sntpDevice, sntpIP, sntpPort, isClient, isServer);

	}

	private boolean isGatewayValid(String gateway) {
		return IPAddressesValidationUtils.validateIPAddress(gateway);
	}

	private boolean isSubnetMaskValid(String subnetMask) {
		if(IPAddressesValidationUtils.validateIPAddress(subnetMask)) {
			return IPAddressesValidationUtils.validateSubnetMask(subnetMask);
		}
		return false;
	}

	private Map<String, Object> configureDeviceSNTP(IPasProject pasProject, ISntpDevice sntpDevice, String sntpIP,
			Integer sntpPort, Boolean isClient, Boolean isServer) {

		ISNTPConfiguration sntpConfigService = PASServicePlugin
				.getPASService(ISNTPConfiguration.class);

		if (isClient && !isServer) {
			if (sntpConfigService.isSNTPEnabled(pasProject)) {
				sntpConfigService.setAsSNTPClient(pasProject, sntpDevice);
			}
			return getPositiveResult(sntpDevice);
		} else if (isServer && !isClient) {
			if (sntpDevice.getDeviceIpAddress().compareTo(sntpIP) != 0) {
				sntpConfigService.setExternalSNTPServer(pasProject, sntpIP, sntpPort);
			} else {
				sntpConfigService.setLocalSNTPServer(pasProject, sntpIP);
			}
			return getPositiveResult(sntpDevice);
		} else if (!isServer && !isClient) {
			// neither role requested: act as client if SNTP is enabled, otherwise use the given server
			if (sntpConfigService.isSNTPEnabled(pasProject)) {
				// The recursive call has isClient true and isServer false, so it ends in the
				// client branch.
				return configureDeviceSNTP(pasProject, sntpDevice, sntpIP, sntpPort, Boolean.TRUE, isServer);
			} else {
				sntpConfigService.setExternalSNTPServer(pasProject, sntpIP, sntpPort);
				return getPositiveResult(sntpDevice);
			}
		} else {
			return getPositiveResult(sntpDevice);
		}
	}

	/**
	 * The success message names the device as the SNTP service reports it.
	 */
	private Map<String, Object> getPositiveResult(ISntpDevice sntpDevice) {
		return createPositiveResult(NLS.bind(Messages.PASAPI_AddDevice_Sucess_CreatedAndSNTPConfigured,
				sntpDevice.getName()));
	}
}
