/*
 * Visits statement trees to find writes to any reference in a given return-variable list, through
 * assignments and output-parameter assignments. With createMap true, each found write is stored in
 * the owner's _statToAssignMap, keyed by its outermost counted enclosing statement (IF or CASE) or
 * by null at top level, and an earlier RETURN or EXIT limits what gets stored. With createMap
 * false, the owner calls reset before each node and reads wasAssignmentFound afterwards. The
 * fields _found, _exitfound, _retfoundStatement and the inherited _stopVisiting persist across
 * visits until reset.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.st.funcnoreturn;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AReturnStatement;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;

class VarReferencesInAssignmentsChecker extends DepthFirstAdapter {

	/**
	 * Set when a reference in the current write target is in _returnRefList; cleared at the start
	 * of each write and by reset.
	 */
	private boolean _found = false;
	private ArrayList<PVariableReference> _returnRefList;
	/** flag if a map should be created. */
	private boolean _createMap = false; 
	/** is RETURN statement found. */
	private boolean _retfoundStatement = false;
	/** Preceding AExit Statement. */
	private AExitStatement _exitfound=null;
	
	final STLFuncNoAssignToReturn owner;

	public VarReferencesInAssignmentsChecker(STLFuncNoAssignToReturn owner,
			ArrayList<PVariableReference> ret, boolean createMap) {
		super();
		this.owner = owner;
		_returnRefList = ret;
		_createMap = createMap;
	}
	
	@Override
	public void caseAAssignmentStatement(AAssignmentStatement node) {
		// Only the target reference is visited, so reading the return variable on the right-hand
		// side never sets _found.
		if (node.getVariableReference() != null) {
			_found = false;
			node.getVariableReference().apply(this);
			addWriteInstanceToMap(node);
		}
	}

	/**
	 * A RETURN inside any counted statement is ignored, and so is one sharing its directly
	 * enclosing statement with a remembered EXIT; otherwise later writes are no longer stored and
	 * the inherited _stopVisiting flag is set.
	 */
	public void caseAReturnStatement(AReturnStatement node) {
		PStatement preceding = ReverseUpToTopStatement(node);
		if (preceding!=null&&statmentToConsider(preceding)) return;
		//has EXIT occurred in the same block
		if (_exitfound!=null &&
			Utilities.ReverseUpToStatement(_exitfound)==Utilities.ReverseUpToStatement(node)) return;
		_retfoundStatement = true;
		_stopVisiting = true;
	}

	@Override
	public void caseAExitStatement(AExitStatement node) {
		// Only an EXIT outside every counted statement is remembered, for example one directly
		// inside a top-level REPEAT.
		PStatement preceding = ReverseUpToTopStatement(node);
		if (preceding != null)
			if (statmentToConsider(preceding)) return;
		_exitfound=node;
	}

	/**
	 * A write is stored only if it hit the return variable, no RETURN came before it, and map mode
	 * is on; the map is created on the owner at first use. Writes whose outermost counted
	 * statement is a loop rather than IF or CASE are dropped, and a put on an existing key
	 * replaces its value.
	 */
	private void addWriteInstanceToMap(TextNode node) {
		if (_found && !_retfoundStatement && _createMap) {
			if (owner._statToAssignMap == null)
				owner._statToAssignMap = 
					new LinkedHashMap<TextNode, TextNode>();
			PStatement i = ReverseUpToTopStatement(node);
			if (owner.isPredicateStatement(i))
				owner._statToAssignMap.put(i, node); 
			//top level assignment, no EXIT in the same block
			else if (i==null) {
				// A top-level write whose directly enclosing statement is the same as the
				// remembered EXIT's is not stored.
				if (_exitfound!=null) {
					PStatement statement = Utilities.ReverseUpToStatement(_exitfound);
					if (statement!=Utilities.ReverseUpToStatement(node))
						owner._statToAssignMap.put(i, node);
				}
				else {//no exit statement
					owner._statToAssignMap.put(i, node);
				}
			}
		}
	}

	/**
	 * Climbs the statement ancestors until none is left and keeps the last one that counts, so the
	 * result is the outermost counted statement, or null when there is none.
	 */
	private PStatement ReverseUpToTopStatement(TextNode node) {
		PStatement preceding = Utilities.ReverseUpToStatement(node);
		PStatement statement = null;
		if (statmentToConsider(preceding)) statement = preceding;
		while (preceding != null) {
			preceding = Utilities.ReverseUpToStatement(preceding);
			if (statmentToConsider(preceding)) statement = preceding;
		}
		return statement;
	}


	/**
	 * REPEAT, a WHILE matched by isWhileWithConstantTrue, and a statement with no parent do not
	 * count, so writes inside them are treated as top-level.
	 */
	private boolean statmentToConsider(PStatement preceding) {
		if ((preceding != null)&&
				(!(preceding instanceof ARepeatStatement)) &&
				(!isWhileWithConstantTrue(preceding)) && 
				(preceding.parent() != null)) return true;
		return false;
			
	}

	/**
	 * Matches only a WHILE whose condition is a constant expression holding a boolean constant
	 * with an ATvalueBoolLiteral; any other condition, constant or not, does not match.
	 */
	private boolean isWhileWithConstantTrue(PStatement preceding) {
		if (preceding instanceof AWhileStatement) {
			if (((AWhileStatement)preceding).getExpression() instanceof AConstantExpression) {
			if ((((AConstantExpression)((AWhileStatement)preceding).getExpression())
					.getConstant() instanceof ABooleanConstant) && 
			(((ABooleanConstant)((AConstantExpression)((AWhileStatement)preceding).getExpression())
					.getConstant()).getBool() instanceof ATvalueBoolLiteral)) return true;
			}
		}
		return false;
	}

	public void caseAVariableReference( AVariableReference node) {
		if (_returnRefList.contains(node))
			_found = true;
	}
	
	/**
	 * Only the value, the variable receiving the output, is visited.
	 */
	public void caseAOutputParamAssignment(AOutputParamAssignment node) {
		if (node.getValue() != null) {
			_found = false;
			node.getValue().apply(this);
			addWriteInstanceToMap(node);
		}
	}

	/**
	 * Same as the plain output assignment: only the receiving variable is checked.
	 */
	public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node) {
		if (node.getValue() != null) {
			_found = false;
			node.getValue().apply(this);
			addWriteInstanceToMap(node);
		}
	}

	public boolean wasAssignmentFound() {
		return _found;
	}
	
	
	/**
	 * Clears all per-visit state, including the EXIT and RETURN markers, so one checker can be
	 * reused for each CFG node on a path.
	 */
	public void reset() {
		_stopVisiting = false;
		_exitfound=null;
		_retfoundStatement = false;
		_found = false;
	}
	
}
