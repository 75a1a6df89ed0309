/*
 * Dumps the LNS tree to standard output while returning ALnsVisitor's traversal state from each
 * hook. Every Begin and End hook for resource, task, pseudo task, pseudo POU, variable class and
 * variable nodes prints the node through printNodeInfo before delegating, while both POU hooks
 * print nothing and return NO_TRAVERSAL. printNodeInfo recurses over children itself, so one call
 * prints a node's whole subtree, and the End hook prints that subtree a second time after the
 * Begin hook.
 */
package com.dravera.pas.iec1131.service.namespaceretrieval.visitor.debug;

import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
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

/**
 * 
 * This is a {@link ALnsVisitor} implementation to debug the LNS tree.
 *
 */
public class LnsDebugVisitor extends ALnsVisitor {

	/**
	 * Prints the global variable and any children, then returns the base visitor's state.
	 */
	@Override
	public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitGlobalVariableBegin(lnsNode);
	}

	/**
	 * Prints the global variable class with all its variables below it.
	 */
	@Override
	public VisitorStateEnum visitGlobalVariableClassBegin(LnsGlobalVariableClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitGlobalVariableClassBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitGlobalVariableClassEnd(LnsGlobalVariableClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitGlobalVariableClassEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitGlobalVariableEnd(lnsNode);
	}

	/**
	 * IO variables are printed on both Begin and End like the other variable kinds.
	 */
	@Override
	public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitIOVariableBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitIOVariableEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitLocalVariableBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitLocalVariableEnd(lnsNode);
	}

	/**
	 * POU nodes are neither printed nor passed to the base visitor; NO_TRAVERSAL is returned
	 * directly.
	 */
	@Override
	public VisitorStateEnum visitPouNodeBegin(LnsPouNode lnsNode) {
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	/**
	 * Matching End hook for POUs, also silent and not delegated.
	 */
	@Override
	public VisitorStateEnum visitPouNodeEnd(LnsPouNode lnsNode) {
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	/**
	 * Pseudo POUs, unlike POUs, are printed and delegated.
	 */
	@Override
	public VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitPseudoPouNodeBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitPseudoPouNodeEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitPseudoTaskNodeBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitPseudoTaskNodeEnd(lnsNode);
	}

	/**
	 * The resource class dump includes every resource below it, so this call can print most of the
	 * tree.
	 */
	@Override
	public VisitorStateEnum visitResourceClassNodeBegin(LnsResourceClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitResourceClassNodeBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitResourceClassNodeEnd(LnsResourceClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitResourceClassNodeEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitResourceNodeBegin(LnsResourceNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitResourceNodeBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitResourceNodeEnd(LnsResourceNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitResourceNodeEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskClassBegin(LnsTaskClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskClassBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskClassEnd(lnsNode);
	}

	/**
	 * Prints the task and its subtree, then defers to the base visitor.
	 */
	@Override
	public VisitorStateEnum visitTaskNodeBegin(LnsTaskNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskNodeBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskNodeEnd(lnsNode);
	}

	/**
	 * System variables are printed here, although the namespace search refuses them.
	 */
	@Override
	public VisitorStateEnum visitSystemVariableBegin(LnsSystemVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitSystemVariableBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitSystemVariableEnd(LnsSystemVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitSystemVariableEnd(lnsNode);
	}

	/**
	 * Processing-time and task-state classes are printed and delegated like any other class node.
	 */
	@Override
	public VisitorStateEnum visitTaskProcessingTimeClassBegin(LnsTaskProcessingTimeClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskProcessingTimeClassBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskProcessingTimeClassEnd(LnsTaskProcessingTimeClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskProcessingTimeClassEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskStateClassBegin(LnsTaskStateClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskStateClassBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskStateClassEnd(LnsTaskStateClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskStateClassEnd(lnsNode);
	}

	/**
	 * Prints a type header, five name fields and the child count, then recurses into each child
	 * with prepend extended by one tab; from an empty top-level prepend a grandchild's lines start
	 * with two tabs.
	 */
	private void printNodeInfo(ALnsNode node, String prepend) {
		// The type checks are separate ifs rather than else-if, so a node matching several classes
		// prints each header and a node matching none prints no header.
		if( node instanceof LnsGlobalVariableClassNode)
		System.out.println(prepend + "------ GLOBAL VAR CLASS NODE ");

		if( node instanceof LnsResourceClassNode)
			System.out.println(prepend + "------ RESOURCE CLASS NODE ");
		if( node instanceof LnsTaskClassNode)
			System.out.println(prepend + "------ TASK CLASS NODE ");
		if( node instanceof LnsTaskProcessingTimeClassNode)
			System.out.println(prepend + "------ TASK PROCESSING TIME CLASS NODE ");
		if( node instanceof LnsTaskStateClassNode)
			System.out.println(prepend + "------ TASK STATE CLASS NODE ");

		if( node instanceof LnsGlobalVariableNode)
			System.out.println(prepend + "------ GLOBAL VAR NODE ");
		if( node instanceof LnsIOVariableNode)
			System.out.println(prepend + "------ IO VAR NODE ");
		if( node instanceof LnsLocalVariableNode)
			System.out.println(prepend + "------ LOCAL VARIABLE NODE ");
		if( node instanceof LnsSystemVariableNode)
			System.out.println(prepend + "------ SYSTEM VARIABLE NODE ");

		// The POU header can only appear for a POU reached as a child, because the POU hooks never
		// call this method.
		if( (Object) node instanceof LnsPouNode)
			System.out.println(prepend + "------ POU NODE ");
		if( node instanceof LnsResourceNode)
			System.out.println(prepend + "------ RESOURCE NODE ");
		if( node instanceof LnsTaskNode)
			System.out.println(prepend + "------ TASK NODE ");

		// Getter results are concatenated as they are, so a null name prints as the text null.
		System.out.println(prepend + "Inst. Object name: " + node.getInstanceObjectName());
		System.out.println(prepend + "Inst. Template name: " + node.getInstanceTemplateName());
		System.out.println(prepend + "Name: " + node.getName());
		System.out.println(prepend + "Ref. name: " + node.getReferenceName());
		System.out.println(prepend + "Type name: " + node.getTypeName());


		// getChildNodes is read twice, once for the count and again for the loop.
		int noChildren = node.getChildNodes().size();

		System.out.println(prepend + "Children: " + noChildren);

		if( noChildren > 0) {
			for( ILnsNode child : node.getChildNodes()) {
				// Each child is cast to ALnsNode; a child of another ILnsNode implementation
				// throws ClassCastException.
				printNodeInfo((ALnsNode) child, prepend + "\t");
			}
		} else {
			// A leaf ends with an unindented gap, since println of a newline writes two line
			// breaks.
			System.out.println("\n");
		}
	}

}
