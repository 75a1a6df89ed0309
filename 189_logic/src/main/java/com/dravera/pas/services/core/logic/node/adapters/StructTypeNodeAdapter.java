package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;

/**
 * This Class contains the implementation of the INodeAdapter for struct type node and set the remaining properties
 * 
 */
public class StructTypeNodeAdapter extends AbstractNodeAdapter {
	// Adapter identifier.
	private static final String NODE_TYPE = "structType";

	public StructTypeNodeAdapter() {
		super(NODE_TYPE);
	}

	/**
	 * The name comes from the vertex name. The domain type is always IEC61131 and is set after the
	 * common steps.
	 */
	@Override
	public void adapt(INSVertex v, INode createNode) {
		super.adapt(v, createNode);
		createNode.setDomainType(NSDomain.IEC61131.name()); // set domain type
	}
}
