package com.dravera.pas.network.online.runtimeinterface.reset;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.runtimeinterface.util.DeviceOnlineUtils;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.json.JSONStringer;

/**
 * Service to initiate the sending and receiving of the "Reset Device" messages
 */
public class ResetDeviceService {
	
	public final String NO_PROJECT_ACTIVE = "NO_PROJECT_ACTIVE";
	/**
	 * Sent as the group name by boot, phase one, remove project, original and factory resets,
	 * which carry no project bootup group.
	 */
	private final String INVALID_GROUP_SSPID = "ssp.platform.sw_domain::common.invalid";
	/**
	 * The bootup group is prefix, project, middle, device, suffix. Project "p" and device "d" give
	 * "prj::p.entity:d.mydevicemanager.segroups.bootupgroup".
	 */
	private final String BOOTUP_GROUP_PREFIX = "prj::";
	private final String BOOTUP_GROUP_MIDDLE = ".entity:";
	private final String BOOTUP_GROUP_SUFFIX = ".mydevicemanager.segroups.bootupgroup";
	/**
	 * The destination is prefix, device name, suffix. Device "d" gives "pss4000.net::d.dm".
	 */
	private final String dstEntityPrefix = "pss4000.net::";
	private final String dstEntitySuffix = ".dm";

	// The singleton instance
	private static ResetDeviceService _instance;
	
	/**
	 * Replaced on every reset, and the previous service is released first, so only one is held at
	 * a time.
	 */
	private IService _resetService;
	/**
	 * Always the listener of the latest reset. checkResponse, performPhaseOneReset and
	 * getResetListener read this field, not a local copy.
	 */
	private ResetDeviceListener _listener;
	
	// This the minimum runtime version a device must have in order to get a reset response (i.e. phase one response)
	private static int minimumReleaseCycleNumber = 13;

	/**
	 * Private constructor.<br>
	 * Use instance() method to get the singleton instance
	 */
	private ResetDeviceService() {
		
		// Create a service to communicate with proSYS
		_resetService = ServiceProvider.getInstance().getService(10);
		
		// Create a listener with default values 
		_listener = new ResetDeviceListener(_resetService, null, ResetDeviceConsts.SFW_eRESET_TYPE_BOOT);
		
		// Add the reset listener to the reset service
		_resetService.addListener(_listener);
	}

	/**
	 * Return the singleton instance
	 * 
	 * @return Returns the singleton instance
	 */
	public static ResetDeviceService instance() {
		// Created on the first call and reused afterwards, so all resets share one service field
		// and one listener field.
		if (_instance == null) {
			_instance = new ResetDeviceService();
		}

		return _instance;
	}
	
	/**
	 * Perform a boot reset on the specified device
	 * 
	 * @param device Device to reset
	 * @param rtResponseLatch Latch to count down when the Listener receives a
	 *            runtime interface message response (optional - may be null)    
	 */
	public void performBootReset(NetworkOnlineDeviceEntry device, CountDownLatch rtResponseLatch) {
		// Re-initialise the listener and service for the new device
		reInitialiseService(device, ResetDeviceConsts.SFW_eRESET_TYPE_BOOT, rtResponseLatch);
		
		// Need to fully qualify the device name for the messaging
		String fqDeviceName = dstEntityPrefix + device.getDeviceName() + dstEntitySuffix;
		
		// Create the reset message
		JSONStringer bootResetMessage = createResetRequestMessage(	fqDeviceName, 
																	Integer.toString(ResetDeviceConsts.SFW_eRESET_TYPE_BOOT), 
																	INVALID_GROUP_SSPID);
		
		// Send the reset device message
		_resetService.send(new Message(4, bootResetMessage));
	}
	
