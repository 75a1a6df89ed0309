/*
 * Adapts a block-type vertex into a node of type "blockType", tagging it with a domain type and a
 * writable attribute based on the vertex's owner domain. The base adaptation runs first and calls
 * the overridden setWrittableAttributes; the domain type is set afterwards.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.traversal.DumpNodeData;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;

import java.util.List;

/**
 * This Class contains the implementation of the INodeAdapter to add block type node to next node and set the remaining
 * properties
 * 
 */
public class BlockTypeNodeAdapter extends AbstractNodeAdapter {

	// Adapter identifier.
	private static final String NODE_TYPE = "blockType";

	private static final String IEC61131_NODE_TYPE = "iec61131Type";

	private List<INode> _nodeList;

	private DumpNodeData _dumpNodeData;

	public BlockTypeNodeAdapter(DumpNodeData dumpNodeData) {
		super(NODE_TYPE);
		this._nodeList = dumpNodeData.getNodeList();
		this._dumpNodeData = dumpNodeData;
	}

	@Override
	public void adapt(INSVertex v, INode createNode) {
		super.adapt(v, createNode);
		// This is an unchecked cast: the vertex must be an NSBlockTypeVertex, or a
		// ClassCastException is thrown.
		NSBlockTypeVertex blockTypeVertex = (NSBlockTypeVertex) v;
		NSDomain domain = blockTypeVertex.getOwnerDomain();
		// Any owner domain other than IEC61131, including null, yields "MULTI".
		if (NSDomain.IEC61131.equals(domain)) {
			((INode) createNode).setDomainType("IEC61131");
		} else {
			createNode.setDomainType("MULTI");
		}
	}
	@Override
	public void setWrittableAttributes(INSVertex v, INode node) {
		// Only IEC61131-owned blocks get the "iec61131" writable attribute; the others stay
		// read-only, as in the base.
		if (v instanceof NSBlockTypeVertex) {
			if (((NSBlockTypeVertex) v).getOwnerDomain() == NSDomain.IEC61131) {
				node.getWritableAttributes().add("iec61131");
			}
		}
	}
}
