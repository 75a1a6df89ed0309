/*
 * Visitor callbacks for the Lns node tree: each of the fourteen node classes has a Begin method
 * and an End method, both taking that node and returning a VisitorStateEnum value. The pairing
 * lets a traversal report both entering and leaving a node, with the returned value handed back to
 * the caller after each callback. The node classes covered are five class nodes (resource, task,
 * global variable, task processing time, task state), the resource, task, pseudo task, POU and
 * pseudo POU nodes, and IO, global, local and system variables. getErrors returns the exceptions
 * the visitor has gathered.
 */
package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskProcessingTimeClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskStateClassNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.io.Serializable;
import java.util.List;

/**
 * if new node is created - extend other LnsVisitors also OR create a Adapter for
 * non interfering traversing.
 */
public interface ILnsVisitor extends Serializable
{
	/**
	 * Begin and End of a pair take the same node type; an implementation must supply both for
	 * every node class here, even where one of them has nothing to do.
	 */
	VisitorStateEnum visitResourceClassNodeBegin( LnsResourceClassNode lnsResourceClassNode );
	VisitorStateEnum visitResourceClassNodeEnd(LnsResourceClassNode lnsResourceClassNode);
	VisitorStateEnum visitTaskClassBegin(LnsTaskClassNode lnsTaskClassNode);
	VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode lnsTaskClassNode);
	VisitorStateEnum visitGlobalVariableClassBegin( LnsGlobalVariableClassNode lnsGlobalVariableClassNode );
	VisitorStateEnum visitGlobalVariableClassEnd( LnsGlobalVariableClassNode lnsGlobalVariableClassNode );
	VisitorStateEnum visitResourceNodeBegin(LnsResourceNode lnsResourceNode);
	VisitorStateEnum visitResourceNodeEnd(LnsResourceNode lnsResourceNode);
	VisitorStateEnum visitTaskNodeBegin(LnsTaskNode lnsTaskNode);
	VisitorStateEnum visitTaskNodeEnd(LnsTaskNode lnsTaskNode);
	/**
	 * Pseudo task and pseudo POU nodes have their own callbacks, separate from the task and POU
	 * ones, so a visitor can treat them differently.
	 */
	VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode lnsPseudoTaskNode);
	VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode lnsPseudoTaskNode);
	VisitorStateEnum visitPouNodeBegin(LnsPouNode lnsPouNode);
	VisitorStateEnum visitPouNodeEnd(LnsPouNode lnsPouNode);
	VisitorStateEnum visitPseudoPouNodeBegin( LnsPseudoPouNode lnsPseudoPouNode );
	VisitorStateEnum visitPseudoPouNodeEnd( LnsPseudoPouNode lnsPseudoPouNode );
	/**
	 * The four variable kinds (IO, global, local, system) each have a distinct pair, so a visitor
	 * can tell them apart without inspecting the node.
	 */
	VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode lnsIOVariableNode);
	VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode lnsIOVariableNode);
	VisitorStateEnum visitGlobalVariableBegin( LnsGlobalVariableNode lnsGlobalVariableNode );
	VisitorStateEnum visitGlobalVariableEnd( LnsGlobalVariableNode lnsGlobalVariableNode );
	VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode lnsLocalVariableNode);
	VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode lnsLocalVariableNode);
	VisitorStateEnum visitTaskProcessingTimeClassBegin(LnsTaskProcessingTimeClassNode lnsTaskProcessingTimeClassNode);
	VisitorStateEnum visitTaskProcessingTimeClassEnd(LnsTaskProcessingTimeClassNode lnsTaskProcessingTimeClassNode);
	VisitorStateEnum visitTaskStateClassBegin(LnsTaskStateClassNode lnsTaskStateClassNode);
	VisitorStateEnum visitTaskStateClassEnd(LnsTaskStateClassNode lnsTaskStateClassNode);
	VisitorStateEnum visitSystemVariableBegin(LnsSystemVariableNode lnsSystemVariableNode);
	VisitorStateEnum visitSystemVariableEnd(LnsSystemVariableNode lnsSystemVariableNode);

	/**
	 * Returns the exceptions the visitor has gathered; the list type and whether it is copied are
	 * left to the implementation.
	 */
	public List<Exception> getErrors();
}
