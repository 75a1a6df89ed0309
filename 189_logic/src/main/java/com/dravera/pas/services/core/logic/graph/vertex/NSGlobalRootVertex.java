/*
 * Vertex for the global root of the graph; it carries only a name and dispatches visitors to
 * inGlobalRootVertex and outGlobalRootVertex.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

public class NSGlobalRootVertex extends ANSVertex {

	public NSGlobalRootVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.inGlobalRootVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.outGlobalRootVertex(this);
		
	}
}
