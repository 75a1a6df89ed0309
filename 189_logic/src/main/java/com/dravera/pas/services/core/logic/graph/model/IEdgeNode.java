/*
 * Link between a source and a target node carrying a delimiter and several formatter strings;
 * edges are comparable to one another.
 */
package com.dravera.pas.services.core.logic.graph.model;

public interface IEdgeNode extends Comparable<IEdgeNode> {

	INode getSource();

	void setSource(INode value);

	INode getTarget();

	void setTarget(INode value);

	String getDelimiter();

	void setDelimiter(String value);

	String getTargetFormatter();

	void setTargetFormatter(String value);

	String getSourceFormatter();

	void setSourceFormatter(String value);

	String getDynamicFormatter();

	void setDynamicFormatter(String value);

	String getRootNodeFormatter();

	void setRootNodeFormatter(String value);

}
