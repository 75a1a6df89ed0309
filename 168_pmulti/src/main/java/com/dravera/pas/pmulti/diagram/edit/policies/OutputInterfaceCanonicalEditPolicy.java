package com.dravera.pas.pmulti.diagram.edit.policies;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class OutputInterfaceCanonicalEditPolicy extends CanonicalEditPolicy {

	/**
	 * @generated
	 */
	protected List getSemanticChildrenList() {
		List result = new LinkedList();
		return result;
	}
	@Override
	protected boolean shouldDeleteView(View view) {
		if (view.isSetElement() && view.getElement() != null && view.getElement().eIsProxy()) {
			return true;
		}else{
			return false;
		}
	}
	/**
	 * @generated
	 */
	protected String getDefaultFactoryHint() {
		return null;
	}

}
