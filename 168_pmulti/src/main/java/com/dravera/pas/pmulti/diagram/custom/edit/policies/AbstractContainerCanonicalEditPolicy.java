/*
 * Base canonical policy for container edit parts. Child view descriptors are built as persisted,
 * with the host's preferences hint and no default factory hint. shouldDeleteView decides which
 * child views without a match are removed: views of powerflow pages are kept, and a flag on the
 * host's first child vetoes one deletion. Block views with a set element are removed, and other
 * views only when their element is an unresolved proxy.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.notation.View;

public abstract class AbstractContainerCanonicalEditPolicy extends
		CanonicalEditPolicy {

	protected CreateViewRequest.ViewDescriptor getViewDescriptor(

	IAdaptable elementAdapter, Class viewKind, String hint, int index) {
		// The true argument marks the created view as persisted.
		return new CreateViewRequest.ViewDescriptor(elementAdapter, viewKind,
				hint, index, true, host().getDiagramPreferencesHint());
	}

	protected String getDefaultFactoryHint() {
		return null;
	}

	protected boolean shouldDeleteView(View view) {
		if (view.getElement() instanceof Page) {
			if (((Page) view.getElement()).isPowerflowPage()) {
				return false;
			}
		}

		Object chld = getHost().getChildren().get(0);
		// When the first child is a block edit part whose flag is false, the flag is set to true
		// and this view is kept, so the next call goes on to the checks below.
		if (chld != null && chld instanceof AbstractBlockEditPart
				&& !((AbstractBlockEditPart) chld).isShouldDeleteView()) {
			((AbstractBlockEditPart) chld).setShouldDeleteView(true);
			return false;
		}
		EObject modelObject = ((View) getHost().getModel()).getElement();
		// The host's model element is cast to AbstractContainer; its block decides whether an
		// AspectBlock view qualifies below.
		EObject nextValue = ((AbstractContainer) modelObject).getBlock();

		// A view qualifies when its element is an AspectBlock and the container holds no block, or
		// when it is any CompoundBlock or AbstractBlock.
		if ((view.getElement() != null && nextValue == null && view
				.getElement() instanceof AspectBlock)
				|| view.getElement() instanceof CompoundBlock
				|| view.getElement() instanceof AbstractBlock){

			// Even a qualifying view is deleted only when its element is set and non-null.
			if (view.isSetElement() && view.getElement() != null) {
				return true;
			} else {
				return false;
			}

		} else if (view.isSetElement() && view.getElement() != null
				&& view.getElement().eIsProxy()) {
			return true;
		} else
			return false;

	}

}
