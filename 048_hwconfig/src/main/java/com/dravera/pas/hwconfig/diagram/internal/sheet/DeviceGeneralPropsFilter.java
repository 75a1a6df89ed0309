package com.dravera.pas.hwconfig.diagram.internal.sheet;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;

import org.eclipse.jface.viewers.IFilter;

/**
 * The DeviceGeneralPropsFilter class is used to filter which kind of devices
 * that display the General tab of the properties.
 */
public class DeviceGeneralPropsFilter implements IFilter
{
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	@Override
	public boolean select(Object toTest)
	{
		// Only a module container whose first module is a head module shows the General tab. The
		// container that holds no modules does not show it.
		if (HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(toTest))
		{
			ModuleContainer moduleContainer = (ModuleContainer) toTest;
			if (moduleContainer.getModules().isEmpty())
			{
				return false;
			}
			Module one = moduleContainer.getModules().get(0);
			return HwconfigPackage.eINSTANCE.getHeadModule().isInstance(one);
		}
		return false;
	}
}
