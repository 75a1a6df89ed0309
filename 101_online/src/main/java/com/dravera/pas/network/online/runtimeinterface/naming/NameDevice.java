/*
 * Renames and re-addresses a scanned network device by sending a JSON naming request through a
 * communication service, then waiting up to 20 seconds on a latch that is handed to a response
 * listener. Before the request is sent, the code checks whether the PC and the device lie in each
 * other's subnets. If they do not, it stops LED polling, builds a temporary project from the last
 * network scan with the device's address replaced by a multicast address, and downloads that
 * project to the local runtime. The UI entry point runs the whole sequence in a forked progress
 * dialog, deletes the temporary project, reactivates the previous project and shows an error
 * dialog if the rename failed. A separate path rebinds the local runtime's own IP address and
 * reinitialises the runtime.
 */
package com.dravera.pas.network.online.runtimeinterface.naming;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanNetwork;
import com.dravera.pas.network.online.runtimeinterface.util.JSONDataConverter;
import com.dravera.pas.network.online.util.LocalRuntimeSystemReconfigManager;
import com.dravera.pas.network.online.util.NetworkOnlineUtil;
import com.dravera.pas.platform.communication.service.AdminClient;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.RuntimeProperty;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import de.ixvelix.util.IpSubnet;

import java.lang.reflect.InvocationTargetException;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Lazily created singleton that holds the service, listener and latch of the most recent naming
 * request, which each call to the long nameDevice overload replaces.
 */
public class NameDevice {

	/**
	 * Together with dstEntitySuffix this wraps a device name into the destination entity name, for
	 * example "pss4000.net::" + "dev1" + ".nmsn" gives "pss4000.net::dev1.nmsn".
	 */
	private final String dstEntityPrefix = "pss4000.net::";
	private final static String MULTI_CAST_IP_ADDRESS = "224.0.23.61";
	private final String dstEntitySuffix = ".nmsn";
	private static NameDevice _instance = null;
	private IService _service;
	private NameDeviceListener _nameDeviceListener;
	/**
	 * Starts at a count of 1, so the await in nameDevice returns true only if the count reaches
	 * zero before the timeout.
	 */
	private CountDownLatch _namingResponseLatch;

	public static NameDevice instance() {
		if (_instance == null) {
			_instance = new NameDevice();
		}
		return _instance;
	}

	/**
	 * If the device is not in the same subnet as the PC, sets the multicast address for the device in a
	 * temporary project, builds it and downloads it to the local runtime.
	 * @param originalDeviceName
	 *            (used to get the device from the temp project)
	 * @param originalIPAddress
	 * @param originalNetmask
	 */
	private void checkIfMultiCastRequired(String originalDeviceName, String originalIPAddress, String originalNetmask) {

		try {
			// isBuildRequired returns false when the PC address or mask cannot be determined, so
			// in that case the request is sent without any rebuild.
			if (isBuildRequired(originalIPAddress, originalNetmask)) {

				// Stop polling
				if (LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess() != null) {
					LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().unsubscribeAll();
				}

				// Perform build with multicast address...
				LocalRuntimeSystemReconfigManager manager = new LocalRuntimeSystemReconfigManager(ScanNetwork
						.instance().getNetworkDevicesFromLastScan());

				// The temporary project is built from the same last-scan list, and the device is
				// then looked up in it by its original name. The device's own project is not used
				// here.
				manager.createProjectWithNetworkScanDevices(ScanNetwork.instance()
						.getNetworkDevicesFromLastScan());

				// now we have a new temp project - get the device using this new project
				ISSPDevice device = PASServicePlugin
						.getPASService(ISSPDeviceService.class).getSSPDevice(
						LocalRuntimeSystemReconfigManager.getTempProject(), originalDeviceName);

				originalIPAddress = device.getIpAddress();

				// now set the device ip address as the multicast address
				setDeviceIPAddressAsMultiCast(device, MULTI_CAST_IP_ADDRESS);

				// build it, and download it unless the build failed
				if (!manager.buildLocalRT())
					manager.downloadToLocalRT();

			}
		} catch (Exception e) {
			// Every failure in this sequence is logged and swallowed, so nameDevice goes on to
			// send the naming request even if the rebuild did not happen.
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(NameDevice.class).error(e.getMessage(), e);
		}

	}

