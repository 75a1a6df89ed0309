/*
 * Fills the C-rail menu with one radio action per BaseModuleCRailType value, checking the one
 * equal to the device's current C-rail hint; running an action applies its type.
 */
package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu;

import com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action.BaseModuleCRailTypeChangeAction;
import com.dravera.pas.hwconfig.model.BaseModuleCRailType;
import com.dravera.pas.hwconfig.model.HardwareDevice;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;

public class BaseModuleCRailTypeChangeMenu extends AbstractHardwareDeviceCompoundContributionItem {
	@Override
	protected void populateContributions(ArrayList<IContributionItem> contributions, HardwareDevice hardwareDevice) {
		BaseModuleCRailType currentBaseModuleCRailType = hardwareDevice.getCrailTypeHint();

		for (BaseModuleCRailType baseModuleCrailType : BaseModuleCRailType.VALUES) {
			Action action = new BaseModuleCRailTypeChangeAction(hardwareDevice, baseModuleCrailType);
			// Identity comparison works because the values come from the literal list VALUES; a
			// null hint matches none of them, so nothing is checked.
			if (baseModuleCrailType == currentBaseModuleCRailType) {
				action.setChecked(true);
			} else {
				action.setChecked(false);
			}
			contributions.add(new ActionContributionItem(action));
		}
	}
}
