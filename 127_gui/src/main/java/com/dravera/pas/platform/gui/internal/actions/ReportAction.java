package com.dravera.pas.platform.gui.internal.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.util.ReportUtils;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IPropertyChangeListner;
import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.customize.dialog.IReportConfiguration;
import com.dravera.pas.platform.report.customize.dialog.PrintReportWizard;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Report action. It listens to the project manager so that its enablement follows the active
 * project.
 */
public class ReportAction extends Action implements ActionFactory.IWorkbenchAction , SSPFrameworkActionFactory.IFrameWorkAction , IPropertyChangeListner,IProperties {
	public static final String ID = "com.dravera.pas.platform.gui.report";
	private static Logger logger;

	/**
	 * Constructor to initialize the IWorkbench window.
	 * @param window - the window.
	 */
	public ReportAction(final IWorkbenchWindow window) {
		super(PASMessages.Project_MENU_Report);
		setId(ID);
		setActionDefinitionId(ID);
		setToolTipText(PASMessages.Report_TOOLBAR_TOOLTIP);
		setImageDescriptor(PlatformUIPlugin.getImageDescriptor("/icons/full/etool16/report.gif"));	
		// Initial enablement state
		setEnabled(false);
		// Registers this action with the project manager so that property changes call update.
		PlatformLogicPlugin.getProjectManager().addPropertyListner(this);
	}
	
	/**
	 * Checks if the Report Action is enabled or not.
	 * <p>
	 *  {@inheritDoc}
	 *  This Action is enabled if the active project is non-null, is not corrupted
	 *  and is not hidden in the GUI.
	 * </p>
	 */
	@Override
	public boolean isEnabled() {
		// Enablement is recomputed from the active project on every query, so it never relies on a
		// stale stored state.
		update(null);
		return super.isEnabled();
	}
	
	@Override
	public void run() {
		// log user action
		getLogger().log(UserActions.USER_ACTION, "Generating project report");
		// check if there are unsaved changes in editors linked to LC tree
		if (!EditorLinkUtil.continueWithOptionToSaveChangesUsingICM(
				PASMessages.Report_UnsavedChangesDialog_TITLE,
				PASMessages.Report_UnsavedChangesDialog_MESSAGE_SaveChanges)) {
			// The report is not generated if the user cancels the unsaved-changes prompt.
			return;
		}
		// Display.getCurrent() is only non-null on the UI thread, so run must be called from it.
		Display display = Display.getCurrent();
		Shell activeShell = display.getActiveShell();
		// open the print report wizard for the required configuration.
		PrintReportWizard printWizard = new PrintReportWizard();
		PilzWizardDialog wizardDialog = new PilzWizardDialog(activeShell,
				printWizard);
		// Blocking makes open() return only after the wizard closes, with its result.
		wizardDialog.setBlockOnOpen(true);
		wizardDialog.create();
		if (wizardDialog.open() == Window.OK) {
			// generate the report page.
			IReportConfiguration reportConfiguration = printWizard.getReportConfiguration();
			ReportUtils reportUtils = new ReportUtils(reportConfiguration);
			reportUtils.generateReport();
		}
	}

	@Override
	public void dispose() {
		PlatformLogicPlugin.getProjectManager().removePropertyListner(this);
	}

	/**
	 * The argument is ignored; the state is always taken from the active project.
	 */
	public void update(Object obj) {
		IPasProject project=PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// the project should be non-null, not corrupted and not hidden in the GUI to enable the report action.
		boolean enable = (null != project && !project.isProjectCorruptOnDisk()) && !project.isHiddenInGui();
		// A null project short-circuits the condition before isHiddenInGui is called.
		setEnabled(enable);
	}
	
	private static Logger getLogger() {
		// Created lazily on first use.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ReportAction.class);
		}
		return logger;
	}

}
