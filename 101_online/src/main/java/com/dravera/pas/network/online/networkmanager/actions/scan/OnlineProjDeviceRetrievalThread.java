/*
 * Loads the devices of the active project, turns each into an online device entry and hands that
 * list to the table, the filter buttons, the LED state watcher and ScanProject. run first lets the
 * display thread refresh the project devices and blocks on a latch until that refresh has
 * finished, so the device list is filled before it is read. Each converted entry carries a
 * DeviceChecksumListener that adds the device's checksum to a static list shared by all instances.
 * When that list holds one checksum per project device, a project CRC is computed from it and
 * shown in the filter composite.
 */
package com.dravera.pas.network.online.networkmanager.actions.scan;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.INetworkDeviceStatusListener;
import com.dravera.pas.network.online.networkmanager.actions.ScanNetworkAction;
import com.dravera.pas.network.online.networkmanager.filtering.FilterComposite;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanProject;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.CrcCheckSumCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Background action for retrieving devices of active project (offline).
 * 
 */
public class OnlineProjDeviceRetrievalThread implements IRunnableWithProgress {

	/**
	 * List of project devices
	 */
	private List<ISSPDevice> _projectDevices;
	
	/**
	 * FilterComposite for toggling actions
	 */
	private FilterComposite _filterComposite;
	
	/**
	 * Tableviewer for the online NetworkDevices
	 */
	private TableViewer _tableViewer;
	
	/**
	 * No parameter constructor.
	 */
	public OnlineProjDeviceRetrievalThread() {
		// Without a filter composite or table viewer, run updates no widgets and the checksum
		// listeners show nothing.
		this(null, null);
	}

	/**
	 * Constructor
	 * 
	 * @param filterComposite FilterComposite
	 * @param tableViewer Tableviewer for the online NetworkDevices
	 */
	public OnlineProjDeviceRetrievalThread(FilterComposite filterComposite, TableViewer tableViewer) {
		this._filterComposite = filterComposite;
		this._tableViewer = tableViewer;
		_projectDevices = new ArrayList<ISSPDevice>();
		// The device list is loaded once here on the constructing thread; run loads it again on
		// the display thread before using it.
		refreshProjectDevices();
	}

	/**
	 * Refresh project devices.
	 */
	private void refreshProjectDevices() {
		// Clearing first leaves the list empty when there is no usable active project; otherwise
		// the field is replaced by the list the service returns.
		_projectDevices.clear();

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// If there is no active project, its Eclipse project is closed or it has no model, the
		// list stays empty and run skips straight to done.
		if (pasProject != null && pasProject.isEclipseProjectOpen() && pasProject.getModel() != null) {
			ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
			_projectDevices = deviceService.getAllSSPDevices(pasProject);
		}
	}
	
	/* 
	 * (non-Javadoc)
	 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void run(IProgressMonitor monitor) {
		
		// The number of steps is not known in advance, so the monitor shows indeterminate
		// progress.
		monitor.beginTask(Messages.projectScan_MESSAGE_TEXT, IProgressMonitor.UNKNOWN);
		
		// A count of one, opened by the display-thread runnable once the refresh has run.
		final CountDownLatch devicesRetrievedLatch = new CountDownLatch(1);
		
		// refresh devices
		Display.getDefault().asyncExec(new Runnable() {
			// asyncExec returns at once, so the latch is what makes run wait until _projectDevices
			// has been refreshed on the display thread.
			@Override
			public void run() {
				// first refresh project devices
				refreshProjectDevices();
				devicesRetrievedLatch.countDown();
			}
		});
		
		try {
			// wait for devices being loaded...
			devicesRetrievedLatch.await();
		} catch (Exception ex) {
			// On interruption or any other failure while waiting, the error is logged and run goes
			// on with whatever the device list holds at that point.
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(OnlineProjDeviceRetrievalThread.class).error(ex.getMessage(), ex);
		}
		
		// An empty project skips conversion, LED watching and the ScanProject update, and goes
		// straight to done.
		if (_projectDevices.size() > 0) {
			final List<NetworkOnlineDeviceEntry> projectDeviceList = convertProjectDevices();
			if (projectDeviceList.size() == 0) {
				// The monitor is finished before the dialog opens; syncExec then blocks this
				// thread until the display-thread runnable, including the information dialog, has
				// returned.
				monitor.done();
				if (_tableViewer != null) {
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							
							// An empty input clears the table, and the naming, firmware update and
							// backup filter buttons are all disabled.
							_tableViewer.setInput(projectDeviceList);
							_filterComposite.enablePerformDeviceNamingButton(false);
							_filterComposite.enablePerformFirmwareUpdateButton(false);
							_filterComposite.enableFilterByBackupButton(false);
							
							MessageDialog.openInformation(
								PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
								Messages.projectScanNoDevicesFound_DIALOG_TITLE, 
								Messages.projectScanNoDevicesFound_MESSAGE_TEXT);
						}
					});
				}
				// Returning here means no LED watch process is created and ScanProject keeps its
				// previous device list.
				return;
			}
			
			// Only the viewer is tested, so a filter composite must be supplied whenever a table
			// viewer is, or the runnable fails on the button calls.
			if (_tableViewer != null) {
				Display.getDefault().syncExec(new Runnable() {
					public void run() {

						// Fill table
						_tableViewer.setInput(projectDeviceList);

						// Enable some actions
						_filterComposite.enablePerformFirmwareUpdateButton(true);
						// The device naming button is not touched in this path; it keeps its
						// current state.
						_filterComposite.enableFilterByBackupButton(true);
					}
				});
			}
			
			// Create process to watch LEDStates
			LedStatesProcessManager.instance().createLEDVariableWatchProcess(projectDeviceList);
			// Start process to watch LEDStates
			LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().start();
			
			// Prepare for a project scan -> DeviceChecksumListener will update the comparison of project checksum later
			ScanNetworkAction.NETSCAN_MODE_ACTIVE = false;
			// ScanProject receives the same entry objects whose checksum listeners later compute
			// the project CRC.
			ScanProject.instance().setNetworkDevicesFromLastScan(projectDeviceList);
		}
		
		monitor.done();
		
		// The list is cleared once used; a later run loads it again through refreshProjectDevices.
		_projectDevices.clear();
	}

	/**
	 * Collect Checksums and compare project ckecksum when found all checksums.
	 */
	private static List<Long> _deviceChecksums = new ArrayList<Long>();
	
