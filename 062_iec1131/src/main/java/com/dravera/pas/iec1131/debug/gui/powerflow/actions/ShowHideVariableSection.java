/*
 * Toolbar action that toggles the variable section of one powerflow view, found through its tool
 * handle.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

public class ShowHideVariableSection extends Action {

	private static Logger logger = null;
	/**
	 * Key used on each run to fetch the powerflow instance from the controller singleton.
	 */
	private String _toolHandle;

	public ShowHideVariableSection(String toolHandle) {
		super(ResourceMessages.ShowVariablePartButton_ShowVariablePart_TOOLTIP);
		this._toolHandle = toolHandle;
		super.setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.showvariablepart"));
		this.setToolTipText(ResourceMessages.ShowVariablePartButton_ShowVariablePart_TOOLTIP);
	}
	
	public static Logger getLogger() {
	    if (logger == null) {
	      logger = PlatformCorePlugin.getLogger(ShowHideVariableSection.class);
	    }
	    return logger;
	  }

	@Override
	public void run() {
		super.run();
		// The instance is looked up at click time rather than stored, so the toggle applies to
		// whichever view is registered under the handle at that point.
		PowerflowVWController.getInstance().getPowerflowVWInstance(_toolHandle).getView()
		.showHideVariablePart();
	}
}
