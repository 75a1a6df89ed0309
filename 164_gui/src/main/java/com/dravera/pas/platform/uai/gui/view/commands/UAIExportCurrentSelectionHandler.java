/*
 * Asks for an output directory, runs UAIExportCurrentSelectionJob for the group given at
 * construction in a cancelable progress dialog, and then reports success or failure in a message
 * box. Closing the directory dialog or cancelling the job ends silently. Exceptions thrown by the
 * job go to ExceptionLogger.rethrow, and an interruption is shown in an error dialog.
 */
package com.dravera.pas.platform.uai.gui.view.commands;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.model.Group;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Handler that exports the selected group to a chosen directory.
 * @see org.eclipse.core.commands.IHandler
 * @see org.eclipse.core.commands.AbstractHandler
 */
public class UAIExportCurrentSelectionHandler extends AbstractHandler {
	
	/**
	 * Class Level Logger
	 */
	private static Logger logger = null;
	/**
	 * The group fixed at construction; each execute call exports this same group.
	 */
	private Group _selectedGroup = null;
	
	/**
	 * The constructor.
	 */
	public UAIExportCurrentSelectionHandler(Group selectedGroup) 
	{
		_selectedGroup = selectedGroup;
	}
	
	/**
	 * Class Level Logger accessor.
	 */
	public static Logger getLogger() {
		// The logger is created lazily on first call and registered under UAIOfflineHandler's
		// class.
		if (logger==null)
			logger = PlatformCorePlugin.getLogger(UAIOfflineHandler.class);
		
		return logger;
	}
	
	/**
	 * Asks for an output directory and runs the export job with a progress dialog.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException 
	{
		DirectoryDialog fd = new DirectoryDialog(Display.getCurrent().getActiveShell());
		fd.setText(Messages.UAIOfflineHandler_UAI_Offline_Title);
		fd.setMessage(Messages.UAIOfflineHandler_Directory_Choose);
		String filePath = fd.open();

		// open() returns null when the user closes the directory dialog, so nothing is exported.
		if (filePath == null) {
			return null;
		}
		
		// Create the progress monitor.
		UAIExportCurrentSelectionJob uaiExportSelectionJob = new UAIExportCurrentSelectionJob(filePath, _selectedGroup);
		Shell shell = Display.getDefault().getActiveShell();
		
		try {
			// The two true flags fork the job off the UI thread and enable the Cancel button. run
			// blocks until the job returns, so the flags read below are final.
			new ProgressMonitorDialog(shell).run(true, true, uaiExportSelectionJob);
			
			// Check cancel state.
			if (uaiExportSelectionJob.hasCancelled())
				return null;
			
			// The job sets this flag to true when its run starts.
			if (uaiExportSelectionJob.hasSucceeded())
			{
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
				Messages.UAI_Export_Group, Messages.UAI_Export_Group_Success);
			}
			else
			{				
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
						Messages.UAI_Export_Group, Messages.UAI_Export_Group_Failed);
			}
					
		} catch (InvocationTargetException e) {
			ExceptionLogger.rethrow(e);
		} catch (InterruptedException e) {
			
			ExceptionLogger.logException(e);
			String errorMessage = null;
						
			// The message comes from the interruption itself if it has one, otherwise from its
			// cause. If neither is present, the error dialog opens with a null message.
			if (e.getMessage() == null)
			{				
				if (e.getCause() != null)
				{
					errorMessage = e.getCause().getLocalizedMessage();
				}
			}
			else
			{
				errorMessage = e.getLocalizedMessage();
			}				
			
			MessageDialog.openError(shell, Messages.UAI_Export_Group, errorMessage);
		}
		return null;
	}
}
