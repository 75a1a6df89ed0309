/*
 * Finds, in one visit, the identifiable parts whose IDs belong to a requested set, and maps each
 * found ID to its part. Every case goes through caseIWithID, either with the visited object itself
 * or, via checkNameId, with its named parts such as labels, socket identifiers, variable names and
 * call types. caseIWithID moves a matched ID from the pending list into the map. Once no ID is
 * pending it raises the inherited _stopVisiting flag. Callers read the result through
 * getNodeByIdMap, a read-only view of that map.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public class FindIDableNodesByIdsVisitor extends LLDSwitchStopable<EObject> {

	/**
	 * Found parts keyed by ID; only caseIWithID writes to it.
	 */
	private final Map<String, IWithID> _nodes = new HashMap<String, IWithID>();

	private final List<String> _ids;
	
	/**
	 * IDs still pending. The list starts as a copy of the requested IDs, and the search ends when
	 * it becomes empty. With an empty ids argument it is empty from the start, so nothing is
	 * recorded and this class never sets the stop flag.
	 */
	private final List<String> _notFoundIds;

	/**
	 * A read-only view over _nodes, made once. It reflects parts found after getNodeByIdMap was
	 * called, but callers cannot change it.
	 */
	private final Map<String, IWithID> _unmodifiableNodes;

	@Override
	public EObject caseIWithID(IWithID obj) {

		// The ID comes from getId and not from EcoreUtil.getID. A null object is tolerated, which
		// lets checkNameId pass null parts straight through.
		final String currentId = obj != null ? obj.getId() : null;
		
		// Only an ID still pending is recorded, so an object visited again after its ID was found
		// is ignored. ArrayList.remove(Object) drops one occurrence only: with ids ["a", "a"], the
		// first part with ID "a" leaves one "a" pending, and a later part with that ID replaces it
		// in the map.
		if (obj != null && _notFoundIds.contains(currentId)) {
			_nodes.put(currentId, obj);
			_notFoundIds.remove(currentId);
			
			// The object is returned only when it supplied the last missing ID. With ids ["a",
			// "b"], a part with ID "a" is stored, pending becomes ["b"], and null is returned. A
			// later part with ID "b" empties the list, raises the flag and is returned.
			if (_notFoundIds.isEmpty ()) {
				_stopVisiting = true;
				return obj;
			}
		}

		return null;
	}

	public FindIDableNodesByIdsVisitor(Collection<String> ids) {
		// Both lists are copies, so later changes to the caller's collection do not affect the
		// search.
		_ids = new ArrayList<String> (ids);
		_notFoundIds = new ArrayList<String>(_ids);
		_unmodifiableNodes = Collections.unmodifiableMap(_nodes);
	}

	public Map<String, IWithID> getNodeByIdMap() {
		return _unmodifiableNodes;
	}

	private IWithID checkNameId(WithName obj) {
		// The cast holds because caseIWithID returns either its argument or null. The result is
		// non-null only when this part completed the set, so the case methods below return their
		// element only at that moment.
		return (IWithID) caseIWithID(obj);
	}

	@Override
	public EObject caseRung(Rung object) {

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
		if (checkNameId(object.getType()) != null) {
			return object;
		}
		return null;
	}

	@Override
	public EObject caseNamedCallSymbol(NamedCallSymbol object) {
		// The type is still checked when the variable name matched but did not finish the set, so
		// one NamedCallSymbol can supply two found IDs in one visit.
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
		// The second variable is checked whenever the first does not complete the set, even if the
		// first matched. With ids ["x", "y"] and variables carrying "x" and "y", the first call
		// stores "x" and returns null. The second call stores "y", empties the pending list, and
		// the contact is returned. The same holds for the comparison contacts below.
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

}
