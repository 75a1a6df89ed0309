/*
 * Lists as the diagram's semantic children the model elements that HwconfigDiagramUpdater finds
 * for the diagram view. GMF's canonical synchronisation uses that list to add views for new
 * elements and to drop views whose element has left it.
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
 * Keeps the views of the hardware device diagram in step with the model: one per module container.
 */
public class HardwareDeviceCanonicalEditPolicy extends CanonicalEditPolicy {

	protected List getSemanticChildrenList() {
		View viewObject = (View) getHost().getModel();
		List result = new LinkedList();
		for (Iterator it = HwconfigDiagramUpdater.getHardwareDevice_79SemanticChildren(viewObject).iterator(); it.hasNext();) {
			result.add(((HwconfigNodeDescriptor) it.next()).getModelElement());
		}
		return result;
	}

	/**
	 * The list is rebuilt on every call, so each view checked costs one full walk of the updater.
	 */
	protected boolean isOrphaned(View view) {
		return !getSemanticChildrenList().contains(view.getElement());
	}

	protected String getDefaultFactoryHint() {
		return null;
	}

	/**
	 * An orphaned view is deleted only when its element is set explicitly; any other view is kept.
	 */
	protected boolean shouldDeleteView(View view) {
		return view.isSetElement();
	}
}
