package com.dravera.pas.hal.internal.semantics.errorsetting.st.funcnoreturn;

import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Checks whether a function's return variable is assigned on every path through its code section,
 * and collects the nodes where it is not so errors can be placed on them.
 */
public class STLFuncNoAssignToReturn {

	private final AFunctionVarSection _function;
	private final ACodeSection _codeSection;

	/** 
	 * Top level predicate statement (IF/CASE), or null for the top level block,
	 * mapped to an assignment of the return variable within it.
	 */
	LinkedHashMap<TextNode ,TextNode> _statToAssignMap;
	
	/** Collection of nodes which are invalid. */
	private ArrayList<TextNode> _problemNodes = null;

	/**
	 * Create a function error analyzer.
	 * @param function AFunctionVarSection fundDecl
	 * @param codeSection the code section of the function
	 */
	public STLFuncNoAssignToReturn(AFunctionVarSection function, ACodeSection codeSection) {
		_function = function;
		_codeSection = codeSection;
	}
	
	
	/**
	 * @return boolean true if the return variable of the function is not assigned on all paths
	 */
	public boolean stlNoReturnCheck() {
		// An empty reference list is reported the same as an unassigned return variable (true).
		ArrayList<PVariableReference> returnVar = _function.getReturnVariable().getVariableRef();
		if (returnVar.isEmpty()) return true;
		// This pass fills _statToAssignMap through the owner reference, so it must run before the
		// map is read below.
		VarReferencesInAssignmentsChecker varRefFinder = new VarReferencesInAssignmentsChecker(this, returnVar, true);
		_codeSection.apply(varRefFinder);
		if ((_statToAssignMap == null) || (_statToAssignMap.isEmpty())) return true;//no assignment to the return variable found

		// A null key means a write outside any top-level IF/CASE, so every path assigns the return
		// variable.
		if (_statToAssignMap.containsKey(null)) return false;
		
		//check all predicate statements 
		boolean checkPredicateOK = false;
		// One IF/CASE that has an ELSE and assigns on all of its paths is enough, so the loop
		// stops at the first one. Order follows the map's insertion order.
		for (TextNode predicateStmt : _statToAssignMap.keySet()) {
			if (predicateStmt == null) return false;
			else {
				// The && short-circuits, so an IF/CASE without ELSE is recorded as a problem and
				// its paths are never walked.
				if ((isPredicateStatement(predicateStmt)) && 
					(checkForMissingElse(predicateStmt)) && 
					(checkPredicateStatmentPaths(returnVar, predicateStmt))) {
					checkPredicateOK = true;
					break;//leave for (predicateStmt)
				}
			}
		}
		if (!checkPredicateOK) return true;
		else return false;
	}

	/**
	 * Builds a control-flow graph for one IF/CASE and requires every path to contain a write to
	 * the return variable. It returns false at the first path without one and records that path's
	 * last node. It also returns false when there are no paths.
	 */
	private boolean checkPredicateStatmentPaths(ArrayList<PVariableReference> returnVar, TextNode predicateStmt) {
		boolean returnValue = false;
		CFGraphBuilder cfg = new CFGraphBuilder();
		predicateStmt.apply(cfg);
		CFGVisitorPathCollector pathCollector = new CFGVisitorPathCollector();
		cfg.getCFGRoot().apply(pathCollector);
		ArrayList<ArrayList<CFGNode>> paths = pathCollector.getPaths();
		// createMap is false so this visitor only reports hits and leaves the owner's map
		// unchanged.
		VarReferencesInAssignmentsChecker varRefFinder = new VarReferencesInAssignmentsChecker(this, returnVar, false);

		for (ArrayList<CFGNode> path : paths) {
			//we have to check for assignments to return var
			boolean found = false;
			for (CFGNode node : path) {
				// Reset before each node so a hit or stop flag from an earlier node does not carry
				// over.
				varRefFinder.reset();
				if (!isWritable(node)) continue;
				node.getASTNode().apply(varRefFinder);

				if (varRefFinder.wasAssignmentFound()) {
					found = true;
					returnValue = true;
					break;
				}
			}
			//was nothing found in path 
			if (!found) {
				// The last node of the failing path is the location reported.
				CFGNode node = path.get(path.size()-1);
				addToProblemNodes((TextNode) node.getASTNode());
				return false;
			}
		}//iterate paths
		return returnValue;
	}


	private boolean isWritable(CFGNode node) {
		if ((node.getASTNode() instanceof AAssignmentStatement) ||
			(node.getASTNode() instanceof AOutputParamAssignment) ||
			(node.getASTNode() instanceof AInvertedOutputParamAssignment)) {
				return true;
		}
		return false;
	}

	/**
	 * @return true if n is a if or case statement.
	 * @param n the node to be tested.
	 */
	final boolean isPredicateStatement(final Node n) {
		if ((n instanceof AIfStatement) || 
			(n instanceof ACaseStatement))
			return true;
		return false;
	}


	private void addToProblemNodes(TextNode node) {
		if (_problemNodes == null)
			_problemNodes = new ArrayList<TextNode>();
		_problemNodes.add(node);
		
	}

	/**
	 * Null until the first problem is recorded.
	 */
	public ArrayList<TextNode> getProblemNodes() {
		return _problemNodes;
	}

	/**
	 * @param n the node to be tested
	 * @return true if n is not an if or case statement with missing else block.
	 */
	private boolean checkForMissingElse(TextNode n) {
		if (isPredicateStatement(n)) {
			return containsElse(n);
		}
		return true;
	}


	/**
	 * @param n if or case statement
	 * @return false if n is a recorded if or case statement without an else block.
	 */
	private boolean containsElse(TextNode n) {
		// Only IF/CASE statements that are keys of the map are checked; any other node passes.
		if (_statToAssignMap.keySet().contains(n)) {
			if (n instanceof AIfStatement && ((AIfStatement) n).getElseStatements() == null) {
				addToProblemNodes(n);
				return false;
			}
			if (n instanceof ACaseStatement && ((ACaseStatement) n).getElsePart() == null) {
				addToProblemNodes(n);
				return false;
			}
		}			
		return true;
	}
	
}
