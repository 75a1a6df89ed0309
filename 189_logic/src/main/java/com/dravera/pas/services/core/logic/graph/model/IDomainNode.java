/*
 * Graph node that also carries a settable type name string.
 */
package com.dravera.pas.services.core.logic.graph.model;

public interface IDomainNode extends INode {

	public String getTypeName();
	public void setTypeName(String typeName);

}
