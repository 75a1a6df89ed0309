/*
 * Traversal counterpart to ILnsVisitor: one traverse method per concrete Lns node class, covering
 * the same fourteen node classes as the visitor's Begin/End pairs. IInternalLnsNode.acceptWalker
 * takes an ILnsWalker, giving a node a way to hand itself to the matching traverse method. The
 * interface fixes no traversal order; each implementation decides how it reaches child nodes and
 * which visitor callbacks, if any, it invokes.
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

import java.io.Serializable;

/**
 * If new node is created - extend other LnsWalker also OR create a Adapter for
 * non interfering traversing.
 */
public interface ILnsWalker extends Serializable
{
	void traverseResourceClassNode(LnsResourceClassNode lnsResourceClassNode);
	void traverseTaskClassNode(LnsTaskClassNode lnsTaskClassNode);
	void traverseGlobalVariableClassNode(LnsGlobalVariableClassNode lnsGlobalVariableClassNode);
	void traverseResourceNode(LnsResourceNode lnsResourceNode);
	void traverseTaskNode(LnsTaskNode lnsTaskNode);
	/**
	 * Pseudo task and pseudo POU nodes are traversed through their own methods rather than through
	 * traverseTaskNode or traversePouNode.
	 */
	void traversePseudoTaskNode(LnsPseudoTaskNode lnsPseudoTaskNode);
	void traversePouNode(LnsPouNode lnsPouNode);
	void traversePseudoPouNode( LnsPseudoPouNode lnsPseudoPouNode );
	void traverseIOVariableNode(LnsIOVariableNode lnsIOVariableNode);
	void traverseGlobalVariableNode(LnsGlobalVariableNode lnsGlobalVariableNode);
	void traverseLocalVariableNode(LnsLocalVariableNode lnsLocalVariableNode);
	void traverseTaskProcessingTimeClassNode(LnsTaskProcessingTimeClassNode lnsTaskProcessingTimeClassNode);
	void traverseTaskStateClassNode(LnsTaskStateClassNode lnsTaskStateClassNode);
	void traverseSystemVariableNode(LnsSystemVariableNode lnsSystemVariableNode);
}
