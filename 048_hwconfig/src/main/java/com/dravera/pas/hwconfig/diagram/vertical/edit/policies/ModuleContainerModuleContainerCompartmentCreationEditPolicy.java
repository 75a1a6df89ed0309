/*
 * Plain GMF creation policy subclass that adds no behaviour of its own.
 */
package com.dravera.pas.hwconfig.diagram.vertical.edit.policies;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;

public class ModuleContainerModuleContainerCompartmentCreationEditPolicy extends
		CreationEditPolicy {
}
