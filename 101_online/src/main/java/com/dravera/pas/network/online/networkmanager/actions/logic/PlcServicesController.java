package com.dravera.pas.network.online.networkmanager.actions.logic;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.PlcService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * 
 * Controller class to call all the cold/warm/hot restart, stop, setToFactoryDefault for PLC
 * 
 */
public class PlcServicesController {

	/**
	 * Singleton instance
	 */
	private static PlcServicesController _instance;

	/**
	 * My private constructor
	 */
	private PlcServicesController() {
		super();
	}

	/**
	 * My singleton instance
	 * 
	 * @return PlcServicesController
	 */
	public static PlcServicesController instance() {
		// Created on first use and shared by all callers; the controller holds no per-call state,
		// so one instance serves every request.
		if (_instance == null) {
			_instance = new PlcServicesController();
		}
		return _instance;
	}

	/**
	 * Calls the specified PLC function and returns their the result.
	 * 
	 * @param plcFunction
	 * @param device - {@link NetworkOnlineDeviceEntry}, could be single entry or may consists of multiple items
	 * @return List<PLCResult>
	 */
	public List<PLCResult> execute(int plcFunction, List<NetworkOnlineDeviceEntry> device) {
		// Runs the selected function in a background job and blocks the caller until the job
		// finishes or 20 seconds pass. A new function object is made on each call, so its result
		// list holds only devices from this call.
		List<PLCResult> plcFunctionResult = null;

		IPlcFunction function = null;
		// Each code builds a fresh function object, and results are collected in that object
		// rather than in the controller.
		switch (plcFunction) {
		case PLCServices.STOP_ST_PLC:
			function = new StopSTPlcFunction();
			break;
		case PLCServices.STOP_FS_PLC:
			function = new StopFSPlcFunction();
			break;
		case PLCServices.WARM_RESTART_ST_RESOURCE:
			function = new WarmRestartSTFunction();
			break;
		case PLCServices.WARM_RESTART_FS_RESOURCE:
			function = new WarmRestartFSFunction();
			break;
		case PLCServices.COLD_RESTART_ST_RESOURCE:
			function = new ColdRestartSTFunction();
			break;
		case PLCServices.COLD_RESTART_FS_RESOURCE:
			function = new ColdRestartFSFunction();
			break;
		case PLCServices.HOT_START_FS_RESOURCE:
			function = new HotStartFSFunction();
			break;
		case PLCServices.HOT_START_ST_RESOURCE:
			function = new HotStartSTFunction();
			break;
		default:
			getLogger().error("PLC call failed, unknown service call!");
			break;
		}
		final IPlcFunction finalFunction = function;
		
		// A count of one: the job counts down once execute has returned, on success and on failure
		// alike, which releases the wait below. A canceled job counts down as well once execute
		// has returned, so the wait never ends while the results are still being added.
		CountDownLatch functionCallsFinished = new CountDownLatch(1);
		
		//make it as thread based
		Job plcFunctionCallThread = new Job(finalFunction.getFunctionCall()){

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				// Runs on a worker thread and iterates the caller's list, so the caller should
				// leave that list unchanged until this method returns.
				PlcService.State functionExecutionState = finalFunction.execute(device);
				
				if (monitor.isCanceled()) {
					functionCallsFinished.countDown();
					return Status.CANCEL_STATUS;
				} else {
					//only although network will be in off state if restart is none done successfully.
					//TODO : device should set it's representation to "OFFLINE"
					if(functionExecutionState == PlcService.State.SUCCEEDED){
						functionCallsFinished.countDown();
						return Status.OK_STATUS;
					}else{
						Status status = new Status(Status.INFO, "com.dravera.network.ui.diagram", Messages.PLC_Start_Failed);
						functionCallsFinished.countDown();
						return status;
					}
				}
			}
			
		};
		
		// Neither a user job nor a system job: no progress dialog is opened, but the job still
		// shows in progress views.
		plcFunctionCallThread.setUser(false);
		plcFunctionCallThread.setSystem(false);
		// SHORT priority lets this job run ahead of longer background jobs.
		plcFunctionCallThread.setPriority(Job.SHORT);
		plcFunctionCallThread.schedule();
		
