package com.dravera.pas.network.online.networkmanager.actions.logic;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.platform.online.logic.VisuServices;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * 
 * Controller class to call the warm restart, stop, etc. for VISUs
 * 
 */
public class VisuServicesController {

	/**
	 * Singleton instance
	 */
	private static VisuServicesController instance;
	
	/**
	 * Logger
	 */
	private static Logger logger = null;
	
	/**
	 * My private constructor
	 */
	private VisuServicesController() {
		super();
	}

	/**
	 * My singleton instance
	 * 
	 * @return VisuServicesController
	 */
	public static VisuServicesController instance() {
		// Created on first use and shared by all callers; the controller holds no per-call state.
		if (instance == null) {
			instance = new VisuServicesController();
		}
		
		return instance;
	}

	/**
	 * Calls the specified visu service and returns their the result.
	 * 
	 * @param visuFunction
	 * @param devices - {@link NetworkOnlineDeviceEntry}, could be single entry or may consists of multiple items
	 * @return List<PLCResult>
	 */
	public List<PLCResult> execute(VisuServices visuFunction, List<NetworkOnlineDeviceEntry> devices) {
		// Only STOP_VISU and WARM_RESTART_VISU map to a function; each call builds a fresh one, so
		// its results cover this call only.
		IPlcFunction function = null;
		switch (visuFunction) {
		case STOP_VISU:	function = new StopVisuFunction();
				break;
			
		case WARM_RESTART_VISU:	function = new WarmRestartVisuFunction();
				break;
			
		default:
			getLogger().error("Visu call failed, unknown service call!");
			break;
		}
		
		final IPlcFunction finalFunction = function;
		// A count of one: the job counts down once execute has returned, on success and on
		// failure, which releases the wait below. A canceled job counts down as well once execute
		// has returned.
		CountDownLatch functionCallsFinished = new CountDownLatch(1);
		
		//make it as thread based
		Job functionCallThread = new Job(finalFunction.getFunctionCall()){

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				// Runs on a worker thread and iterates the caller's list, so the list should stay
				// unchanged until this method returns.
				PlcService.State functionExecutionState = finalFunction.execute(devices);
				
				if (monitor.isCanceled()) {
					functionCallsFinished.countDown();
					return Status.CANCEL_STATUS;
				}
				
				//only although network will be in off state if restart is none done successfully.
				if(functionExecutionState == PlcService.State.SUCCEEDED){
					functionCallsFinished.countDown();
					return Status.OK_STATUS;
				}else{
					Status status = new Status(Status.INFO, "com.dravera.network.ui.diagram", Messages.PLC_Start_Failed);
					functionCallsFinished.countDown();
					return status;
				}
			}
	 };
		
		// Neither a user job nor a system job: no progress dialog is opened, but the job still
		// shows in progress views.
		functionCallThread.setUser(false);
		functionCallThread.setSystem(false);
		functionCallThread.setPriority(Job.SHORT);
		functionCallThread.schedule();
		
		boolean finished = false;
		try {
			// Waits at most 20 seconds; if the function has not returned by then, or on an
			// interrupt (which is logged), an empty list is returned instead of the list still being filled.
			finished = functionCallsFinished.await(20, TimeUnit.SECONDS);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(PlcServicesController.class).error(ex.getMessage(), ex);
		}

		if (!finished) {
			return new ArrayList<>();
		}

		// One PLCResult per device that was called; devices with no active project have no entry.
		List<PLCResult> plcFunctionResult = finalFunction.getPlcResults();
		return plcFunctionResult;
	}
	
	/**
	 * Stops all VISUs on the given devices
	 * @param devices
	 * @return List<PLCResult> result
	 */	
	public List<PLCResult> stopVisu(List<NetworkOnlineDeviceEntry> devices) {
		return execute(VisuServices.STOP_VISU, devices);
	}

	/**
	 * Warm restarts all VISUs on the given devices
	 * @param devices
	 * @return List<PLCResult> result
	 */
	public List<PLCResult> warmRestartVisu(List<NetworkOnlineDeviceEntry> devices) {
		return execute(VisuServices.WARM_RESTART_VISU, devices);
	}
	
	/**
	 * Gets the logger
	 * @return Logger
	 */
	public static Logger getLogger() {
		// Fetched on first use and cached for later calls.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(VisuServicesController.class);
		}
		
		return logger;
	}
}
