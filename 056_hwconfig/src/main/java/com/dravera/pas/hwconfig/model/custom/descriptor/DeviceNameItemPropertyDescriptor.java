/*
 * Property descriptor for a module's device name that shows the module's metadata name when no
 * value is stored. Editing is allowed only when the module is in the active project and a feature
 * expression permits it.
 */
package com.dravera.pas.hwconfig.model.custom.descriptor;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DeviceNameItemPropertyDescriptor extends HwconfigItemPropertyDescriptor
{
	Module _module;
	
	public DeviceNameItemPropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName,
			String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage,
			String category, String[] filterFlags, Module module)
	{
		super(adapterFactory, resourceLocator, displayName, description, feature,
	            isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
		_module = module;
	}

	@Override
	public Object getPropertyValue(Object object) {
		Module module = (Module) object;
		// A null stored value is shown as the metadata module name, wrapped like a normal property
		// value, instead of an empty entry.
		if(super.getPropertyValue(object) == null){
			return createPropertyValueWrapper(object, module.getMetaData().getModuleName());
		} else {
			return super.getPropertyValue(object);
		}
	}
	
	@Override
    public boolean canSetProperty(Object object) {
          if (HwconfigPackage.eINSTANCE.getModule().isInstance(object)) {
        	IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject)object); 
        	// Evaluates the EDIT_FS_ST_PROJECT feature expression through the authentication
        	// service for the PAS project that owns the module.
        	boolean isEnable = ((IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class.getName())).evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
        	// Both conditions must hold: a module outside the active project, or one whose project
        	// lacks the feature, is read-only whatever the inherited check says; objects that are
        	// not modules go straight to the superclass.
        	boolean result = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((PObject)object) && isEnable;
        	if(!result){
        		return false;
        	}
          }
          return super.canSetProperty(object);
    }

	
}
