package com.dravera.pas.pmulti.diagram.edit.policies;

import org.eclipse.gef.editpolicies.NonResizableEditPolicy;

/**
 * @generated
 */
public class PMultiNoFocusRectPolicy extends NonResizableEditPolicy {

	/**
	 * @generated NOT
	 * modify behaviour to do nothing and remove focus
	 */
	protected void showFocus() {
	}

}
