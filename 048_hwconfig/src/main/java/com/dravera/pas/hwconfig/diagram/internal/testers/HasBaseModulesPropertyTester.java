/*
 * Decides whether a module qualifies for an action. The module can arrive directly or as the
 * semantic element of a module edit part. test unwraps the receiver and isActiveAndEnabled applies
 * every rule: the module must be in the active project, its project's EDIT_FS_ST_PROJECT feature
 * expression must evaluate true, it must not be a compact module, and its list of supported base
 * modules must be non-empty. Vertical I/O module edit parts and any other receiver type give
 * false.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.diagram.vertical.edit.parts.VerticalIOModuleEditPart;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.expressions.PropertyTester;

public class HasBaseModulesPropertyTester extends PropertyTester {
	
	// Module supports a base module
	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		
		boolean enabled = false;
		
		// Vertical I/O module edit parts are never enabled
		if (!(receiver instanceof VerticalIOModuleEditPart)) {
			
			if ( receiver instanceof AbstractModuleEditPart ) {
				AbstractModuleEditPart editPart = (AbstractModuleEditPart)receiver;
				// The semantic element is resolved twice, once for the type check and once for the
				// cast. If it is null or not a Module, enabled stays false.
				if ( editPart.resolveSemanticElement() instanceof Module ) {
					Module module = (Module)editPart.resolveSemanticElement();
					enabled = isActiveAndEnabled(module);
				}
			}
			else if ( HwconfigPackage.eINSTANCE.getModule().isInstance(receiver) ) {
				Module module = (Module)receiver;
				enabled = isActiveAndEnabled(module);
			}
		}
		
		return enabled;
	}

	private boolean isActiveAndEnabled(Module module) {
		if ( module != null )
		{
			// The feature expression is evaluated against the module's own project. The project
			// and the authentication service are looked up again on each call.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(module);
			IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class.getName());
			boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
			boolean inActiveProject = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(module);
			
			
			// The checks run in order: active project, feature permission, compact module,
			// base-module list. The first check that fails returns false, so a compact module is
			// rejected even when it lists base modules.
			if ( !inActiveProject ) {
				return false;
			}
			if ( inActiveProject && !isEnable ) {
				return false;
			}

			if(HwconfigModelUtils.isCompactModule(module))
			{
				
				return false;
			}	
			// only return true if the module has a list of supported base modules
			if ( module.getSupportedBaseModules().isEmpty() )
			{
				
				return false;
			}
			else
			{
				return true;
			}
		}
		return false;
	}
}
