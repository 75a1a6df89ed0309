/*
 * Vertex for a domain, built either from a free name or from an NSDomain value whose toString()
 * becomes the name; it dispatches to the domain visitor methods.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

public class NSDomainVertex extends ANSVertex {
	
	private NSDomain _domain;

	/**
	 * Leaves _domain null, so getDomain returns null for vertices built this way.
	 */
	public NSDomainVertex(String name) {
		super(name);
	}

	/**
	 * A null domain throws NullPointerException at domain.toString() before the field is set.
	 */
	public NSDomainVertex(NSDomain domain) {
		super(domain.toString());
		_domain = domain;
	}
	
	@Override
	public void applyIn(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.inDomainVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor nsVertexVisitor) {
	  nsVertexVisitor.outDomainVertex(this);
		
	}
	
	public NSDomain getDomain() {
		return _domain;
	}
	

}
