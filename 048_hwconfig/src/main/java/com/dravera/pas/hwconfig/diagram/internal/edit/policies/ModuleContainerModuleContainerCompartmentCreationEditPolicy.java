/*
 * Creation edit policy for the module container compartment that adds nothing to its superclass.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.policies;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;

public class ModuleContainerModuleContainerCompartmentCreationEditPolicy extends CreationEditPolicy {

}
