/*
 * Gathers identifiable parts from visited ladder elements into one lazily created list. It
 * collects labels, variable names, both comparison variables, call types, and each IWithID object
 * that reaches caseIWithID. Each case creates the list on first use and adds only non-null parts.
 * dispose clears the list and sets it back to null.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;

import java.util.ArrayList;
import java.util.Collection;

public class IdablePartsCollectorSwitch<T> extends LLDSwitchStopable<IWithID> {

	/**
	 * Stays null until some case runs, so getIdableParts returns null rather than an empty
	 * collection when nothing was visited or after dispose.
	 */
	private Collection<IWithID> _idableParts;

	@Override
	public IWithID caseIWithLabelName(IWithLabelName object) {
		if (_idableParts == null) {
			_idableParts = new ArrayList<IWithID>();
		}

		if (object.getLabel() != null) {
			_idableParts.add(object.getLabel());
		}

		return null;
	}

	@Override
	public IWithID caseIWithVarName(IWithVarName object) {
		if (_idableParts == null) {
			_idableParts = new ArrayList<IWithID>();
		}

		if (object.getVarName() != null) {
			_idableParts.add(object.getVarName());
		}

		return null;
	}

	@Override
	public IWithID caseIWithTwoVars(IWithTwoVars object) {
		if (_idableParts == null) {
			_idableParts = new ArrayList<IWithID>();
		}

		if (object.getFirstVar() != null) {
			_idableParts.add(object.getFirstVar());
		}

		if (object.getSecondVar() != null) {
			_idableParts.add(object.getSecondVar());
		}

		return null;
	}

	@Override
	public IWithID caseCallSymbol(CallSymbol object) {
		if (_idableParts == null) {
			_idableParts = new ArrayList<IWithID>();
		}

		if (object.getType() != null) {
			_idableParts.add(object.getType());
		}

		return null;
	}

	@Override
	public IWithID caseIWithID(IWithID object) {

		if (_idableParts == null) {
			_idableParts = new ArrayList<IWithID>();
		}
		// Added with no duplicate check, so a part visited more than once appears once per visit.
		_idableParts.add(object);
		return object;
	}

	public Collection<IWithID> getIdableParts() {
		return _idableParts;
	}
	
	/**
	 * Clears and releases the collected parts.
	 */
	public void dispose () {
		
		if (_idableParts != null) {
			_idableParts.clear();
			_idableParts = null;
		}
		
	}

}
