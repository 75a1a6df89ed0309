/*
 * Visits parser nodes that call a function or a function block and records, for each one, the
 * node, the called name and, where it can be resolved, the id of the called POU. The handlers come
 * in two groups. Function-call handlers take the name from the function reference and the id from
 * the parent of its definition section. Block-call handlers resolve the instance variable, take
 * the name from its type and take the id through getPouIdForFBVar. Each handler catches
 * NullPointerException from incomplete trees, logs it and still hands the node to the base class.
 * The four collections grow over every node visited and are read through the getters afterwards.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Get all the call sites related to existing POUs
 */
public class PouCallGetter extends AnalysisAdapter {
	/**
	 * One entry per recorded call site, in visit order. In the function-call and non-formal
	 * handlers a node can be stored here even when its name lookup then fails.
	 */
	private List<TextNode> _calls;
	/**
	 * Called names with repeats, one per successful lookup. For example, three calls to the same
	 * block give three equal entries here, one entry in _uniqueNames and at most one id in
	 * _pouIds.
	 */
	private ArrayList<String> _names;
	/**
	 * Distinct, non-empty POU ids in first-seen order. Duplicates are kept out by a linear
	 * contains check, not by a set.
	 */
	private ArrayList<String> _pouIds;
	/**
	 * A hash set, so its iteration order is not defined.
	 */
	private Set<String> _uniqueNames;

	/**
	 * All collections start empty and nothing here clears them, so each analysis needs a new
	 * instance.
	 */
	public PouCallGetter() {
		_calls = new ArrayList<TextNode>();
		_names = new ArrayList<String>();
		_pouIds = new ArrayList<String>();
		_uniqueNames = new HashSet<String>();
	}

	/**
	 * Returns the live list, not a copy, so later visits show up in it and changes made by callers
	 * affect this object.
	 */
	public List<TextNode> getCalls() {
		return _calls;
	}

	/**
	 * Only variables whose type is a function block POU contribute an id. Other types, null or
	 * empty ids, and ids already held are skipped.
	 */
	private void getPouIdForFBVar(PVariable variable) {
		if (variable.getType() instanceof AFunctionblockPou) {
			AFunctionblockPou fbPou = (AFunctionblockPou) variable.getType();
			String id = fbPou.getId();
			if (id != null && !id.isEmpty() && !_pouIds.contains(id)) {
				_pouIds.add(id);
			}
		}
	}

