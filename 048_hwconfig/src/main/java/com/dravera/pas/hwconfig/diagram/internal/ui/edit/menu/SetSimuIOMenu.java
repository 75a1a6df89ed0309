/*
 * Builds a dynamic menu of simulation-IO actions for the hardware device selected in the active
 * workbench window. getContributionItems reads the current selection. When its first element is a
 * HardwareDevice, it takes the parent Device's order number and release cycle number and asks
 * HwconfigDDFUtils which channel kinds that device has. The result is a standard-channel action, a
 * failsafe-channel action, both, or neither.
 */
package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action.AddFSSimuIOAction;
import com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action.AddSTSimuIOAction;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.utils.HwconfigDDFUtils;

import java.util.ArrayList;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;

public class SetSimuIOMenu extends CompoundContributionItem {
	protected void populateContributions(ArrayList<IContributionItem> list, HardwareDevice hwDevice) {
	}

	protected IContributionItem[] getContributionItems() {
		ArrayList<IContributionItem> actions = new ArrayList<IContributionItem>();
		// The selection is read each time the items are requested, so the menu reflects whatever
		// is selected at that moment.
		ISelection selection = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection();
		if (selection != null && !selection.isEmpty()) {
			if (selection instanceof StructuredSelection) {
				StructuredSelection sSelection = (StructuredSelection)selection;
				// Only the first element of a multi-selection is checked. isInstance also rejects
				// a null element.
				if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(sSelection.getFirstElement())) {
					HardwareDevice hwDevice = (HardwareDevice)sSelection.getFirstElement();
					// The device's parent is assumed to be a Device; any other parent type throws
					// ClassCastException here.
					String orderNo = ((Device)hwDevice.getParent()).getOrderNo();
					int releaseCycleNo = ((Device)hwDevice.getParent()).getReleaseCycleNumber();
					// The two checks are independent, so a device with both channel kinds gets
					// both items, with the standard item first.
					if (HwconfigDDFUtils.hasStandardChannel(orderNo, releaseCycleNo)) {
						actions.add(new ActionContributionItem(new AddSTSimuIOAction(hwDevice)));
					}
					if (HwconfigDDFUtils.hasFailsafeChannel(orderNo, releaseCycleNo)) {
						actions.add(new ActionContributionItem(new AddFSSimuIOAction(hwDevice)));
					}
				}
			}
		}
		// Returns an empty array, not null, when no item applies or nothing suitable is selected.
		return actions.toArray(new IContributionItem[actions.size()]);
	}
}
