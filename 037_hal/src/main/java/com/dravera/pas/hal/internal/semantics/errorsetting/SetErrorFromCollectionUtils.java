/*
 * Re-applies an ErrorSetter only to the call nodes touched by changed references instead of the
 * whole AST. For each changed variable reference recorded by the decoration manager, the enclosing
 * POU call is visited once, with a shared list of visited nodes keeping duplicates out. The type
 * variant also handles each changed function reference, visiting its enclosing POU call and the
 * next call node above that one.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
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
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public class SetErrorFromCollectionUtils{

	public static void incrementalParameterEffected(ErrorSetter setter, AstController astController) {
		ArrayList<TextNode> visitedNodes = new ArrayList<>(0);
		callNodeIncrementalErrorSetter(setter, astController, visitedNodes);
	}
	
	public static void incrementalParameterTypeEffected(ErrorSetter setter, AstController astController) {
		ArrayList<TextNode> visitedNodes = new ArrayList<>(0);
		callNodeIncrementalErrorSetter(setter, astController, visitedNodes);
		// The call containing a function ref is applied without a visited check. The outer call
		// found above it is applied at most once, sharing visitedNodes with the variable reference
		// pass.
		for(PFunctionRef functionRef : astController.getDecorationManager().getChangedFunctionRefs()) {
			TextNode n = Utilities.getContainingPOUCall(functionRef);
			if(n != null) {
				n.apply(setter);
				TextNode r = getFuncCallContainingPOUCall(n);
				if (r != null && !visitedNodes.contains(r)) {
					r.apply(setter);
					visitedNodes.add(r);
				}
			}
		}
	}

	/**
	 * Visited nodes are matched with List.contains, so each check is linear in the number of calls
	 * already applied.
	 */
	private static void callNodeIncrementalErrorSetter(ErrorSetter setter, AstController astController,
			ArrayList<TextNode> visitedNodes) {
		for(PVariableReference varRef : astController.getDecorationManager().getChangedVarRefs()) {
			TextNode n = Utilities.getContainingPOUCall(varRef);
			if(n != null && !visitedNodes.contains(n)) {
				n.apply(setter);
				visitedNodes.add(n);
			}
		}
	}
	
	/**
	 * Starts at the parent so the given call node itself is never returned. It then climbs until
	 * it meets one of the listed call types or a node whose parent is not a TextNode.
	 */
	private static TextNode getFuncCallContainingPOUCall(TextNode node){
		if(node != null){
			TextNode tmp = node;
			tmp = (TextNode)tmp.parent();
			
			// walk up to the nearest enclosing call node
			while(tmp.parent() instanceof TextNode && !(	tmp instanceof AFormalFuncCallIlOperation
														|| 	tmp instanceof AFunctionIlOperation
														||	tmp instanceof AFunctionExpression
														||	tmp instanceof ACalIlOperation
														||	tmp instanceof ACalcIlOperation
														||	tmp instanceof ACalcnIlOperation
														||	tmp instanceof ANonFormalCalcIlOperation
														||	tmp instanceof ANonFormalCalcnIlOperation
														||	tmp instanceof ANonFormalCalIlOperation
														||	tmp instanceof AFbInvocationStatement	)){
				tmp = (TextNode)tmp.parent();				
			}
			// Stopping at an AAspect means no enclosing call was found, so null is returned; a top
			// node of any other type is returned as it is.
			if(tmp instanceof AAspect){
				return null;
			}
			return tmp;
		}
		return null;
	}
}
