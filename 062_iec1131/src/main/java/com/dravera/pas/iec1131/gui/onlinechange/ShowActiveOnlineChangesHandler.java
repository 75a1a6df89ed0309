/*
 * Fetches the active online changes from the device project and shows them, or shows why they
 * could not be fetched. execute stops early if the user declines the unsaved-editors warning or if
 * another blocking online activity is running. Otherwise it runs ShowActiveOnlineChangesJob in a
 * ProgressMonitorDialog and then reads the results the job stored. A connection error, a general
 * error or a clean result each leads to its own dialog, and exceptions thrown out of the job are
 * reported by type. isEnabled allows the command only for an active project that passes one of two
 * feature expressions and has its domain data loaded.
 */
package com.dravera.pas.iec1131.gui.onlinechange;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.ActiveOnlineChangesResults;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.PouTypeActiveOnlineChangeInfo;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.onlinechange.dialog.ShowActiveOnlineChangesDialog;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.internal.StatusContribution;
import com.dravera.pas.platform.gui.internal.custom.testers.ActiveProjectExistsTester;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.ModelProjectDataLoadedUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.osgi.util.NLS;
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

/**
 * handles the request to show active Online Changes 
 */
public class ShowActiveOnlineChangesHandler extends AbstractHandler {
	/**
	 * Stays null until the first getLogger call creates it; every later call reuses the same
	 * instance.
	 */
	private static Logger logger = null;

	/**
     * @return the logger
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ShowActiveOnlineChangesHandler.class);
        }
        return logger;
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // The user action is logged before any check, so attempts that are declined or blocked are
        // logged too.
        getLogger().log(UserActions.USER_ACTION, "Show Active Online changes");
        
        // A false result from the unsaved-changes warning ends the command without fetching
        // anything; every path of execute returns null.
        if (!EditorLinkUtil.forUnSavedChangesWarn(ResourceMessages.ONLINE_WINDOWS_TITLE, ResourceMessages.ONLINE_SAVE_ALL_EDITORS)) {
            return null;
        }

        // The helper is given the concurrent-activity message text, and a running blocking online
        // activity ends the command here.
        if (isOnlineActivityInprogress()) {
            return null;
        }
        // The active shell of the default display is the parent of every dialog this method opens,
        // including the progress dialog.
        Shell shell = Display.getDefault().getActiveShell();

        try {
            ProgressMonitorDialog progressDlg = new ProgressMonitorDialog(shell);
            /* fetch the active online changes under a progress monitor */
            final ShowActiveOnlineChangesJob activeOnlineChangeJob = new ShowActiveOnlineChangesJob();
            // With fork true the job runs off the UI thread, and cancelable false gives the dialog
            // no cancel button; run returns only after the job ends, so its results can be read on
            // the next line.
            progressDlg.run(true, false, activeOnlineChangeJob);
            /* checking for errors */
            ActiveOnlineChangesResults activeOnlineChangesResults = activeOnlineChangeJob.getActiveOnlineChangeResults();
            
            // find out if any error occurred while trying to connect with device project
            if (activeOnlineChangesResults.isDeviceProjectConnectionError()) {
                // The device message is taken from the first entry of the result collection, cast
                // to PouTypeActiveOnlineChangeInfo; an empty collection or a different entry type
                // throws, and the final catch turns that into the generic unexpected-error dialog.
                String devProjUnreachableErr = ((PouTypeActiveOnlineChangeInfo) activeOnlineChangesResults.getActiveOnlineChangeResults().iterator().next()).getResultMessage();
                // NLS.bind puts the device message into the first placeholder of the failure text.
                String errorMessage = NLS.bind(ResourceMessages.RESULT_ACTIVE_ONLINE_CHANGES_FAILED, devProjUnreachableErr);
                // Error dialog with a fixed title, no image and a single OK button, which is also
                // the default button (index 0).
                MessageDialog dialog = new MessageDialog(shell, "PAS4000", null, errorMessage, MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0);
                dialog.open();
                // Returns so that the results dialog is not opened as well.
                return null;
            }
            
