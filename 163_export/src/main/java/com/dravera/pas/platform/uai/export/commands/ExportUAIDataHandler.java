package com.dravera.pas.platform.uai.export.commands;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.internal.custom.handlers.ActivateProjectHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.online.util.OnlineActivityUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.uai.export.Messages;
import com.dravera.pas.platform.uai.export.view.ChooseDevicesDialog;
import com.dravera.pas.platform.uai.logic.access.DataAccess;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;

/**
 * Runs the export command in order: save dirty editors, refuse while anything is online, choose a
 * folder, scan the network, resolve duplicate names, run the export, restore the active project,
 * and open the viewer only if runconfig.ini enables it.
 */
public class ExportUAIDataHandler extends AbstractHandler{

	private static Logger logger = null;
	private IPasProject _oldProject;

	/**
	 * The logger is created on first use; execute calls this first, so the later direct uses of
	 * logger in execute find it set.
	 */
	public static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(ExportUAIDataHandler.class);
		}
		return logger;
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		getLogger().log(UserActions.USER_ACTION, "Generating debug data");
		
		//Ask the user to save all dirty editors before exporting
		if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length>0){
				
			// Declining stops the export before anything is saved.
			if (!MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages.UAIExportHandler_UAI_Export_Title, 
					Messages.UAIExportHandler_UAI_Export_Save_All)){return null;}
		  		PASSaveAllAction saveAction = PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		  		saveAction.run();
		}
				
		//Flag to tell us if we've opened the UAI viewer
		Boolean _openedWindow = null;

		Shell shell = Display.getDefault().getActiveShell();
		
		//Export all data to a folder chosen by the user. Check for online activity !
		List<String> msgs = OnlineActivityUtil.checkForOnlineActivity();
		// Any online-activity message blocks the export; each message goes on its own line after
		// the standard warning.
		if (!msgs.isEmpty()){
			String details = new String();
			Iterator<String> iterMsgs = msgs.iterator();
			while(iterMsgs.hasNext()) {
				String msg = iterMsgs.next();
				details += "\n" + msg;
			}
			MessageDialog.openWarning(shell, 
					Messages.UAIExportHandler_UAI_Export_Title, 
					PASMessages.OnlineActivity_Cannot_Download_Message  + details);
			return null;
		}

		//If any open UAI data editor is online, then disallow the export
		IEditorReference[] refs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
		// A PartInitException ends the editor check early and is only logged, so the export still
		// goes ahead.
		try {
			for (int i = 0; i < refs.length; i++ ) {
				if (refs[i].getEditorInput() instanceof DataAccess) {
					if (((DataAccess)refs[i].getEditorInput()).isOnline()) {
						MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
								Messages.UAIExportHandler_UAI_Export_Title,
								Messages.UAIExportHandler_UAI_Blocked_Online_Open);
						return null;
					}
				}		
			}
		}catch (PartInitException e) {
			ExceptionLogger.logException(e);
			logger.error("UAI Export" + e.getMessage(), e);
		}
		
		DirectoryDialog directoryDialog = new DirectoryDialog (Display.getCurrent().getActiveShell());
		directoryDialog.setText(Messages.UAIExportHandler_UAI_Export_Title);
		directoryDialog.setMessage(Messages.UAIExportHandler_Directory_Choose);
		
		String filePath = directoryDialog.open();
    	//User has cancelled so simply return.
		if (filePath == null) return null;
		
		// The finally block reactivates the remembered project on every exit from here, including
		// cancels, failures and early returns.
		try {
			//Remember the project before the scanning for devices, that way we can activate it again afterwards
			_oldProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			
			// One progress dialog runs both jobs, each forked and cancelable.
			ProgressMonitorDialog progressBar = new ProgressMonitorDialog(shell);
			ExportUAIDataNetworkScanJob networkScan = new ExportUAIDataNetworkScanJob() ;
			// Start the Job
			progressBar.run( true, true, networkScan);
			
			//if user has cancelled
			if( networkScan.hasCancelled() == true){
				if(getLogger().isTraceEnabled()){
					getLogger().trace("UAI- Generate Debug Data"+" - "+"User has cancelled in network scan");
				}
				return null;
			}
			if (networkScan.hasSucceeded() == false){
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
					Messages.UAIExportHandler_UAI_Export_Title,
					Messages.UAIExportHandler_UAI_NetworkScan_Failled);
				if(getLogger().isTraceEnabled()){
					getLogger().trace("UAI- Generate Debug Data"+" - "+"Failed Network Scan");
				}
				return null;
			}
			
			
			ArrayList<NetworkOnlineDeviceEntry> devices = networkScan.getDeviceList();
			
			//Did not discover any devices ?
			if (devices.size() == 0) {
				// With no devices, answering yes continues with an empty list, so only files are
				// exported.
				boolean exportAnyway = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(),
						Messages.UAIExportHandler_UAI_Export_Title,
						Messages.UAIExportHandler_UAI_NetworkScan_NoDevices);
				if(getLogger().isTraceEnabled()){
					getLogger().trace("UAI- Generate Debug Data"+" - "+"Network scan returned no devices");
				}
				
				//Go on only if the user just wants to export to files
				if (!exportAnyway) {
					return null;					
				}
			}

			// checkForDuplicates returns null only when duplicates were shown and the user
			// cancelled.
			if (devices != null && checkForDuplicates(devices) == null){
				if(getLogger().isTraceEnabled()){
					getLogger().trace("UAI- Generate Debug Data"+" - "+"User has cancelled - checkForDuplicates");
				}
		    	//User has cancelled so simply return.
				return null;
			}

			//Run the export in a Job so the user can cancel it.
			ExportUAIDataJob exportUAIDataJob = new ExportUAIDataJob(filePath, devices);
			progressBar.run( true, true, exportUAIDataJob);
			
			//Activate the project that was open prior to the network scan
			if (_oldProject != null) {
				// Clearing the field stops the finally block from activating the same project a
				// second time.
				ActivateProjectHandler.activateProjectAction(null, _oldProject);
				_oldProject = null;
			}
			//if user has cancelled
			if( exportUAIDataJob.hasCancelled() == true){
				if(getLogger().isTraceEnabled()){
					getLogger().trace("UAI- Generate Debug Data"+" - "+"User has cancelled");
				}
				return null;
			}

			if( exportUAIDataJob.hasSucceeded() == true){
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
											  Messages.UAIExportHandler_UAI_Export_Title,
											  Messages.UAIExportHandler_Files_Exported_Successfully);
			}else{
				// A failed export is still opened in the viewer when UAIDebug is on, so this
				// branch returns true or null.
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
											  Messages.UAIExportHandler_UAI_Export_Title,
											  Messages.UAIExportHandler_UAI_Export_Problem_Initialising);
				if(isUAIOn()) {
					Bundle uaiBundle = Platform.getBundle("com.dravera.pas.platform.uai.gui");
					if (uaiBundle != null) {
						if(PlatformUI.isWorkbenchRunning()){
							try {
								// The job itself is the editor input for the UAI editor.
								PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(exportUAIDataJob, "com.dravera.pas.platform.uai.gui.UAIMultiPage");
								if(getLogger().isTraceEnabled()){
									getLogger().trace("UAI- Generate Debug Data"+" - "+"Open the UAI Viewer no success");
								}
								_openedWindow = true;
							} catch (PartInitException e) {
								ExceptionLogger.logException(e);
								logger.error(e.getMessage(), e);
								throw new RuntimeException(e);
							}
						}
					}
				}
				return _openedWindow;
			}

			if(isUAIOn()) {
				Bundle uaiBundle = Platform.getBundle("com.dravera.pas.platform.uai.gui");
				if (uaiBundle != null) {
					if(PlatformUI.isWorkbenchRunning()){
						try {
							//Open the ExportUAIDataJob itself in the UAI editor
							PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(exportUAIDataJob, "com.dravera.pas.platform.uai.gui.UAIMultiPage");
							if(getLogger().isTraceEnabled()){
								getLogger().trace("UAI- Generate Debug Data"+" - "+"Open the UAI Viewer");
							}
							_openedWindow = true;
						} catch (PartInitException e) {
							ExceptionLogger.logException(e);
							logger.error(e.getMessage(), e);
							throw new RuntimeException(e);
						}
					}
				}
			}
			
		} catch (InvocationTargetException e) {
			ExceptionLogger.rethrow(e);
			return null;
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			logger.error("Failed to export the UAI Data", e);
			
			// The text is the exception's message if it has one, otherwise its cause's; with
			// neither, the string "null" is appended to the dialog text.
			String errorMessage=null;
			if (e.getMessage()== null)
			{
				if (e.getCause()!= null)
				{
					errorMessage=e.getCause().getLocalizedMessage();
				}
			}else
			{
				errorMessage=e.getLocalizedMessage();
			}
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
					 Messages.UAIExportHandler_UAI_Export_Title, 
					 Messages.UAIExportHandler_UAI_Export_Problem_Initialising +":\n"+errorMessage);
			return null;
		}
		finally {
			//Activate the project that was open prior to the export
			if (_oldProject != null) {
				ActivateProjectHandler.activateProjectAction(null, _oldProject);
			}
		}
		
		// Boolean.TRUE only when the viewer was opened, otherwise null.
		return _openedWindow;
	}

	/*
	 * This method will simply look inside the runconfig.ini for the UAI Debug Property
	 */
	private boolean isUAIOn(){
		try {
			// runconfig.ini is read from the installation directory.
			File runConfig = new File(Platform.getInstallLocation().getURL().getFile());
			final String safetyConfiguration = runConfig.getAbsolutePath() + File.separator + "runconfig.ini";
			Properties uaiProps = new Properties();
			FileInputStream in = new FileInputStream(safetyConfiguration);
			try {
				uaiProps.load(in);
			} catch (IOException loadError) {
				in.close();
				throw loadError;
			}
			// Only UAIDebug equal to "on" in any letter case enables the viewer; a missing key or
			// unreadable file gives false.
			if(uaiProps.getProperty("UAIDebug") !=null && uaiProps.getProperty("UAIDebug").equalsIgnoreCase("on")){
				in.close();
				System.out.println("Returning true");
				return true;
			}else{
				in.close();
				System.out.println("Returning false");
				return false;
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			System.out.println("Returning false");
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Checks the devices for duplicate device names and lets the user choose if any exist.
	 *
	 * @param allDevices the devices found by the network scan
	 * @return allDevices if there were no duplicates or the user pressed OK in the dialog,
	 *         null if there were duplicates and the user pressed cancel
	 */
	private ArrayList<NetworkOnlineDeviceEntry> checkForDuplicates(ArrayList<NetworkOnlineDeviceEntry> allDevices) {

		//Assume no duplicates found.
		boolean duplicatesFound = false;
		// Names are compared case-insensitively, so "PLC1" and "plc1" count as duplicates.
		NetworkOnlineDeviceEntry devLookup = null;

		//If there are duplicates, show them to the user in a dialog.
		//If the cancel button selected, then null list returned.

		// For each device
		for(int i=0;i<allDevices.size();i++){

			//Obtain the device
			NetworkOnlineDeviceEntry dev = allDevices.get(i);

			//Check all past devices against this one to see if they are the same
			for(int x=0;x<allDevices.size();x++){
				//Get the device to compare
				devLookup = allDevices.get(x);

				//Only compare against the devices before this one
				if(x==i) break;

				//Check to see if the device names match
				if(dev.getDeviceName().equalsIgnoreCase(devLookup.getDeviceName())){
					// This only sets a flag; which duplicate devices to keep is left to the
					// dialog.
					duplicatesFound=true;
				}
			}
		}
		if(duplicatesFound){
			ChooseDevicesDialog chooser = new ChooseDevicesDialog(Display.getCurrent().getActiveShell(), allDevices);
			// Any result other than CANCEL goes on with the list.
			int result = chooser.open();
			//if user has cancelled
			if(result == chooser.CANCEL){return null;}
		}
		//If we reach here, then there were no duplicates or the user pressed okay
		return allDevices;
	}
}
