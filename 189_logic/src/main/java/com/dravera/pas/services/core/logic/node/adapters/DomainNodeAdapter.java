/*
 * Adapts a domain vertex into a node whose properties all depend on the vertex's NSDomain value.
 * The no-argument constructor leaves the inherited node type unset, so setNodeType takes it from
 * the vertex name instead. Writable attributes, filters, display-name filters and draggability are
 * each chosen per domain.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.model.impl.DomainNode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;

/**
 * This Class contains the implementation of the INodeAdapter for Domain node and set the remaining properties
 * 
 */
public class DomainNodeAdapter extends AbstractDomainNodeAdapter {
	
	@Override
	public void setNodeType(INSVertex v, INode node) {
		node.setNodeType(v.getName());
	}

	@Override
	public void setWrittableAttributes(INSVertex v, INode node) {
		// Only IEC61131 domains become writable, under the attribute "iec61131".
		if (v instanceof NSDomainVertex) {
			if (((NSDomainVertex) v).getDomain() == NSDomain.IEC61131) {
				node.getWritableAttributes().add(NSDomain.IEC61131.name().toLowerCase());
			}
		}
	}

	@Override
	public void setFilters(INSVertex v, INode node) {
		// v is cast to NSDomainVertex without a check, so callers must pass one. DIAG gets no
		// output filter at all.
		if (node instanceof DomainNode) {
			if (NSDomain.MULTI == ((NSDomainVertex) v).getDomain()
					|| NSDomain.IEC61131 == ((NSDomainVertex) v).getDomain()) {
				node.getFilters().add("domain");
			} else if (NSDomain.NET == ((NSDomainVertex) v).getDomain()) {
				node.getFilters().add("project");
			}
		}
	}

	@Override
	public void setDisplayNameFilters(INSVertex v, INode node) {
		if (node instanceof DomainNode) {
			// Each listed domain adds its own name in lower case; for example, NET adds "net". Any
			// other domain adds nothing.
			if (NSDomain.MULTI == ((NSDomainVertex) v).getDomain()) {
				node.getDisplayNameFilters().add(NSDomain.MULTI.name().toLowerCase());
			} else if (NSDomain.IEC61131 == ((NSDomainVertex) v).getDomain()) {
				node.getDisplayNameFilters().add(NSDomain.IEC61131.name().toLowerCase());
			} else if (NSDomain.NET == ((NSDomainVertex) v).getDomain()) {
				node.getDisplayNameFilters().add(NSDomain.NET.name().toLowerCase());
			} else if (NSDomain.DIAG == ((NSDomainVertex) v).getDomain()) {
				node.getDisplayNameFilters().add(NSDomain.DIAG.name().toLowerCase());
			}
		}
	}

	@Override
	public void setDraggable(INSVertex v, INode node) {
		// DIAG and NET nodes are made non-draggable. Every other domain leaves the flag as it was,
		// because this override replaces the base setter that sets it to true.
		if (NSDomain.DIAG == ((NSDomainVertex) v).getDomain()) { // set draggable for
																		// diag
			node.setDraggable(false);
		} else if (NSDomain.NET == ((NSDomainVertex) v).getDomain()) { // set draggable
																			// for net
			node.setDraggable(false);
		}
	}
	
}
