/*
 * Fills the connection level menu with one radio action per BaseModuleExtendedType value, checking
 * the one equal to the device's current extended type hint; running an action applies that type.
 */
package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu;

import com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action.BaseModuleExtendedTypeChangeAction;
import com.dravera.pas.hwconfig.model.BaseModuleExtendedType;
import com.dravera.pas.hwconfig.model.HardwareDevice;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;

public class BaseModuleExtendedTypeChangeMenu extends AbstractHardwareDeviceCompoundContributionItem {
	@Override
	protected void populateContributions(ArrayList<IContributionItem> contributions, HardwareDevice hardwareDevice) {
		BaseModuleExtendedType currentBaseModuleExtendedType = hardwareDevice.getExtendedTypeHint();

		for (BaseModuleExtendedType baseModuleExtendedType : BaseModuleExtendedType.VALUES) {
			Action action = new BaseModuleExtendedTypeChangeAction(hardwareDevice, baseModuleExtendedType);
			// Identity comparison works on the literals from VALUES; a null hint equals none of
			// them, so then no entry is checked.
			if (baseModuleExtendedType == currentBaseModuleExtendedType) {
				action.setChecked(true);
			} else {
				action.setChecked(false);
			}
			contributions.add(new ActionContributionItem(action));
		}
	}
}
