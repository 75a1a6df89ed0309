/*
 * Menu action that opens the add-variable watch dialog for the active project, but only when that
 * project has at least one deployment target. Otherwise it shows an error box saying there is
 * nothing to watch. The logger is created on first use and then reused by every later call.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.AddVariableDialog;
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
import org.eclipse.swt.widgets.Display;

public class AddVariable extends Action {
	/**
	 * Stays null until the first getLogger call, which fills it once; it is shared by all
	 * instances of the action.
	 */
	private static Logger _logger = null;

	public static Logger getLogger(){
		if (_logger == null){
			_logger = PlatformCorePlugin.getLogger(AddVariable.class);
			}
		return _logger;
		}

	public AddVariable(){
	
		// The label is the add-variable text followed by the dots label.
		super(ResourceMessages.AddVariable_LABEL + ResourceMessages.DOTs_LABEL);	
		this.setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.addvar"));	 //$NON-NLS-1$
		setToolTipText(ResourceMessages.AddVariable_TOOLTIP);
		}
	
	public void run(){
		getLogger().log(UserActions.USER_ACTION, "Adding variable to watch list"); //$NON-NLS-1$
		super.run();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// A null or empty target list means there is nothing to watch, so the dialog is skipped
		// and the error box is shown instead.
		List<AbstractDeploymentTarget> deployments = DebugLogicUtilities.getAllDeploymentTargets(pasProject);
		if (deployments != null && deployments.size() > 0){
			
			// The dialog is parented to the active shell of the current display, so run is
			// expected to be called on the UI thread.
			AddVariableDialog _watchDialog = new AddVariableDialog(Display.getCurrent().getActiveShell(), pasProject);
			
			_watchDialog.open();
			}
		else{
			GUIUtilities.showErrorBox(ResourceMessages.MSGBOX_TITLE_VWatchError, ResourceMessages.MSG_NoVariablestoWatch);
			}
		}

}
