package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.internal.StatusContribution;
import com.dravera.pas.platform.gui.internal.custom.testers.ActiveProjectExistsTester;
import com.dravera.pas.platform.gui.internal.dialogs.SetCancelTextProgressMonitorDialog;
import com.dravera.pas.platform.gui.internal.jobs.BuildProjectJob;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.fslogin.ProjectSafeDataChecker;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.ModelProjectDataLoadedUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

/**
 * Handler for the build command. It also swaps the command icon depending on whether the active
 * project needs a build.
 */
public class BuildProjectHandler extends AbstractHandler implements IElementUpdater {
	/**
	 * logger
	 */
	private static Logger logger = null;

	/**
	 * @return the logger singleton
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger =PlatformCorePlugin.getLogger
				(BuildProjectHandler.class);
		}
		return logger;
	}
	private IBuildInterface[] _builders;
	 /**
     * Create a build handler
     */
    public BuildProjectHandler() {
    }

    /**
     * Create a build handler with the supplied builders.
     *
     * @param builders the builders
     */
    public BuildProjectHandler(IBuildInterface[] builders) {
        _builders = builders;
    }	
    // Whether a clean build is performed.
	protected boolean _cleanBuild = false;
	/* [org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)] */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		getLogger().log(UserActions.USER_ACTION, "Building a project");
		
		// promptUserToSaveAndBuild passes an event with no trigger and runs the version check
		// itself, so the check is not asked twice.
		if (event.getTrigger() != null) {
			//This means a build is occurring initiated by user & not by the 'promptUserToSaveAndBuild'
			//method (which in turn is initiated by a device download).
			//In this case, check if its ok to download.
			//If no, then stop the 'build'.
			boolean okToBuild = wasDownloadPreR5AndOkToDownload();
			if (!okToBuild)
				return null;
		}

		if (!EditorLinkUtil.forUnSavedChangesWarn(PASMessages.BuildDialog_TITLE, PASMessages.BuildDialog_MESSAGE_UnsavedChanges))
			return null;
		
