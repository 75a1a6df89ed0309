/*
 * Opens the variable-filter dialog for the active project and, if the user confirms it, asks the
 * watch view to run its filtering again. The run first asks for all deployment targets of the
 * active project. If there are none, it shows an error box and the dialog never opens. The view
 * given to the constructor is used only after the dialog returns OK.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.FilterVariablesDialog;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

/**
 * Configure filters on the watch view
 * 
 */
public class ConfigureFilters extends Action {

	/**
	 * Watch list view
	 */
	private WatchListView _view;
	/**
	 * Logger object
	 */
	private static Logger logger = null;

	/**
	 * Returns the Logger object
	 * 
	 * @return Logger object
	 */
	public static Logger getLogger() {
		// The logger is created on the first call and the same instance is returned afterwards.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ConfigureFilters.class);
		}
		return logger;

	}

	/**
	 * Default constructor
	 * 
	 * @param view
	 *            of the watch list
	 */
	public ConfigureFilters(final WatchListView view) {
		// The label is the filters text followed by the dots text, which marks the action as one
		// that opens a dialog.
		super(ResourceMessages.Filters_LABEL + ResourceMessages.DOTs_LABEL);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry()
				.getDescriptor("icon.filters")); //$NON-NLS-1$
		_view = view;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION,
				"Configuring the Filters for variable watch view"); //$NON-NLS-1$

		super.run();

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();

		List<AbstractDeploymentTarget> deployments = DebugLogicUtilities
				.getAllDeploymentTargets(pasProject);

		// A null list and an empty list both lead to the error branch, so the dialog needs at
		// least one deployment target.
		if (deployments != null && deployments.size() > 0) {
			// The dialog is parented on the active shell of the current display, so run must be
			// called on the UI thread, where Display.getCurrent() is not null.
			FilterVariablesDialog filterDialog = new FilterVariablesDialog(
					Display.getCurrent().getActiveShell(), pasProject);

			int status = filterDialog.open();

			// Any other return code, such as Cancel, leaves the view exactly as it was.
			if (status == Window.OK) {
				// Process the Action - Filtering
				_view.runFilterAction();
			}
		} else {
			GUIUtilities.showErrorBox(ResourceMessages.MSGBOX_TITLE_VWatchError,
					ResourceMessages.MSG_NoVariablestoFilter);
		}
	}
}
