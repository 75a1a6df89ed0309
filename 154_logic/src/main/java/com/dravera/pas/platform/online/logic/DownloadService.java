/*
 * Runs a download through the communication service registered under DownloadMessages.ID_SERVICE
 * and reports the outcome as a State. start() spawns a DownloadInit thread that fetches the
 * service, registers this object as its listener and posts a private EVENT_INITIALISED. receive()
 * answers that by sending MSG_START and starting a thread that requests progress every second.
 * Service events and private events all pass through the synchronized receive(), which updates
 * _state and drops any message once a terminal state is set. The static download() methods chain
 * an optional local step and a main step, each run by internalDownload(), which waits for
 * termination and then calls release().
 */
package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.communication.service.AdminClient;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.json.JSONObjectEx;
import com.dravera.pas.platform.communication.service.json.JSONStringerEx;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.ddl.DdlDetails;
import com.dravera.pas.platform.logic.ddl.DdlManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

public class DownloadService implements IListener
{
	/**
	 * Callbacks run inside receive() while its lock is held, on the thread that called receive();
	 * finished is called only on EVENT_FINISHED, never on cancel, timeout or failure.
	 */
	public interface IDownloadListener
	{
		void initialised();
		void progress(int percentComplete);
		void finished(boolean succeeded);
	}
	
	/**
	 * SUCCEEDED, FAILED, CANCELLED and TIMEDOUT are the terminal states tested by isTerminated().
	 */
	public enum State { UNINITIALISED, INITIALISED, SUCCEEDED, FAILED, CANCELLED,TIMEDOUT };
	
	/**
	 * Zero unless the last EVENT_FINISHED carried a nonzero download status, which is copied here.
	 */
	private int _detailedStatus = 0;
	
	
	private final IDownloadListener _listener;
	private final String _targetDeviceId;
	private final String _binaryFilesLocation;
	private final String _docListId;
	private final long _timeout;
	
	
	/**
	 * Set by the init thread under this object's lock; stays null if release() ran first or the
	 * lookup failed.
	 */
	private IService _dlService = null;
	/**
	 * Volatile so the timeout, polling and waiting threads read the latest state without taking
	 * the lock.
	 */
	private volatile State _state = State.UNINITIALISED;
	/**
	 * Lets release() and the init thread agree, under the lock, on who releases the service when
	 * release() comes before the service was obtained.
	 */
	private boolean _released = false;
	
	/**
	 * Private self-message IDs, kept far above the service's event IDs 1 to 6 so the switch in
	 * receive() cannot confuse them.
	 */
	private static final int EVENT_INITIALISED = 9990;
	private static final int EVENT_FAILED = 9991;
	private static final int EVENT_USER_CANCELLED = 9992;
	private static final int EVENT_TIMEOUT = 9993;
	
	/**
	 * Milliseconds between progress requests.
	 */
	private static final int PROGRESS_POLL_INTERVAL = 1000;
	
	/**
	 * Once set, getLogger() stops retrying and returns null, so logError and logTrace fall back to
	 * System.out.
	 */
	private static boolean _failedToGetLogger = false;
	
	private static Logger logger = null;
	
	/**
	 * Lazily fetches the logger; a NoClassDefFoundError from the core plugin is logged once and
	 * leaves the logger null for good.
	 */
	public static Logger getLogger()
	{
		if (logger==null && !_failedToGetLogger)
		{
			try
			{
				logger = PlatformCorePlugin.getLogger(DownloadService.class);
			}
			catch (java.lang.NoClassDefFoundError ex)
			{
				ExceptionLogger.logException(ex);
				_failedToGetLogger=true;
			}
		}
		return logger;
	}
	
	private void logError(String message)
	{
		logError(message,null);
	}
	
	/**
	 * Uses log4j when a logger exists, otherwise prints the message and any stack trace to
	 * standard output.
	 */
	private void logError(String message, Throwable t)
	{
		if (getLogger()!=null)
		{
   		     if (t==null)
		         getLogger().error(message);
		     else
			     getLogger().error(message, t);
		}	
		else
		{
		   System.out.println(message);
		   if (t!=null)
		       t.printStackTrace();
		}	
	}
	
