/*
 * Asks for a directory, runs UAIOfflineJob on it in a cancelable progress dialog, and on success
 * opens the UAI multi-page editor with the job itself as the editor input. It returns true once
 * the editor opens. Closing the directory dialog, cancelling the job, a parse failure or a stopped
 * workbench all return null. An editor that fails to open becomes a RuntimeException, job
 * exceptions go to ExceptionLogger.rethrow, and interruptions are shown in an error dialog.
 */
package com.dravera.pas.platform.uai.gui.view.commands;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.logic.access.DataAccess;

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
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Handler that reads offline UAI files from a chosen directory and opens them in the UAI editor.
 * @see org.eclipse.core.commands.IHandler
 * @see org.eclipse.core.commands.AbstractHandler
 */
public class UAIOfflineHandler extends AbstractHandler {
	
	private DataAccess _logic;
	
	/**
	 * Class Level Logger
	 */
	private static Logger logger = null;
	
	/**
	 * Class Level Logger accessor.
	 */
	public static Logger getLogger() {
		// The logger is created lazily on first call and reused afterwards.
		if (logger==null)
			logger = PlatformCorePlugin.getLogger(UAIOfflineHandler.class);
		
		return logger;
	}
	
	/**
	 * The constructor.
	 */
	public UAIOfflineHandler() {
	}

	/**
	 * Asks for a directory, reads the offline files with a progress dialog and opens the editor.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		DirectoryDialog fd = new DirectoryDialog(Display.getCurrent().getActiveShell());
		fd.setText(Messages.UAIOfflineHandler_UAI_Offline_Title);
		fd.setMessage(Messages.UAIOfflineHandler_Directory_Choose);
		String filePath = fd.open();

		// A null path means the directory dialog was closed; nothing is read.
		if (filePath == null) {
			return null;
		}
		
		// Create the progress monitor.
		UAIOfflineJob uaiOfflineJob = new UAIOfflineJob(filePath);
		Shell shell = Display.getDefault().getActiveShell();
		
		try {
			// The job is forked off the UI thread with Cancel enabled. The call blocks until the
			// job ends, so its flags are final below.
			new ProgressMonitorDialog(shell).run(true, true, uaiOfflineJob);
		
			// Check cancel state.
			if (uaiOfflineJob.hasCancelled())
				return null;
			
			// When parsing fails, the user is told and the editor is not opened.
			if (!uaiOfflineJob.hasSucceeded())
			{
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
				Messages.UAIOfflineHandler_UAI_Offline_Title, Messages.UAIOfflineHandler_Cannot_Parse_Files);
				return null;
			}
			
						
			// Open the UAI main UI page (multi page editor)
	        if (!PlatformUI.isWorkbenchRunning())
	        {
	        	// Without a running workbench there is no page to open the editor in, so execute
	        	// returns quietly.
	        	return null;
	        }
	            
			try 
			{
				// The editor opens in the active page of the active workbench window.
				IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				// openEditor takes an IEditorInput, so the finished job is what the editor
				// receives. The id must match a registered editor.
				page.openEditor(uaiOfflineJob, "com.dravera.pas.platform.uai.gui.UAIMultiPage"); //$NON-NLS-1$
				return true;
			}
			catch (PartInitException e) 
			{
				ExceptionLogger.logException(e);
				getLogger().error(e.getMessage(), e);
				// Wrapped as unchecked, so it leaves execute past the outer catch blocks, which
				// only handle InvocationTargetException and InterruptedException.
				throw new RuntimeException(e);
			}
			
		} catch (InvocationTargetException e) {
			ExceptionLogger.rethrow(e);
		} catch (InterruptedException e) {
			
			ExceptionLogger.logException(e);
			String errorMessage = null;
						
			// The message comes from the interruption if it has one, otherwise from its cause. If
			// neither is present, the error dialog opens with a null message.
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
			
			MessageDialog.openError(shell, Messages.UAIOfflineHandler_Cannot_Parse_Files, errorMessage);
		}
		return null;
	}
}