	/**
	 * Perform a warm reset on the specified device with associated project
	 * 
	 * @param device Device to reset
	 * @param projectName Name of project associated with the device
	 *                    as defined in the network view
	 * @param isProjectLevel Whether the reset is done on project level
	 */
	public void performWarmReset(NetworkOnlineDeviceEntry device, String projectName, boolean isProjectLevel) {
		// The listener is rebuilt before the send so the reply is matched against this device and
		// reset type. This overload does not pass isProjectLevel to the listener.
		reInitialiseService(device, ResetDeviceConsts.SFW_eRESET_TYPE_WARM);
		// With isProjectLevel false the caller then blocks in checkResponse. It waits up to 8 × 5
		// = 40 seconds for a reply, plus up to 20 seconds for the device to return.
		sendWarmResetMessage(device, projectName);
		
		// we don't want reponses when using project level feature
		if(!isProjectLevel)
			checkResponse(device);
	}
	
	/**
	 * Perform a warm reset on the specified device with associated project
	 * 
	 * @param device Device to reset
	 * @param projectName Name of project associated with the device
	 *                    as defined in the network view
	 * @param rtResponseLatch Latch to count down when the Listener receives a
	 *            runtime interface message response
	 */
	public void performWarmReset(NetworkOnlineDeviceEntry device, String projectName, CountDownLatch rtResponseLatch, boolean isProjectLevel) {
		// Unlike the overload without a latch, isProjectLevel is also handed to the listener.
		reInitialiseService(device, ResetDeviceConsts.SFW_eRESET_TYPE_WARM, rtResponseLatch, isProjectLevel);
		sendWarmResetMessage(device, projectName);

		// we don't want reponses when using project level feature
		if(!isProjectLevel)
			checkResponse(device);
	}
	
	/**
	 * Perform a warm reset on the specified device with associated project
	 * 
	 * @param device Device to reset
	 * @param projectName Name of project associated with the device
	 *                    as defined in the network view
	 * @param rtResponseLatch Latch to count down when the Listener receives a
	 *            runtime interface message response
	 */
	public void performWarmReset(NetworkOnlineDeviceEntry device, String projectName, CountDownLatch rtResponseLatch) {
		// isProjectLevel is false, so checkResponse always runs and this call blocks.
		performWarmReset(device, projectName, rtResponseLatch, false);
	}
	
	/**
	 * The device name appears twice: in the destination and inside the bootup group.
	 */
	private void sendWarmResetMessage(NetworkOnlineDeviceEntry device, String projectName) {		
		
		// Need to fully qualify the device name for the messaging
		String fqDeviceName = dstEntityPrefix + device.getDeviceName() + dstEntitySuffix;
		
		// Create the reset message
		JSONStringer warmResetMessage = createResetRequestMessage(	fqDeviceName,
																	Integer.toString(ResetDeviceConsts.SFW_eRESET_TYPE_WARM),
																	BOOTUP_GROUP_PREFIX + 
																	projectName +
																	BOOTUP_GROUP_MIDDLE + 
																	device.getDeviceName() + 
																	BOOTUP_GROUP_SUFFIX);	
		
		// Send the reset device message
		_resetService.send(new Message(4, warmResetMessage));
	}
	
	/**
	 * Perform a cold reset on the specified device with associated project
	 * 
	 * @param device Device to reset
	 * @param projectName Name of project associated with the device
	 *                    as defined in the network view
	 */
	public void performColdReset(NetworkOnlineDeviceEntry device, String projectName, boolean isProjectLevel) {
		reInitialiseService(device, ResetDeviceConsts.SFW_eRESET_TYPE_COLD);
		sendColdResetMessage(device, projectName);
		// we don't want reponses when using project level feature
		if(!isProjectLevel)
			checkResponse(device);		
	}
	
	
	/**
	 * Perform a cold reset on the specified device with associated project
	 * 
	 * @param device Device to reset
	 * @param projectName Name of project associated with the device
	 *                    as defined in the network view
	 * @param rtResponseLatch Latch to count down when the Listener receives a
	 *            runtime interface message response
	 */
	
