/*
 * Walks the syntax tree of one POU and collects every call site whose called POU has a given name.
 * For function block invocations and the CAL, CALC and CALCN IL operations, in both formal and
 * non-formal form, the called name is the type name of the invoked instance variable. For function
 * expressions and IL function calls, it is the function's own name. Each case passes the name to
 * handlePouCall, which records a match in a shared list and flag, and then calls the superclass
 * case so that child nodes are still visited. The shown code never resets the list or the flag, so
 * each target name needs a fresh instance.
 */
package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree-Walker that fills a list with all calls of a given pou contained in the
 * current pou.
 */
public class CallerTreePouCallGetter extends AnalysisAdapter {

	/** Str: Name of POU that is to be searched for. */
	private String _pouName = null;

	/**
	 * Bool: If TRUE, PouName call is found in Caller (may be nested in
	 * subelements..)
	 */
	private boolean _foundPouCall = false;

	public CallerTreePouCallGetter(String pouName) {
		// The name is compared ignoring case, so a target of "Motor" matches a call written
		// "MOTOR".
		_pouName = pouName;
	}

	// *************************** getter and setter methods**************************************** //

	public boolean foundPouCall() {
		// Becomes true with the first match and stays true, so it is true exactly when getCalls()
		// is not empty.
		return _foundPouCall;
	}

	public List<TextNode> getCalls() {
		// Returns the list object itself, with matches in the order the walk reached them.
		return _calls;
	}

	private void handlePouCall(String pouName, TextNode node) {
		// check if current called pou is the one that our caller of this pou
		// is looking for...
		// ignoring Case since maybe users don't always write Pou or Pou call
		// wrong in upper or lower case.
		if (pouName.equalsIgnoreCase(_pouName)) {
			_foundPouCall = true;
			// Each matching call site adds its node, so a POU called three times yields three
			// entries.
			_calls.add(node);
		}
	}

	/** List: Contains all statements that call a pou. */
	private List<TextNode> _calls = new ArrayList<TextNode>();

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		// A NullPointerException from any broken link in the getter chain is logged, and only this
		// node is skipped; the walk goes on.
		try {
			String pouName = "";
			PVariableReference varRef = node.getFbName();
			PVariable variable = varRef.getVariable();
			// An instance variable that did not resolve has no type to compare, so the invocation
			// is not recorded.
			if (variable != null) {
				// The instance's declared type gives the called POU, e.g. an instance m1 of type
				// MOTOR yields "MOTOR".
				pouName = HALNavigation.getTypeName(variable.getType());
				handlePouCall(pouName, node);
			}
		} catch (NullPointerException e) {
			ExceptionLogger.logException(e);
		}
		// Visits the children after the check, so calls nested inside this statement's parameters
		// are found too.
		super.caseAFbInvocationStatement(node);
	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		try {
			// Takes the name from the resolved function definition rather than from the text at
			// the call site.
			String pouName = node.getFunctionRef().getFunctionDefinition().getName().getText();
			handlePouCall(pouName, node);
		} catch (NullPointerException e) {
			ExceptionLogger.logException(e);
		}
		super.caseAFunctionExpression(node);
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		try {
			// Takes the function name as written in the IL operation, without resolving a
			// definition.
			String pouName = node.getFunctionRef().getFunctionName().getText();
			handlePouCall(pouName, node);
		} catch (NullPointerException e) {
			ExceptionLogger.logException(e);
		}
		super.caseAFormalFuncCallIlOperation(node);

	}

	/**
	 * Same pattern as the function block invocation: the instance's type name is compared, and a
	 * null variable records nothing.
	 */
	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		try {
			PVariable variable = node.getFbName().getVariable();
			if (variable != null) {
				String pouName = HALNavigation.getTypeName(variable.getType());
				handlePouCall(pouName, node);
			}
		} catch (NullPointerException e) {
			ExceptionLogger.logException(e);
		}
		super.caseACalIlOperation(node);
	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		try {
			PVariable variable = node.getFbName().getVariable();
			if (variable != null) {
				String pouName = HALNavigation.getTypeName(variable.getType());
				handlePouCall(pouName, node);
			}
		} catch (NullPointerException e) {
			ExceptionLogger.logException(e);
		}
		super.caseACalcIlOperation(node);
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		try {
			PVariable variable = node.getFbName().getVariable();
			if (variable != null) {
				String pouName = HALNavigation.getTypeName(variable.getType());
				handlePouCall(pouName, node);
			}
		} catch (NullPointerException e) {
			ExceptionLogger.logException(e);
		}
		super.caseACalcnIlOperation(node);
	}

	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		try {
			String pouName = node.getFunctionRef().getFunctionName().getText();
			handlePouCall(pouName, node);
		} catch (NullPointerException e) {
			ExceptionLogger.logException(e);
		}
		// Keeps the walk going below this node, like every other case here.
		super.caseAFunctionIlOperation(node);
	}

	@Override
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
		try {
			PVariable variable = node.getFbName().getVariable();
			if (variable != null) {
				String pouName = HALNavigation.getTypeName(variable.getType());
				handlePouCall(pouName, node);
			}
		} catch (NullPointerException e) {
			ExceptionLogger.logException(e);
		}
		super.caseANonFormalCalcIlOperation(node);
	}

	@Override
	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
		try {
			PVariable variable = node.getFbName().getVariable();
			if (variable != null) {
				String pouName = HALNavigation.getTypeName(variable.getType());
				handlePouCall(pouName, node);
			}
		} catch (NullPointerException e) {
			ExceptionLogger.logException(e);
		}

		super.caseANonFormalCalcnIlOperation(node);
	}

	@Override
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
		try {
			PVariable variable = node.getFbName().getVariable();
			if (variable != null) {
				String pouName = HALNavigation.getTypeName(variable.getType());
				handlePouCall(pouName, node);
			}
		} catch (NullPointerException e) {
			ExceptionLogger.logException(e);
		}
		// Without this super call, children of a non-formal CAL operation would not be visited.
		super.caseANonFormalCalIlOperation(node);
	}

}
