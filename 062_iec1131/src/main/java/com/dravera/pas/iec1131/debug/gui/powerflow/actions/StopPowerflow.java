/*
 * Stops the value watch of the power flow named by the tool handle that the view's button was
 * built with. run looks the view instance up in the PowerflowVWController singleton and calls
 * stopPowerflow on that instance's manager.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * Tool bar button of a power flow view: stops watching the values of the power flow named by the
 * view's tool handle.
 */
public class StopPowerflow extends Action {

	private static Logger logger = null;

	private final String _toolHandle;

	public StopPowerflow(final String toolHandle) {
		super(ResourceMessages.StopPowerflow_StopPowerflow);
		_toolHandle = toolHandle;
		setToolTipText(ResourceMessages.StopPowerflow_StopPowerflowTip);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.stop")); //$NON-NLS-1$
	}

	/**
	 * The logger is created lazily on first use and then shared by all instances of the class.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(StopPowerflow.class);
		}
		return logger;
	}

	@Override
	public void run() {
		// Logged as a user action on every press, even when no instance is found.
		getLogger().log(UserActions.USER_ACTION, "Stopping the powerflow " + _toolHandle); //$NON-NLS-1$
		final APowerflowVWInstance instance = PowerflowVWController.getInstance().getPowerflowVWInstance(_toolHandle);
		// With no instance or no manager the press does nothing. Unlike StartPowerflow, it does
		// not first check whether the power flow is running.
		if (instance != null && instance.getPowerflowManager() != null) {
			instance.getPowerflowManager().stopPowerflow();
		}
	}
}
