/*
 * Vertex for a struct type; it keeps the name-based type name from ANSTypeVertex and dispatches
 * visitors to inStructTypeVertex and outStructTypeVertex.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

public class NSStructTypeVertex extends ANSTypeVertex {

	public NSStructTypeVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor nsVertexVisitor) {
		
			nsVertexVisitor.inStructTypeVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.outStructTypeVertex(this);
		
	}
}
