package com.dravera.pas.platform.uai.gui.view.commands;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanNetwork;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.logic.access.UAIConstants;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * This class does all the work for scanning the network.
 */

public class UAINetworkScanJob implements IRunnableWithProgress {
	
	/**
	 * Class Level Logger
	 */
	private static Logger logger = null;

	private boolean _hasSucceeded = false;
	private boolean _hasCancelled = false;
	private volatile ArrayList<NetworkOnlineDeviceEntry> _devicesList = null;
	
	/**
	 * Class Level Logger accessor.
	 */
	public static Logger getLogger() {
		if (logger==null)
			logger = PlatformCorePlugin.getLogger(UAINetworkScanJob.class);
		
		return logger;
	}

	/**
	 * Refreshes the runtime first, which blocks at least 5 seconds, then scans. Total work is 1000
	 * units.
	 */
	public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				
		// reinitialize the UAI runtime before scanning
		monitor.beginTask(Messages.UAIOnlineHandler_UAI_Online_Title, 1000);			
		// This step cannot be cancelled. Cancellation is checked only after it returns.
		RuntimeRefresher.run();		
		// assume failure
		boolean initialiseSucceeded = false;
		// assume success in next step
		_hasSucceeded = true;
		
		if (monitor.isCanceled())
		{
			_hasCancelled = true;
			return;
		}
		monitor.worked(100);

		// scanning of network
		monitor.setTaskName(Messages.UAIOnlineHandler_Scanning_Network_Progress_Info);
		// A timed-out or interrupted wait makes this false.
		initialiseSucceeded = scanNetwork();
		if (monitor.isCanceled())
		{
			_hasCancelled = true;
			return;					
		}
		// some checks
		if (!initialiseSucceeded)
		{
			getLogger().error("UAI Scanning of the network has failed"); //$NON-NLS-1$
			_hasSucceeded = false;	
		}
		
		monitor.worked(900);
		// Holds the job for 550 ms after the final progress update.
		Thread.sleep(550);			
		
	}
	
	/**
	 * Scans on a separate thread and waits at most 10 seconds. Returns false when the scan has not
	 * finished within that time or the wait is interrupted.
	 */
	private boolean scanNetwork()
	{
		try 
		{		
			boolean result;
			final String myPC = UAIConstants.myPC;		
			int timeout = 10; // seconds
			final CountDownLatch threadLatch = new CountDownLatch(1);
			
			Thread t = new Thread() {
				public void run() {
					// The list is assigned from the scan thread. getDeviceList returns null if the
					// scan has not finished in time.
					_devicesList = ScanNetwork.instance().commenceScanning(myPC, threadLatch);
				}};
			t.start();
			
			// false after the timeout if the latch was never counted down
			result = threadLatch.await(timeout, TimeUnit.SECONDS);
			// the scan's answer may be heard before commenceScanning has returned the list
			if (result) {
				t.join();
			}
			
			// shutdown the web service
			ScanNetwork.instance().releaseService();	
			
			return result;	
		}
		catch (InterruptedException inex)
		{
			ExceptionLogger.logException(inex);
			inex.printStackTrace();
			return false;
		}
		finally
		{
			// Also runs when the wait was interrupted, so the service is released on every path.
			ScanNetwork.instance().releaseService();	
		}			

	}
		
	public boolean hasSucceeded() {
		return _hasSucceeded;
	}

	public boolean hasCancelled() {
		return _hasCancelled;
	}
	
	public ArrayList<NetworkOnlineDeviceEntry> getDeviceList() {
		return _devicesList;
	}	
}
