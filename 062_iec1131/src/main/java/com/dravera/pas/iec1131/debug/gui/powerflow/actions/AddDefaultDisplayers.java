/*
 * Toolbar action that, when run, logs the user action, asks the powerflow controller for the view
 * instance registered under the stored tool handle, adds that instance's default displayers and
 * then refreshes its viewport. The handle is fixed when the action is built, so each view needs
 * its own action object.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

public class AddDefaultDisplayers extends Action
{
	private String _toolHandle;

	private static Logger logger = null;

	/**
	 * @return logger
	 */
	public static Logger getLogger()
	{
		// The logger is created on the first call and then reused by every instance of this class.
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(AddDefaultDisplayers.class);
		}
		return logger;
	}
	
	public AddDefaultDisplayers(String toolHandle)
	{
		super(ResourceMessages.AddDefaultDisplayers_AddDefaultDisplayersTip);
		_toolHandle = toolHandle;
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.defaultdisplayer"));//$NON-NLS-1$
		setToolTipText(ResourceMessages.AddDefaultDisplayers_AddDefaultDisplayersTip);
	}

	public void run()
	{
		getLogger().log(UserActions.USER_ACTION, "Showing default display elements in powerflow view"); //$NON-NLS-1$
		super.run();
		// The instance is looked up again on each run rather than kept in a field. Adding comes
		// before the viewport refresh so that the refresh can show the new displayers.
		PowerflowVWController.getInstance().getPowerflowVWInstance(_toolHandle).addDefaultDisplayers();
		PowerflowVWController.getInstance().getPowerflowVWInstance(_toolHandle).refreshViewPort();
	}
}
