package com.dravera.pas.platform.gui.references.actions;

import org.eclipse.jface.action.Action;

/**
 * Base of the actions that go from a cross reference result to the element it names; the
 * {@link #ACTION_ID} is the action the cross reference action services are asked to perform.
 */
public abstract class AbstractGoToElementAction extends Action {

	public static final String ACTION_ID = "com.dravera.pas.platform.gui.references.actions.goToElement"; //$NON-NLS-1$

	protected AbstractGoToElementAction() {
		super("Go to Element"); //$NON-NLS-1$
		setId(ACTION_ID);
	}
}