	/**
	 * Steps in order: optional multicast rebuild, a fresh service, latch and listener, building
	 * and sending the request, waiting for the response, posting the multicast device IP,
	 * restarting LED watching, and finally reactivating the project that was active at the start.
	 * Returns true only if the response latch was released within 20 seconds.
	 */
	public boolean nameDevice(String originalDeviceName, String originalIPAddress, String originalNetmask,
			String newDeviceName, String newIPAddress, String newNetmask, String newStandardGateway,
			String serialNo, String orderNo, String dns1, String dns2, boolean isUiThread) {
		IPasProject oldProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// When the active project is hidden in the GUI and the call comes from the UI path,
		// nothing is sent and false is returned. Both callers in this class pass true for
		// isUiThread.
		if (oldProject != null && oldProject.isHiddenInGui() && isUiThread) {
			oldProject = null;
			return false;
		} else {
			checkIfMultiCastRequired(originalDeviceName, originalIPAddress, originalNetmask);
			// The service, latch and listener are created anew on every call, so the listener only
			// reports on the latch of this request.
			_service = ServiceProvider.getInstance().getService(5);
			_namingResponseLatch = new CountDownLatch(1);
			_nameDeviceListener = new NameDeviceListener(_service, newDeviceName, newIPAddress,
					_namingResponseLatch, originalDeviceName, orderNo);
			_service.addListener(_nameDeviceListener);

			JSONStringer params = new JSONStringer();
			try {
				INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin
						.getPASService(INetworkAdapterService.class.getName());
				String localIpAddress = networkAdapterService.getPASPCIPAddress();
				// An empty DNS entry falls back to the PC's own address. dns1 and dns2 must not be
				// null, because equals is called on them directly.
				if (dns1.equals("")) {
					dns1 = localIpAddress;
				}

				if (dns2.equals("")) {
					dns2 = localIpAddress;
				}

				// With an empty serial number no request is sent and false is returned, though the
				// finally block still reactivates the old project. The serial and order numbers
				// must parse as ints. Otherwise the NumberFormatException is not caught here and
				// leaves the method after the finally block runs.
				if (!serialNo.equals("")) {
					final String fqName = dstEntityPrefix + originalDeviceName + dstEntitySuffix;
					// The destination uses the device's original name, while para_deviceName
					// carries the new one. All address fields are sent as ints produced by
					// JSONDataConverter.
					params.object().key("para_destinationName").value(fqName).key("para_serialNumber")
							.value(Integer.parseInt(serialNo)).key("para_orderNumber")
							.value(Integer.parseInt(orderNo)).key("para_deviceName").value(newDeviceName)
							.key("para_ipAddress").value(JSONDataConverter.ipAddressToInt(newIPAddress))
							.key("para_netmask").value(JSONDataConverter.ipAddressToInt(newNetmask))
							.key("para_gateway").value(JSONDataConverter.ipAddressToInt(newStandardGateway))
							.key("para_dnsFirst").value(JSONDataConverter.ipAddressToInt(dns1))
							.key("para_dnsSecond").value(JSONDataConverter.ipAddressToInt(dns2)).endObject();

					_service.send(new Message(3, params));

					// await returns false on timeout. That value is what the method returns,
					// whatever the following LED steps do.
					boolean renameSucess = _namingResponseLatch.await(20, TimeUnit.SECONDS);
					// Runs whether or not the device answered in time.
					NetworkOnlineUtil.postMulticastDeviceIP(originalDeviceName, newIPAddress, originalIPAddress);
					// LED watching is restarted only if a watch process existed. On the UI path, a
					// new process is created for the last scan's devices, and each device is
					// subscribed by name, order number and release cycle number.
					if (LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess() != null) {
						LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().unsubscribeAll();
						LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().interrupt();
						if (isUiThread) {
							ArrayList<NetworkOnlineDeviceEntry> devList = ScanNetwork.instance()
									.getNetworkDevicesFromLastScan();
							LEDStatesVariableWatchProcess ledVariWatchProcess = LedStatesProcessManager
									.instance().createLEDVariableWatchProcess(devList);
							Iterator<NetworkOnlineDeviceEntry> it = devList.iterator();
							while (it.hasNext()) {
								NetworkOnlineDeviceEntry onlineDevice = it.next();
								ledVariWatchProcess.subscribeForDevice(onlineDevice.getDeviceName(),
										onlineDevice.getDeviceOrderNumber(),
										onlineDevice.getReleaseCycleNumber());
							}
						}
					}
					return renameSucess;
				}
				return false;
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(NameDevice.class).error(e.getMessage(), e);
				return false;
			} catch (JSONException e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(NameDevice.class).error(e.getMessage(), e);
				return false;
			} finally {
				// Runs on every exit from the try block, including the early returns. A failure to
				// reactivate the project is logged and does not change the returned value.
				if (oldProject != null) {
					try {
						PlatformLogicPlugin.getProjectManager().activateProject(oldProject);
					} catch (PASException | RuntimeException e) {
						ExceptionLogger.logException(e);
						PlatformCorePlugin.getLogger(NameDevice.class).error(e.getMessage(), e);
					}
				}
			}
		}
	}

