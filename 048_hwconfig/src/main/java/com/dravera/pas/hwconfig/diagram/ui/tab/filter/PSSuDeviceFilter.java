/*
 * Mirrors the PSS67 filter for the same two input kinds, but accepts them when
 * HwconfigIP67Util.isPSS67 reports false. Because other inputs still return false, an object can
 * be rejected by both filters.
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
 * the PSSuDeviceFilter accept the models which are not in the PSS67 series.
 */
public class PSSuDeviceFilter implements IFilter{

	@Override
	public boolean select(Object toTest) {
		if(toTest instanceof AbstractModuleEditPart){
			AbstractModuleEditPart amep = (AbstractModuleEditPart)toTest;
			return !HwconfigIP67Util.isPSS67((Module)amep.resolveSemanticElement());
		}else if(toTest instanceof PBaseObject){
			HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice((EObject)toTest);
			if(hardwareDevice != null){
				Device device = HwconfigModelUtils.getDevice(hardwareDevice);
				return !HwconfigIP67Util.isPSS67(device);
			}
		}
		// An unrelated object, or one without a hardware device, is rejected here rather than
		// treated as non-PSS67.
		return false;
	}

}