	public void performColdReset(NetworkOnlineDeviceEntry device, String projectName, CountDownLatch rtResponseLatch, boolean isProjectLevel) {
		reInitialiseService(device, ResetDeviceConsts.SFW_eRESET_TYPE_COLD, rtResponseLatch, isProjectLevel);
		sendColdResetMessage(device, projectName);
		// we don't want reponses when using project level feature
		if(!isProjectLevel)
			checkResponse(device);	
	}
	

	/**
	 * Perform a cold reset on the specified device with associated project
	 * 
	 * @param device Device to reset
	 * @param projectName Name of project associated with the device
	 *                    as defined in the network view
	 * @param rtResponseLatch Latch to count down when the Listener receives a
	 *            runtime interface message response
	 */
	
	public void performColdReset(NetworkOnlineDeviceEntry device, String projectName, CountDownLatch rtResponseLatch) {
		// As with the warm reset, isProjectLevel is false, so the response is always checked.
		performColdReset(device, projectName, rtResponseLatch, false);	
	}
	
	
	private void sendColdResetMessage(NetworkOnlineDeviceEntry device, String projectName) {

		// Need to fully qualify the device name for the messaging
		String fqDeviceName = dstEntityPrefix + device.getDeviceName() + dstEntitySuffix;

		// Create the reset message
		JSONStringer coldResetMessage = createResetRequestMessage(	fqDeviceName,
																	Integer.toString(ResetDeviceConsts.SFW_eRESET_TYPE_COLD),
																	BOOTUP_GROUP_PREFIX + 
																	projectName +
																	BOOTUP_GROUP_MIDDLE + 
																	device.getDeviceName() + 
																	BOOTUP_GROUP_SUFFIX);
		
		// Send the reset device message
		_resetService.send(new Message(4, coldResetMessage));
	}
	
	/**
	 * Performs a download reset on the specified device.
	 * 
	 * @param device Device to reset
	 */
	public void performDownloadReset(NetworkOnlineDeviceEntry device) {
		String deviceName = device.getDeviceName();
		
		reInitialiseService(device, ResetDeviceConsts.SFW_eRESET_TYPE_DOWNLOAD);		
		String fqDeviceName = dstEntityPrefix + deviceName + dstEntitySuffix;
		// Unlike warm and cold resets, the project name comes from the device's own project
		// information, which must not be null. No reply is awaited after sending.
		String projectName = device.getProjectInformation().getProjectName();
		JSONStringer downloadResetMessage = createResetRequestMessage(fqDeviceName, 
				Integer.toString(ResetDeviceConsts.SFW_eRESET_TYPE_DOWNLOAD), 
				BOOTUP_GROUP_PREFIX + 
				projectName +
				BOOTUP_GROUP_MIDDLE + 
				deviceName + 
				BOOTUP_GROUP_SUFFIX);
		// Send the reset device message
		_resetService.send(new Message(4, downloadResetMessage));
	}

