/*
 * Holder for an edge's source and target nodes and its formatting strings, with no checks in any
 * setter. Source and target formatters start as the "<name>" placeholder that Node.formatName
 * substitutes, the delimiter starts empty, and the dynamic and root-node formatters start null.
 */
package com.dravera.pas.services.core.logic.graph.model.impl;

import com.dravera.pas.services.core.logic.graph.model.IEdgeNode;
import com.dravera.pas.services.core.logic.graph.model.INode;

public class EdgeNode implements IEdgeNode {

	protected INode source;

	protected INode target;

	protected static final String DELIMITER_EDEFAULT = "";

	protected String delimiter = DELIMITER_EDEFAULT;

	/**
	 * FORMATTER_EDEFAULT is declared below, but as a compile-time constant it already holds its
	 * value when this initializer runs.
	 */
	protected String targetFormatter = FORMATTER_EDEFAULT;

	protected static final String FORMATTER_EDEFAULT = "<name>";

	protected String sourceFormatter = FORMATTER_EDEFAULT;

	private String dynamicFormatter = null;

	private String rootNodeFormatter = null;

	protected EdgeNode() {
		super();
	}

	@Override
	public INode getSource() {
		return source;
	}

	/**
	 * Returns the same field as getSource; it is not part of IEdgeNode.
	 */
	public INode basicGetSource() {
		return source;
	}

	@Override
	public void setSource(INode newSource) {
		source = newSource;
	}

	@Override
	public INode getTarget() {
		return target;
	}

	@Override
	public void setTarget(INode newTarget) {
		target = newTarget;
	}

	@Override
	public String getDelimiter() {
		return delimiter;
	}

	@Override
	public void setDelimiter(String newDelimiter) {
		delimiter = newDelimiter;
	}

	@Override
	public String getTargetFormatter() {
		return targetFormatter;
	}

	@Override
	public void setTargetFormatter(String newTargetFormatter) {
		targetFormatter = newTargetFormatter;
	}

	@Override
	public String getSourceFormatter() {
		return sourceFormatter;
	}

	@Override
	public void setSourceFormatter(String newSourceFormatter) {
		sourceFormatter = newSourceFormatter;
	}

	@Override
	public String toString() {
		// Output is Object's class-and-hash form followed by the delimiter and both formatters;
		// the dynamic and root-node formatters are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (delimiter: ");
		result.append(delimiter);
		result.append(", sourceFormatter: ");
		result.append(sourceFormatter);
		result.append(')');
		result.append(", targetFormatter: ");
		result.append(targetFormatter);
		result.append(')');
		return result.toString();
	}

	@Override
	public int compareTo(IEdgeNode o) {
		// Every pair of edges compares as equal, so a stable sort keeps edges in their current
		// order.
		return 0;
	}

	@Override
	public String getDynamicFormatter() {
		return dynamicFormatter;
	}

	@Override
	public void setDynamicFormatter(String value) {
		dynamicFormatter = value;
	}

	@Override
	public String getRootNodeFormatter() {
		return rootNodeFormatter;
	}

	@Override
	public void setRootNodeFormatter(String value) {
		rootNodeFormatter = value;
	}
}
