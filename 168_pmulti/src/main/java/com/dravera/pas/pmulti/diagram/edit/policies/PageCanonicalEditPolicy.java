package com.dravera.pas.pmulti.diagram.edit.policies;

import com.dravera.pas.pmulti.diagram.part.PmultiDiagramUpdater;
import com.dravera.pas.pmulti.diagram.part.PmultiVisualIDRegistry;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Keeps the container views of a page (input, function block and output containers) in step with
 * the page's containers.
 *
 * @generated
 */
public class PageCanonicalEditPolicy extends CanonicalEditPolicy {

	/**
	 * @generated
	 */
	Set myFeaturesToSynchronize;

	/**
	 * @generated
	 */
	protected List getSemanticChildrenList() {
		View viewObject = (View) getHost().getModel();
		return PmultiDiagramUpdater.getPage_79SemanticChildren(viewObject);
	}

	/**
	 * @generated
	 */
	protected boolean isOrphaned(Collection semanticChildren, final View view) {
		int visualID = PmultiVisualIDRegistry.getVisualID(view);
		switch (visualID) {
		case 1001:
		case 1002:
		case 1003:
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
			myFeaturesToSynchronize.add(PmultiPackage.eINSTANCE.getPage_InputContainers());
			myFeaturesToSynchronize.add(PmultiPackage.eINSTANCE.getPage_FunctionBlockContainers());
			myFeaturesToSynchronize.add(PmultiPackage.eINSTANCE.getPage_OutputContainers());
		}
		return myFeaturesToSynchronize;
	}

}
