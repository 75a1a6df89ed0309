/*
 * Builds a dynamic menu of deploy targets for the blocks selected in the current diagram editor.
 * getDevicesForSelectedBlocks reads the selection to find the project and whether any block is
 * safe. getSSPDevices turns that into a filtered device list. getContributionItems then makes one
 * push item per device, each invoking the deployBlock command with the device name as its
 * parameter.
 */
package com.dravera.pas.pmulti.diagram.custom.block.actions;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IFindPASDeployableTargets;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;
import org.eclipse.ui.services.IServiceLocator;

public class DeployBlockContributionItem extends CompoundContributionItem{

	@Override
	public boolean isDynamic() {
		return true;
	}

	@Override
	public boolean isEnabled() {
		if (MultiUtils.isUserAuthorised()) {
			return true;
		}
		return false;
	}

	
	@Override
	protected IContributionItem[] getContributionItems() {
		IWorkbench wb = PlatformUI.getWorkbench();
		Vector<CommandContributionItem> items = new Vector<CommandContributionItem>();
		final List<ISSPDevice> devices = getDevicesForSelectedBlocks();
		for(final ISSPDevice sspDevice : devices){
			CommandContributionItemParameter param = new CommandContributionItemParameter((IServiceLocator) wb, "sdf", "com.dravera.pas.pmulti.diagram.deployBlock", CommandContributionItem.STYLE_PUSH);
			param.label = sspDevice.getName();
			HashMap<String, String> map = new HashMap<String, String>();
			// This key is the same string as DeployBlockCommand.PARAM_KEY, and that handler looks
			// the device up by the name put here.
			map.put("com.dravera.pas.pmulti.diagram.deploycommand.deviceid", sspDevice.getName());
			param.parameters = map;
			CommandContributionItem item = new CommandContributionItem(param);
			items.add(item);
		}
		// An empty device list yields an empty array, so the menu has no entries.
		IContributionItem[] list= new IContributionItem[items.size()]; 
		items.toArray(list);
		return list;
	}
	
	public static List<ISSPDevice> getDevicesForSelectedBlocks() {
		IPasProject currentProj = null;
		// Edit parts that are not AbstractBlockEditParts are skipped, and so are blocks with no
		// model element.
		List<EditPart> selectedBlocks = PmultiDiagramEditor.getCurrent().getViewer().getSelectedEditParts();
		boolean needsSafeResource = false;
		for (EditPart editPart : selectedBlocks) {
			if(!(editPart instanceof AbstractBlockEditPart)){
				continue;
			}
			AbstractBlockEditPart abstractEditPart = (AbstractBlockEditPart) editPart;
			AbstractBlock block = (AbstractBlock) ((Node) abstractEditPart.getModel()).getElement();
			if(block == null){
				continue;
			}
			// The project is overwritten for each block reached. It ends up as that of the first
			// safe block, where the loop stops, or else of the last block examined.
			currentProj = PlatformUIPlugin.getProjectManager().getPasProject(block);
			Safetytype safetyType = block.getSafetytype();
			// One SAFE or SAFEANDSTANDARD block is enough to require safe resources for the whole
			// selection. For example, a STANDARD block followed by a SAFE block sets the flag at
			// the second block.
			if(safetyType == Safetytype.SAFE || safetyType == Safetytype.SAFEANDSTANDARD){
				needsSafeResource = true;
				break;
			}
		}
		return getSSPDevices(needsSafeResource, currentProj);
	}

	private static List<ISSPDevice> getSSPDevices(boolean needsSafeResource, IPasProject currentProj) {
		List<ISSPDevice> sspDevices = new ArrayList<ISSPDevice>();
		// With no project, or an inactive one, an empty list is returned and the device service is
		// never queried.
		if(currentProj == null || (!currentProj.isActive())){
			return sspDevices;
		}
		ISSPDeviceService pasService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		List<ISSPDevice> allSSPDevices = pasService.getAllSSPDevices(currentProj);
		for (ISSPDevice sspDevice : allSSPDevices) {
			// A device is kept only if at least one of its deployable targets is SAFE, and the
			// break adds it just once. Without the flag, every device of the project is kept.
			if(needsSafeResource){
				IFindPASDeployableTargets deployableTargets = (IFindPASDeployableTargets) PASServicePlugin.getPASService(IFindPASDeployableTargets.class.getName());
				List<IMExecution> resources = deployableTargets.getDeployableTargets(sspDevice);
				for (IMExecution res : resources) {
					if(res.getSafetytype().equals(Safetytype.SAFE)){
						sspDevices.add(sspDevice);
						break;
					}
				}
			}
			else{
				sspDevices.add(sspDevice);
			}
		}
		return sspDevices;
	}
}
