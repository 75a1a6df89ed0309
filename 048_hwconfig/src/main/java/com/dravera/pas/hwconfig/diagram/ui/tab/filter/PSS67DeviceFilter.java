/*
 * Decides whether a selected object belongs to a PSS67 device. A module edit part is judged by its
 * resolved semantic module. A model object is first mapped to its hardware device, and that
 * device's Device is tested. Anything else is rejected.
 */
package com.dravera.pas.hwconfig.diagram.ui.tab.filter;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IFilter;

/**
 * The PSS67DeviceFilter accepts the types of the equipment models of the 
 * PSS67 series and their sub modules.
 */
public class PSS67DeviceFilter implements IFilter{

	@Override
	public boolean select(Object toTest) {
		// The edit part holds the model only indirectly, so the module comes from
		// resolveSemanticElement and is cast without a type check.
		if(toTest instanceof AbstractModuleEditPart){
			AbstractModuleEditPart amep = (AbstractModuleEditPart)toTest;
			Module module = (Module)amep.resolveSemanticElement();
			return HwconfigIP67Util.isPSS67(module);
		}else if(toTest instanceof PBaseObject){
			HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice((EObject)toTest);
			if(hardwareDevice != null){
				Device device = HwconfigModelUtils.getDevice(hardwareDevice);
				return HwconfigIP67Util.isPSS67(device);
			}
		}
		// Reached both for unrelated types and for PBaseObject instances that have no hardware
		// device.
		return false;
	}

}
