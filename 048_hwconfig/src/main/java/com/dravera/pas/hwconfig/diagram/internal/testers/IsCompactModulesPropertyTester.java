/*
 * Returns true for a module that meets four conditions: it is in the active project, its project's
 * EDIT_FS_ST_PROJECT feature expression evaluates true, it is an IOModule, and HwconfigModelUtils
 * reports its compact-module connector as changeable. The module can be the receiver or the
 * semantic element of an AbstractModuleEditPart. Receiver handling and the first two checks match
 * HasBaseModulesPropertyTester, but vertical I/O edit parts are not excluded here.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.expressions.PropertyTester;

public class IsCompactModulesPropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		
		boolean enabled = false;
		
		if ( receiver instanceof AbstractModuleEditPart ) {
			AbstractModuleEditPart editPart = (AbstractModuleEditPart)receiver;
			// If the resolved semantic element is null or not a Module, enabled stays false.
			if ( editPart.resolveSemanticElement() instanceof Module ) {
				Module module = (Module)editPart.resolveSemanticElement();
				enabled = isActiveAndEnabled(module);
			}
		}
		else if ( HwconfigPackage.eINSTANCE.getModule().isInstance(receiver) ) {
			Module module = (Module)receiver;
			enabled = isActiveAndEnabled(module);
		}
		
		return enabled;
	}
	
	private boolean isActiveAndEnabled(Module module) {
		if ( module != null )
		{
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(module);
			IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class.getName());
			boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
			boolean inActiveProject = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(module);
			
			
			if ( !inActiveProject ) {
				return false;
			}
			// This is reached only when the module is in the active project, so it rejects only on
			// a failed feature expression.
			if ( inActiveProject && !isEnable ) {
				return false;
			}
			
			// Modules that are not IOModules fall through to false. For an IOModule the result is
			// exactly isCompactModuleConnectorChangeable.
			if ( HwconfigPackage.eINSTANCE.getIOModule().isInstance(module) ) {
				IOModule ioModule = (IOModule)module;
				
				return HwconfigModelUtils.isCompactModuleConnectorChangeable(ioModule); 
			}	
		}
		return false;
	}

}