	private void logTrace(String message)
	{
		if (getLogger()!=null)
		{
    		// Trace output appears only when trace level is enabled, while the System.out fallback
    		// prints unconditionally.
    		if (getLogger().isTraceEnabled())
    			 getLogger().trace(message);
		}	
		else
		{
			System.out.println(message);
		}	
	}
	
    /**
     * Create a DownloadService for the specified device specifying locations and a listener
     * 
     * @param targetDeviceId The PST entity path of the of the target device
     * @param binaryFilesLocation Absolute path of the binary files location (bin directory) of the SSP
     * @param docListId The Document Distribution ID of the binaries files
     * @param timeout Timeout in milliseconds
     * @param listener Download Listener
     */
	public DownloadService(String targetDeviceId, String binaryFilesLocation, String docListId, long timeout, IDownloadListener listener)
	{
		_dlService = null;
		_targetDeviceId = targetDeviceId;
		_binaryFilesLocation = binaryFilesLocation;
		_docListId = docListId;
		_timeout = timeout;
		_listener = listener;
	}
	
	/**
	 * Start the download by sending the start message to the download service and adding
	 * a listener to capture events from the services.
	 */
	public void start()
	{
		// Resetting here lets receive() act again on an instance that had already reached a
		// terminal state.
		_state = State.UNINITIALISED;
		
        // A timeout of zero or less starts no timeout thread; internalDownload passes 0.
        if (_timeout>0)
        {
    	    // Start timeout thread
        	Thread tTimeout = new Thread(new Runnable()
        	{
				public void run() 
				{
					try 
					{
						Thread.sleep(_timeout);
						
						// Send timeout event message to finish everything if the download is not terminated
						// Do not mix up order timeout and finished!
						if (!isTerminated())
						     receive(new Message(EVENT_TIMEOUT,"EVENT_TIMEOUT"));
					} 
					catch (InterruptedException e) 
					{
						ExceptionLogger.logException(e);
						logError("DownloadTimeout thread interrupted", e);
					}
				}
			},"DownloadTimeout");
        	tTimeout.start();
        }
		
		// The lookup runs on its own thread so start() returns at once; the outcome arrives as
		// EVENT_INITIALISED or EVENT_FAILED through receive().
		Thread tInit = new Thread(new Runnable()
		{
			public void run() 
			{
				try 
				{
					// Get the download service from service provider and register as listener
					IService dlService = ServiceProvider.getInstance().getService(DownloadMessages.ID_SERVICE);
					
					// Checking _released and storing the service under the same lock as release()
					// means a service obtained after release() is released here rather than left
					// registered.
					synchronized (DownloadService.this)
					{
						if (_released)
						{
							dlService.release();
							return;
						}
						_dlService = dlService;
						_dlService.addListener(DownloadService.this);
					}
					
					// Send self message that service is initialised
					receive(new Message(EVENT_INITIALISED,"EVENT_INITIALISED"));
				} 
				catch (Exception e) 
				{
					ExceptionLogger.logException(e);
					// Any exception, including a failed lookup or addListener, ends the download
					// as FAILED.
					receive(new Message(EVENT_FAILED,"EVENT_FAILED from startDownloadInit()"));
					logError("Download Init Failed",e);
				}
			}
		},"DownloadInit");
		tInit.start();		
	}
	
	/**
	 * Cancel the download. Sends a self cancelled event.
	 */
	public void cancel()
	{
		// Goes through receive(), so a cancel after termination is ignored and one before the
		// service is ready only sets CANCELLED without contacting the service.
		receive(new Message(EVENT_USER_CANCELLED, "EVENT_CANCELLED from cancel()"));
	}
	
	/**
	 * May run before the service is obtained, in which case the init thread releases it when it
	 * arrives.
	 */
	public synchronized void release()
	{
		_released = true;
		if (_dlService!=null)
		    _dlService.release();
	}
	
	public State getState()
	{
		return _state;
	}
    
    public boolean isTerminated()
    {
    	// UNINITIALISED and INITIALISED are the only non-terminal states.
    	return _state == State.CANCELLED || _state == State.FAILED || _state==State.SUCCEEDED || _state==State.TIMEDOUT;
    }
	