	/**
	 * One listener per converted entry; numberOfDevices is the project device count, the target
	 * that triggers the CRC calculation.
	 */
	private class DeviceChecksumListener implements INetworkDeviceStatusListener {

		private NetworkOnlineDeviceEntry _onlineNetworkDevice;
		
		/**
		 * The expected number of checksums, the same value for every listener created in one
		 * conversion.
		 */
		private int _numberOfDevices = 0;
		
		public DeviceChecksumListener(NetworkOnlineDeviceEntry onlineNetworkDevice, int numberOfDevices) {
			_onlineNetworkDevice = onlineNetworkDevice;
			_numberOfDevices = numberOfDevices;
		}
		
		@Override
		public void deviceStatusUpdated() {
			// Updates that arrive before the device reports a checksum are ignored; the listener
			// only acts once the checksum string is non-empty.
			if (_onlineNetworkDevice.getProjectInformation().getChecksum().length() != 0){
				// Removing itself first means each device adds its checksum only once, even if
				// further status updates follow.
				_onlineNetworkDevice.removeListener("ChecksumFS", this);
				// Checksums must be decimal strings; anything else makes parseLong throw
				// NumberFormatException. For example, with three project devices, the third
				// non-empty checksum brings the shared list to size three and triggers the
				// calculation below.
				_deviceChecksums.add(Long.parseLong(_onlineNetworkDevice.getProjectInformation().getChecksum()));
				if(_deviceChecksums.size() == _numberOfDevices){
					// found all checksums. calculate the project crc
					long[] deviceChecksums = new long[_deviceChecksums.size()];
					for (int deviceIndex = 0; deviceIndex < _deviceChecksums.size(); deviceIndex ++) {
						deviceChecksums[deviceIndex] = _deviceChecksums.get(deviceIndex);
					}
					// The project CRC is derived from the collected device checksums in the order
					// their updates arrived.
					long projectChecksum = CrcCheckSumCalculator.calculateProjectCRCsFromDeviceCRCs(_deviceChecksums);
					String projectChecksumStr = Long.toString(projectChecksum);

					// The filter composite is null when the no-argument constructor was used, and
					// then the result is not shown.
					if (_filterComposite != null) {
						_filterComposite.showProjectChecksum(projectChecksumStr);
					}
				}
			}
		}
	}
	
	/**
	 * Converts a List of ISSPDevice to a List of NetworkOnlineDevice.
	 * 
	 * @return list of converted devices, else an empty list
	 */
	private List<NetworkOnlineDeviceEntry> convertProjectDevices() {
		// clean list for found devices.
		_deviceChecksums.clear();
		
		// list of the converted project devices
		List<NetworkOnlineDeviceEntry> networkDeviceList = new ArrayList<NetworkOnlineDeviceEntry>();

		// retrieve ISSPDeviceService
		ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		// Fails with an assertion error if the device service is not registered.
		Assert.isNotNull(deviceService);

		// process project devices and extract required information
		for (ISSPDevice sspDevice : _projectDevices) {
			// Each project device maps to exactly one new entry, so the result has the same length
			// and order as _projectDevices.
			NetworkOnlineDeviceEntry newDevice = new NetworkOnlineDeviceEntry();

			// device name and ordernumber
			newDevice.setDeviceName(sspDevice.getName());
			// Name and order number are copied as returned by the device service.
			newDevice.setDeviceOrderNumber(sspDevice.getOrderNo());
			
			// ReleaseCycle number
			newDevice.setReleaseCycleNumber(sspDevice.getReleaseCycleNumber());

			// IPs
			newDevice.getNetworkInformation().getIPV4Address().setDeviceIP(sspDevice.getIpAddress());
			// Subnet mask and gateway go into the same IPv4 address object as the device IP.
			newDevice.getNetworkInformation().getIPV4Address().setSubnetMask(sspDevice.getSubnetMask());
			newDevice.getNetworkInformation().getIPV4Address().setStandardGateway(sspDevice.getGateway());

			// vendor ID
			newDevice.getProductInformation().setVendorID(Integer.toString(sspDevice.getVendorId()));

			// checksum FS
			newDevice.addListener("ChecksumFS", new DeviceChecksumListener(newDevice, _projectDevices.size()));

			// communication allowance
			newDevice.setCommunicationAllowed(true);
			
			// Communication is allowed for every entry built from the project.
			networkDeviceList.add(newDevice);
		}

		return networkDeviceList;
	}
}
