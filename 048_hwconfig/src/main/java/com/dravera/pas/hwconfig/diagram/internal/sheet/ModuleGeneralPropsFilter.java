/*
 * Decides whether the General tab is shown for a selection in the hardware configuration diagram.
 * A container or hardware device whose first module is a head module is rejected first; otherwise
 * a container is replaced by its first module, and the selection is accepted only if it is a
 * module, structure, input, output or communication.
 */
package com.dravera.pas.hwconfig.diagram.internal.sheet;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;

import org.eclipse.jface.viewers.IFilter;

/**
 * The ModuleGeneralPropsFilter class is used to filter which kind of modules
 * that display the General tab of the properties.
 */
public class ModuleGeneralPropsFilter implements IFilter
{
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	@Override
	public boolean select(Object toTest)
	{
		boolean result = false;
		if (HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(toTest))
		{
			ModuleContainer moduleContainer = (ModuleContainer)toTest;
			if (moduleContainer.getModules().isEmpty())
			{
				return false;
			}
			Module one = moduleContainer.getModules().get(0);
			result = HwconfigPackage.eINSTANCE.getHeadModule().isInstance(one);
		}
		else if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(toTest))
		{
			HardwareDevice hardwareDevice = (HardwareDevice)toTest;
			// For a hardware device, the first module of its first device part decides the
			// head-module test.
			ModuleContainer moduleContainer = hardwareDevice.getDeviceParts().get(0);
			Module one = moduleContainer.getModules().get(0);
			result = HwconfigPackage.eINSTANCE.getHeadModule().isInstance(one);

		}
		if (result) // don't show for DeviceHead
		{
			return !result;
		}

		if (HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(toTest))
		{
			// Gets the first module in the container
			ModuleContainer moduleContainer = (ModuleContainer)toTest;
			// The container is known to be non-empty here, since an empty one already returned
			// false above.
			toTest = moduleContainer.getModules().get(0);
		}

		if (HwconfigPackage.eINSTANCE.getModule().isInstance(toTest)
		        || HwconfigPackage.eINSTANCE.getStructure().isInstance(toTest)
		        || HwconfigPackage.eINSTANCE.getInput().isInstance(toTest)
		        || HwconfigPackage.eINSTANCE.getOutput().isInstance(toTest)
		        || HwconfigPackage.eINSTANCE.getCommunication().isInstance(toTest))
		{
			return true;
		}
		return false;
	}
}