	/**
	 * Performs a phase one reset on a given device
	 * 
	 * @param device
	 */
	public IStatus performPhaseOneReset(NetworkOnlineDeviceEntry device) {
		
		// Assume it's an unknown error
		IStatus status = new Status(IStatus.ERROR, this.getClass().getSimpleName(), "Unknown Error");
		
		// This is the latch for synchronising the response from sending response message from the device
		CountDownLatch resetResponceLatch = new CountDownLatch(1);
		
		reInitialiseService(device, ResetDeviceConsts.SFW_eRESET_TYPE_PHASE_ONE);
		
		String fqDeviceName = dstEntityPrefix + device.getDeviceName() + dstEntitySuffix;

		JSONStringer phaseOneResetMessage = createResetRequestMessage(	fqDeviceName,
				Integer.toString(ResetDeviceConsts.SFW_eRESET_TYPE_PHASE_ONE),
				INVALID_GROUP_SSPID);

		_resetService.send(new Message(4, phaseOneResetMessage));
		
		// If the device has the minimum release cycle number then wait for 20 seconds so that we can get the response
		if (device.getReleaseCycleNumber() >= minimumReleaseCycleNumber) {
			try {
				// This latch is local and never given to the listener, so nothing counts it down.
				// The await always lasts the full 20 seconds unless interrupted.
				resetResponceLatch.await(20, TimeUnit.SECONDS);	

			} catch (InterruptedException exception) {
				
				if(_resetService != null) {
					_resetService.release();
				}

				ExceptionLogger.logException(exception);
				
				// Returns the initial Unknown Error status; the service was released just above.
				return status;
			}		
			
			// Read after the wait whether or not a reply came in. Only 0 maps to OK.
			int resetStatus = _listener.getResetStatus();
			
			if (resetStatus == 0) {
				status = new Status(IStatus.OK, this.getClass().getSimpleName(), "");
			} else {
				status = new Status(IStatus.ERROR, this.getClass().getSimpleName(), "There was a problem with the phase one reset of device: " + device.getDeviceName());
			}
			// Otherwise just pass an OK status
		} else {		
			// No reply is read for these devices, so OK here says nothing about the reset's
			// outcome.
			status = new Status(IStatus.OK, this.getClass().getSimpleName(), "");
		}
		
		// Unlike the other reset methods, this one releases the service before returning, on both
		// the waited and the unwaited path.
		if(_resetService != null) {
			_resetService.release();
		}
		
		return status;
	}
	
	/**
	 * Performs a remove project reset
	 * @param device
	 */
	public void performRemoveProjectReset(NetworkOnlineDeviceEntry device) {
		reInitialiseService(device, ResetDeviceConsts.SFW_eRESET_TYPE_REMOVE_PROJECT);
		String fqDeviceName = dstEntityPrefix + device.getDeviceName() + dstEntitySuffix;
		JSONStringer removeProjectResetMessage = createResetRequestMessage(	fqDeviceName,
				Integer.toString(ResetDeviceConsts.SFW_eRESET_TYPE_REMOVE_PROJECT),
				INVALID_GROUP_SSPID);
		_resetService.send(new Message(4, removeProjectResetMessage));
	}

	/**
	 * atomic Action for performing original reset on a device
	 */
	public void performOriginalReset(final NetworkOnlineDeviceEntry device) {
		reInitialiseService(device, ResetDeviceConsts.SFW_eRESET_TYPE_ORIGINAL_RESET);
		sendOriginalResetMessage(device);
	}
	
	/**
	 * Perform an original reset on the specified device
	 * 
	 * @param device Device to reset
	 * @param rtResponseLatch Latch to count down when the Listener receives a
	 *            runtime interface message response
	 */
	
	public void performOriginalReset(final NetworkOnlineDeviceEntry device, CountDownLatch rtResponseLatch) {
		reInitialiseService(device, ResetDeviceConsts.SFW_eRESET_TYPE_ORIGINAL_RESET, rtResponseLatch);
		sendOriginalResetMessage(device);
		
	}
	
	private void sendOriginalResetMessage(final NetworkOnlineDeviceEntry device) {
		// Only the original reset lower-cases the device name: "PLC1" gives
		// "pss4000.net::plc1.dm".
		String fqDeviceName = dstEntityPrefix + device.getDeviceName().toLowerCase() + dstEntitySuffix;
		JSONStringer originalResetMessage = createResetRequestMessage(	fqDeviceName,
				Integer.toString(ResetDeviceConsts.SFW_eRESET_TYPE_ORIGINAL_RESET),
				INVALID_GROUP_SSPID);
		_resetService.send(new Message(4, originalResetMessage));
	}
	
	/**
	 * atomic Action for performing factory reset on a device
	 */
	public void performFactoryReset(final NetworkOnlineDeviceEntry device, CountDownLatch rtResponseLatch) {
		reInitialiseService(device, ResetDeviceConsts.SFW_eRESET_TYPE_FACTORY_RESET, rtResponseLatch);
		sendFactoryResetMessage(device);
	} 
	