	/**
	 * Send download start message to the download service and start polling for progress.
	 */
	private void downloadStart()
	{		
			// convert the file path to a file URI
			String binaryLocationUri = new StringBuilder("file:///").append(_binaryFilesLocation).toString();
			
			binaryLocationUri = binaryLocationUri.replace('\\', '/');
			
	    	String destName = _targetDeviceId;
	    	
	    	JSONStringerEx startParams = new JSONStringerEx();
	    	
	    	startParams.object()
	    	 .key(DownloadMessages.PARAM_START_DESTINATION_NAME).value(destName)
	    	 .key(DownloadMessages.PARAM_START_DOC_DIST_ID).value(_docListId)
	    	 .key(DownloadMessages.PARAM_START_PATH_TO_DISTRIB_LIST).value(binaryLocationUri)
	    	 .key("TraceMsgID").value("DownloadStart")
	    	 .endObject();
	    	
	    	// Synchronous send without a listener; a nonzero return ID means the start request was
	    	// refused.
	    	IMessage retVal = _dlService.send(new Message(DownloadMessages.MSG_START, startParams));
		   
	    	// This runs inside receive(), so the nested receive(EVENT_FAILED) re-enters the same
	    	// lock and sets FAILED; the polling thread started next then sees a terminal state and
	    	// exits at once.
	    	if (retVal.getID()!=0)
	    	{
	    		receive(new Message(EVENT_FAILED,"EVENT_FAILED from downloadStart()"));
		   	    logError("Download Start Failed");
	    	}
	    	
			startProgressPollingThread();
		}
	
	/**
	 * Start the progress polling thread
	 *  
	 * The asynchronous nature of the service being called means we can have multiple progress requests 
	 * in the air at the same time if the request takes longer than the polling period to return.
	 */
	private void startProgressPollingThread()
	{
		Thread tPoll = new Thread(new Runnable()
		{
			public void run() 
			{
				// Stops only once a terminal state is reached; each pass sends one request and
				// then sleeps.
				while (!isTerminated())
				{
					sendAProgressRequest();
					pause();
				}
			}
			
			private void sendAProgressRequest()
			{
				JSONObjectEx params = new JSONObjectEx();
					
				params.put(DownloadMessages.PARAM_PROGRESS_REQUEST_DESTINATION_NAME, _targetDeviceId);
				
				params.put("TraceMsgID", "DownloadProgressPoll");
				
				IMessage msg = new Message(DownloadMessages.MSG_PROGRESS_REQUEST, params.toString());
				
				// Passing this object as listener routes the EVENT_PROGRESS replies into
				// receive().
				IMessage retVal = _dlService.send(msg, DownloadService.this);
					
				if (retVal.getID()!=0)
	    	    {		
					logError("Progress request call failed " + retVal.toString());
	    	    }
			}
			private void pause()
			{
				try 
				{
					Thread.sleep(PROGRESS_POLL_INTERVAL);
				} 
				catch (InterruptedException e) 
				{
					ExceptionLogger.logException(e);
					// An interrupt only shortens the pause; the loop keeps polling.
					logError("Progress thread sleep interrupted");
				}	
			}
		},"DownloadProgressPoll");
	    
		tPoll.start();
	}
	
