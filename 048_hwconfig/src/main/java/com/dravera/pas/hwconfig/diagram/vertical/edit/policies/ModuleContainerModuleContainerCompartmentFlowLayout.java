package com.dravera.pas.hwconfig.diagram.vertical.edit.policies;

import org.eclipse.draw2d.FlowLayout;

/**
 * The layout of the modules of a module container, side by side (horizontal) or, for PSS67
 * devices, one below the other, in their order in the container.
 */
public class ModuleContainerModuleContainerCompartmentFlowLayout extends FlowLayout {

	public ModuleContainerModuleContainerCompartmentFlowLayout(boolean isHorizontal) {
		super(isHorizontal);
	}
}