	/**
	 * Sends a naming request for the local runtime that keeps its current name, serial, order
	 * number, mask, gateway and DNS values and changes only the IP. It does not wait for any
	 * response. Success is judged afterwards by comparing the runtime's IpAddress property with
	 * the requested address.
	 */
	public boolean bindIpAddressToRuntime(String ipAddress) {

		try {
			String originalDeviceName = RuntimeUtils.getRuntimeProperty(RuntimeProperty.Name);
			String serialNo = RuntimeUtils.getRuntimeProperty(RuntimeProperty.SerialNumber);
			String orderNo = RuntimeUtils.getRuntimeProperty(RuntimeProperty.OrderNumber);
			String newNetmask = RuntimeUtils.getRuntimeProperty(RuntimeProperty.DeviceNetMask);
			String newStandardGateway = RuntimeUtils.getRuntimeProperty(RuntimeProperty.DeviceGateWay);
			String dns1 = RuntimeUtils.getRuntimeProperty(RuntimeProperty.DeviceDns1);
			String dns2 = RuntimeUtils.getRuntimeProperty(RuntimeProperty.DeviceDns2);
			JSONStringer params = new JSONStringer();
			final String fqName = dstEntityPrefix + originalDeviceName + dstEntitySuffix;
			params.object().key("para_destinationName").value(fqName).key("para_serialNumber")
					.value(Integer.parseInt(serialNo)).key("para_orderNumber")
					.value(Integer.parseInt(orderNo)).key("para_deviceName").value(originalDeviceName)
					.key("para_ipAddress").value(JSONDataConverter.ipAddressToInt(ipAddress)).key("para_netmask")
					.value(JSONDataConverter.ipAddressToInt(newNetmask)).key("para_gateway")
					.value(JSONDataConverter.ipAddressToInt(newStandardGateway)).key("para_dnsFirst")
					.value(JSONDataConverter.ipAddressToInt(dns1)).key("para_dnsSecond")
					.value(JSONDataConverter.ipAddressToInt(dns2))
					.endObject();

			IService service = ServiceProvider.getInstance().getService(5);
			service.send(new Message(3, params));

			// The service is released and the runtime is uninitialised and then initialised again.
			// The IpAddress property read on return therefore comes from the restarted runtime.
			service.release();
			AdminClient.runtimeUninit();
			AdminClient.runtimeInit();

		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
		} catch (RuntimeException e) {
			// Failures are only logged, and the final comparison still decides the result, so a
			// failure returns true only if the runtime already had the requested address.
			ExceptionLogger.logException(e);
		}
		return ipAddress.equals(RuntimeUtils.getRuntimeProperty(RuntimeProperty.IpAddress));
	}

	/**
	 * The original name, IP, mask, serial number, order number and DNS servers all come from the
	 * scanned entry. Only the new values are supplied by the caller.
	 */
	public boolean nameDevice(String newDeviceName, String newIPAddress, String subnetMask,
			String standardGateway, NetworkOnlineDeviceEntry scannedDevice) {

		return nameDevice(scannedDevice.getDeviceName(), scannedDevice.getDeviceIP(), scannedDevice
				.getNetworkInformation().getIPV4Address().getSubnetMask(), newDeviceName, newIPAddress,
				subnetMask, standardGateway, scannedDevice.getProductInformation().getSerialNumber(),
				scannedDevice.getDeviceOrderNumber(), scannedDevice.getNetworkInformation()
						.getIPV4Address().getDnsServer1(), scannedDevice.getNetworkInformation()
						.getIPV4Address().getDnsServer2(), true);
	}

