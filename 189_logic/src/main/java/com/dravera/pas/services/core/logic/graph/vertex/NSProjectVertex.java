/*
 * Vertex for a project; it holds only a name and dispatches visitors to inProjectVertex and
 * outProjectVertex.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

public class NSProjectVertex extends ANSVertex {
	
	public NSProjectVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.inProjectVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.outProjectVertex(this);
		
	}
}