	private void getPouIdForFunction(PFunctionRef functionRef) {
		// The definition is already typed AFunctionVarSection, since it is assigned without a
		// cast, so this test only rules out null.
		if (functionRef.getFunctionDefinition() instanceof AFunctionVarSection) {
			AFunctionVarSection section = functionRef.getFunctionDefinition();
			// The id comes from the section's parent; a section without a parent adds no id.
			if (section.parent() != null) {
				String id = section.parent().getId();
				if (id != null && !id.isEmpty() && !_pouIds.contains(id)) {
					_pouIds.add(id);
				}
			}
		}
	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		try {
			// The node is stored before the name is read, so an NPE in the lookup below leaves the
			// node in _calls with no matching entry in _names or _uniqueNames.
			_calls.add(node);
			// The name is taken from the resolved definition, while the IL handlers below read the
			// name token of the reference itself.
			final String pouName = node.getFunctionRef().getFunctionDefinition().getName().getText();
			_names.add(pouName);
			_uniqueNames.add(pouName);
			getPouIdForFunction(node.getFunctionRef());
		} catch (NullPointerException e) {
			/*
			 * Incomplete function definitions may cause NPEs; they are only logged.
			 */
			ExceptionLogger.logException(e);
		}
		// Runs after the try block, so the base class sees the node whether or not recording
		// failed.
		super.caseAFunctionExpression(node);
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		try {
			_calls.add(node);
			// The name comes from the reference's own token, so it is recorded even when the
			// definition is unresolved; getPouIdForFunction then adds no id for a null definition.
			final String pouName = node.getFunctionRef().getFunctionName().getText();
			_names.add(pouName);
			_uniqueNames.add(pouName);
			getPouIdForFunction(node.getFunctionRef());
		} catch (NullPointerException e) {
			/*
			 * Incomplete function definitions may cause NPEs; they are only logged.
			 */
			ExceptionLogger.logException(e);
		}
		super.caseAFormalFuncCallIlOperation(node);
	}

	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		try {
			_calls.add(node);
			final String pouName = node.getFunctionRef().getFunctionName().getText();
			_names.add(pouName);
			_uniqueNames.add(pouName);
			getPouIdForFunction(node.getFunctionRef());
		} catch (NullPointerException e) {
			/*
			 * Incomplete function definitions may cause NPEs; they are only logged.
			 */
			ExceptionLogger.logException(e);
		}
		super.caseAFunctionIlOperation(node);
	}

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		try {
			// A null reference throws on the next line and is logged. A reference whose variable
			// is unresolved is skipped with nothing recorded.
			final PVariableReference varRef = node.getFbName();
			final PVariable variable = varRef.getVariable();

			if (variable != null) {
				_calls.add(node);
				// The name of the block instance's type, looked up through HALNavigation.
				final String pouName = HALNavigation.getTypeName(variable.getType());
				_names.add(pouName);
				_uniqueNames.add(pouName);
				getPouIdForFBVar(variable);
			}
		} catch (NullPointerException e) {

			/*
			 * Incomplete data may cause NPEs; they are only logged.
			 */
			ExceptionLogger.logException(e);
		}
		super.caseAFbInvocationStatement(node);
	}

	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		try {
			// Here the name is resolved before anything is stored, so a failure leaves all four
			// collections unchanged.
			final PVariable variable = node.getFbName().getVariable();
			if (variable != null) {
				// If this yields an empty name and the variable is user-defined, the name token of
				// its user type replaces it. A null result throws at isEmpty and is logged.
				String pouName = HALNavigation.getTypeName(variable.getType());
				/*
				 * TODO: Check if this is correct:
				 */
				if ((pouName.isEmpty()) && (variable instanceof AUserDefinedVariable)) {
					final AUserDefinedVariable udVar = (AUserDefinedVariable) variable;
					pouName = udVar.getUserType().getName().getText();
				}
				_names.add(pouName);
				_calls.add(node);
				_uniqueNames.add(pouName);
				// The id is looked up from the variable itself, independent of which path produced
				// the name.
				getPouIdForFBVar(variable);
			}
		} catch (NullPointerException e) {
			/*
			 * NPEs while searching for POU calls are only logged.
			 */
			ExceptionLogger.logException(e);
		}

		super.caseACalIlOperation(node);
	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		try {
			// Same steps and ordering as caseACalIlOperation, for this IL call form.
			final PVariable variable = node.getFbName().getVariable();
			if (variable != null) {
				String pouName = HALNavigation.getTypeName(variable.getType());
				/*
				 * TODO: Check if this is correct:
				 */
				if ((pouName.isEmpty()) && (variable instanceof AUserDefinedVariable)) {
					final AUserDefinedVariable udVar = (AUserDefinedVariable) variable;
					pouName = udVar.getUserType().getName().getText();
				}
				_names.add(pouName);
				_calls.add(node);
				_uniqueNames.add(pouName);
				getPouIdForFBVar(variable);
			}
		} catch (NullPointerException e) {
			/*
			 * NPEs while searching for POU calls are only logged.
			 */
			ExceptionLogger.logException(e);
		}

		super.caseACalcIlOperation(node);
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		try {
			// Same steps and ordering as caseACalIlOperation, for this IL call form.
			final PVariable variable = node.getFbName().getVariable();
			if (variable != null) {
				String pouName = HALNavigation.getTypeName(variable.getType());
				/*
				 * TODO: Check if this is correct:
				 */
				if ((pouName.isEmpty()) && (variable instanceof AUserDefinedVariable)) {
					final AUserDefinedVariable udVar = (AUserDefinedVariable) variable;
					pouName = udVar.getUserType().getName().getText();
				}
				_names.add(pouName);
				_calls.add(node);
				_uniqueNames.add(pouName);
				getPouIdForFBVar(variable);
			}
		} catch (NullPointerException e) {
			/*
			 * NPEs while searching for POU calls are only logged.
			 */
			ExceptionLogger.logException(e);
		}

		super.caseACalcnIlOperation(node);
	}

	@Override
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
		try {
			final PVariable variable = node.getFbName().getVariable();
			if (variable != null) {
				// In the non-formal forms the node is stored before the name is resolved, so an
				// NPE in the lookup leaves it in _calls without a name.
				_calls.add(node);
				String pouName = HALNavigation.getTypeName(variable.getType());
				/*
				 * TODO: Check if this is correct:
				 */
				if ((pouName.isEmpty()) && (variable instanceof AUserDefinedVariable)) {
					final AUserDefinedVariable udVar = (AUserDefinedVariable) variable;
					pouName = udVar.getUserType().getName().getText();
				}
				_names.add(pouName);
				_uniqueNames.add(pouName);
				getPouIdForFBVar(variable);
			}
		} catch (NullPointerException e) {
			/*
			 * NPEs while searching for POU calls are only logged.
			 */
			ExceptionLogger.logException(e);
		}
		super.caseANonFormalCalcIlOperation(node);
	}

	@Override
	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
		try {
			final PVariable variable = node.getFbName().getVariable();
			if (variable != null) {
				// Same ordering as caseANonFormalCalcIlOperation: the node is stored first.
				_calls.add(node);
				String pouName = HALNavigation.getTypeName(variable.getType());
				/*
				 * TODO: Check if this is correct:
				 */
				if ((pouName.isEmpty()) && (variable instanceof AUserDefinedVariable)) {
					final AUserDefinedVariable udVar = (AUserDefinedVariable) variable;
					pouName = udVar.getUserType().getName().getText();
				}
				_names.add(pouName);
				_uniqueNames.add(pouName);
				getPouIdForFBVar(variable);
			}
		} catch (NullPointerException e) {
			/*
			 * NPEs while searching for POU calls are only logged.
			 */
			ExceptionLogger.logException(e);
		}
		super.caseANonFormalCalcnIlOperation(node);
	}

	@Override
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
		try {
			final PVariable variable = node.getFbName().getVariable();
			if (variable != null) {
				// Same ordering as caseANonFormalCalcIlOperation: the node is stored first.
				_calls.add(node);
				String pouName = HALNavigation.getTypeName(variable.getType());
				/*
				 * TODO: Check if this is correct:
				 */
				if ((pouName.isEmpty()) && (variable instanceof AUserDefinedVariable)) {
					final AUserDefinedVariable udVar = (AUserDefinedVariable) variable;
					pouName = udVar.getUserType().getName().getText();
				}
				_names.add(pouName);
				_uniqueNames.add(pouName);
				getPouIdForFBVar(variable);
			}
		} catch (NullPointerException e) {

			/*
			 * NPEs while searching for POU calls are only logged.
			 */
			ExceptionLogger.logException(e);
		}
		super.caseANonFormalCalIlOperation(node);
	}

	/*-----------------------------------------------------------*
	 * Accessors
	 *-----------------------------------------------------------*/
	public ArrayList<String> getNames() {
		// Live list with repeats, in the order the names were resolved.
		return _names;
	}

	public Set<String> getUniqueNames() {
		// Live set that holds each called name once.
		return _uniqueNames;
	}

	public ArrayList<String> getIds() {
		// Live list of distinct ids in first-seen order.
		return _pouIds;
	}
}
