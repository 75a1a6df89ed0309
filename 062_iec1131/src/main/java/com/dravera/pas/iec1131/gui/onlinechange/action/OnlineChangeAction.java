package com.dravera.pas.iec1131.gui.onlinechange.action;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeOperationResult;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUNameToDeviceResource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.onlinechange.bnr.BackupMode;
import com.dravera.pas.iec1131.gui.onlinechange.dialog.ShowOnlineChangeDialog;
import com.dravera.pas.iec1131.gui.onlinechange.dialog.StartOnlineChangeDialog;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.onlinechange.OnlineChangeController;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.network.online.download.DownloadFSSafetyInformationDialog;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.fslogin.ProjectSafeDataChecker;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.DisableOnlineChangeUtils;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.EditorPluginAction;
import org.eclipse.ui.internal.ObjectPluginAction;
import org.eclipse.ui.internal.ViewPluginAction;
import org.eclipse.ui.internal.handlers.CommandLegacyActionWrapper;

/**
 * Class is the functional entry-point for the Online Change operation. It will
 * appear in the editor and program explore menu
 * 
 */
@SuppressWarnings ("restriction")
public class OnlineChangeAction extends Action implements IViewActionDelegate,
	IEditorAction, IEditorActionDelegate, ILadderMenuExtension {

	// Used as both the action id and the command definition id; validateAction compares against it
	// to recognise this action when the selection is empty.
	public static final String ID = "com.dravera.pas.iec1131.gui.onlinechange";
	/**
	 * Selection for the action
	 */
	private ISelection _selection;

	// Set by setActiveEditor; when non-null, isEnabled checks this editor instead of the window's
	// active editor.
	private IEditorPart _targetEditor;

	/**
	 * Create a new instance of the online change action
	 */
	@SuppressWarnings ("synthetic-access")
	public OnlineChangeAction() {
		super(ResourceMessages.ONLINE_CHANGE);
		setActionDefinitionId(ID);
		setId(ID);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry()
		    .getDescriptor("icon.onlinechange"));
	}

	/**
	 * Logger object
	 */
	private static Logger logger = null;

	// The suppression choice is stored per operating-system user, e.g. user "operator" uses the
	// key "safetyDialog_operator".
	private static final String preferenceString = "safetyDialog_" + System.getProperty("user.name");

	private static final String prefShowDialog = "showDialog";

	private static final String prefDoNotShowDialog = "doNotShowDialog";

	private static final String buildFailedString = ResourceMessages.ONLINE_BUILD_FAILED;

	// Build-failed text followed by the unexpected-error text; createUnexpectedErrorMsg binds the
	// POU name into it with NLS.bind.
	private static final String unExpectedErrorString =  buildFailedString + "  " +ResourceMessages.ONLINE_UNEXPECTED_ERROR;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension#getActionMenu()
	 */
	@Override
	public IAction getActionMenu() {
		return this;
	}

	// The logger is resolved on first use and reused afterwards.
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(OnlineChangeAction.class);
		}
		return logger;
	}

	/**
	 * {@inheritDoc org.eclipse.jface.action.IAction#run()}
	 */
	@Override
	public void run() {
		Object source = null;
		// Keyboard or command invocation: only a split editor supplies a POU, so any other active
		// part makes this a no-op.
		IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
		if (activePart instanceof SplitEditorMain) {
			SplitEditorMain sourceEditor = (SplitEditorMain) activePart;
			 source = sourceEditor.getPOU();
			 onlineChange(source);
		}
	}

	/**
	 * {@inheritDoc org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)}
	 */
	public void run(IAction action) {
		Object obj = null;
		// Explorer view and object contributions both act on the stored selection and handle a
		// single element only; selecting more than one element stops the action.
		if (action instanceof ViewPluginAction) {
			StructuredSelection sSelection = (StructuredSelection) _selection;
			Object[] selections = sSelection.toArray();
			if (selections.length > 1)
				return;
			obj = selections[0];
		} else if (action instanceof EditorPluginAction
				|| action instanceof CommandLegacyActionWrapper) {
			// Editor contributions take the POU from the first input of the split editor.
			IEditorInput input = _targetEditor.getEditorInput();
			if (input instanceof SplitEditorInput) {
				SplitEditorInput spInput = (SplitEditorInput) input;
				IEditorInput[] inptArray = spInput.getEditorInputs();
				POUEditorInput pouInput = ((POUEditorInput) inptArray[0]);
				obj = pouInput.getPOU();
			}
		} else if (action instanceof ObjectPluginAction) {
			StructuredSelection sSelection = (StructuredSelection) _selection;
			Object[] selections = sSelection.toArray();
			if (selections.length > 1)
				return;
			obj = selections[0];
		}
		// obj is still null here for any other action type.
		onlineChange(obj);
	}

	/**
	 * Local declaration for Online Change Operation
	 * @return true if an online activity blocking the online change is in progress
	 */
	public boolean isOnlineActivityInProgress() {
		return OnlineOpenEditorActivityUtil.isBlockingOnlineChangeOnlineActivityInProgress(ResourceMessages.ONLINE_CHANGE_ONLINE_ACTION_OPEN_MESSAGE + "  ");
	}

	/**
	 * OnlineChange operation on the selected pou
	 * 
	 * @param obj the POU
	 */
	public void onlineChange(Object obj) {
		// Nothing happens while a blocking online activity is in progress; the check is given the
		// message text to show the user.
		if(!isOnlineActivityInProgress()){
			getLogger().log(UserActions.USER_ACTION, "Online Change clicked on POU " + obj);
			//Get the POU name for which online change was triggered
			Program pou = (Program) obj;
			//Get the project for which the online change was opened
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
			//Get the active shell
			Shell shell = Display.getDefault().getActiveShell();
			// Passed to the job as its FS login flag; true only for projects with safe data whose
			// FS_ONLINE_CHANGE check passed.
			boolean isFS = false;
			//If the project contains safe data
			if(ProjectSafeDataChecker.doesProjectContainSafeData()) {
				//Get Authentication Service
				IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);					
				//Check Online Change FS feature expression
				boolean proceed = authenticationService.evaluateFeatureExpression(pasProject, "FS_ONLINE_CHANGE", true);
				// Projects with safe data need the FS feature; the ST feature alone, which is
				// enough to enable the action, does not let it run here.
				if(!proceed) return;
				isFS = true;
			}

			//If the POU is used on one or more resources, ask the user for confirmation.
			boolean proceed = handleShowAffectedDevicesDialog(shell, pasProject, pou.getName());
			// Order matters: confirmation, then backup and save-all, then the safety check, so
			// every dirty editor is saved before the job builds.
			if(!proceed) return;
			//Back up and save editor contents
			BackupMode backupModeApplied  =  handleDirtyEditorsAndBackup(pou, shell);
			//If Backup dialog is cancelled, do not proceed
			if(backupModeApplied == null)
				return;
			//Perform safety dialog check for post possible download to Fail-Safe resources
			proceed = performSafetyDialogCheck(pou.getName(), pasProject);
			if(!proceed) 
				return;  
			//Create Online Change Job
			OnlineChangeJob onlineChangeProjectJob = new OnlineChangeJob(pou, isFS);				
			try {
				// fork is true, so the job runs outside the UI thread while the dialog stays
				// responsive. The job cancels its own monitor when the local runtime sync fails,
				// and the result is then not shown.
				new ProgressMonitorDialog(shell).run(true,
					//not cancellable by the user
					false,  
					onlineChangeProjectJob);
				//If the job has not been cancelled	
				if(!onlineChangeProjectJob.isBuildCancelled())
					handleOnlineChangeResult(shell, onlineChangeProjectJob, pou, backupModeApplied);
			} catch (InvocationTargetException e) {
				// Exceptions thrown inside the job arrive wrapped; an OutOfMemoryError gets the
				// memory message, anything else the generic unexpected-error message.
				if (e.getTargetException() instanceof OutOfMemoryError)
					handleOutOfMemoryError(shell, e, pou.getName());
				else {
					ExceptionLogger.logException(e);
					MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE, createUnexpectedErrorMsg(pou.getName()));
				}
			} 
			catch (InterruptedException e) {
				// An interrupted run is logged and reported like an unexpected error.
				handleInterruptedException(shell, e, pou.getName());
				
			}		
			catch (Exception ex)
			{
				// Any other failure of the steps above is logged and reported with the same
				// unexpected-error message.
				ExceptionLogger.logException(ex);
				MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE, createUnexpectedErrorMsg(pou.getName()));
			}
		}

	}
	


	/**
	 * Checks whether the active editor shows a Program for which online change is licensed,
	 * which belongs to an active project and which is not protected.
	 * 
	 * @return true if the action is enabled
	 */
	public boolean isEnabled() {		
		//Get active workbench window
		IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		//If active workbench window is valid proceed else return false
		if (activeWindow != null) {
			//Get an instance of the active editor part for that workbench window e.g. LD POU
			IEditorPart editorPart = (_targetEditor != null) ? _targetEditor
					: activeWindow.getActivePage().getActiveEditor();
			//If the editor part is valid
			if (editorPart != null) {
				//If the editor is a split editor
				if (editorPart instanceof SplitEditorMain) {
					SplitEditorMain sourceEditor = (SplitEditorMain) editorPart;
					Object pou = sourceEditor.getPOU();
					// Only Program POUs can be changed online; any other POU type disables the
					// action.
					if (pou instanceof Program) {
						//Get authentication service
						IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
						.getPASService(IAuthenticationService.class);
						//Check the online change feature expressions (ST or FS)
						boolean success = authenticationService.evaluateFeatureExpression(
								(Program) pou, "ST_ONLINE_CHANGE", false)
								||
								authenticationService.evaluateFeatureExpression(
										(Program) pou, "FS_ONLINE_CHANGE", false);

						// Either the ST or the FS feature enables the action; for projects with
						// safe data, onlineChange later requires FS.
						if(!success)
							return false;
						return validatePOU((Program)pou);
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Checks that the POU belongs to an active project, online change is not disabled and the POU is not protected.
	 * 
	 * @param pou
	 * @return true if online change is allowed for the POU
	 */
	private boolean validatePOU(Program pou) {
		//Get the project for which the POU is part of
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		//If the project is not valid (e.g. not loaded, then return false)
		if(!pasProject.isActive())
			return false;
		//Check for Security Policy restrictions (on or offline capabilities restricted)
		if(DisableOnlineChangeUtils.isOnlineChangeDisabled(pasProject))
			return false;
		//Check for POU protection property, if this is set to anything other than None
		//then writes to that POU are prohibited.
		POUProtectionProperty protection = pou.getPouProtectionProperty();
		ProtectionStatus status = protection.getProtectionStatus();
		// Any protection status other than NONE disables online change.
		if(!status.equals(ProtectionStatus.NONE))
			return false;
		return true;
	}

	public void init(IViewPart view) {
	}

	/**
	 * Sets the selection for this action
	 * 
	 * {@inheritDoc org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 *      org.eclipse.jface.viewers.ISelection)}
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// Stored before validation because run(IAction) reads it later.
		_selection = selection;
		if (selection instanceof IStructuredSelection)
			validateAction(action, (IStructuredSelection) selection);
	}

	/**
	 * @see IEditorActionDelegate#setActiveEditor(IAction, IEditorPart)
	 */
	@SuppressWarnings ("synthetic-access")
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		_targetEditor = targetEditor;
		// Enablement is recomputed every time the active editor changes.
		boolean isEnabled = isEnabled();
		action.setEnabled(isEnabled);
	}

	/**
	 * @see com.dravera.pas.platform.gui.texteditor.action.IEditorAction#getActionAttributes()
	 */
	public Map getActionAttributes() {
		return null;
	}

	/**
	 * @see com.dravera.pas.platform.gui.texteditor.action.IEditorAction#setActionAttributes(java.util.Map)
	 */
	public void setActionAttributes(Map actionAttributes) {
	}

	/**
	 * Method handles processing of the Start Online Change confirmation dialog. Multiple device names passed into this dialog and listed
	 * as part of the start info text
	 * 
	 * @param shell
	 * @param pasProject
	 * @param pouName
	 * @return boolean Are we good to proceed, true if yes false if no.
	 */
	private boolean handleShowAffectedDevicesDialog(Shell shell, IPasProject pasProject, String pouName){
		boolean proceed = true;
		AstController astController = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
		// An empty set skips the dialog, and the action proceeds without confirmation.
		Set<String> deviceNames = getDeviceNames(astController, pasProject, pouName);
		//If the POU is used on one or more resource(s)
		if (!deviceNames.isEmpty()) {
			// request user confirmation
			StartOnlineChangeDialog ocStartDialog = new StartOnlineChangeDialog(shell, pouName, deviceNames);
			ocStartDialog.open();
			// Closing the dialog any way other than OK stops the online change.
			proceed = ocStartDialog.getReturnCode() == MessageDialog.OK;
		}
		return proceed;
	}

	/**
	 * Performs the backup of the POU and then saves all modified editors.
	 * 
	 * @param pou
	 * @param shell
	 * @return the backup mode applied
	 */
	private BackupMode handleDirtyEditorsAndBackup(Program pou, Shell shell) {
		// A null result means the backup dialog was cancelled. The caller then stops, but dirty
		// editors are still saved here first.
		BackupMode backupModeUsed = DebugUIPlugin.getDefault().getBNRManager().performBackup( pou, shell);
		if (isDirtyEditorsInWorkspace()) {
			// Saves every dirty editor in the workbench window, not only the POU's.
			PASSaveAllAction action = PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
			action.run();
		}
		return backupModeUsed;
	}

	/**
	 * Trivial interruption exception handler
	 * 
	 * @param shell
	 * @param e
	 * @param pouName
	 */
	private void handleInterruptedException(Shell shell, InterruptedException e, String pouName) {
		ExceptionLogger.logException(e);
		getLogger().error(createUnexpectedErrorMsg(pouName), e);
		MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE, createUnexpectedErrorMsg(pouName));
	}

	/**
	 * Processes the result from the online change job. If there has been no build error this will bring up the
	 * Show Online Change dialog with the Online Change overview.
	 * 
	 * If there has been a build error, then the error will be displayed in a dialog.
	 * 
	 * @param shell
	 * @param onlineChangeProjectJob
	 * @param pou
	 * @param backupModeApplied
	 */
	private void handleOnlineChangeResult(Shell shell, OnlineChangeJob onlineChangeProjectJob, Program pou, BackupMode backupModeApplied) {
		String errorMessage = null;
		OnlineChangeOperationResult ocResult = onlineChangeProjectJob.getOnlineChangeResult();
		//Increment the number of Online Changes that have been made.
		if (ocResult.hasNoError()) {
			// Only error-free results count toward the online change total.
			DebugUIPlugin.getDefault().getBNRManager().incrementOnlineChanges();
		}
		//If there has been a build error
		if (ocResult.hasBuildError()) {
			//Set the error message
			errorMessage = createBuildFailedMsg(pou.getName()) + "  " + ocResult.getOnlineChangeProcessError();
			//Inform the user via a dialog
			new MessageDialog(shell, "PAS4000", null, errorMessage, MessageDialog.ERROR, new String[]{IDialogConstants.OK_LABEL}, 0).open();
			//That is the end of the operation.
		} else {
			//Show the Online Change Dialog for the activity
			ShowOnlineChangeDialog onlineChangeDialog = new ShowOnlineChangeDialog(shell, onlineChangeProjectJob.getOnlineChangeResult(), pou.getName(), backupModeApplied);
			onlineChangeDialog.open();
		}
	}

	/**
	 * Handle out of memory error raised by the online change job
	 * 
	 * @param shell
	 * @param e
	 * @param pouName
	 */
	private void handleOutOfMemoryError(Shell shell, InvocationTargetException e, String pouName) {
		ExceptionLogger.logException(e);
		MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE, createBuildFailedMsg(pouName) + "  "
		    + ResourceMessages.MEMORY_ERROR);
	}

	/**
	 * This returns the devices on which this POU is being used.
	 * 
	 * @param astController
	 * @param pasProject
	 * @param pouTypeName
	 * @return the device names, empty on error
	 */
	private Set<String> getDeviceNames(AstController astController, IPasProject pasProject, String pouTypeName) {
		// A set, so a device holding several instances of the POU is listed once.
		Set<String> deviceNames = new HashSet<String>();
		Collection<POUNameToDeviceResource> deployedPOUInfos =
			LogicUtils.getAllDeployedPOUInfos(pasProject, null);

		//Get the Use Tree Root from the Project Model
		IPOUUsageNode pouUseTreeRoot = astController.getUseTreeProxy().getUseTree();
		try {
			for (POUNameToDeviceResource deployedPOUInfo : deployedPOUInfos) {
				// Checks each deployed instance name against the POU type through the project use
				// tree.
				if (OnlineChangeController.namedPOUExistenceChecker(astController, pouUseTreeRoot, deployedPOUInfo.getPouName(), pouTypeName))
					deviceNames.add(deployedPOUInfo.getTarget().getName());
			}
		} catch (Exception e) {
			getLogger().error(
			    "Error occurred trying to find a POU in project Use Tree, cannot start " +
			    		"Online Change. "+e.getMessage());
			// Any lookup failure discards partial matches; the empty set then lets the action
			// proceed without the confirmation dialog.
			deviceNames.clear();
		}
		return deviceNames;
	}

	/**
	 * Check is there exist any dirty editor in the workspace
	 * 
	 * @return true if a dirty editor exists
	 */
	private boolean isDirtyEditorsInWorkspace() {
		// Without a running workbench, an active window or an active page, no dirty editors are
		// reported.
		if (PlatformUI.isWorkbenchRunning()) {
			if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null &&
			    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null
			    && PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0)
				return true;
		} else
			return false;
		return false;
	}

	/**
	 * Checks the current selection in the explorer and determines whether the
	 * online change action should be enabled or disabled
	 * 
	 * @param action
	 * @param selection
	 */
	private void validateAction(IAction action, IStructuredSelection selection) {
		// The feature check uses only the first element, and only when it is a PBaseObject.
		if (!selection.isEmpty()) {
			Object selectedElement = selection.getFirstElement();
			if (selectedElement instanceof PBaseObject) {
				//Get authentication service
				IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
						.getPASService(IAuthenticationService.class);
				//Check the online change feature expressions (ST or FS)
				boolean onlineChenge = authenticationService.evaluateFeatureExpression(
						(PBaseObject) selectedElement,
						"ST_ONLINE_CHANGE", false)
						||
						authenticationService.evaluateFeatureExpression(
								(PBaseObject) selectedElement,
								"FS_ONLINE_CHANGE", false);

				if (!onlineChenge) {
					action.setEnabled(false);
					return;
				}
			}
		}
		// More than one selected element always disables the action.
		if (selection.size() > 1) {
			action.setEnabled(false);
			return;
		} else if (selection.isEmpty()) {
			// An empty selection falls back to the editor-based isEnabled check.
			if (ID.equals(action.getId())) {
				boolean isEnabled = isEnabled();
				action.setEnabled(isEnabled);
				return;
			}
		} else {
			// A single element that is not a Program leaves the enablement unchanged.
			if (selection.getFirstElement() instanceof Program) {
				boolean isEnabled = validatePOU((Program) selection.getFirstElement());
				action.setEnabled(isEnabled);
				return;
			}
		}
	}

	/**
	 * Checks whether the online change may proceed with respect to Fail-Safe resources.
	 * 
	 * @param strPouType
	 * @param pasProject
	 * @return true if the online change may proceed
	 */
	private boolean performSafetyDialogCheck(String strPouType, IPasProject pasProject) {

	    //Stores local variable representing the "Do not show again" checkbox settings
	    String storedSafetyPreference = null;

	    //Stores the value returned by the safety dialog
	    int valueReturnedFromDialog = 0;

	    boolean safetyDialogSuppressed = false;

	    if(PlatformUI.getPreferenceStore().contains(preferenceString))
	    {
	        storedSafetyPreference = PlatformUI.getPreferenceStore().getString(preferenceString);
	        // The comparison ignores case; only the stored value "doNotShowDialog" suppresses the
	        // dialog.
	        safetyDialogSuppressed = prefDoNotShowDialog.equalsIgnoreCase(storedSafetyPreference) ;
	    }

	    boolean showDialog = false;
	    
	    //Dialog was not suppressed via a selection previously
	    if (!safetyDialogSuppressed) {
	        //This will provide all pou names which have been downloaded / synch'd to a target which include
	        //a Fail Safe node.
	        Collection<POUNameToDeviceResource> allDeployedPOUInfos = LogicUtils.getAllDeployedPOUInfos(pasProject, null);

	        showDialog = isPOUdeployedtoFSResource(strPouType, pasProject.getModel(), allDeployedPOUInfos);
	        
	        //POU is not deployed to a Fail-Safe resource
	        if(!showDialog){
	        	// A POU that is not on any Fail-Safe resource proceeds without a dialog.
	        	return true;
	        }
	        
	        //Read the return code of the safety dialog
	        DownloadFSSafetyInformationDialog openDialog = new DownloadFSSafetyInformationDialog(Display.getCurrent().getActiveShell());
	        valueReturnedFromDialog = openDialog.getReturnCode();
	    }

	    //Resolve the return code against any possible values from the dialog.
	    int returnCode = 5921;
	    // Do not proceed unless the dialog result allows it or the safety dialog was suppressed previously
	    if (valueReturnedFromDialog != returnCode && valueReturnedFromDialog != 32 && !prefDoNotShowDialog.equalsIgnoreCase(storedSafetyPreference)) {
	    	// Proceeds only if the return code equals one of the two accepted values or the stored
	    	// preference suppresses the dialog. When suppressed, valueReturnedFromDialog stays 0
	    	// and the preference alone lets the change proceed.
	    	return false;
	    }
	    return true;
	}

	/**
	 * Checks whether the POU is used on a deployed Fail-Safe resource.
	 * 
	 * @param strPouType
	 * @param prj
	 * @param allDeployedPOUInfos
	 * @return true if the POU is deployed to a Fail-Safe resource
	 */
	private boolean isPOUdeployedtoFSResource(String strPouType, Project prj, Collection<POUNameToDeviceResource> allDeployedPOUInfos) 
	{
		boolean retVal = false;
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(prj);
		IPOUUsageNode pouUseTreeRoot = astCntrl.getUseTreeProxy().getUseTree();
	    try {
	        for (POUNameToDeviceResource pouNameToDeviceResource : allDeployedPOUInfos) {
	            if (OnlineChangeController.namedPOUExistenceChecker(astCntrl, pouUseTreeRoot, pouNameToDeviceResource.getPouName(),strPouType))
	            {
	                // Stops at the first instance found on an FS resource.
	                if(pouNameToDeviceResource.getResource().isFS())
	                {
	                    retVal = true;
	                    break;
	                }
	            }
	        }
	    } catch (Exception e) {
	        // On failure an error dialog is shown and false is returned, so the safety check lets
	        // the change proceed.
	        getLogger().error("Error occurred when matching POU to resource : "+e.getMessage());
	        MessageDialog.openError(Display.getCurrent().getActiveShell(), ResourceMessages.ONLINE_WINDOWS_TITLE, createUnexpectedErrorMsg(strPouType));
	    }
		return retVal;
	}

	private String createUnexpectedErrorMsg(String pouName) {
	 return  NLS.bind(unExpectedErrorString, pouName);
	}
	
	private String createBuildFailedMsg(String pouName){
		return  NLS.bind(buildFailedString, pouName);
	}

}
