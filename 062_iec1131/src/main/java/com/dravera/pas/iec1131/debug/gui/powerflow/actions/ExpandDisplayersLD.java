/*
 * Ladder version of the displayer-size toggle. Each run finds a PowerflowVWInstanceLD by tool
 * handle in the PowerflowVWController singleton, flips it between large and small displayers, then
 * refreshes its viewer contents.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceLD;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

public class ExpandDisplayersLD extends Action {
	private String _toolHandle;
	/**
	 * False at the start, so the first run applies large displayers and each later run flips to
	 * the other size.
	 */
	private boolean _usingLarge = false;

	// Logging implementation
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ExpandDisplayersLD.class);
		}
		return logger;
	}

	public ExpandDisplayersLD(String toolHandle) {
		super(ResourceMessages.ExpandDisplayers_ToggleDisplayers, AS_CHECK_BOX);
		_toolHandle = toolHandle;
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry()
				.getDescriptor("icon.magnifydisplayersize"));//$NON-NLS-1$
		setToolTipText(ResourceMessages.ExpandDisplayers_ToggleDisplayers);
	}

	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Changing size of display elements in powerflow view");
		super.run();

		// The lookup result is cast to the ladder type, so the handle must belong to a ladder
		// powerflow instance.
		PowerflowVWInstanceLD powerflowInstanceLD = (PowerflowVWInstanceLD) PowerflowVWController.getInstance()
				.getPowerflowVWInstance(_toolHandle);

		if (!_usingLarge) {
			powerflowInstanceLD.useLargeDisplayers();
			_usingLarge = true;
		} else {
			powerflowInstanceLD.useSmallDisplayers();
			_usingLarge = false;
		}
		// Refreshes the viewer's root edit part so its figures are updated after the size change;
		// ExpandDisplayers makes no such call.
		powerflowInstanceLD.getEditPartViewer().getContents().refresh();
	}
}