	public int getDetailedStatus() 
	{
		return _detailedStatus;
	}

	
	/**
	 * Catches events from the service as well as the custom messages.
	 */
	public synchronized void receive(IMessage message) 
	{
		// The first terminal event wins; later events, such as a finish arriving after a timeout,
		// are dropped.
		if (isTerminated())
		{
			logTrace("Message received after user has cancelled, returning...");
			return;
		}
		
		boolean succeeded;
		JSONObjectEx jobj;
		
		switch (message.getID()) 
		{					
		case DownloadMessages.EVENT_CANCELLED:
			
			_state = State.CANCELLED;
			
			break;
			
		case DownloadMessages.EVENT_FINISHED:
		
			// Example: status 0 with download status 0 gives SUCCEEDED; status 0 with download
			// status 7 gives FAILED and getDetailedStatus() returns 7.
			jobj = new JSONObjectEx(message.getContents());
			
			int status = jobj.getInt(DownloadMessages.PARAM_FINISHED_RESP_STATUS);
			
		    succeeded = (status==0);
			
			int detailedStatus = jobj.getInt(DownloadMessages.PARAM_FINISHED_RESP_DOWNLOAD_STATUS);
			
			_detailedStatus = 0;
			
			if (detailedStatus!=0)
			{
				succeeded = false;
				_detailedStatus = detailedStatus;
			}
			
			_state = succeeded ? State.SUCCEEDED: State.FAILED;
			
			if (_listener!=null)
			{
		     _listener.finished(succeeded);
		    }
			
			break;
			
		case DownloadMessages.EVENT_PROGRESS:
			
			jobj = new JSONObjectEx(message.getContents());
			
			int numerator = jobj.getInt(DownloadMessages.PARAM_PROGRESS_RESP_DOWNLOAD_PROGRESS_RATIO_NUMERATOR);
			
			int denominator = jobj.getInt(DownloadMessages.PARAM_PROGRESS_RESP_DOWNLOAD_PROGRESS_RATIO_DENOMINATOR);		
			
			// A zero denominator is treated as 1, so the result is then 100 times the numerator.
			if (denominator==0)
				denominator = 1;
			
			// Integer division truncates: numerator 3 and denominator 8 give 300/8 = 37.
			// Numerators above 21474836 overflow the int product.
			int percentComplete = (100*numerator)/denominator;
			
			logTrace("percentComplete = " + percentComplete);
			
			if (_listener!=null)
			    _listener.progress(percentComplete);
			
			break;
			
		case EVENT_INITIALISED:
			
			_state = State.INITIALISED;
			
			if (_listener!=null)
			    _listener.initialised();
			
			// MSG_START is sent while the lock is still held, after the listener has been told the
			// service is ready.
			downloadStart();
			
			break;
			
		case EVENT_FAILED:
			
			_state = State.FAILED;
			
			break;

		case EVENT_USER_CANCELLED:
		case EVENT_TIMEOUT:
			
			// A cancel request goes to the service only once it is INITIALISED; before that no
			// start was sent, so only the state is set.
			if (_state.compareTo(State.INITIALISED)==0)
			{				
			     sendCancelDownloadCancelRequest(_targetDeviceId);
			}
			
			_state = (message.getID()==EVENT_USER_CANCELLED) ? State.CANCELLED : State.TIMEDOUT;
			
			break;
		}
	}

	

