/*
 * Builds the input for the device naming sync dialog and opens it, comparing devices found by a
 * network scan with the devices of the active project. run checks that a project is loaded and may
 * be edited, and turns each project device into an OfflineDevice. It then runs PopulateNaming
 * inside a non-cancelable progress dialog before opening the dialog. PopulateNaming pairs devices
 * by serial and order number, fills the dialog through the shared _dlg field, and leaves only
 * unpaired project devices in the list handed to the dialog.
 */
package com.dravera.pas.network.online.action;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.naming.DeviceSyncDialog;
import com.dravera.pas.network.online.naming.model.DeviceSyncTableEntry;
import com.dravera.pas.network.online.naming.model.OfflineDevice;
import com.dravera.pas.network.online.networkmanager.NetworkManagerOnlineEditor;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class LauchDeviceNamingSyncDialogAction implements Runnable {

	/**
	 * Created in run before PopulateNaming starts, because the runnable reads it.
	 */
	private DeviceSyncDialog _dlg;
	/**
	 * Scanned devices given at construction. PopulateNaming reads them both for matching and to
	 * populate the dialog.
	 */
	private ArrayList<NetworkOnlineDeviceEntry> _scannedDevices;

	public LauchDeviceNamingSyncDialogAction(
			ArrayList<NetworkOnlineDeviceEntry> scannedDevices) {
		_scannedDevices = scannedDevices;
	}

	@Override
	public void run() {

		// Read before the project check because the no-project branch uses this editor's shell.
		// The cast assumes the active part is the network online editor.
		NetworkManagerOnlineEditor netStatusEditor = (NetworkManagerOnlineEditor) PlatformUI
				.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.getActivePart();
		IPasProject iPasProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();
		if (iPasProject != null && iPasProject.getModel() != null) {
			Project project = iPasProject.getModel();
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
					.getPASService(IAuthenticationService.class.getName());
			// The feature expression is checked against the active project. On false the action
			// ends silently and no dialog opens.
			boolean success = authenticationService
					.evaluateFeatureExpression(iPasProject,
							"EDIT_FS_ST_PROJECT",
							true);
			if (!success) {
				return;
			}

			// The first child of type ParentSideOfReference is taken as the device container;
			// later ones are ignored.
			ParentSideOfReference deviceContainer = null;
			for (PBaseObject container : project.getChildren()) {
				if (container instanceof ParentSideOfReference) {
					deviceContainer = (ParentSideOfReference) container;
					break;
				}
			}

			IObservableList list = EMFObservables
					.observeList(
							deviceContainer,
							FrameworkPackage.Literals.PARENT_SIDE_OF_REFERENCE
									.getEStructuralFeature(6));
			ArrayList<OfflineDevice> offlineDeviceList = new ArrayList<OfflineDevice>();
			
			
			
			for (int i = 0; i < list.size(); i++) {
				Object emfObject=list.get(i);
				// Entries that are not IPasDevice are skipped. Each device is adapted to
				// ISSPDevice to read its name, address, serial and order number, subnet mask and
				// gateway.
				if(emfObject instanceof IPasDevice){
				IPasDevice currDevice = (IPasDevice) list.get(i);
					ISSPDeviceService deviceService = PASServicePlugin
							.getPASService(ISSPDeviceService.class);
					ISSPDevice sspDev = deviceService
							.adaptWithAssertion(currDevice);
					offlineDeviceList.add(new OfflineDevice(sspDev.getName(),
							sspDev.getIpAddress(), sspDev.getSerialNo(), sspDev
									.getOrderNo(),sspDev.getSubnetMask(),sspDev.getGateway()));
					
				}
			}
			
			_dlg = new DeviceSyncDialog(Display.getDefault().getActiveShell());
			// This is a shallow copy. PopulateNaming removes paired devices from it, which leaves
			// offlineDeviceList itself unchanged.
			ArrayList<OfflineDevice> finalizedList = (ArrayList<OfflineDevice>) offlineDeviceList
					.clone();
			try {
				// The empty createCancelButton override keeps a cancel button from appearing, in
				// line with the false cancelable flag passed to run.
				ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(
						Display.getDefault().getActiveShell()) {
					@Override
					public void createCancelButton(Composite parent) {
						// No cancel button: populating the table cannot be
						// canceled.
					}
				};
				progressDialog.setOpenOnRun(true);
				// Because fork is true, PopulateNaming runs on a separate thread. run returns only
				// after the runnable finishes, so _dlg is populated before it opens below.
				progressDialog.run(true, false, new PopulateNaming(
						finalizedList));
			} catch (InterruptedException ioex) {
				// The interruption is logged to ExceptionLogger and to the class logger. The
				// dialog still opens afterwards.
				ExceptionLogger.logException(ioex);
					
					PlatformCorePlugin
							.getLogger(LauchDeviceNamingSyncDialogAction.class)
							.error(ioex.getMessage(), ioex);

			} catch (InvocationTargetException invocationTargetEx) {
				// A failure thrown inside PopulateNaming arrives here wrapped, and is handed to
				// ExceptionLogger.rethrow.
				ExceptionLogger.rethrow(invocationTargetEx);
			}
			_dlg.open();
		} else {
			// Reached when there is no active project or the project has no model.
			MessageDialog.openInformation(netStatusEditor.getSite()
					.getShell(), Messages.noProject_MSG_DIALOG_TITLE,
					Messages.noProject_MESSAGE_TEXT);

		}
	}

	public ImageDescriptor getImageDescriptor() {
		return ImageDescriptor.createFromImage(Activator.getDefault()
				.getBundledImage("/icons/sync.gif"));
	}

	/**
	 *Class to populate the Synchronize Dialog.
	 * 
	 */
	private class PopulateNaming implements IRunnableWithProgress {

		/**
		 * Holds the unmatched project devices. It starts as the copy made in run and shrinks as
		 * devices are paired.
		 */
		private ArrayList<OfflineDevice> _finalizedOfflineDevices;

		public PopulateNaming(ArrayList<OfflineDevice> offlineDevices) {
			_finalizedOfflineDevices = offlineDevices;
		}

		@Override
		public void run(IProgressMonitor monitor) {
			// The total work is UNKNOWN, so the monitor shows indeterminate progress.
			monitor.beginTask(Messages.populatingDeviceTable_DIALOG + "....",
					IProgressMonitor.UNKNOWN);
			// Matching runs first because it removes paired devices from _finalizedOfflineDevices.
			// As a result, populate receives only the remaining ones.
			ArrayList<DeviceSyncTableEntry> automaticMatches = autoMatchDevicesBySerialNumber();
			_dlg.populate(automaticMatches, _scannedDevices,
					_finalizedOfflineDevices);
			monitor.done();
		}

		/**
		 * This method matches confirms whether device can be autosynced or not.
		 */
		private ArrayList<DeviceSyncTableEntry> autoMatchDevicesBySerialNumber() {
			ArrayList<DeviceSyncTableEntry> _matchedDevices = new ArrayList<DeviceSyncTableEntry>();
			// Holds every paired project device, whether or not it got a sync row, so all of them
			// can be removed from the unmatched list at the end.
			ArrayList<OfflineDevice> _offlineDevicesWhichHaveBeenAutoMatched = new ArrayList<OfflineDevice>();

			// Each scanned device pairs with at most one project device: the first one in list
			// order with an equal serial and order number. Removal happens only after all scanned
			// devices are checked. So a project device that is already paired can pair again with
			// a later scanned device.
			for (NetworkOnlineDeviceEntry currOnlineDevice : _scannedDevices) {
				for (OfflineDevice currProjDevice : _finalizedOfflineDevices) {

					// Both the serial number and the order number must be equal; a difference in
					// either one skips this project device.
					if (!currProjDevice.getSerialNo().equals(
							currOnlineDevice.getProductInformation()
									.getSerialNumber())
							|| !currProjDevice.getOrderNo().equals(
									currOnlineDevice.getDeviceOrderNumber()))
						continue;

					// Devices whose settings already match need no sync entry
					if (currProjDevice.getDeviceName().equals(
							currOnlineDevice.getDeviceName())
							&& currProjDevice.getIpAddress().equals(
									currOnlineDevice.getDeviceIP())
							&& currProjDevice
									.getGateway()
									.equals(currOnlineDevice
											.getNetworkInformation()
											.getIPV4Address().getStandardGateway())
							&& currProjDevice
									.getSubnetMask()
									.equals(currOnlineDevice
											.getNetworkInformation()
											.getIPV4Address().getSubnetMask())) {
						// This project device is marked matched without a sync entry, and the
						// search for this scanned device ends.
						_offlineDevicesWhichHaveBeenAutoMatched.add(currProjDevice);
						break;
					}
					// Example: the serial and order number are equal, but the project IP differs
					// from the scanned IP. So a row is built that holds both sides' name, IP,
					// serial, order number, subnet mask and gateway.
					DeviceSyncTableEntry newSyncEntry = new DeviceSyncTableEntry();
					newSyncEntry.setOfflineDeviceName(currProjDevice
							.getDeviceName());
					newSyncEntry.setOfflineDeviceIP(currProjDevice
							.getIpAddress());

					newSyncEntry.setOfflineSerialNo(currProjDevice
							.getSerialNo());
					newSyncEntry
							.setOfflineOrderNo(currProjDevice.getOrderNo());
					newSyncEntry.setOfflineSubnetMask(currProjDevice
							.getSubnetMask());
					newSyncEntry.setOfflineGateway(currProjDevice.getGateway());

					newSyncEntry.setOnlineDeviceName(currOnlineDevice
							.getDeviceName());
					newSyncEntry.setOnlineDeviceIP(currOnlineDevice
							.getDeviceIP());

					newSyncEntry.setOnlineOrderNo(currOnlineDevice
							.getDeviceOrderNumber());
					newSyncEntry.setOnlineSerialNo(currOnlineDevice
							.getProductInformation().getSerialNumber());
					newSyncEntry.setOnlineSubnetMask(currOnlineDevice
							.getNetworkInformation().getIPV4Address()
							.getSubnetMask());
					newSyncEntry.setOnlineGateway(currOnlineDevice
							.getNetworkInformation().getIPV4Address()
							.getStandardGateway());

					// The DNS servers are taken only from the scanned device; no project-side DNS
					// value is set on the row.
					newSyncEntry.setDnsFirst(currOnlineDevice
							.getNetworkInformation().getIPV4Address()
							.getDnsServer1());
					newSyncEntry.setDnsSecond(currOnlineDevice
							.getNetworkInformation().getIPV4Address()
							.getDnsServer2());

					_matchedDevices.add(newSyncEntry);
					_offlineDevicesWhichHaveBeenAutoMatched.add(currProjDevice);
					break;
				}
				
			}

			// removeAll drops every element equal to any paired device, so duplicates in the
			// paired list do no harm.
			_finalizedOfflineDevices
					.removeAll(_offlineDevicesWhichHaveBeenAutoMatched);
			return _matchedDevices;
		}
	}
}
