/*
 * Adapts the global-variable root vertex. The node is always named and type-named VAR_GLOBAL,
 * whatever the vertex name. It also gets "globalroot" as its writable attribute, its output filter
 * and its display-name filter.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.model.IDomainNode;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.model.impl.DomainNode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;

/**
 * This class is responsible for adapt the properties of a globalRootNode.
 */
public class GlobalRootNodeAdapter extends AbstractDomainNodeAdapter {
	private static final String VAR_GLOBAL = "VAR_GLOBAL";
	private static final String NODE_TYPE = "GLOBALROOT";

	public GlobalRootNodeAdapter() {
		super(NODE_TYPE);
	}

	@Override
	public void setTypeName(INSVertex v, IDomainNode node) {
		// overwrite the default implementation.
		node.setTypeName(VAR_GLOBAL);
	}

	@Override
	public void setFilters(INSVertex v, INode node) {
		// The base adapt sets the node type before calling this, so for a DomainNode the check
		// sees "GLOBALROOT" and adds "globalroot".
		if (node instanceof DomainNode && NODE_TYPE.equalsIgnoreCase(node.getNodeType())) {
			node.getFilters().add(NODE_TYPE.toLowerCase());
		}
	}

	@Override
	public void setDisplayNameFilters(INSVertex v, INode node) {
		// Unlike setFilters, this tests the vertex class, not the node.
		if (v instanceof NSGlobalRootVertex) {
			node.getDisplayNameFilters().add(NODE_TYPE.toLowerCase());
		}
	}
	
	@Override
	public void setWrittableAttributes(INSVertex v, INode node) {
		node.getWritableAttributes().add(NODE_TYPE.toLowerCase());
	}

	@Override
	public void setName(INSVertex v, INode node) {
		node.setName(VAR_GLOBAL);
	}
}
