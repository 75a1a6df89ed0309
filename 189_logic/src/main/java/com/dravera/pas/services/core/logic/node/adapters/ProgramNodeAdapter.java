/*
 * Adapts a program vertex like any other domain node, then stamps it with the domain that the
 * shared traversal data reports as current.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.traversal.DumpNodeData;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;

/**
 * This Class handles the program node
 * 
 */
public class ProgramNodeAdapter extends AbstractDomainNodeAdapter {

	// Adapter identifier.
	private static final String NODE_TYPE = "program";
	private DumpNodeData _dumpNodeData;

	public ProgramNodeAdapter(DumpNodeData dumpNodeData) {
		super(NODE_TYPE);
		_dumpNodeData = dumpNodeData;
	}

	@Override
	public void adapt(INSVertex v, INode createNode) {
		super.adapt(v, createNode);
		// The domain is read at call time, so the result depends on where the traversal is when
		// this runs.
		createNode.setDomainType(_dumpNodeData.getCurrentDomain().name()); // set domain type
	}
}
