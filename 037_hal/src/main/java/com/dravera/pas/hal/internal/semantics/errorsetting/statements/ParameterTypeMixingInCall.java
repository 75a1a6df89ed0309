/*
 * Reports calls that mix formal parameter assignments (input, output and inverted output) with
 * expression assignments. On entering a function expression or FB invocation, a one-entry map from
 * the call node to the first assignment kind seen (null until then) is pushed onto a stack, and it
 * is popped on exit, so nested calls are tracked separately. Each assignment is checked against
 * the innermost call only. Every assignment whose kind differs from the stored one adds
 * STATEMENT_MIXED_PARAMETERS_IN_CALL to that call. The stack is cleared after statement bodies and
 * unrecognised code sections. Declarations, IL operation lists and ladder bodies are skipped.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;

public class ParameterTypeMixingInCall extends ErrorSetter {

	/**
	 * The top of the stack is the innermost call being visited. Its map value is null until the
	 * first assignment, then true for formal and false for expression assignments.
	 */
	private Deque<HashMap<TextNode, Boolean>> _callStack;

	public ParameterTypeMixingInCall(AstController astCtrler) {
		super(astCtrler);
		_callStack = new ArrayDeque<HashMap<TextNode, Boolean>>();
	}

	public void inAFunctionExpression(AFunctionExpression node) {
		pushOntoStack(node);
	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		super.caseAFunctionExpression(node);
	}

	public void outAFunctionExpression(AFunctionExpression node) {
		_callStack.pop();
	}


	public void inAFbInvocationStatement(AFbInvocationStatement node) {
		pushOntoStack(node);
	}

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		super.caseAFbInvocationStatement(node);
	}

	public void outAFbInvocationStatement(AFbInvocationStatement node) {
		_callStack.pop();
	}

	private void pushOntoStack(TextNode call) {
		// The map holds exactly one entry, the call node, with a null kind meaning that no
		// assignment has been seen yet.
		HashMap<TextNode, Boolean> callMap = new HashMap<TextNode, Boolean>(1);
		callMap.put(call, null);
		_callStack.push(callMap);
	}
	
	// expression parameters count as the non-formal kind of assignment
	public void inAExpressionParamAssignment(AExpressionParamAssignment node) {
		// An expression assignment with no value does not count toward either kind.
		if (node.getValue() != null) {
			checkParamTypeAgainstStored(false);
		}
	}

	public void inAInputParamAssignment(AInputParamAssignment node) {
		checkParamTypeAgainstStored(true);
	}

	public void inAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node) {
		checkParamTypeAgainstStored(true);
	}

	public void inAOutputParamAssignment(AOutputParamAssignment node) {
		checkParamTypeAgainstStored(true);
	}

	private void checkParamTypeAgainstStored(boolean isInput) {
		// Assignments met outside any tracked call are ignored.
		if (_callStack == null || _callStack.isEmpty() || _callStack.peek().isEmpty()) {
			return;
		}
		for (TextNode key : _callStack.peek().keySet()) {
			// <editor-fold desc="store the first parameter kind seen for the call; a different kind later is an error" defaultstate="collapsed">
			if (_callStack.peek().get(key) == null) {
				_callStack.peek().put(key, isInput);
			} else if (_callStack.peek().get(key) != isInput) {
				setFormalParameterMixingError(key);
			}
			//</editor-fold>
		}
	}

	private void setFormalParameterMixingError(TextNode key) {
		ArrayList<String> errormsgparams = new ArrayList<String>();
		// The error has no message arguments and is placed at the position of the call node.
		TextPosition errorPosInFile = Utilities.createTextPositionFromNode(key);
		key.addError(new TextError(ErrorCodes.STATEMENT_MIXED_PARAMETERS_IN_CALL, errormsgparams, errorPosInFile));
	}

	public void outAStatementsBody(AStatementsBody node) {
		// Clearing at the end of a body means no call entry can reach the code that follows.
		_callStack.clear();
	}

	public void outAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {
		_callStack.clear();
	}
	
	@Override
	public void caseATypesElem(ATypesElem node) {
		// type declarations are not checked
	}
	
	@Override
	public void caseAVarSection(AVarSection node) {
		// var sections are not checked
	}
	
	public void caseAGlobalVarSection(AGlobalVarSection node) {
		// global var sections are not checked
	}
	
	@Override
	public void caseAIlOperationList(AIlOperationList node) {
		// IL operation lists are not checked
	}
	
	// ladder diagrams are not checked
	@Override
	public void caseALDDiagramBody(ALDDiagramBody pldDiagramBody) {}	
}
