package com.dravera.ssp.compiler.frontend2.model.instanceTree;

/**
 * The data an instance tree node carries.
 */
public interface INodeData extends Cloneable {

	/**
	 * The name of the type (POU, task, resource) the node is an instance of.
	 */
	String getTypeName();

	/**
	 * A copy of the data for a copied tree node.
	 */
	INodeData clone() throws CloneNotSupportedException;
}
