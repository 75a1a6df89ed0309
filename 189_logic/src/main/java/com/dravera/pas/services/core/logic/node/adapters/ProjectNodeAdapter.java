package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.model.IDomainNode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;

/**
 * This Class contains the implementation of the INodeAdapter for project node
 * 
 */
public class ProjectNodeAdapter extends AbstractDomainNodeAdapter {
	// Adapter identifier.
	private static final String NODE_TYPE = "project";

	public ProjectNodeAdapter() {
		super(NODE_TYPE);
	}

	/**
	 * Uses "PROJECT" as the type name instead of the vertex name; the node must be a DomainNode.
	 */
	@Override
	public void setTypeName(INSVertex v, IDomainNode node) {
		setDomainNodeTypeName(node, VertexType.PROJECT);
	}
}
