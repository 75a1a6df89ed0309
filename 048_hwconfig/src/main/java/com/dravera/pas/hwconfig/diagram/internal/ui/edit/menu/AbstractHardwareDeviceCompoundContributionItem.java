/*
 * Builds a dynamic menu for one hardware device by working out which device the current workbench
 * selection refers to and handing it to a subclass hook. The first selected element is tried in
 * order. A device edit part is resolved to its semantic element, and a device model object is used
 * directly. Any other non-empty structured selection falls back to the device of the current
 * editor. Subclasses only implement populateContributions, which appends items to a list owned by
 * this class. That list becomes the returned array, which is empty when no device is found.
 */
package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;

import java.util.ArrayList;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;

public abstract class AbstractHardwareDeviceCompoundContributionItem extends CompoundContributionItem {
	public AbstractHardwareDeviceCompoundContributionItem() {
		super();
	}

	public AbstractHardwareDeviceCompoundContributionItem(String id) {
		super(id);
	}

	/**
	 * Yields an empty array when no device can be resolved, so the menu then shows no items rather
	 * than failing.
	 */
	@Override
	protected IContributionItem[] getContributionItems() {
		ArrayList<IContributionItem> contributions = new ArrayList<IContributionItem>();
		ISelection selection = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection();

		// An empty or non-structured selection goes to the else branch, which uses only the
		// editor's device.
		if (selection != null && !selection.isEmpty() && selection instanceof StructuredSelection) {
			HardwareDevice hardwareDeviceX = HwconfigGMFEditorUtils.getHardwareDeviceFromCurrentEditor();
			StructuredSelection sSelection = (StructuredSelection) selection;
			if (sSelection.getFirstElement() instanceof HardwareDeviceEditPart) {
				HardwareDevice hardwareDevice = (HardwareDevice) ((HardwareDeviceEditPart) sSelection.getFirstElement()).resolveSemanticElement();
				if (hardwareDevice != null) {
					populateContributions(contributions, hardwareDevice);
				}
			} else if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(sSelection.getFirstElement())) {
				HardwareDevice hardwareDevice = (HardwareDevice) sSelection.getFirstElement();
				if (hardwareDevice != null) {
					populateContributions(contributions, hardwareDevice);
				}
			} else if (hardwareDeviceX != null) {
				populateContributions(contributions, hardwareDeviceX);
			}
		} else {
			HardwareDevice hardwareDeviceX = HwconfigGMFEditorUtils.getHardwareDeviceFromCurrentEditor();
			if (hardwareDeviceX != null) {
				populateContributions(contributions, hardwareDeviceX);
			}
		}

		return contributions.toArray(new IContributionItem[contributions.size()]);
	}

	/**
	 * Implementations append their items to the given list in display order; the device passed in
	 * is never null.
	 */
	protected abstract void populateContributions(ArrayList<IContributionItem> contributions, HardwareDevice hardwareDevice);
}
