/*
 * A graph node for project, device, resource, global root, task, program and domain vertices. It
 * sends itself to a NodeVisitor by its node type: applyIn calls the matching in-method and
 * applyOut calls the matching out-method. typeName is stored separately from the node type and
 * does not affect which visitor method is called.
 */
package com.dravera.pas.services.core.logic.graph.model.impl;

import com.dravera.pas.services.core.logic.graph.model.IDomainNode;
import com.dravera.pas.services.core.logic.graph.visitors.NodeVisitor;

/**
 * Node for project, domain, device, resource, global root, task and program vertices. The node type
 * set by the node adapters tells the visitor which kind it is; any other type is a domain.
 */
public class DomainNode extends Node implements IDomainNode {

	/**
	 * Set through the setter, and not used for dispatch.
	 */
	private String typeName;

	protected DomainNode() {
		super();
	}

	@Override
	public String getTypeName() {
		return typeName;
	}

	@Override
	public void setTypeName(String newTypeName) {
		typeName = newTypeName;
	}

	@Override
	public void applyIn(NodeVisitor vis) {
		// Lower-casing makes the match ignore case. A null node type becomes an empty string
		// because a switch on a null String throws NullPointerException, so an untyped node is
		// visited as a domain.
		String nodeType = getNodeType() == null ? "" : getNodeType().toLowerCase();
		switch (nodeType) {
		case "project":
			vis.inProjectVertex(this);
			break;
		case "device":
			vis.inDeviceVertex(this);
			break;
		// Both resource kinds share one visitor method.
		case "fsresource":
		case "stresource":
			vis.inResourceVertex(this);
			break;
		case "globalroot":
			vis.inGlobalRootVertex(this);
			break;
		case "task":
			vis.inTaskVertex(this);
			break;
		case "program":
			vis.inProgramVertex(this);
			break;
		default:
			vis.inDomainVertex(this);
			break;
		}
	}

	/**
	 * The cases must stay the same as in applyIn so that each in-call is paired with an out-call
	 * of the same kind.
	 */
	@Override
	public void applyOut(NodeVisitor vis) {
		String nodeType = getNodeType() == null ? "" : getNodeType().toLowerCase();
		switch (nodeType) {
		case "project":
			vis.outProjectVertex(this);
			break;
		case "device":
			vis.outDeviceVertex(this);
			break;
		case "fsresource":
		case "stresource":
			vis.outResourceVertex(this);
			break;
		case "globalroot":
			vis.outGlobalRootVertex(this);
			break;
		case "task":
			vis.outTaskVertex(this);
			break;
		case "program":
			vis.outProgramVertex(this);
			break;
		default:
			vis.outDomainVertex(this);
			break;
		}
	}
}
