/*
 * Supplies editor context-menu entries for automapping a hardware device. It resolves the current
 * workbench selection to a HardwareDevice and, if one is found, contributes a general
 * AutoMapAction followed by the AutomapIO2Profibus action. The device is taken from a selected
 * diagram edit part, from a directly selected HardwareDevice object, or otherwise from the active
 * editor, in that order of preference. When nothing resolves, the menu gets no entries from this
 * class.
 */
package com.dravera.pas.automap.io2profibus.menu.contributions;

import com.dravera.pas.automap.io2profibus.AutomapIO2Profibus;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.internal.action.AutoMapAction;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;

/**
 * Add custom contribution to the context menu in the editor for
 * automap with ProtocolMapping 
 * 
 */
public class Automap extends CompoundContributionItem {
	
	public Automap() {
	}

	public Automap(String id) {
		super(id);
	}

	@Override
	protected IContributionItem[] getContributionItems() {
		ArrayList<IContributionItem> contributions = new ArrayList<IContributionItem>();
		
		//Get selected graphical element
		ISelection selection = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection();


		// A null, empty or non-structured selection yields an empty array, so no items are added
		// to the menu.
		if (selection != null && !selection.isEmpty() && selection instanceof StructuredSelection) {
			// hardware device from the editor, used as fallback if the selection can't be resolved
			HardwareDevice hardwareDeviceX = HwconfigGMFEditorUtils.getHardwareDeviceFromCurrentEditor();

			StructuredSelection sSelection = (StructuredSelection)selection;
			if(sSelection.getFirstElement() instanceof HardwareDeviceEditPart) {
				// resolveSemanticElement gives the model object behind the diagram part; a null
				// result adds nothing and does not fall back to the editor's device.
				HardwareDevice hardwareDevice = (HardwareDevice) ((HardwareDeviceEditPart)sSelection.getFirstElement()).resolveSemanticElement();
				if(hardwareDevice != null){
					populateContributions(contributions, hardwareDevice);
				}
			} else if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(sSelection.getFirstElement())) {
				// hardware device selected directly, e.g. in a tree
				HardwareDevice hardwareDevice = (HardwareDevice) sSelection.getFirstElement();
				if(hardwareDevice != null){
					populateContributions(contributions, hardwareDevice);
				}
			} else if (hardwareDeviceX != null) {
				populateContributions(contributions, hardwareDeviceX);
			}

		}




		return contributions.toArray(new IContributionItem[contributions.size()]);
	}

	protected void populateContributions(ArrayList<IContributionItem> contributions, HardwareDevice hardwareDevice) {
		// The cast requires the hardware device's parent to be a Device; the Device is needed only
		// for the Profibus support check.
		Device device = (Device)hardwareDevice.getParent();
		Action profibusAction = new AutomapIO2Profibus(hardwareDevice);
		AutoMapAction autoMapAction = new AutoMapAction(hardwareDevice);
		// An unsupported device still shows the Profibus entry, disabled, rather than hiding it.
		if(!ProfibusDomainLogic.deviceSupportsProfibus(device)){
			profibusAction.setEnabled(false);
		}
		// AutoMapAction is added first, so it appears above the Profibus entry in the menu.
		contributions.add(new ActionContributionItem(autoMapAction));
		contributions.add(new ActionContributionItem(profibusAction));
	}

}
