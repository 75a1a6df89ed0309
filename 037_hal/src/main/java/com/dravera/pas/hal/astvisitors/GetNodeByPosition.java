/*
 * Finds the AST nodes under a cursor given as line (y) and column (x): variable and parameter
 * references, type references, call-like nodes and user-defined variable declarations. Each case
 * first lets the superclass walk the node's children, then tests the node itself, so inner matches
 * are recorded before outer ones. Matches go into maps keyed by the node's name text, and each map
 * is created only on its first match, so a getter returns null when nothing matched. reset(y, x)
 * clears every result; without it, matches from an earlier position survive.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * This Visitor searches the nodes at the given position. Call reset() to
 * reuse it for another position.
 */
public class GetNodeByPosition extends DepthFirstAdapter {

	/**
	 * Line and column searched for; every bounds test below is inclusive at both ends.
	 */
	protected int _yPos;
	protected int _xPos;
	private HashMap<String, PTypeReference> _matchingTypeRefs;
	private HashMap<String, TextNode> _matchingCall;
	protected HashMap<String, PVariableReference> _matchingVarRefs;
	protected PVariable _matchingUserDefVariable;

	public GetNodeByPosition(int yPos, int xPos) {
		_xPos = xPos;
		_yPos = yPos;
	}

	public void reset(int yPos, int xPos) {
		_matchingCall = null;
		_matchingTypeRefs = null;
		_matchingVarRefs = null;
		_matchingUserDefVariable = null;

		_xPos = xPos;
		_yPos = yPos;
	}

	@Override
	public void caseAVariableReference(AVariableReference node) {
		super.caseAVariableReference(node);
		// A second match with the same name replaces the first under that key, so each name keeps
		// only the node matched last.
		if (isPositionMatch(node)) {
			if (_matchingVarRefs == null) {
				_matchingVarRefs = new LinkedHashMap<String, PVariableReference>(
						1);
			}
			_matchingVarRefs.put(node.getName().getText(), node);
		}
	}

	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		super.caseAUserDefinedVariable(node);
		// A later matching declaration overwrites an earlier one, so only one is kept.
		if ((node.getLine() <= _yPos) && (node.getLineEnd() >= _yPos)
				&& (node.getPos() <= _xPos) && (node.getPosEnd() >= _xPos)) {
			_matchingUserDefVariable = node;
		}
	}

	protected boolean isPositionMatch(TextNode node) {
		if ((node.getLine() <= _yPos) && (node.getLineEnd() >= _yPos)
				&& (node.getPos() <= _xPos) && (node.getPosEnd() >= _xPos)) {
			return true;
		}
		return false;
	}

	@Override
	public void caseAParamVariableReference(AParamVariableReference node) {
		super.caseAParamVariableReference(node);
		if (isPositionMatch(node)) {
			if (_matchingVarRefs == null) {
				// This map is a plain HashMap, while caseAVariableReference creates a
				// LinkedHashMap for the same field, so match order is kept only when a variable
				// reference matched first.
				_matchingVarRefs = new HashMap<String, PVariableReference>(1);
			}
			_matchingVarRefs.put(node.getName().getText(), node);
		}

	}

	@Override
	public void caseATypeReference(ATypeReference node) {
		super.caseATypeReference(node);
		if (isPositionMatch(node)) {
			if (_matchingTypeRefs == null) {
				_matchingTypeRefs = new LinkedHashMap<String, PTypeReference>(1);
			}
			_matchingTypeRefs.put(node.getName().getText(), node);
		}
	}

	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		super.caseACalIlOperation(node);
		if (isInCallRange(node)) {
			if (_matchingCall == null) {
				_matchingCall = new LinkedHashMap<String, TextNode>(1);
			}
			// The key is the FB name's text, read through a cast of the FB name to
			// AVariableReference.
			_matchingCall.put(((AVariableReference) ((ACalIlOperation) node)
					.getFbName()).getName().getText(), node);
		}

	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		super.caseACalcIlOperation(node);
		if (isInCallRange(node)) {
			if (_matchingCall == null) {
				_matchingCall = new LinkedHashMap<String, TextNode>(1);
			}
			_matchingCall.put(
					((AVariableReference) node.getFbName()).getName().getText(),
					node);
		}
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		super.caseACalcnIlOperation(node);
		if (isInCallRange(node)) {
			if (_matchingCall == null) {
				_matchingCall = new LinkedHashMap<String, TextNode>(1);
			}
			_matchingCall.put(
					((AVariableReference) node.getFbName()).getName().getText(),
					node);
		}
	}

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		super.caseAFbInvocationStatement(node);
		if (isInCallRange(node)) {
			if (_matchingCall == null) {
				_matchingCall = new LinkedHashMap<String, TextNode>(1);
			}
			_matchingCall.put(
					((AVariableReference) node.getFbName()).getName().getText(),
					node);
		}
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		super.caseAFormalFuncCallIlOperation(node);
		if (isInCallRange(node)) {
			if (_matchingCall == null) {
				_matchingCall = new LinkedHashMap<String, TextNode>(1);
			}
			_matchingCall.put(node.getFunctionRef().getFunctionName().getText(), node);
		}

	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		super.caseAFunctionExpression(node);
		if (isInCallRange(node)) {
			if (_matchingCall == null) {
				_matchingCall = new LinkedHashMap<String, TextNode>(1);
			}
			_matchingCall.put(node.getFunctionRef().getFunctionName().getText(), node);
		}

	}

	private boolean isInCallRange(TextNode node) {
		if (((node.getLine() < _yPos) && (node.getLineEnd() > _yPos))
				|| ((node.getLine() == node.getLineEnd())
						&& (node.getLine() == _yPos)
						&& (node.getPos() <= _xPos) && (node.getPosEnd() >= _xPos))
				|| ((node.getLine() != node.getLineEnd())
						&& (node.getLine() == _yPos) && (node.getPos() <= _xPos))
				|| ((node.getLine() != node.getLineEnd())
						&& (node.getLineEnd() == _yPos) && (node.getPosEnd() >= _xPos))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Null until a variable or parameter reference matched since construction or the last reset.
	 */
	public HashMap<String, PVariableReference> getMatchingVarRefs() {
		return _matchingVarRefs;
	}

	public HashMap<String, PTypeReference> getMatchingTypeRefs() {
		return _matchingTypeRefs;
	}

	public HashMap<String, TextNode> getMatchingCall() {
		return _matchingCall;
	}

	public PVariable getMatchingUserDefVariable() {
		return _matchingUserDefVariable;
	}

}
