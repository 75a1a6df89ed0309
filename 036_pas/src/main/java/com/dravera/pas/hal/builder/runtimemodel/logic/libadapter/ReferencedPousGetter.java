/*
 * Walks an IEC 1131 AST depth-first and gathers referenced names into two sets: every called
 * function, called function block's type and user-defined variable type goes into _uniqueNames,
 * while only called function names also go into _functionNames. Each case method reads the name,
 * adds it and then calls the super case so the walk goes on into child nodes. A
 * NullPointerException from a missing link in the name chain is logged, and the node's children
 * are still visited. The sets only grow, so an instance applied to several trees gathers the names
 * of all of them.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.libadapter;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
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
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * Searches all calls and user defined variables within the POU (iteration) to
 * build a list of pous, types and functions that are referenced by the POU.
 */
public class ReferencedPousGetter extends DepthFirstAdapter {
	/**
	 * Function names, FB type names and variable type names; a HashSet, so each appears once and
	 * in no set order.
	 */
	private Set<String> _uniqueNames = new HashSet<String>();
	private Set<String> _functionNames = new HashSet<String>();// names of called functions only
	
	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {

		// The function name comes from the call's function reference token and goes into both
		// sets.
		try {
			String functionName = node.getFunctionRef().getFunctionName().getText();
			_uniqueNames.add(functionName);
			_functionNames.add(functionName);
		} catch (NullPointerException e) {
			//log it
			ExceptionLogger.logException(e);
		}
		// Calling super after collecting keeps the walk going into nested calls and arguments.
		super.caseAFormalFuncCallIlOperation(node);
	}


	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		try {
			String functionName = node.getFunctionRef().getFunctionName().getText();
			_uniqueNames.add(functionName);
			_functionNames.add(functionName);
		} catch (NullPointerException e) {
			//log it
			ExceptionLogger.logException(e);
		}
		super.caseAFunctionIlOperation(node);
	}

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		try {
			// For an FB call the stored name is the type of the instance variable, not the
			// instance name: a call of timer1 declared as TON adds TON.
			String typeName = node.getFbName().getVariable().getType().getTypeName();
			_uniqueNames.add(typeName);
		} catch (NullPointerException e) {
			//log it
			ExceptionLogger.logException(e);
		}
		super.caseAFbInvocationStatement(node);
	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		try {
			String functionName = node.getFunctionRef().getFunctionName().getText();
			_uniqueNames.add(functionName);
			_functionNames.add(functionName);
		} catch (NullPointerException e) {
			//log it
			ExceptionLogger.logException(e);
		}
		super.caseAFunctionExpression(node);
	}

	//these grab POU used in IL code

	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		// IL CAL forms store the instance's type the same way as the ST invocation, and only into
		// _uniqueNames.
		try {
			String typeName = node.getFbName().getVariable().getType().getTypeName();
			_uniqueNames.add(typeName);
		} catch (NullPointerException e) {
			//log it
			ExceptionLogger.logException(e);
		}
		
		super.caseACalIlOperation(node);
	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		try {
			String typeName = node.getFbName().getVariable().getType().getTypeName();
			_uniqueNames.add(typeName);
		} catch (NullPointerException e) {
			//log it
			ExceptionLogger.logException(e);
		}
		
		super.caseACalcIlOperation(node);
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		try {
			String typeName = node.getFbName().getVariable().getType().getTypeName();
			_uniqueNames.add(typeName);
		} catch (NullPointerException e) {
			//log it
			ExceptionLogger.logException(e);
		}
		
		super.caseACalcnIlOperation(node);
	}

	@Override
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
		try {
			String typeName = node.getFbName().getVariable().getType().getTypeName();
			_uniqueNames.add(typeName);
		} catch (NullPointerException e) {
			//log it
			ExceptionLogger.logException(e);
		}
		
		super.caseANonFormalCalcIlOperation(node);
	}

	@Override
	public void caseANonFormalCalcnIlOperation(
			ANonFormalCalcnIlOperation node) {
		try {
			String typeName = node.getFbName().getVariable().getType().getTypeName();
			_uniqueNames.add(typeName);
		} catch (NullPointerException e) {
			//log it
			ExceptionLogger.logException(e);
		}
		
		super.caseANonFormalCalcnIlOperation(node);
	}

	@Override
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
		try {
			String typeName = node.getFbName().getVariable().getType().getTypeName();
			_uniqueNames.add(typeName);
		} catch (NullPointerException e) {
			//log it
			ExceptionLogger.logException(e);
		}
		super.caseANonFormalCalIlOperation(node);
	}

	/**
	 * Returns the set of unique names.
	 * @return String[]
	 */
	public String[] getUniqueNames() {
		// A new array each call; its order is the HashSet's, not the order of appearance.
		return _uniqueNames.toArray(new String[_uniqueNames.size()]);
	}
	
	public Set<String> getFunctionNames() {
		// Returns the field itself, so names added by later walks show up in a set already handed
		// out.
		return _functionNames;
	}

	
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		try {
			// Every user-defined variable node adds its type, whether or not the variable is ever
			// called.
			String typeName = node.getType().getTypeName();
			_uniqueNames.add(typeName);
		} catch (NullPointerException e) {
			// log it
			ExceptionLogger.logException(e);
		}
		
		super.caseAUserDefinedVariable(node);
	}	
	
}
