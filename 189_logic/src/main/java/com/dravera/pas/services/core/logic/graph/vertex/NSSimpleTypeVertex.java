package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

/**
 * This class represents a simple type of the scope of the name server.
 */
public class NSSimpleTypeVertex extends ANSTypeVertex {

	/**
	 * Arrays are subclasses of this class, so an instanceof check on it is also true for
	 * NSArrayTypeVertex.
	 */
	public NSSimpleTypeVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.inSimpleTypeVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.outSimpleTypeVertex(this);
		
	}
}