	/**
	 * Obtains its own service instance rather than _dlService, so it works statically for any
	 * device; the instance is released even if the send throws.
	 */
	public static void sendCancelDownloadCancelRequest(String destDeviceName)
	{
		JSONStringerEx params = new JSONStringerEx();
		
    	params.object()
    	 .key(DownloadMessages.PARAM_CANCEL_DESTINATION_NAME).value(destDeviceName)
    	 .key("TraceMsgID").value("DownloadCancel")
    	 .endObject();
    	
		IService dlService = ServiceProvider.getInstance().getService(DownloadMessages.ID_SERVICE);
		
		try
		{
			dlService.send(new Message(DownloadMessages.MSG_CANCEL, params));
		}
		finally
		{
			dlService.release();
		}
	}
	
	
	/**
	 * Monitor units total 100 on a full run: 10 at entry, 40 from the local step or in its place,
	 * then either 50 when there is no distribution ID or 10 plus up to 40 from the main step.
	 */
	public static State download(String deviceProjectServerSSPID, 
			                   String binaryLocation, 
			                   String docDistId, 
			                   String localDocDistId,
			                   IProgressMonitor monitor) 
	throws RuntimeException
	{
		String call = new StringBuilder("DownloadService.download(\n\"").append(deviceProjectServerSSPID).append("\",\n")
									    .append("\"").append(binaryLocation).append("\",\n")
									    .append("\"").append(docDistId).append("\",\n")
									    .append("\"").append(localDocDistId).append("\");\n").toString();
		getLogger().debug(call);
		monitor.worked(10);

		// Stays FAILED unless a download step runs and succeeds.
		State state = State.FAILED;
		
		DdlManager ddlManager = PlatformLogicPlugin.getProjectManager().getActivePasProject().getProjectDdlManager();	
		DdlDetails localDdl = ddlManager.getDdlForLocalRuntime();
		if (localDdl == null)
		{
			return State.FAILED;
		}

		String idLocalRuntime = SSPIDutil.getProjectServerId(RuntimeUtils.getLocalDeviceName()); 
		
		String localDdlCall= new StringBuilder("DownloadService.download(\n\"").append(idLocalRuntime).append("\",\n")
				.append("\"").append(localDdl.getDdlDocAbsolutePath()).append("\",\n")
				.append("\"").append(docDistId).append("\",\n")
				.append("\"").append(localDdl.getDdlDocName()).append("\");\n").toString();
		getLogger().debug(localDdlCall);
		
		// With no distribution ID the local step always runs, and its result is returned after
		// adding 50 units.
		if (docDistId==null || Preferences.downloadLocalConfigFirst())
		{
			// Do local download first as a pre-requisite to remote download. Gives 40 percent of the total download time
			state = localDownload(idLocalRuntime, localDdl.getDdlDocAbsolutePath(), localDdl.getDdlDocName(),monitor);
			
			// Any result but SUCCEEDED aborts, including CANCELLED or TIMEDOUT from the local
			// step.
			if (state!=State.SUCCEEDED)
			    return state;
		}		
		else
		{
			monitor.worked(40);
		}
		
		/**
		 * Do the remote download. Gives the final 50 percent of the total download time.  This is only executed
		 * if a document distribution ID was given.
		 */
		if (Preferences.uninitBeforeMainDownload())
		    AdminClient.runtimeUninit();
		
		if (Preferences.killBeforeMainDownload())
            AdminClient.runtimeKill();
		
		if (docDistId==null)
		{
			monitor.worked(50);
			return state;
		}
		
		// The ps directory is cleared here only when localDownload did not already do it under the
		// same preference.
		if (Preferences.clearPsDirBeforeDownload() && !Preferences.downloadLocalConfigFirst())
		    if (!clearPsDir())
			    return State.FAILED;
		
		monitor.worked(10);
		
		// A positive wait first initialises the runtime and then sleeps; an interrupt during the
		// sleep surfaces as a RuntimeException.
		int pause = Preferences.waitTimeMilliSecsBeforeMainDownload();
		if (pause>0)
		{
			AdminClient.runtimeInit();
			pause(pause);
		}
	
		// The main download targets idLocalRuntime. The build version is read from the internal
		// properties, where the builds record it.
		String versionDownloadedFrom = PlatformLogicPlugin.getProjectManager().getActivePasProject().getInternalProperty(IPasProject.Prop.PAS_VERSION_BUILT_WITH);
					
		// Without the recorded build version no main download runs, and the state from the local
		// step, or FAILED if it was skipped, is returned.
		if (versionDownloadedFrom!=null)
		{
			state=internalDownload(idLocalRuntime, binaryLocation, docDistId, monitor);
		}
		
		// Any non-success, including CANCELLED and TIMEDOUT, may trigger a runtime re-init here,
		// whereas localDownload does so only on FAILED.
		if (state!=State.SUCCEEDED)
			reInitRuntimeIfNotAlive();
		
		return state;
	}
	
	
	/**
	 * Prepares the runtime per the local-download preferences, then runs one internalDownload;
	 * unlike download() it clears ps whenever that preference is set.
	 */
	public static State localDownload(String deviceProjectServerSSPID, 
            String binaryLocation, 
            String localDocDistId,
            IProgressMonitor monitor)
    {
		State state = State.FAILED;
		if (Preferences.uninitBeforeLocalDownload())
		    AdminClient.runtimeUninit();
		if (Preferences.killBeforeLocalDownload())
		    AdminClient.runtimeKill();
		if (Preferences.clearPsDirBeforeDownload())
            if (!clearPsDir())
                return State.FAILED;
		int pause = Preferences.waitTimeMilliSecsBeforeLocalDownload();
		// A nonzero wait initialises the runtime before sleeping.
		if (pause!=0)
		{
			AdminClient.runtimeInit();
		    pause(pause);
		}
		
		state=internalDownload(deviceProjectServerSSPID, binaryLocation, localDocDistId, monitor);
		
		if (state==State.FAILED)
		    reInitRuntimeIfNotAlive();
		
		
		return state;
    }
		   
	
	/**
	 * Re-initialises only when the preference allows it and the local runtime no longer answers.
	 */
	private static void reInitRuntimeIfNotAlive()
	{
		if (Preferences.reInitIfDownloadFailed() && !AdminClient.checkLocalRuntimeAlive()) 
		{
            		
			AdminClient.runtimeUninit();
			
			AdminClient.runtimeInit();
		}
	}


