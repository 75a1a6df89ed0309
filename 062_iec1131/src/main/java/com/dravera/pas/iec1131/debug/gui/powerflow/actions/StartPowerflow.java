package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.debug.logic.powerflow.PowerflowVWManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * Tool bar button of a power flow view: starts watching the values of the power flow named by the
 * view's tool handle.
 */
public class StartPowerflow extends Action {

	private static Logger logger = null;

	private final String _toolHandle;

	public StartPowerflow(final String toolHandle) {
		super(ResourceMessages.StartPowerflow_StartPowerflow);
		_toolHandle = toolHandle;
		setToolTipText(ResourceMessages.StartPowerflow_TITLE);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.powerflow")); //$NON-NLS-1$
	}

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(StartPowerflow.class);
		}
		return logger;
	}

	@Override
	public void run() {
		run(true);
	}

	/**
	 * @param byUser whether the user pressed the button (logged as a user action); false when the
	 *            power flow starts by itself on opening
	 */
	public void run(final boolean byUser) {
		if (byUser) {
			getLogger().log(UserActions.USER_ACTION, "Starting the powerflow " + _toolHandle); //$NON-NLS-1$
		}
		final APowerflowVWInstance instance = PowerflowVWController.getInstance().getPowerflowVWInstance(_toolHandle);
		if (instance == null) {
			return;
		}
		final PowerflowVWManager manager = instance.getPowerflowManager();
		if (manager != null && !manager.isPowerflowing()) {
			manager.startPowerflow();
		}
	}
}
