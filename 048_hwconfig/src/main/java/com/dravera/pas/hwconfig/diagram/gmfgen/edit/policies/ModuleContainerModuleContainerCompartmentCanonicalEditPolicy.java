/*
 * Gives GMF's canonical synchronisation the module elements that HwconfigDiagramUpdater lists for
 * this compartment view. Views are then created for new modules, and views of modules no longer
 * listed are removed.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.View;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramUpdater;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigNodeDescriptor;

/**
 * Keeps the views of a module container's compartment in step with the model: one per module.
 */
public class ModuleContainerModuleContainerCompartmentCanonicalEditPolicy extends CanonicalEditPolicy {

	protected List getSemanticChildrenList() {
		View viewObject = (View) getHost().getModel();
		List result = new LinkedList();
		for (Iterator it = HwconfigDiagramUpdater.getModuleContainerModuleContainerCompartment_5001SemanticChildren(viewObject).iterator(); it.hasNext();) {
			result.add(((HwconfigNodeDescriptor) it.next()).getModelElement());
		}
		return result;
	}

	/**
	 * The list is rebuilt for every view checked.
	 */
	protected boolean isOrphaned(View view) {
		return !getSemanticChildrenList().contains(view.getElement());
	}

	protected String getDefaultFactoryHint() {
		return null;
	}

	/**
	 * Unlike the hardware device policy, this one deletes every orphaned view, whether or not its
	 * element is set explicitly.
	 */
	protected boolean shouldDeleteView(View view) {
		return true;
	}
}
