/*
 * Type vertex for blocks, dispatching to the block visitor methods and recording which NSDomain
 * owns the block.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

public class NSBlockTypeVertex extends ANSTypeVertex {

	/**
	 * Not set by the constructor, so it is null until setOwnerDomain is called.
	 */
	private NSDomain _ownerDomain;
	
	public NSBlockTypeVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.inBlockTypeVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.outBlockTypeVertex(this);
		
	}

	public void setOwnerDomain(NSDomain domain) {
		_ownerDomain = domain;
	}
	
	public NSDomain getOwnerDomain() {
		return _ownerDomain;
	}
}
