package com.dravera.pas.iec1131.gui.editor.ld.model.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * this class switches through all LLD children, and collects all rungs that
 * have a child with one of the id's in its "id" property
 * 
 * 
 * 
 * @param <T>
 */
public class RungFromIdableChildrenCollector<T> extends LldSwitch<EObject> {

	/**
	 * A set, so a rung that holds several matching ids is reported only once.
	 */
	private final Collection<Rung> _rungs = new HashSet<Rung>();
	private final List<String> _ids;
	private Rung _currentRung;

	/**
	 * contruktor for the collector: it saves the parameter ids, to later find its
	 * references in models
	 * 
	 * @param ids
	 */
	public RungFromIdableChildrenCollector(Collection<String> ids) {
		// Copied, so later changes to the caller's collection do not affect the search.
		this._ids = new ArrayList<String>(ids);
	}

	/**
	 * saves the current rung that is cast, to return it if some child has one of
	 * the ids as "ID" property
	 */
	@Override
	public IWithID caseRung(Rung object) {
		// Every id matched after this is credited to this rung, so each rung must be visited
		// before its own children. Returning null lets the switch go on to the rung's other cases.
		this._currentRung = object;
		return null;
	}

	/**
	 * checks if the id of this object is one of the searched ids
	 */
	@Override
	public IWithID caseIWithID(IWithID object) {
		// Returning non-null ends the dispatch for this object, so any cases the switch would try
		// after this one are skipped.
		checkID(object.getId());
		return object;
	}

	/**
	 * Returns null so the switch also tries the object's other cases, and every id it carries gets
	 * checked.
	 */
	@Override
	public IWithID caseIWithLabelName(IWithLabelName object) {
		if (object.getLabel() != null)
			checkID(object.getLabel().getId());
		return null;
	}

	@Override
	public IWithID caseIWithVarName(IWithVarName object) {
		if (object.getVarName() != null)
			checkID(object.getVarName().getId());
		return null;
	}

	@Override
	public IWithID caseIWithTwoVars(IWithTwoVars object) {
		if (object.getFirstVar() != null)
			checkID(object.getFirstVar().getId());
		if (object.getSecondVar() != null)
			checkID(object.getSecondVar().getId());
		return null;
	}

	@Override
	public IWithID caseCallSymbol(CallSymbol object) {
		if (object.getType() != null)
			checkID(object.getType().getId());
		return null;
	}

	/**
	 * in case of a ISocket the id of its socket identifier is checked as well
	 */
	@Override
	public EObject caseISocket(ISocket object) {
		if (object.getSocketIdentifier() != null) {
			checkID(object.getSocketIdentifier().getId());
		}
		return super.caseISocket(object);
	}

	/**
	 * adds the current rung if this id is one of the searched ids
	 * 
	 * @param id
	 */
	private void checkID(String id) {
		// A null id never matches.
		if (id != null && this._ids.contains(id))
			_rungs.add(_currentRung);
	}

	/**
	 * returns the rungs that were found
	 * 
	 * @return
	 */
	public Collection<Rung> getRungs() {
		// This is the live set, not a copy, and it keeps growing while the collector is reused.
		return _rungs;
	}
}
