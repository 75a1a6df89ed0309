package com.dravera.pas.services.core.logic.graph.model;

/**
 * Holds a node's domain type as a plain string attribute.
 */
public interface IDomainType {
	
	/**
	 * Returns the value of the '<em><b>Domain Type</b></em>' attribute.
	 *
	 */
	public String getDomainType();

	/**
	 * Sets the value of the '{@link INode#getDomainType <em>Domain Type</em>}' attribute.
	 *
	 */
	public void setDomainType(String value);

}