	/**
	 * Returns at once. The work is posted to the display thread, which opens a progress dialog
	 * that runs NameDeviceRunnableWithProgress in a separate thread (fork true) with no cancel
	 * button.
	 */
	public void nameDeviceFromUI(final String newDeviceName, final String newIPAddress,
			final String newSubnetMask, final String newStandardGateway,
			final NetworkOnlineDeviceEntry scannedDevice, final String originalDeviceName,
			final String originalIPAddress) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {

				try {
					ProgressMonitorDialog progressDlg = new ProgressMonitorDialog(Display.getDefault()
							.getActiveShell());
					progressDlg.setOpenOnRun(true);
					progressDlg.run(true, false, new NameDeviceRunnableWithProgress(newDeviceName,
							newIPAddress, newSubnetMask, newStandardGateway, scannedDevice,
							originalDeviceName, originalIPAddress));
				} catch (InterruptedException e) {
					ExceptionLogger.logException(e);
				} catch (InvocationTargetException e) {
					ExceptionLogger.rethrow(e);
				}

			}

		});
	}

	/**
	 * Carries the UI arguments into the forked progress thread. The original subnet mask is not
	 * passed in and is read from the scanned entry instead.
	 */
	private class NameDeviceRunnableWithProgress implements IRunnableWithProgress {

		private String newDeviceName;
		private String newIPAddress;
		private String newSubnetMask;
		private String newStandardGateway;
		private NetworkOnlineDeviceEntry scannedDevice;
		private String _originalDeviceName;
		private String _originalIPAddress;
		private String _originalSubnetmask;

		public NameDeviceRunnableWithProgress(String newDeviceName, String newIPAddress,
				String newSubnetMask, String newStandardGateway, NetworkOnlineDeviceEntry scannedDevice,
				String originalDeviceName, String originalIPAddress) {
			this.newDeviceName = newDeviceName;
			this.newIPAddress = newIPAddress;
			this.scannedDevice = scannedDevice;
			this.newSubnetMask = newSubnetMask;
			this.newStandardGateway = newStandardGateway;
			this._originalDeviceName = originalDeviceName;
			this._originalIPAddress = originalIPAddress;
			_originalSubnetmask = scannedDevice.getNetworkInformation().getIPV4Address().getSubnetMask();
		}

		@Override
		public void run(IProgressMonitor monitor) {
			monitor.beginTask("Renaming device...", IProgressMonitor.UNKNOWN);
			// Remembered so that it can be reactivated after the temporary scan project is
			// deleted. This is on top of the reactivation that nameDevice already performs in its
			// finally block.
			IPasProject originalProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			monitor.beginTask(
					NLS.bind(Messages.renaming_MESSAGE_TEXT, scannedDevice.getDeviceName(), newDeviceName),
					IProgressMonitor.UNKNOWN);
			boolean namingSuccessful = nameDevice(_originalDeviceName, _originalIPAddress,
					_originalSubnetmask, newDeviceName, newIPAddress, newSubnetMask, newStandardGateway,
					scannedDevice.getProductInformation().getSerialNumber(),
					scannedDevice.getDeviceOrderNumber(), scannedDevice.getNetworkInformation()
							.getIPV4Address().getDnsServer1(), scannedDevice.getNetworkInformation()
							.getIPV4Address().getDnsServer2(), true);

			// Clean up (Delete temporary network scan project)
			LocalRuntimeSystemReconfigManager.deleteTempProjFolder();
			// Follows deleteTempProjFolder so that the project active before the operation is
			// active again once the temporary project is gone.
			PlatformLogicPlugin.getProjectManager().setProjectActive(originalProject);

			monitor.worked(100);

			// The error dialog is opened through syncExec because this method runs on the forked
			// progress thread, not the display thread.
			if (!namingSuccessful) {
				Display.getDefault().syncExec(new Runnable() {

					@Override
					public void run() {
						MessageDialog.openError(Display.getDefault().getActiveShell(),
								scannedDevice.getDeviceName(), Messages.deviceNamingFailed_MESSAGE_TEXT);
					}
				});

			}
			monitor.done();
		}
	}

	private boolean isBuildRequired(String deviceIpAddress, String deviceSubnet) {

		boolean buildRequired = false;
		String[] pcIPAddressAndSubnet = null;
		String[] deviceIpAddressAndSubnet = { deviceIpAddress, deviceSubnet };

		try {
			pcIPAddressAndSubnet = getPCIPAddress();

			/*
			 * 1. Create an IPsubnet with the pc address and subnet mask. If the ip address of the new device is not in the
			 * same subnet, build needs to be done
			 */
			boolean isDeviceOnDifferentSubnetThanPc = isAddressOnDifferentSubnet(deviceIpAddress,
					pcIPAddressAndSubnet);

			/*
			 * 2. Do the opposite of the above - create an IPsubnet with the device address and subnet mask. If the pc ip
			 * address is not in that subnet then a build needs to be done
			 */
			boolean isPcOnDifferentSubnetThanDevice = isAddressOnDifferentSubnet(pcIPAddressAndSubnet[0],
					deviceIpAddressAndSubnet);

			// If either of the subnet rules have failed then perform a build
			buildRequired = isDeviceOnDifferentSubnetThanPc || isPcOnDifferentSubnetThanDevice;
		} catch (PASException e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(NameDevice.class).error(e.getMessage(), e);
		}
		return buildRequired;
	}

	/**
	 * Only changes the device in the temporary project model. The address reaches the runtime once
	 * checkIfMultiCastRequired builds and downloads that project.
	 */
	private void setDeviceIPAddressAsMultiCast(ISSPDevice device, String address) {

		device.setIpAddress(address);

		PlatformCorePlugin.getLogger(NameDevice.class).info(
				("Multicast address used for device: " + device.getName() + ". It had address: " + address));

    }

	private boolean isAddressOnDifferentSubnet(String ipAddress, String[] pcIPAddressAndSubnetMask) {
		boolean addressIsContainedInSubnet = false;
		IpSubnet ips = new IpSubnet();
		String ipAddressAndSubnetCombo = pcIPAddressAndSubnetMask[0] + "/" + pcIPAddressAndSubnetMask[1];
		ips.setNetAddress(ipAddressAndSubnetCombo);
		addressIsContainedInSubnet = ips.contains(ipAddress);

		return !addressIsContainedInSubnet;
	}

	/**
	 * Returns {PC IP, mask}. The IP comes from the network adapter service and must also appear on
	 * a local interface. The mask is taken from the scanned device entry with that same IP, and if
	 * no such pair exists a PASException is thrown.
	 */
	private String[] getPCIPAddress() throws PASException {
		String[] ipAddressAndMaskArray = new String[2];
		INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin
				.getPASService(INetworkAdapterService.class.getName());
		ipAddressAndMaskArray[0] = networkAdapterService.getPASPCIPAddress();

		boolean foundPCIPAddressFromPreferences = false;

		ArrayList<NetworkOnlineDeviceEntry> devList = ScanNetwork.instance().getNetworkDevicesFromLastScan();
		try {
			// Look for the PC address on the local interfaces and take the subnet mask of the matching scanned device
			interfaceLoop:
			for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface
					.getNetworkInterfaces(); networkInterfaces.hasMoreElements();) {
				NetworkInterface networkInterface = networkInterfaces.nextElement();
				for (InterfaceAddress address : networkInterface.getInterfaceAddresses()) {
					String ipaddress = address.getAddress().getHostAddress();
					if (ipaddress.equals(ipAddressAndMaskArray[0])) {
						for (NetworkOnlineDeviceEntry devEnt : devList) {
							if (devEnt.getDeviceIP().equals(ipaddress)) {
								ipAddressAndMaskArray[1] = devEnt.getNetworkInformation().getIPV4Address()
										.getSubnetMask();
								foundPCIPAddressFromPreferences = true;
								// The labelled break leaves all three loops at the first interface
								// address that matches a scanned entry.
								break interfaceLoop;
							}
						}
					}
				}
			}

			// If you didn't manage to get the PC IP address, throw a PASException
			if (!foundPCIPAddressFromPreferences) {
				String developerErrorMessage = "Attempting to set MultiCast address. "
						+ ipAddressAndMaskArray[0]
						+ ". Ensure -Djava.net.preferIPv4Stack=true is set as a VM argument.";
				System.err.println(developerErrorMessage);
				throw new PASException(developerErrorMessage);
			}

		} catch (SocketException e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(NameDevice.class).error(e.getMessage(), e);
			// A socket failure while listing interfaces is logged and turned into a PASException,
			// which isBuildRequired then treats as "no build".
			throw new PASException(e.getMessage());
		}

		return ipAddressAndMaskArray;

	}

	private String calcMaskByPrefixLength(int length) {
		int mask = 0xffffffff << (32 - length);
		int partsNum = 4;
		int bitsOfPart = 8;
		int[] maskParts = new int[partsNum];
		int selector = 0x000000ff;

		for (int i = 0; i < maskParts.length; i++) {
			int pos = maskParts.length - 1 - i;
			// The arithmetic right shift may sign-extend, but the 0xff selector keeps only the low
			// byte, so each part lies between 0 and 255. Filling from the last position puts the
			// most significant byte first.
			maskParts[pos] = (mask >> (i * bitsOfPart)) & selector;
		}

		String result = "";
		result = result + maskParts[0];
		for (int i = 1; i < maskParts.length; i++) {
			result = result + "." + maskParts[i];
		}
		return result;
	}

}
