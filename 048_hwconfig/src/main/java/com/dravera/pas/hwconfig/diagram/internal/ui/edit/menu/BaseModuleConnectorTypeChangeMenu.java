/*
 * Fills the terminal type menu with one radio action per BaseModuleConnectorType value, checking
 * the one equal to the device's current connector type hint; running an action applies that type.
 */
package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu;

import com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action.BaseModuleConnectorTypeChangeAction;
import com.dravera.pas.hwconfig.model.BaseModuleConnectorType;
import com.dravera.pas.hwconfig.model.HardwareDevice;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;

public class BaseModuleConnectorTypeChangeMenu extends AbstractHardwareDeviceCompoundContributionItem {
	@Override
	protected void populateContributions(ArrayList<IContributionItem> contributions, HardwareDevice hardwareDevice) {
		BaseModuleConnectorType currentBaseModuleConnectorType = hardwareDevice.getConnectorTypeHint();

		for (BaseModuleConnectorType baseModuleConnectorType : BaseModuleConnectorType.VALUES) {
			Action action = new BaseModuleConnectorTypeChangeAction(hardwareDevice, baseModuleConnectorType);
			// Identity comparison works on the literals from VALUES; a null hint equals none of
			// them, so then no entry is checked.
			if (baseModuleConnectorType == currentBaseModuleConnectorType) {
				action.setChecked(true);
			} else {
				action.setChecked(false);
			}
			contributions.add(new ActionContributionItem(action));
		}
	}
}
