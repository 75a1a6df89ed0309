package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import org.eclipse.emf.ecore.EObject;

/**
 * A switch that a visitor can stop: once a case sets {@link #_stopVisiting}, every further
 * {@link #doSwitch(EObject)} returns null without calling any case, so a traversal that hands
 * each object to the switch does no more work until the flag is cleared again.
 */
public class LLDSwitchStopable<T> extends LldSwitch<T> {

	/** Set by a case when the visitor has found what it looks for. */
	protected boolean _stopVisiting = false;

	@Override
	public T doSwitch(EObject theEObject) {
		if (_stopVisiting) {
			return null;
		}
		return super.doSwitch(theEObject);
	}
}