		boolean finished = false;
		try {
			// Waits at most 20 seconds; if the job has not finished by then, an empty list is
			// returned.
			finished = functionCallsFinished.await(20, TimeUnit.SECONDS);
		} catch (Exception ex) {
			// An interrupt during the wait is logged to both loggers, and the method then returns
			// an empty list.
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(PlcServicesController.class).error(ex.getMessage(), ex);
		}
		if (!finished) {
			getLogger().error("PLC call did not finish within 20 seconds: " + finalFunction.getFunctionCall());
			return new ArrayList<PLCResult>();
		}

		// The function's own list, with one PLCResult per device that was called; devices skipped
		// for having no active project have no entry.
		plcFunctionResult = finalFunction.getPlcResults();
		return plcFunctionResult;
	}
	
	/**
	 * stop the FS application on specified device
	 * @param device
	 * @return List<PLCResult> result
	 */	
	public List<PLCResult> stopFS(List<NetworkOnlineDeviceEntry> device) {
		return execute(PLCServices.STOP_FS_PLC, device);
	}

	/**
	 * stop the ST application on specified device.
	 * @param device
	 * @return List<PLCResult> result
	 */
	public List<PLCResult> stopST(List<NetworkOnlineDeviceEntry> device) {
		return execute(PLCServices.STOP_ST_PLC, device);
	}

	/**
	 * warmRestart the ST application on specified device
	 * @param devices
	 * @return List<PLCResult> result
	 */
	public List<PLCResult> warmRestartST(List<NetworkOnlineDeviceEntry> devices) {
		return execute(PLCServices.WARM_RESTART_ST_RESOURCE, devices);
	}

	/**
	 *  warmRestart the FS application on specified device
	 * @param devices
	 * @return List<PLCResult> result
	 */
	public List<PLCResult> warmRestartFS(List<NetworkOnlineDeviceEntry> devices) {
		return execute(PLCServices.WARM_RESTART_FS_RESOURCE, devices);
	}

	/**
	 * coldRestart the ST application on specified device
	 * @param devices
	 * @return List<PLCResult> result
	 */
	public List<PLCResult> coldRestartST(List<NetworkOnlineDeviceEntry> devices) {
		return execute(PLCServices.COLD_RESTART_ST_RESOURCE, devices);
	}

	/**
	 * coldRestart the FS application on specified device
	 * 
	 * @param devices
	 * @return List<PLCResult> result
	 */
	public List<PLCResult> coldRestartFS(List<NetworkOnlineDeviceEntry> devices) {
		return execute(PLCServices.COLD_RESTART_FS_RESOURCE, devices);
	}

	/**
	 * start the FS application on specified device
	 * 
	 * @param devices
	 * @return List<PLCResult> result
	 */
	public List<PLCResult> hotStartFS(List<NetworkOnlineDeviceEntry> devices) {
		return execute(PLCServices.HOT_START_FS_RESOURCE, devices);
	}
	
	/**
	 * start the ST application on specified device
	 * 
	 * @param devices
	 * @return List<PLCResult> result
	 */
	public List<PLCResult> hotStartST(List<NetworkOnlineDeviceEntry> devices) {
		return execute(PLCServices.HOT_START_ST_RESOURCE, devices);
	}
	
	/**
	 * reset to factory default
	 * @param deviceName
	 */
	public void setToFactoryDefault(String deviceName){
		// SWT widgets must be created on the display thread, so this method has to be called from
		// the UI thread.
		MessageBox msgBox = new MessageBox(Display.getDefault().getActiveShell(), SWT.ICON_ERROR);
		msgBox.setMessage("This functionality is not implemeneted yet");
		msgBox.open();
	}

	
	/**
	 * Logger
	 */
	private static Logger logger = null;

	/**
	 * Get the logger
	 * 
	 * @return Logger
	 */
	public static Logger getLogger() {
		// Fetched on first use and cached for later calls.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PlcServicesController.class);
		}
		return logger;
	}
}
