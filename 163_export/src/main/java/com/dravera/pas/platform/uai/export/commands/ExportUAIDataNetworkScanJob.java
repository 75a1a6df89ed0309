package com.dravera.pas.platform.uai.export.commands;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanNetwork;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.uai.export.Messages;
import com.dravera.pas.platform.uai.logic.access.UAIConstants;
import com.dravera.pas.platform.uai.model.Group;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * A {@link IRunnableWithProgress} that refreshes the runtime and scans the
 * network for devices to be used by the UAI data export.
 */
@SuppressWarnings("restriction")
public class ExportUAIDataNetworkScanJob implements IRunnableWithProgress {

	private static Logger logger = null;

	private Group _devices;
	private Group _diagnosticsLog;

	private boolean _hasSucceeded = false;

	private boolean _hasCancelled = false;

	private IPasProject _project;
	private String _projectName;

	
	private volatile ArrayList<NetworkOnlineDeviceEntry> _devicesList = null;

	
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(ExportUAIDataNetworkScanJob.class);
		}
		return logger;
	}

	
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

		// Progress budget of 1000 units: 50 + 100 + 850.
		monitor.beginTask(Messages.UAIExportHandler_UAI_Export_Title, 1000);
		// Refresh the runtime
		monitor.worked(50);
		RuntimeRefresher.run();
		boolean initialiseSucceeded = false;
		_hasSucceeded = true;

		// scan NetworkRoot items
		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return;
		}
		monitor.worked(100);
		monitor.setTaskName(Messages.UAIExportHandler_Scanning_Network_Progress_Info);
		initialiseSucceeded = scanNetwork();
		if (monitor.isCanceled()) {
	        _hasCancelled = true;
			return;
		}

		// A failed scan is logged and marks the job as unsuccessful, but the job still finishes
		// normally.
		if (!initialiseSucceeded) {
			getLogger().error("UAI Scanning of the network has failed"); //$NON-NLS-1$
		    _hasSucceeded = false;
		}
		monitor.worked(850);
		Thread.sleep(550);
	}


	/**
	 * Scans on a separate thread and waits at most 10 seconds for the latch. Returns false when the
	 * scan has not finished within that time or the wait is interrupted.
	 */
	private boolean scanNetwork() {
		try {
			final CountDownLatch threadLatch = new CountDownLatch(1);
			boolean result;
		
			Thread t = new Thread() {
				public void run() {
		
					// The field is assigned from the scanning thread, so the value is only
					// reliable once the thread has ended.
					_devicesList = ScanNetwork.instance().commenceScanning(UAIConstants.myPC, threadLatch);
		
				}
			};
			t.start();
			
			result = threadLatch.await(10, TimeUnit.SECONDS ); // wait for 10 seconds for the thread to release
			// the scan's answer may be heard before commenceScanning has returned the list
			if (result) {
				t.join();
			}
			
			// release the Scanning service
			ScanNetwork.instance().releaseService();


			return result;
		} catch (InterruptedException inex) {
			
			ExceptionLogger.logException(inex);
			inex.printStackTrace();
			return false;
		} finally {
			// just in case of a thread hanging, if no exception occurs, then it is released already
			ScanNetwork.instance().releaseService();
		}
	}


	/**
	 * @return the _hasSucceeded
	 */
	public boolean hasSucceeded() {
		return _hasSucceeded;
	}

	/**
	 * @return the _hasCancelled
	 */
	public boolean hasCancelled() {
		return _hasCancelled;
	}

	/**
	 * @return the devices found by the network scan
	 */
	public ArrayList<NetworkOnlineDeviceEntry> getDeviceList() {
		// Null until a scan has assigned a list.
		return _devicesList;
	}


	
	
}