	/**
	 * atomic Action for performing factory reset on a device
	 */
	public void performFactoryReset(final NetworkOnlineDeviceEntry device) {
		reInitialiseService(device, ResetDeviceConsts.SFW_eRESET_TYPE_FACTORY_RESET);
		sendFactoryResetMessage(device);		
	} 
	private void sendFactoryResetMessage(final NetworkOnlineDeviceEntry device) {
		final String deviceName = device.getDeviceName();
		String fqDeviceName = dstEntityPrefix + deviceName + dstEntitySuffix;
		JSONStringer factoryResetMessage = createResetRequestMessage(	fqDeviceName,
				Integer.toString(ResetDeviceConsts.SFW_eRESET_TYPE_FACTORY_RESET),
				INVALID_GROUP_SSPID);
		_resetService.send(new Message(4, factoryResetMessage));
	}

	/**
	 * Create a reset message to send to proSYS
	 * 
	 * @param fqDeviceName Fully qualified name of the device
	 * @param propertyName Number that corresponds to the specific ENUM for a
	 *            particular reset type
	 * @param sysEntityGroupSSPID System entity group name
	 * @return the reset request message
	 */
	private JSONStringer createResetRequestMessage(String fqDeviceName, String propertyName, String sysEntityGroupSSPID) {

		// Build the JSON for sending the desired reset message
		JSONStringer params = new JSONStringer();
				try {
					// The reset type is parsed back to int so it is sent as a JSON number. A warm
					// reset of device "d" gives
					// {"para_destinationName":"pss4000.net::d.dm","para_systemEntityGroupName":"...","para_resetTypeNum":1}.
					params.object()
							.key("para_destinationName").value(fqDeviceName)
							.key("para_systemEntityGroupName").value(sysEntityGroupSSPID)
							.key("para_resetTypeNum").value(Integer.parseInt(propertyName))
					    .endObject();
				} catch (Exception ex) {
					// Failures are logged both ways and the stringer is still returned, so callers
					// never get null.
					ExceptionLogger.logException(ex);
					PlatformCorePlugin.getLogger(ResetDeviceService.class)
							.error(ex.getMessage(), ex);
				}
				
				return params;
	}
	
	/**
	 * Re-initialise the reset service and associated message listener with the supplied reset type
	 * 
	 * @param device Device to reset
	 * @param resetType The Reset type to perform for this listener
	 */
	private void reInitialiseService(NetworkOnlineDeviceEntry device, int resetType) {
		// Release the old service
		if(_resetService != null) {
			// The old service and its listener are dropped before the new pair is created.
			_resetService.release();
		}

		// Create a new service to communicate with proSYS
		_resetService = ServiceProvider.getInstance().getService(10);
		
		// Create a listener with supplied values 
		_listener = new ResetDeviceListener(_resetService, device, resetType);
		
		// Add the reset listener to the reset service
		_resetService.addListener(_listener);
	}
	
	/**
	 * Re-initialise the reset service and associated message listener with the supplied values
	 * 
	 * @param device Device to reset
	 * @param resetType The Reset type to perform for this listener

	 */
	private void reInitialiseService(NetworkOnlineDeviceEntry device, int resetType, CountDownLatch rtResponseLatch, boolean isProjectLevel) {
		// Release the old service
		if(_resetService != null) {
			_resetService.release();
		}

		// Create a new service to communicate with proSYS
		_resetService = ServiceProvider.getInstance().getService(10);
		
		// Create a listener with supplied values 
		_listener = new ResetDeviceListener(_resetService, device, resetType, rtResponseLatch, isProjectLevel);
		
		// Add the reset listener to the reset service
		_resetService.addListener(_listener);		
	}
	