            // A null or empty general error counts as success, and the full result collection is
            // handed to the results dialog.
            if (activeOnlineChangesResults.getGeneralError() == null || activeOnlineChangesResults.getGeneralError().isEmpty()) {
                ShowActiveOnlineChangesDialog activeOnlineChangesDialog = new ShowActiveOnlineChangesDialog(shell, activeOnlineChangeJob.getActiveOnlineChangeResults());
                activeOnlineChangesDialog.open();
            } else if (!activeOnlineChangesResults.isInternalSyncError()) {
                // The general error will only be shown here if it is NOT an
                // Internal Sync Error
                String errorMessage = activeOnlineChangesResults.getGeneralError();
                // When the internal sync error flag is set, no branch matches and the command ends
                // without any dialog.
                MessageDialog dialog = new MessageDialog(shell, "PAS4000", null, errorMessage, MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0);
                dialog.open();
            }
        }
        catch (InvocationTargetException invokeTargetEx) {
            // Errors thrown inside the job arrive wrapped in an InvocationTargetException. For an
            // OutOfMemoryError, the view's status line is consulted only when the active part sits
            // in a view site.
            if (invokeTargetEx.getTargetException() instanceof OutOfMemoryError) {
                // Walks from the workbench to the active part's site in order to reach a view's
                // status line for the memory warning.
                IWorkbench wb = PlatformUI.getWorkbench();
                IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
                IWorkbenchPage page = win.getActivePage();
                IWorkbenchPart part = page.getActivePart();
                IWorkbenchPartSite site = part.getSite();
                if (site instanceof IViewSite) {
                    IViewSite vSite = (IViewSite) site;
                    IActionBars actionBars = vSite.getActionBars();
                    IStatusLineManager statusLineManager = actionBars.getStatusLineManager();
                    // If the status line holds a StatusContribution under this id, its text
                    // replaces the exception message in the error dialog.
                    IContributionItem contrib = statusLineManager.find("memoryWarning.item");
                    StatusContribution statusLineItem = null;
                    if ((contrib != null) && ((Object) contrib instanceof StatusContribution)) {
                        ExceptionLogger.logException(invokeTargetEx);
                        statusLineItem = (StatusContribution) (Object) contrib;
                        // The current time is formatted and placed between the failure text and
                        // the status text.
                        Date buildDate = new Date();
                        MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE, ResourceMessages.ACTIVE_ONLINE_OPERATION_FAILED + " " + Utils.formatDate(buildDate) + " " + statusLineItem.getText());
                    }
                    else {
                        Date buildDate = new Date();
                        ExceptionLogger.logException(invokeTargetEx);
                        MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE, ResourceMessages.ACTIVE_ONLINE_OPERATION_FAILED + " " + Utils.formatDate(buildDate) + " .\n" + invokeTargetEx.getMessage());
                    }
                }
                else {
                    Date buildDate = new Date();
                    ExceptionLogger.logException(invokeTargetEx);
                    MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE, ResourceMessages.ACTIVE_ONLINE_OPERATION_FAILED + " " + Utils.formatDate(buildDate) + " .\n" + invokeTargetEx.getMessage());
                }
            }
            else {
                Date buildDate = new Date();
                ExceptionLogger.logException(invokeTargetEx);
                // Fallback message layout is the failure text, a space, the formatted current
                // time, " .", a line break and the exception message, for example "<failure>
                // <time> .\n<message>".
                MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE, ResourceMessages.ACTIVE_ONLINE_OPERATION_FAILED + " " + Utils.formatDate(buildDate) + " .\n" + invokeTargetEx.getMessage());
            }
        }
        catch (InterruptedException interruptEx) {
            // Written to both ExceptionLogger and this class's logger before the dialog is shown.
            ExceptionLogger.logException(interruptEx);
            getLogger().error(ResourceMessages.ACTIVE_ONLINE_OPERATION_FAILED,interruptEx);
            String errorMessage = null;
            // The exception's own message is preferred; if it is null, the cause's localized
            // message is used; with neither, the dialog gets a null message.
            if (interruptEx.getMessage() == null) {
                if (interruptEx.getCause() != null) {
                    errorMessage = interruptEx.getCause().getLocalizedMessage();
                }
            }
            else {
                errorMessage = interruptEx.getLocalizedMessage();
            }
            MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE, errorMessage);

        }
        catch (Exception ex) {
            ExceptionLogger.logException(ex);
            // Any other exception, including runtime errors raised while handling the results
            // above, gets only the generic unexpected-error text.
            MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE, ResourceMessages.ONLINE_UNEXPECTED_ERROR);
        } 
        return null;
    }

    /**
     * Specifies if the button "Show Active Online Changes" should be enabled or not. <br>
     * <br>
     * This is the case if an active project exists, the user is allowed
     * to use online changes and the domain data of the project is loaded.
     */
    public boolean isEnabled() {
        // The tester is called with null for all four arguments, so only its check for an active
        // project is used here.
        ActiveProjectExistsTester activeProjectTester = new ActiveProjectExistsTester();
        boolean domainDataLoaded = false;
        // Without an active project the method returns the initial false.
        if (activeProjectTester.test(null, null, null, null)) {
            
            final IPasProject activePasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
            final IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                    .getPASService(IAuthenticationService.class);
            // Passing either feature expression is enough; if both fail, the domain data check is
            // skipped.
            final boolean success = authenticationService.evaluateFeatureExpression(activePasProject,
                    "ST_ONLINE_CHANGE", false)
                    || authenticationService.evaluateFeatureExpression(activePasProject,
                            "FS_ONLINE_CHANGE", false);

            if (!success) {
                return false;
            }
            
            // Once the feature check passes, the result depends only on whether the project's
            // domain data is available.
            domainDataLoaded = ModelProjectDataLoadedUtil.isDomainDataAvailable(activePasProject);
        }
        return domainDataLoaded;
    }

    /**
     * checks if any ongoing online activity is running
     * 
     * @return true if there is a running online activity
     */
    private boolean isOnlineActivityInprogress() {
        // Delegates the check and hands over the message text used for a concurrent activity.
        return OnlineOpenEditorActivityUtil.isBlockingOnlineChangeOnlineActivityInProgress(ResourceMessages.ONLINE_ACTIVITY_CONCURRENT_MESSAGE);
    }

}
