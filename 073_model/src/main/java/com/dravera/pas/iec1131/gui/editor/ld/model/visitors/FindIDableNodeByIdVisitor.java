/*
 * Searches a ladder model for the one identifiable part whose EMF ID equals a given string. The
 * search runs as a stoppable switch over the visited elements. Each case either compares the
 * visited object's own ID (caseIWithID) or passes the element's named parts, such as labels,
 * socket identifiers, variable names and call types, to checkNameId. A match stores the part in
 * _node and raises the inherited _stopVisiting flag, and callers then read nodeFound and getNode.
 * reset lets the same instance be used for a new search.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class FindIDableNodeByIdVisitor<T> extends LLDSwitchStopable<EObject> {

	/**
	 * Holds the matched part, and null means no match since construction or the last reset. Both
	 * caseIWithID and checkNameId write it, so a later match replaces an earlier one if visiting
	 * goes on.
	 */
	private IWithID _node = null;

	/**
	 * The target ID is compared with equals, so a match must be exact and case-sensitive.
	 */
	private String _id;

	@Override
	public EObject caseIWithID(IWithID object) {

		// EcoreUtil.getID returns the string value of the object's ID attribute, and equals is
		// called on that value, so a candidate reaching here must carry an ID.
		if (EcoreUtil.getID(object).equals(_id)) {
			_stopVisiting = true;
			_node = object;
			return object;
		}

		return null;

	}

	public FindIDableNodeByIdVisitor(String id) {
		this._id = id;
	}

	/**
	 * Only looks at whether a part was recorded, not at the stop flag.
	 */
	public boolean nodeFound() {
		if (_node != null) {
			return true;
		} else {
			return false;
		}
	}

	public IWithID getNode() {
		return _node;
	}

	/**
	 * 
	 * @param obj
	 *            the object to check
	 * @return the object if its id matches the searched id, null otherwise.
	 */
	private IWithID checkNameId(WithName obj) {

		// A null part is skipped. On a match the part itself is stored in _node, while the calling
		// case returns the element holding it as the switch result.
		if (obj != null && EcoreUtil.getID(obj).equals(_id)) {
			_node = obj;
			_stopVisiting = true;
			return obj;
		}

		return null;
	}

	@Override
	public EObject caseRung(Rung object) {

		// A rung is matched through its label part, so afterwards _node holds the label and not
		// the rung.
		if (checkNameId(object.getLabel()) != null) {
			return object;
		}

		return null;
	}

	@Override
	public EObject caseInputSocket(InputSocket object) {
		if (checkNameId(object.getSocketIdentifier()) != null) {
			return object;
		}
		return null;
	}

	@Override
	public EObject caseOutputSocket(OutputSocket object) {

		if (checkNameId(object.getSocketIdentifier()) != null) {
			return object;
		}
		return null;
	}

	@Override
	public EObject caseNormalContact(NormalContact object) {
		if (checkNameId(object.getVarName()) != null) {
			return object;
		}
		return null;
	}

	@Override
	public EObject caseNegatedContact(NegatedContact object) {
		if (checkNameId(object.getVarName()) != null) {
			return object;
		}
		return null;
	}

	@Override
	public EObject casePositiveTransitionContact(PositiveTransitionContact object) {
		if (checkNameId(object.getVarName()) != null) {
			return object;
		}
		return null;
	}

	@Override
	public EObject caseNegativeTransitionContact(NegativeTransitionContact object) {
		if (checkNameId(object.getVarName()) != null) {
			return object;
		}
		return null;
	}

	@Override
	public EObject caseNormalCoil(NormalCoil object) {
		if (checkNameId(object.getVarName()) != null) {
			return object;
		}
		return null;
	}

	@Override
	public EObject caseNegatedCoil(NegatedCoil object) {
		if (checkNameId(object.getVarName()) != null) {
			return object;
		}
		return null;
	}

	@Override
	public EObject caseSetCoil(SetCoil object) {
		if (checkNameId(object.getVarName()) != null) {
			return object;
		}
		return null;
	}

	@Override
	public EObject caseResetCoil(ResetCoil object) {
		if (checkNameId(object.getVarName()) != null) {
			return object;
		}
		return null;
	}

	@Override
	public EObject casePositiveTransitionCoil(PositiveTransitionCoil object) {
		if (checkNameId(object.getVarName()) != null) {
			return object;
		}
		return null;
	}

	@Override
	public EObject caseNegativeTransitionCoil(NegativeTransitionCoil object) {
		if (checkNameId(object.getVarName()) != null) {
			return object;
		}
		return null;
	}

	@Override
	public EObject caseCallSymbol(CallSymbol object) {
		// A plain CallSymbol is matched only by its type part.
		if (checkNameId(object.getType()) != null) {
			return object;
		}
		return null;
	}

	@Override
	public EObject caseNamedCallSymbol(NamedCallSymbol object) {
		// The variable name is tried first and the type only when the name does not match, so if
		// both carried the searched ID the variable name is the part that gets stored.
		if (checkNameId(object.getVarName()) != null) {
			return object;
		}

		if (checkNameId(object.getType()) != null) {
			return object;
		}

		return null;
	}

	@Override
	public EObject caseEQContact(EQContact object) {
		// The first variable is checked first and the second only when the first does not match,
		// and either match returns the contact. The GT, LT, LE, NE and GE contacts below repeat
		// this shape.
		if (checkNameId(object.getFirstVar()) == null) {
			if (checkNameId(object.getSecondVar()) != null) {
				return object;
			}
		} else {
			return object;
		}

		return null;
	}

	@Override
	public EObject caseGTContact(GTContact object) {
		if (checkNameId(object.getFirstVar()) == null) {
			if (checkNameId(object.getSecondVar()) != null) {
				return object;
			}
		} else {
			return object;
		}

		return null;
	}

	@Override
	public EObject caseLTContact(LTContact object) {
		if (checkNameId(object.getFirstVar()) == null) {
			if (checkNameId(object.getSecondVar()) != null) {
				return object;
			}
		} else {
			return object;
		}

		return null;
	}

	@Override
	public EObject caseLEContact(LEContact object) {
		if (checkNameId(object.getFirstVar()) == null) {
			if (checkNameId(object.getSecondVar()) != null) {
				return object;
			}
		} else {
			return object;
		}

		return null;
	}

	@Override
	public EObject caseNEContact(NEContact object) {
		if (checkNameId(object.getFirstVar()) == null) {
			if (checkNameId(object.getSecondVar()) != null) {
				return object;
			}
		} else {
			return object;
		}

		return null;
	}

	@Override
	public EObject caseGEContact(GEContact object) {
		if (checkNameId(object.getFirstVar()) == null) {
			if (checkNameId(object.getSecondVar()) != null) {
				return object;
			}
		} else {
			return object;
		}

		return null;
	}

	@Override
	public EObject casePrimeInput(PrimeInput object) {
		if (checkNameId(object.getVarName()) != null) {
			return object;
		}

		return null;
	}

	@Override
	public EObject casePrimeOutput(PrimeOutput object) {
		if (checkNameId(object.getVarName()) != null) {
			return object;
		}

		return null;
	}

	@Override
	public EObject caseJmp(Jmp object) {
		if (checkNameId(object.getLabel()) != null) {
			return object;
		}

		return null;
	}

	/**
	 * Resets this visitor's state, so that it can be called again on another
	 * set of parts.
	 * 
	 * @param id
	 *            the id of the node to search
	 */
	public void reset(String id) {
		// Clearing _node makes nodeFound false until a match against the new id is recorded.
		_node = null;
		_id = id;
	}

}
