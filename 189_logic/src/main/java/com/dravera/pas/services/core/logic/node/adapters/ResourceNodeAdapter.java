/*
 * Adapts a resource vertex, choosing its name and node type according to whether the vertex is FS
 * or ST, and fixing its type name to RESOURCE. Only FS resources become writable.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.model.IDomainNode;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.sspbuildsystem.model.Fsst;

/**
 * This class is responsible for node adapt the Input and Output tag attributes of a resource node.
 * 
 * 
 */
public class ResourceNodeAdapter extends AbstractDomainNodeAdapter {
	private static final String FSRESOURCE = "fsresource";
	private static final String STRESOURCE = "stresource";
	private static final String ST_RESOURCE = "ST-Resource";
	private static final String FS_RESOURCE = "FS-Resource";

	@Override
	public void setName(INSVertex v, INode node) {
		// Any Fsst other than FS, not just ST, gives the ST name. A null getFsst() throws here.
		if (((NSResourceVertex) v).getFsst().equals(Fsst.FS)) {
			node.setName(FS_RESOURCE);
		} else {
			node.setName(ST_RESOURCE);
		}
	}

	@Override
	public void setNodeType(INSVertex v, INode node) {
		if (((NSResourceVertex) v).getFsst().equals(Fsst.FS)) {
			node.setNodeType(FSRESOURCE);
		} else {
			node.setNodeType(STRESOURCE);
		}
	}
	
	@Override
	public void setTypeName(INSVertex v, IDomainNode node) {
		setDomainNodeTypeName(node, VertexType.RESOURCE);
	}

	@Override
	public void setWrittableAttributes(INSVertex v, INode node) {
		// Reads the node type rather than a constant, relying on the base adapt calling
		// setNodeType before this. An FS node thus gets "fsresource" as its writable attribute.
		if (((NSResourceVertex) v).getFsst().equals(Fsst.FS)) {
			String name = node.getNodeType();
			node.getWritableAttributes().add(name);
		}
	}
}
