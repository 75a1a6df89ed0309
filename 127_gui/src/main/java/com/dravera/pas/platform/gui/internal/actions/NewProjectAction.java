/*
 * Creates a new project from a wizard and makes it the active project. run stops early when
 * checkOnlineActivity reports an activity in progress or saveUsingICM returns false, then opens
 * the wizard and copies its page values into the fields. If the wizard is confirmed, it creates
 * the project, configures its users and activates it inside a progress dialog. The fields carry
 * the wizard values into that anonymous runnable, and updateGui posts the tree refresh and
 * selection to the display thread. Failures are logged and shown in an error dialog by run's catch
 * blocks.
 */
package com.dravera.pas.platform.gui.internal.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.ApplicationWorkbenchAdvisorHelper;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.ActivateProjectHandler;
import com.dravera.pas.platform.gui.internal.dialogs.CreateProjectWizard;
import com.dravera.pas.platform.gui.internal.dialogs.SetCancelTextProgressMonitorDialog;
import com.dravera.pas.platform.gui.internal.perspectives.ComponentPerspective;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementLogicUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;

/**
 * Create a new project.
 * 
 */
public class NewProjectAction extends Action implements
		IWorkbenchWindowActionDelegate, SSPFrameworkActionFactory.IFrameWorkAction {

	/**
	 * These fields pass the wizard values from run into the progress runnable; each run overwrites
	 * them, even when the wizard is cancelled.
	 */
	private String projectDirectory = "";

	private String projectName = "";

	private String comments = "";
	private String author = "";
	private String version = "";
	/**
	 * Stays NO until a wizard run supplies its own value.
	 */
	private IProjectManager.DisableOnlineChange _disableOnlineChange = IProjectManager.DisableOnlineChange.NO;

	private static Logger logger = null;

	/**
	 * get the Logger instance.
	 * 
	 * @return logger.
	 */
	public static Logger getLogger() {
		// The logger is created on the first call and reused by every later call.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(NewProjectAction.class);
		}
		return logger;
	}

	/**
	 * Constructor to create the action for New project.
	 * 
	 * @param window
	 */
	public NewProjectAction(IWorkbenchWindow window) {
		super(PASMessages.New_TOOLBAR_TOOLTIP);
		setText(PASMessages.New_TOOLBAR_TOOLTIP);
		setToolTipText(PASMessages.New_TOOLBAR_TOOLTIP);
		// The id and the definition id are both set to the workbench's new-wizard command id,
		// tying this action to that command.
		setId("org.eclipse.ui.newWizard");
		setActionDefinitionId("org.eclipse.ui.newWizard");
		setImageDescriptor(PlatformUIPlugin
				.getImageDescriptor("/icons/full/etool16/new.gif"));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		// Cannot create a new project when there is an online activity in progress
		if(checkOnlineActivity()) {
			// Returns before the user action is logged, so a blocked attempt leaves no "Creating a
			// new project" entry.
			return;
		}
		
		getLogger().log(UserActions.USER_ACTION, "Creating a new project");
		
		ApplicationWorkbenchAdvisorHelper application = new ApplicationWorkbenchAdvisorHelper();

		// The wizard is opened only when saveUsingICM returns true; otherwise run does nothing
		// more.
		if (application.saveUsingICM(PlatformUI.getWorkbench(), false,
				3)) {
			CreateProjectWizard wizard;
			int returnCode;
			Shell shell;
			shell = Display.getDefault().getActiveShell();
			wizard = new CreateProjectWizard(Display.getDefault()
					.getActiveShell(), null,
					PASMessages.NewProjectDialog_TITLE);

			returnCode = wizard.openCreateProjectWizard(shell);
			// The page values are copied before returnCode is checked, so a cancelled wizard still
			// replaces the stored fields.
			projectDirectory = wizard.getProjectDetailPage()
					.getProjectDirectory();
			projectName = wizard.getProjectDetailPage().getProjectName();
			comments = wizard.getProjectDetailPage().getComments();
			author = wizard.getProjectDetailPage().getAuthor();
			version = wizard.getProjectDetailPage().getVersion();
			_disableOnlineChange = wizard.getProjectDetailPage().getDisableOnlineChange();

			// The passwords are kept in final locals because the anonymous runnable captures them.
			final String passwordFS = wizard.getPasswordPage()
					.getFSPassword();
			final boolean configureSTUSer = wizard.getPasswordPage()
					.isSTUserConfigured();
			final String passwordST = wizard.getPasswordPage()
					.getSTPassword();
			// Check if user has cancelled the project wizard or not.
			if (returnCode == 0) {
				// The previous project is saved before creation so it can be handed to activation
				// and collapsed in the tree afterwards.
				final IPasProject lastActiveProject = PlatformUIPlugin
						.getProjectManager().getActivePasProject();
				try {

					ComponentPerspective.closeTransientViews();
					final SetCancelTextProgressMonitorDialog dialogMonitor = new SetCancelTextProgressMonitorDialog(
							Display.getDefault().getActiveShell());
					// Any exception inside the runnable is rethrown, so the catch blocks below log
					// and report it together with failures from the dialog itself or from closing
					// the views.
					dialogMonitor.run(true, false, new IRunnableWithProgress() {
						/*
						 * (non-Javadoc)
						 * 
						 * @see
						 * org.eclipse.jface.operation.IRunnableWithProgress
						 * #run(org.eclipse.core.runtime.IProgressMonitor)
						 */
						public void run(final IProgressMonitor monitor) {
							try {
								// IProgressMonitor.UNKNOWN gives no total, so the dialog shows
								// indeterminate progress.
								monitor.beginTask(NLS.bind(
										PASMessages.Create_Project,
										new Object[] { projectName }), IProgressMonitor.UNKNOWN);
								final IPasProject newProject = PlatformUIPlugin
										.getProjectManager()
										.createProject(projectDirectory,
												projectName,
												true,
												comments,
												author,
												version,
												_disableOnlineChange,
												null, false);
								// Called from inside the runnable, but updateGui only queues its
								// tree work on the display thread.
								updateGui(newProject);
								
								monitor.setTaskName(NLS.bind(PASMessages.Activating_Project,new Object[] { projectName }));
								UserManagementLogicUtils.configureFS_STUsers(newProject, passwordFS, configureSTUSer, passwordST,"FS_User");
								getLogger().log(UserActions.USER_ACTION,
										NLS.bind(PASMessages.UserManagement_LOG_LOG_IN,newProject.getName(),"FS_User"));
								getLogger().log(UserActions.USER_ACTION,"Creating a new project");
								// Gets both the old and the new project, so activation can switch
								// from one to the other.
								ActivateProjectHandler.activateProjectAction(lastActiveProject,newProject);
								
						} catch (Exception e) {
								// This run method declares no checked exceptions, so each one is
								// wrapped; monitor.done in the finally block ends the task on
								// success and on failure.
								throw new RuntimeException(e);
							} finally {
								monitor.done();
							}
						}
					});
				} catch (final RuntimeException e) {
					// When the wrapper arrives here, its message is the cause's toString, so an
					// IOException "disk full" appears in the dialog as "java.io.IOException: disk
					// full".
					ExceptionLogger.logException(e);
					final String title = PASMessages.NewProjectErrorDialog_TITLE;
					final String message = e.getLocalizedMessage();
					getLogger().error(e.getMessage(), e);
					MessageDialog.openError(Display.getDefault()
							.getActiveShell(), title, message);
				} catch (final InvocationTargetException e) {
					// This branch and the InterruptedException branch differ from the
					// RuntimeException branch only in calling handledException instead of
					// logException.
					ExceptionLogger.handledException(
							"InvocationTargetException: Diasplaying error dialog", e);
					final String title = PASMessages.NewProjectErrorDialog_TITLE;
					final String message = e.getLocalizedMessage();
					getLogger().error(e.getMessage(), e);
					MessageDialog.openError(Display.getDefault()
							.getActiveShell(), title, message);
				} catch (final InterruptedException e) {
					ExceptionLogger.handledException(
							"InterruptedException: Diasplaying error dialog", e);
					final String title = PASMessages.NewProjectErrorDialog_TITLE;
					final String message = e.getLocalizedMessage();
					getLogger().error(e.getMessage(), e);
					MessageDialog.openError(Display.getDefault()
							.getActiveShell(), title, message);
				}
				// Runs whether creation succeeded or failed, provided a project was active before;
				// -1 collapses every level below that project.
				if (lastActiveProject != null) {
					ProjectViewManager.getCommonViewer().collapseToLevel(
							lastActiveProject, -1);
				}
			}
		}
	}

	/**
	 * to update the new files in gui.
	 * 
	 * @param newProject
	 */
	private void updateGui(final IPasProject newProject) {
		// asyncExec returns at once, so the runnable continues while the refresh waits for the
		// display thread.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				ProjectViewManager.getCommonViewer().refresh();
				final StructuredSelection nullSelection = new StructuredSelection();
				final StructuredSelection initialSelection = new StructuredSelection(
						newProject);
				// The selection is cleared first so the next call is a real change even when the
				// new project was already selected.
				ProjectViewManager.getCommonViewer().setSelection(
						nullSelection, true);
				ProjectViewManager.getCommonViewer().setSelection(
						initialSelection, true);
				ProjectViewManager.getCommonViewer().getTree().setFocus();
				// Sends an empty Selection event to the tree's own listeners, so code bound to the
				// widget reacts as if the user had clicked.
				ProjectViewManager.getCommonViewer().getTree().notifyListeners(
						SWT.Selection, new Event());
				MenuItemUtil.refreshWorkBenchMenusAndToolBar();

			}
		});

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.
	 * IAction)
	 */
	public void run(IAction action) {
		// The delegate entry point ignores its action argument and runs the same flow as the
		// toolbar action.
		run();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	public void dispose() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.
	 * IWorkbenchWindow)
	 */
	public void init(IWorkbenchWindow window) {
		// nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 * org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// nothing
	}
	
	// Checking if any online activity is in progress or not
	private boolean checkOnlineActivity() {
		// FIRMWARE_UPDATE is the only exclusion type passed; the utility returns true when
		// creation must be blocked and gets the message for that case.
		IOnlineActivityValidator.ExclusionType[] exclusionTypes = { IOnlineActivityValidator.ExclusionType.FIRMWARE_UPDATE };
		return OnlineOpenEditorActivityUtil.isOnlineActivityInProgress(Arrays
				.asList(exclusionTypes),
				PASMessages.OnlineActivity_Cannot_Create_Message);
	}
}
