package com.dravera.pas.hwconfig.diagram.vertical.edit.policies;

import java.util.List;

public class ModuleContainerModuleContainerCompartmentCanonicalEditPolicy extends
		com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.ModuleContainerModuleContainerCompartmentCanonicalEditPolicy {

	/**
	 * Moves the first semantic child to the end of the list.
	 */
	@Override
	protected List getSemanticChildrenList() {
		// Needs at least one child. For example, [a, b, c] comes back as [b, c, a].
		List result = super.getSemanticChildrenList();
		Object o = result.get(0);
		result.remove(0);
		result.add(o);
		return result;
	}

}
