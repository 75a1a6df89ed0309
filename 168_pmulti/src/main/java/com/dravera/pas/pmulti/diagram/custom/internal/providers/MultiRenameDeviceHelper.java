/*
 * Refreshes all open pmulti editors after a device rename, whichever device was renamed; the
 * device argument is not used.
 */
package com.dravera.pas.pmulti.diagram.custom.internal.providers;

import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameServiceAdapter;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.services.core.model.services.IPasDevice;

public class MultiRenameDeviceHelper extends IPasDeviceRenameServiceAdapter {

	@Override
	public void refreshGUI(IPasDevice iPasDevice) {
		PmultiGUIUtil.refreshEditorsAfterRename();        	
	}

}