		// A Boolean false, unlike null, makes promptUserToSaveAndBuild treat the build as failed.
		if (isOnlineActivityInprogress()) return false;
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class.getName());
		// The first evaluation passes false. Only when that fails and the project holds safety
		// data is BUILD_FS_ST evaluated again with true. A project with safety data never falls
		// back to BUILD_ST.
		boolean canBuildFS = authenticationService.evaluateFeatureExpression(pasProject, "BUILD_FS_ST", false);
		if(ProjectSafeDataChecker.doesProjectContainSafeData() && !canBuildFS )
		{
			canBuildFS = authenticationService.evaluateFeatureExpression(pasProject, "BUILD_FS_ST", true);
			if(!canBuildFS)
			{
				return false;
			}
			
		}
		// This branch is reached with canBuildFS false only for projects without safety data.
		// There, the standard build right is enough.
		if(!canBuildFS)
		{
			boolean canBuildST = authenticationService.evaluateFeatureExpression(pasProject,"BUILD_ST", true);
			if(!canBuildST)
			{
				return false;
			}
		}
		
		// With mapping errors the user is asked; declining returns false.
		if (!checkForErrorMappings(pasProject)) return false;
		
		BuildProjectJob buildProjectJob = new BuildProjectJob(pasProject, this._cleanBuild);

		Shell shell = Display.getDefault().getActiveShell();
		
		try {
			SetCancelTextProgressMonitorDialog dlg = new SetCancelTextProgressMonitorDialog(shell);
			dlg.setCancelable(true);
			// The job runs forked and can be cancelled from the dialog.
			dlg.run(true, true, buildProjectJob);
		} catch (InvocationTargetException e) {
			/* an OutOfMemoryError during the build is reported as a build result
			 * together with the text of the memory warning status line item
			 */		
			if (e.getTargetException() instanceof OutOfMemoryError){
				// This chain expects an active window, page and part. A result is written only
				// when the active part is a view and its status line holds a StatusContribution
				// named "memoryWarning.item". Otherwise the exception is rethrown.
				IWorkbench wb = PlatformUI.getWorkbench();
				IWorkbenchWindow win = wb.getActiveWorkbenchWindow();			
				IWorkbenchPage page = win.getActivePage();
				IWorkbenchPart part = page.getActivePart();			
				IWorkbenchPartSite site = part.getSite();
				if(site instanceof IViewSite){
					IViewSite vSite = (IViewSite) site;
					IActionBars actionBars= vSite.getActionBars();
					IStatusLineManager statusLineManager = actionBars.getStatusLineManager();
					IContributionItem contrib = statusLineManager.find("memoryWarning.item");
					StatusContribution statusLineItem = null; 
					if(contrib != null && contrib instanceof StatusContribution){
						statusLineItem = (StatusContribution) contrib;		
						Date buildDate = new Date();
						// 2 is the same value the interrupt path stores as the last build status.
						PlatformMarkerUtil.createOverallBuildResultsMessage(
								2,
								PASMessages.BuildResultsView_MESSAGE_BuildFailed + " " +Utils.formatDate(buildDate) + " "+ statusLineItem.getText());
					}else{
						ExceptionLogger.rethrow(e);
					}
				}else{
					ExceptionLogger.rethrow(e);
				}
			}else{
				ExceptionLogger.rethrow(e);
			}
			
		} catch (InterruptedException e) {
			ExceptionLogger.logException (e);
			getLogger().error("build failed", e);
			// An interrupted build is recorded with last build status 2 and shown in an error
			// dialog.
			pasProject.setLastBuildStatus (2);
			// When the exception has no message, the cause's text is used. The dialog text stays
			// null if there is no cause either.
			String errorMessage = null;
			if (e.getMessage() == null ){
				if (e.getCause() != null)
					errorMessage = e.getCause().getLocalizedMessage();
			}
			else 
				errorMessage = (e.getLocalizedMessage());
			MessageDialog.openError (shell, PASMessages.BuildFailedDialog_TITLE, errorMessage);
		}
		return null;
	}
	
	/**
	 * This flag is static, so all handler instances share it. Once it is true, isEnabled skips the
	 * domain-data check until no active project is found.
	 */
	private static boolean domainDataLoaded = false;
	
	/* [org.eclipse.core.commands.IHandler#isEnabled()] */
	@Override
	public boolean isEnabled() {
		ActiveProjectExistsTester activeProjectTester = new ActiveProjectExistsTester();
		if (activeProjectTester.test(null, null, null, null)) {
			IPasProject activePasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			
			if (domainDataLoaded) {
				return true;
			}
			
			// Cache the result once domain data is available.
			domainDataLoaded = ModelProjectDataLoadedUtil.isDomainDataAvailable(activePasProject);
			
			if (domainDataLoaded) {
				return true;
			}
		}
		
		// It is reset so that the next active project is checked again.
		domainDataLoaded = false;
		return false;
	}
	
	/**
	 * promptUserToSaveAndBuild
     * This method is called when a user tries to perform an operation that requires a 
     * successful build (such as device download)
     * If they choose to run a build it performs a Save All on the PAS editors (if any are dirty) and runs a build
     *This method returns true only if the user chose to build and the build was successful
     *It returns false otherwise
	 */
	public boolean promptUserToSaveAndBuild(){
		// -1 means no answer. The warning dialogs leave it unchanged, so no build runs when the
		// build rights are missing.
		int response = -1;
		boolean proceedWithBuild = false;
		try{
			//	response = id of button that was clicked, see MessageDialog.buttonPressed.
			if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0){
				IPasProject activePasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject(); 	
				//Check if the project can be built
				IAuthenticationService authenticationService = PASServicePlugin.getPASService(IAuthenticationService.class);
				boolean canBuildFS = authenticationService.evaluateFeatureExpression(activePasProject, "BUILD_FS_ST", false);
				boolean canBuildST = authenticationService.evaluateFeatureExpression(activePasProject, "BUILD_ST", false);
				if(!canBuildST && !canBuildFS)
				{
					MessageDialog dialog  = new  MessageDialog(
							Display.getCurrent().getActiveShell(),
							PASMessages.BuildRequiredDialog_TITLE,
							null,
							PASMessages.BuildAndSaveBeforeDownloadMessage_BuildDisabled,
							MessageDialog.WARNING,
							new String[]{IDialogConstants.CLOSE_LABEL},0);
					dialog.open();
				}
				else
				{
					MessageDialog dialog  = new  MessageDialog(
							Display.getCurrent().getActiveShell(),
							PASMessages.BuildRequiredDialog_TITLE,
							null,
							PASMessages.BuildAndSaveBeforeDownloadMessage,
							MessageDialog.QUESTION,
							new String[]{IDialogConstants.YES_LABEL,IDialogConstants.NO_LABEL},0);
					response = dialog.open();
				}
				// Button index 0 is Yes. Saving happens only in this dirty-editors branch.
				if (response == 0){
					IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					PASSaveAllAction action = PASSaveAllAction.getInstance(window);
					action.run();
				}
			}else{
				IPasProject activePasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject(); 	
				//Check if the project can be built
				IAuthenticationService authenticationService = PASServicePlugin.getPASService(IAuthenticationService.class);
				boolean canBuildFS = authenticationService.evaluateFeatureExpression(activePasProject, "BUILD_FS_ST", false);
				boolean canBuildST = authenticationService.evaluateFeatureExpression(activePasProject, "BUILD_ST", false);
				if(!canBuildST && !canBuildFS)
				{
					MessageDialog dialog  = new  MessageDialog(
							Display.getCurrent().getActiveShell(),
							PASMessages.BuildRequiredDialog_TITLE,
							null,
							PASMessages.BuildBeforeDownloadMessage_BuildDisabled,
							MessageDialog.WARNING,
							new String[]{IDialogConstants.CANCEL_LABEL},0);
					dialog.open();
				}
				else
				{
					MessageDialog dialog  = new  MessageDialog(
							Display.getCurrent().getActiveShell(),
							PASMessages.BuildRequiredDialog_TITLE,
							null,
							PASMessages.BuildBeforeDownloadMessage,
							MessageDialog.QUESTION,
							new String[]{IDialogConstants.YES_LABEL,IDialogConstants.NO_LABEL},0);
					response = dialog.open();
				}
			}

			if (response==0){
				//Execution ended in Build, now check if it was successful and return accordingly
				if (!wasDownloadPreR5AndOkToDownload()){
					proceedWithBuild = false;	//don't proceed - user declined
				}
				else{

					// Success needs BuildState Success and a result other than Boolean false. The
					// early null returns in execute pass the result test.
					Object result = this.execute(new ExecutionEvent());
					if (BuildProjectJob.getLastBuildState() == IBuildSystemProvider.BuildState.Success && (result == null  || !(result instanceof Boolean) || ((Boolean)result).booleanValue())){ //check if build was successful
						proceedWithBuild = true; 
					}
					else{
						proceedWithBuild = false;
					}
				}
			}
		}catch (ExecutionException executionEx){
			ExceptionLogger.logException (executionEx);
		}
		catch (Throwable t) 
		{
			// any failure means the build does not proceed
			getLogger().error("build before download failed", t);
		}

		return proceedWithBuild;
	}
	
	/**
	 * Checks whether the active project has a recorded PAS version it was built with.
	 * If not, the user is asked whether it is ok to continue.
	 * @return false if the user declined, true otherwise
	 */
	public boolean wasDownloadPreR5AndOkToDownload(){
		// With no workbench there is nobody to ask, so the download continues.
		if (!PlatformUI.isWorkbenchRunning())
			return true;
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		String versionDownloadedFrom = pasProject.getInternalProperty(IPasProject.Prop.PAS_VERSION_BUILT_WITH);
		// A missing built-with version asks the user. A null Display skips the question and
		// returns true.
		if (versionDownloadedFrom == null) {
			Display display = Display.getDefault();
			if (display != null) {
				// The one-element array carries the answer out of the runnable. syncExec blocks
				// until the dialog closes, so the value is set when it is read.
				final boolean[] isOk = new boolean[1];
				display.syncExec( new Runnable(){
					@Override
					public void run() {
						isOk[0] = MessageDialog.openQuestion(display.getActiveShell(), PASMessages.SynchronizingLocalRuntimeDialog_TITLE,
									PASMessages.SynchronizingLocalRuntimePostR4); 
					}
				});
				return isOk[0];
			}
		}
		return true;
	}
	
	private boolean isOnlineActivityInprogress() {
		// The build is blocked while a diagnostic-LED or firmware-update activity runs.
		return OnlineOpenEditorActivityUtil.isOnlineActivityInProgress(Arrays.asList(IOnlineActivityValidator.ExclusionType.DIAGNOSTIC_LED, 
				IOnlineActivityValidator.ExclusionType.FIRMWARE_UPDATE), PASMessages.OnlineActivity_Cannot_Build_Message);
	}
	
	private boolean checkForErrorMappings(IPasProject pasProject) {
		if (MappingMarkerUtil.isInError(pasProject)) {
			// Without a running workbench, mapping errors do not block the build.
			if (PlatformUI.isWorkbenchRunning()){
				Display disp = Display.getDefault();
				return MessageDialog.openQuestion (disp.getActiveShell(),
						PASMessages.DefaultDialogHeader_TITLE, PASMessages.MappingErrors_Cannot_Build_Message);			
			}
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.commands.IElementUpdater#updateElement(org.eclipse.ui.menus.UIElement, java.util.Map)
	 */
	public void updateElement(UIElement element, Map parameters) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// A null project shows the normal icon; a project that needs a build shows the dirty icon.
		boolean isBuildRequired = (pasProject != null) && pasProject.isBuildRequiredFast();
		ImageDescriptor icon = PlatformUIPlugin.getImageDescriptor(
				isBuildRequired ?	"icons/full/obj16/build_exec_dirty.gif" : 
									"icons/full/obj16/build_exec.gif");
		// A null descriptor leaves the current icon in place.
		if (icon != null)
			element.setIcon(icon);
	}
	
}
