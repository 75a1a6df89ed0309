package com.dravera.pas.services.core.logic.graph.model;

/**
 * Node describing a data type, with an optional reference name.
 */
public interface ITypeNode extends INode {

	/**
	 * Sets the value of the '{@link ITypeNode#getReferenceName <em>Reference Name</em>}' attribute.
	 *
	 * @param value
	 *            the new value of the '<em>Reference Name</em>' attribute.
	 */
	public void setReferenceName(String value);

	public String getReferenceName();

}