	/**
	 * Re-initialise the reset service and associated message listener with the supplied values
	 * 
	 * @param device Device to reset
	 * @param resetType The Reset type to perform for this listener
	 *                  
	 */
	private void reInitialiseService(NetworkOnlineDeviceEntry device, int resetType, CountDownLatch rtResponseLatch) {
		// isProjectLevel defaults to false.
		reInitialiseService(device, resetType, rtResponseLatch, false);		
	}

	/**
	 * Getter
	 * Get the current reset device listener
	 * @return the _listener
	 */
	public ResetDeviceListener getResetListener() {
		// Before any reset this is the constructor's default listener with a null device.
		return _listener;
	}
	
	/**
	 * Check if the device sent a response back with the success of the reset message. If it does, 
	 * wait for the device to come online again and subscribe its LED states again. 
	 * @param device
	 */
	private void checkResponse(NetworkOnlineDeviceEntry device) {
		
		// Just check it 8 times with a 5 second wait between each to check if we have recieved a response
		int numCyclesForTimeout = 8;
		
		try {
			
			int numLoops = 0;
			
			// Stops on the first reply or after 8 rounds. The reply flag is polled, not signalled.
			while(!_listener.gotAResponse() && numLoops < numCyclesForTimeout) {
			
				
				// A fresh latch nothing else can reach, so each await is a plain 5-second pause.
				CountDownLatch resetResponceLatch = new CountDownLatch(1);
				//Wait for a response for 5 seconds then continue to wait for the device
				try {
					resetResponceLatch.await(5, TimeUnit.SECONDS);	
					
				} catch (InterruptedException exception) {
					
					// The interrupt status is restored and waiting stops once the service is
					// released.
					if(_resetService != null) {
						_resetService.release();
					}

					ExceptionLogger.logException(exception);
					Thread.currentThread().interrupt();
					return;
				}	
				
				numLoops++;			
			}
			
			// We've either got a response or we've checked 8 times and had no response (40 seconds total!)
			// Just check if got a response and in that case keep on checking to make sure it's OK
			
			if(_listener.gotAResponse()) {
					// Checked again because the loop may have ended by count rather than by reply.
					int resetStatus = _listener.getResetStatus();
					
					if (resetStatus == 0) {
						
						// Now wait for the device to come back online for up to 20 seconds
						boolean deviceRebooted = DeviceOnlineUtils.instance().waitForDeviceToComeOnline(device, 20, false);
						
						if(deviceRebooted) {
							
							LEDStatesVariableWatchProcess ledProcess = LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess();
							
							// Allow comms again just in case it was disabled due to reboot / change IP addr	
							device.setCommunicationAllowed(true);
							
							// Subscribed only after the device is back online and communication is
							// allowed again.
							ledProcess.subscribeForDevice(device.getDeviceName(), device.getDeviceOrderNumber(), device.getReleaseCycleNumber());
							
						} else {
							displayErrorMessage(device.getDeviceName());
						}

					} else {
						displayErrorMessage(device.getDeviceName());
					}
			} else {
				// All three failures show the same dialog: no reply, a non-zero status, and no
				// reboot within 20 seconds.
				displayErrorMessage(device.getDeviceName());
			}
					
					
		} catch (Exception interruptedEx) {
			// Any exception from waiting or subscribing ends here and is only logged; no dialog is
			// shown then.
			ExceptionLogger.logException(interruptedEx);
		}
	}
	
	private void displayErrorMessage(final String deviceName) {
		// asyncExec queues the dialog and returns at once, so the polling thread does not wait for
		// the user.
		Display.getDefault().asyncExec(new Runnable() {
			
			@Override
			public void run() {
				MessageDialog.openInformation(Display.getDefault().getActiveShell(),
						"PSS4000", 
						NLS.bind(Messages.Reset_Device_Cannot_Contact_Device, deviceName)); //$NON-NLS-1$
				
			}
		});
	}
}
