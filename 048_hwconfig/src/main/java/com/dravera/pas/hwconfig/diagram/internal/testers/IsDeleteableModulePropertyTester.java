/*
 * Returns true for a module only when three conditions hold. It must have a module container, its
 * device must not be a PSS67 device according to HwconfigIP67Util, and the container's
 * canRemoveModule must accept the module's EClass classifier id. Anything else gives false.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.core.expressions.PropertyTester;

public class IsDeleteableModulePropertyTester extends PropertyTester {

	/* (non-Javadoc)
	 * @see org.eclipse.core.expressions.propertyTesters.IPropertyTester#test(Object, String, Object[], Object)
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

		if ( HwconfigPackage.eINSTANCE.getModule().isInstance(receiver) ) 
		{
			Module module = (Module)receiver;
			if ( (null != HwconfigModelUtils.getModuleContainer(module)) && !HwconfigIP67Util.isPSS67(HwconfigModelUtils.getDevice(module.getHardwareDevice()))) {
				// The container is looked up a second time rather than reused. Removal is decided
				// by module type (classifier id), not by the individual instance.
				return HwconfigModelUtils.getModuleContainer(module).canRemoveModule(module.eClass().getClassifierID());
			}
		}

		return false;
	}
}
