/*
 * Declares entry and exit callbacks in pairs for ten kinds of program-graph node, twenty methods
 * in all. Seven kinds receive an IDomainNode, type nodes receive an ITypeNode, and variables and
 * constants receive an IVariableNode. With no default methods, every implementer must define all
 * twenty.
 */
package com.dravera.pas.services.core.logic.graph.visitors;

import com.dravera.pas.services.core.logic.graph.model.IDomainNode;
import com.dravera.pas.services.core.logic.graph.model.ITypeNode;
import com.dravera.pas.services.core.logic.graph.model.IVariableNode;

/**
 *         Interface to visit the nodes of a program graph
 */
public interface NodeVisitor {

	/**
	 * @param node
	 *            node to visit
	 */
	public void inProjectVertex(IDomainNode node);

	/**
	 * Exit counterpart of inProjectVertex, taking the same node type.
	 */
	public void outProjectVertex(IDomainNode node);

	public void inDomainVertex(IDomainNode node);

	public void outDomainVertex(IDomainNode node);

	public void inResourceVertex(IDomainNode node);

	public void outResourceVertex(IDomainNode node);

	public void inDeviceVertex(IDomainNode node);

	public void outDeviceVertex(IDomainNode node);

	public void inGlobalRootVertex(IDomainNode node);

	public void outGlobalRootVertex(IDomainNode node);

	public void inTaskVertex(IDomainNode node);

	public void outTaskVertex(IDomainNode node);

	public void inProgramVertex(IDomainNode node);

	public void outProgramVertex(IDomainNode node);

	/**
	 * Variables and constants share the IVariableNode parameter type. Which method is called, not
	 * the argument's type, tells them apart.
	 */
	public void inVariableVertex(IVariableNode node);

	public void outVariableVertex(IVariableNode node);

	/**
	 * Type nodes are the only kind passed as ITypeNode.
	 */
	public void inTypeVertex(ITypeNode node);

	public void outTypeVertex(ITypeNode node);

	public void inConstantVertex(IVariableNode node);

	public void outConstantVertex(IVariableNode node);

}
