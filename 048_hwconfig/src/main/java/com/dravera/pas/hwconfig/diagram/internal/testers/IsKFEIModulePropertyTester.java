/*
 * Decides whether a module, given directly or as the semantic element of a module diagram edit
 * part, may be acted on. test unwraps the receiver and passes the Module to isActiveAndEnabled.
 * That method requires three things: the module is in the active project, the user passes the
 * EDIT_FS_ST_PROJECT feature check for the module's project, and the module is an IO module whose
 * product class equals the literal 312433. Any other receiver, or a null module, yields false.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.expressions.PropertyTester;

/**
 * This property tester evaluates true, if 
 * - the given element is an IO module with the product class 312433
 * - the module is in the active project
 * - a user can edit the FS safety project.
 */
public class IsKFEIModulePropertyTester extends PropertyTester {

  @Override
  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
    boolean enabled = false;

    if (receiver instanceof AbstractModuleEditPart) {
      AbstractModuleEditPart editPart = (AbstractModuleEditPart) receiver;
      // A null semantic element fails this instanceof test, so enabled stays false.
      if (editPart.resolveSemanticElement() instanceof Module) {
        Module module = (Module) editPart.resolveSemanticElement();
        enabled = isActiveAndEnabled(module);
      }
    }
    else if (HwconfigPackage.eINSTANCE.getModule().isInstance(receiver)) {
      Module module = (Module) receiver;
      enabled = isActiveAndEnabled(module);
    }

    return enabled;
  }

  private boolean isActiveAndEnabled(Module module) {

    if (module != null) {
      
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(module);
      IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
          .getPASService(IAuthenticationService.class.getName());
      // The feature expression is evaluated for the module's project with false as its last
      // argument, but its result is only consulted after the active-project check below.
      boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$

      // determine active project
      boolean inActiveProject = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(module);

      if (!inActiveProject) {
        return false;
      }
      else if (inActiveProject && !isEnable) {
        return false;
      }
      
      // Modules that are not IO modules fall through to the final return false.
      if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {
        return "312433".equals(module.getProductClass()); //$NON-NLS-1$
      }
    }

    return false;
  }
}
