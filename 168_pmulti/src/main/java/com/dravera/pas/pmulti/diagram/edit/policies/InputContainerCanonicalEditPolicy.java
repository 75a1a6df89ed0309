package com.dravera.pas.pmulti.diagram.edit.policies;

import com.dravera.pas.pmulti.diagram.custom.edit.policies.AbstractContainerCanonicalEditPolicy;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramUpdater;
import com.dravera.pas.pmulti.diagram.part.PmultiVisualIDRegistry;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class InputContainerCanonicalEditPolicy extends
		AbstractContainerCanonicalEditPolicy {

	/**
	 * @generated
	 */
	Set myFeaturesToSynchronize;

	/**
	 * @generated
	 */
	protected List getSemanticChildrenList() {
		View viewObject = (View) getHost().getModel();
		return PmultiDiagramUpdater
				.getInputContainer_1001SemanticChildren(viewObject);
	}

	protected boolean shouldDeleteView(View view) {
		if (view.isSetElement() && view.getElement() != null) {
			return true;
		}
		return false;
	}

	/**
	 * @generated
	 */
	protected boolean isOrphaned(Collection semanticChildren, final View view) {
		int visualID = PmultiVisualIDRegistry.getVisualID(view);
		switch (visualID) {
		case 2001:
			if (!semanticChildren.contains(view.getElement())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @generated
	 */
	protected String getDefaultFactoryHint() {
		return null;
	}

	/**
	 * @generated
	 */
	protected Set getFeaturesToSynchronize() {
		if (myFeaturesToSynchronize == null) {
			myFeaturesToSynchronize = new HashSet();
			myFeaturesToSynchronize
					.add(PmultiPackage.eINSTANCE.getAbstractContainer_Block());
		}
		return myFeaturesToSynchronize;
	}

}
