/*
 * Copies the uaisspid.log file from the runtime directory's _tempProj folder into the output
 * directory and writes the selected group to a timestamped XML file there. It is meant to run
 * inside a progress dialog, reporting against 1000 units. Callers read hasSucceeded and
 * hasCancelled after run returns. A failed log copy is only logged and does not stop the XML
 * export.
 */
package com.dravera.pas.platform.uai.gui.view.commands;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.logic.util.xml.DeviceDataXMLUtils;
import com.dravera.pas.platform.uai.model.Group;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * This class exports the selected group and the SSP id log to an output directory.
 */

public class UAIExportCurrentSelectionJob implements IRunnableWithProgress 
{
	/**
	 * Class Level Logger
	 */
	private static Logger logger = null;

	/**
	 * Set to true when run starts.
	 */
	private boolean _hasSucceeded = false;
	private boolean _hasCancelled = false;
	private String _outputDirectory = null;
	private Group _selectedGroup = null;
	
	public UAIExportCurrentSelectionJob(String outputDirectory, Group selectedGroup) {
		_outputDirectory = outputDirectory;
		_selectedGroup = selectedGroup;
	}

	/**
	 * Class Level Logger accessor.
	 */
	public static Logger getLogger() 
	{
		// The logger is created lazily and registered under UAIOfflineJob's class.
		if (logger==null)
			logger = PlatformCorePlugin.getLogger(UAIOfflineJob.class);
		
		return logger;
	}
	
	public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException 
	{
		monitor.beginTask(Messages.UAI_Export_Group, 1000);
		// assume success
		_hasSucceeded = true;		

		Date exportDate = null;	
		exportDate = new Date();
		
		// This is the only cancellation check. Once it passes, the copy and the XML write both
		// run.
		if (monitor.isCanceled())
		{
			_hasCancelled = true;
			return;
		}
		
		// copy the SSP id log from the runtime directory
		if (RuntimeUtils.getPilzRtDir() != null)
		{
			// Source is <runtime dir>/_tempProj/uaisspid.log. The copy keeps the same name and
			// replaces any existing file of that name in the output directory. The whole step is
			// skipped when the runtime directory is null.
			String uaiInFileName = RuntimeUtils.getPilzRtDir() + File.separator + "_tempProj" + File.separator + "uaisspid.log"; //$NON-NLS-1$ //$NON-NLS-2$
			String uaiOutFileName = _outputDirectory + File.separator + "uaisspid.log"; //$NON-NLS-1$
			
			File uaiSSPIdfileIn = new File(uaiInFileName);
			File uaiSSPIdfileOut = new File(uaiOutFileName);
			
			try
			{
				copyFile(uaiSSPIdfileIn, uaiSSPIdfileOut);
			}
			catch (Exception e)
			{				
				// A missing source or unwritable target only gets logged here; the group export
				// still runs.
				ExceptionLogger.logException(e);
			}			
		}						
				
		monitor.worked(10);
		
		// write selected group XML file		
		String fileSafeGroupName = _selectedGroup.getName();
		fileSafeGroupName = fileSafeGroupName.replaceAll("\\W", "_"); //$NON-NLS-1$ //$NON-NLS-2$
		DeviceDataXMLUtils.writeGroupToXMLFile(_selectedGroup, _outputDirectory + File.separator + "UAI_Info_" + fileSafeGroupName + "_" + exportDate.getTime() + ".xml"); //$NON-NLS-1$		
	
		// Adds to the earlier 10 units for 800 of the 1000 units begun, after which the job waits
		// 550 ms before returning.
		monitor.worked(790);		
		Thread.sleep(550);	
		
	}
	
	public static void copyFile(File in, File out) throws IOException 
	{
	    // The input is opened before the try, so a missing source throws FileNotFoundException
	    // before any output file is created. The finally block closes whichever channels were
	    // opened.
	    FileChannel inChannel = new FileInputStream(in).getChannel();
	    FileChannel outChannel = null;
	    try 
	    {	    	
	       outChannel = new FileOutputStream(out).getChannel();
	       inChannel.transferTo(0, inChannel.size(), outChannel);	        
	    }
	    catch (IOException e) 
	    {	    	
	    	// Logged here and then rethrown, so the caller's catch logs the same failure again.
	    	ExceptionLogger.logException(e);
	        throw e;
	    }
	    finally 
	    {
	         if (inChannel != null)
	        	 inChannel.close();
	         if (outChannel != null)
	        	 outChannel.close();
	    }
	}	
	
	public boolean hasSucceeded() {
		return _hasSucceeded;
	}

	public boolean hasCancelled() {
		return _hasCancelled;
	}
}