	private static State internalDownload(String deviceProjectServerSSPID, 
			              String binaryLocation, 
			              String docDistId,
			              IProgressMonitor monitor)
	{
		
		// Timeout 0 means no timeout thread, so the loop below ends only on a service event, a
		// failure or a monitor cancel.
		DownloadService ds = new DownloadService(deviceProjectServerSSPID, binaryLocation, docDistId, 0, new IDownloadListener()
		{
			// Counts monitor units handed out for this step, capped at 40; each progress event
			// adds one unit whatever its percentage.
			private int _unitsDispalyed = 0;
			
			public void finished(boolean succeeded) 
			{
				// On success the remainder up to 40 is reported, e.g. after 15 progress events 25
				// units are added; on failure the shortfall is not reported.
				if (succeeded)
				   monitor.worked(40 - _unitsDispalyed);
			}
			
			public void initialised() {}
			
			public void progress(int percentComplete) 
			{	
				int increment = 1;
				if (_unitsDispalyed + increment <= 40)
				{
				    _unitsDispalyed += increment;
				    monitor.worked(increment);
				}	    
			}
		});
		
		try
		{
		    ds.start();
		
		    // Checked every 250 ms; cancel() may be called on several passes, but receive()
		    // ignores it once CANCELLED is set.
		    while (!ds.isTerminated())
		    {
			    try 
			    {
			
			        if (monitor.isCanceled())
				        ds.cancel();
				
				    Thread.sleep(250);
			    } 
			    catch (InterruptedException e) 
			    {
				    ExceptionLogger.logException(e);
				    e.printStackTrace();
			    }
		    }
			
			// The finally block releases the service whether the loop ends normally or by an
			// exception.
			return ds.getState();
		}
		finally
		{
			ds.release();
		}
	}
	
    public static boolean download(String deviceProjectServerSSPID, String binLoc, String docDistId, String localDocDistId)
    {
    	// NullProgressMonitor discards progress units and never reports cancellation.
    	State state = DownloadService.download(deviceProjectServerSSPID, binLoc, docDistId, localDocDistId, new NullProgressMonitor());
    	return state.equals(State.SUCCEEDED);
    }

    /**
     * As download, and after a download with the project source backup the temporary backup files
     * are deleted; the delete status tells whether that worked.
     */
    public static boolean download(String deviceProjectServerSSPID, String binLoc, String docDistId, String localDocDistId,
    		boolean downloadingWithSource, DownloadBackupUtils.BackupDeleteStatus backupDeleteStatus)
    {
    	try
    	{
    		return download(deviceProjectServerSSPID, binLoc, docDistId, localDocDistId);
    	}
    	finally
    	{
    		// Runs even if the download throws, so the temporary source backup is removed either
    		// way.
    		if (downloadingWithSource)
    			backupDeleteStatus.setSuccess(DownloadBackupUtils.deleteDir(DownloadBackupUtils.getDirToCreateTempSrc()));
    	}
    }
	
    /**
     * Deletes each entry directly under the runtime directory's ps folder, continuing past
     * failures and returning false if any delete fails; a missing folder yields true. File.delete
     * cannot remove a non-empty subdirectory.
     */
    public static boolean clearPsDir()
    {
    	getLogger().debug("Clearing ps dir");
     
    	boolean ok=true;
    	String projectStoreDirName = new StringBuilder(String.valueOf(RuntimeUtils.getPilzRtDir())).append(File.separator).append("ps").toString();
    	
    	File projectStoreDir = new File(projectStoreDirName);
    	
    	File[] files = projectStoreDir.listFiles();
    	if (files!=null)
    	{
    		for (File file : files)
    		{
    			if (!file.delete())
    			{
    				getLogger().error("Failed to delete " + file.getAbsolutePath());
    				ok=false;
    			}
    		}
    		
    		return ok;
    	}
    	
    	return ok;
    }

	/**
	 * Turns an interrupt into a RuntimeException, which propagates out of download() or
	 * localDownload().
	 */
	private static void pause(int millis)
	{
		
		try 
		{
			Thread.sleep(millis);
		} 
		catch (InterruptedException e) 
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
}
