/*
 * Toolbar action that logs the request, removes all displayers from the powerflow view instance
 * registered under its tool handle, and then refreshes that instance's viewport.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

public class ClearDisplayers extends Action
{
	private String _toolHandle;
	
	private static Logger logger = null;

	/**
	 * @return logger
	 */
	public static Logger getLogger()
	{
		// The logger is created on first use and shared by all instances of this class.
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(ClearDisplayers.class);
		}
		return logger;
	}
	
	public ClearDisplayers(String toolHandle)
	{
		super(ResourceMessages.ClearDisplayers_ClearDisplayers);
		_toolHandle = toolHandle;
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.createdisplayer"));//$NON-NLS-1$
		setToolTipText(ResourceMessages.ClearDisplayers_ClearDisplayersTip);
	}

	public void run()
	{
		getLogger().log(UserActions.USER_ACTION, "Clearing all display elements in powerflow view"); //$NON-NLS-1$
		super.run();
		// The instance is fetched from the controller on each run. Clearing must come before the
		// refresh so that the viewport redraws without the removed displayers.
		PowerflowVWController.getInstance().getPowerflowVWInstance(_toolHandle).clearDisplayers();
		PowerflowVWController.getInstance().getPowerflowVWInstance(_toolHandle).refreshViewPort();
	}
}
