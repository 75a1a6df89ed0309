/*
 * Makes the selected device blink, shows a dialog while it blinks, and stops blinking when the
 * dialog closes. run finds the active editor and records the device IP only on the first run. It
 * also records the last project that is not hidden in the GUI and allows communication with the
 * device. For a device on another subnet, it first runs a multicast reconfiguration inside a
 * progress dialog. It then starts a thread that re-sends the blink command every 25 s. The
 * dialog's return code decides between stopping only, or stopping and then opening the naming
 * dialog. _continueRestartingBlink is shared between the UI thread and the blink thread and is
 * what ends the resend loop.
 */
package com.dravera.pas.network.online.networkmanager.actions;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.networkmanager.NetworkManagerOnlineEditor;
import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
import com.dravera.pas.network.online.networkmanager.actions.reset.DeviceActionBase;
import com.dravera.pas.network.online.runtimeinterface.blink.BlinkTest;
import com.dravera.pas.network.online.runtimeinterface.blink.BlinkTestActivityMessageBox;
import com.dravera.pas.network.online.util.NetworkOnlineUtil;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class BlinkTestAction extends DeviceActionBase {

	private IPasProject lastActiveProject;
	/**
	 * 25000 ms, so a still-blinking device is told to blink again every 25 seconds.
	 */
	private final int BLINK_TIMEOUT_MS = 25000;
	public boolean _continueRestartingBlink = true;
	private NetworkManagerOnlineEditor activeEditor;
	/**
	 * Empty until the first run; after that it keeps the first device's IP for every later run of
	 * this instance, because it is only assigned while still empty.
	 */
	private String originalIp = "";

	@Override
	public void run(IAction action) {
		
		try{

			// Cast to the online editor; any other active editor throws ClassCastException, which
			// the catch below logs.
			activeEditor = (NetworkManagerOnlineEditor) PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage().getActiveEditor();

			if("".equals(originalIp)){
				originalIp = selectedDevice().getDeviceIP();
			}
			
			// A hidden project leaves lastActiveProject at its previous value instead of replacing
			// it.
			if (PlatformLogicPlugin.getProjectManager().getActivePasProject() != null && !PlatformLogicPlugin.getProjectManager().getActivePasProject().isHiddenInGui()) {
				lastActiveProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			}
			selectedDevice().setCommunicationAllowed(true);
			
			if (selectedDevice().isOnDifferentSubnet()) {

				// run in thread
				ProgressMonitorDialog progressdialog = new ProgressMonitorDialog(
						Display.getCurrent().getActiveShell());
				BuildMulticastJob buildForMultiJob = new BuildMulticastJob();
				// fork=true runs the job off the UI thread and cancelable=false; run returns only
				// when the job ends, so multicast setup completes before blinking starts.
				progressdialog.run(true, false, buildForMultiJob);

			}
			// Returns at once, because blinking continues on its own thread while the message box
			// below is shown.
			runBlinkTest();

			Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

			BlinkTestActivityMessageBox messageBox = new BlinkTestActivityMessageBox(
					shell,
					NLS.bind(Messages.BlinkDiffSubnet_Running, new String[] {selectedDevice().getDeviceName()}),
					new String[] { Messages.BlinkDiffSubnet_Stop_Button,
							Messages.BlinkDiffSubnet_Name_Button },
					selectedDevice(), lastActiveProject, originalIp);
			messageBox.open();

			// Code 0 matches the first label in the array (Stop), and -1 is handled the same way;
			// both stop blinking and, for a device on another subnet, the multicast.
			if (messageBox.getReturnCode() == 0
					|| messageBox.getReturnCode() == -1) {
				stopBlinkTest();
				if (selectedDevice().isOnDifferentSubnet()) {
					messageBox.stopTheMulticast();
				}
			} else if (messageBox.getReturnCode() == 1) {
				stopBlinkTest();
				if (selectedDevice().isOnDifferentSubnet()) {
					messageBox.stopTheMulticast();
				}
				messageBox.openChangeNamingData();
			}
		}catch (Exception ex) {
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(BlinkTestAction.class).error(ex.getMessage(),ex);
		}
	}

	/**
	 * Clears the blink status, queues an editor refresh, ends the resend loop, sends blink-off,
	 * and finally withdraws the communication permission that run granted.
	 */
	private void stopBlinkTest() {
		selectedDevice().setBlinkStatus(false);
		Display.getDefault().asyncExec(new Runnable(){
  			@Override
  			public void run() {
  				activeEditor.refresh();
  			}
  		});
		// The blink thread may still be in its 25 s sleep; on waking it sees false and also finds
		// the device no longer blinking, so it sends nothing more.
		_continueRestartingBlink = false;
		BlinkTest.instance().blinkDevice(selectedDevice().getDeviceName(),
				selectedDevice().getProductInformation().getSerialNumber(),
				selectedDevice().getDeviceOrderNumber(), false);
		selectedDevice().setCommunicationAllowed(false);
	}

	private void runBlinkTest() {
		Thread blinkRestartThread = new Thread("BLINKER_THREAD") {

			@Override
			public void run() {
				// The status is set before the first command, so the queued editor refresh already
				// shows the device as blinking.
				selectedDevice().setBlinkStatus(true);
				_continueRestartingBlink = true;
				
				Display.getDefault().asyncExec(new Runnable(){
					@Override
					public void run() {
						activeEditor.refresh();
					}
				});
				
				BlinkTest.instance().blinkDevice(
						selectedDevice().getDeviceName(),
						selectedDevice().getProductInformation().getSerialNumber(),
						selectedDevice().getDeviceOrderNumber(), true);
				// After each sleep the command is resent only while the device still reports
				// blinking; a null selection or any exception ends the loop.
				while (_continueRestartingBlink) {
					try {
						Thread.sleep(BLINK_TIMEOUT_MS);
						
						if(selectedDevice() != null){
							if (selectedDevice().isBlinking()) {
								BlinkTest.instance().blinkDevice(
										selectedDevice().getDeviceName(),
										selectedDevice().getProductInformation().getSerialNumber(),
										selectedDevice().getDeviceOrderNumber(), true);
							}
						}else{
							_continueRestartingBlink = false;
						}
					} catch (Exception ex) {
						// cancel the infinite blinking
						ExceptionLogger.logException(ex);
						PlatformCorePlugin.getLogger(BlinkTestAction.class).error(ex.getMessage(),ex);
						_continueRestartingBlink = false;
					}
				}
			}
		};
		blinkRestartThread.start();
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		super.selectionChanged(action, selection);

		// When the checker returns false, the enabled state it leaves is kept; otherwise the
		// action is enabled only for a selected device on the same subnet.
		if (!NetworkManagerActionChecker.setActionEnabledState(action, selection)) {
			return;
		}
		
		action.setEnabled(selectedDevice() != null
				&& !selectedDevice().isOnDifferentSubnet());

	}

	public class BuildMulticastJob implements IRunnableWithProgress {

		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {

			// IProgressMonitor.UNKNOWN gives an indeterminate progress bar, since the
			// reconfiguration reports no steps.
			monitor.beginTask(NLS.bind(Messages.BlinkDiffSubnet_Start, new String[] {selectedDevice().getDeviceName()}), IProgressMonitor.UNKNOWN);

			NetworkOnlineUtil.reconfigIfMulticastRequired(
					selectedDevice().getDeviceIP(), selectedDevice()
							.getNetworkInformation().getIPV4Address()
							.getSubnetMask(), selectedDevice().getDeviceName());

			monitor.done();
		}

	}

}
