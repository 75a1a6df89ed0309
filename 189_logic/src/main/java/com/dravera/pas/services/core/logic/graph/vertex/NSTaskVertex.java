/*
 * Vertex for a task; it has no state beyond the name and dispatches visitors to inTaskVertex and
 * outTaskVertex.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

public class NSTaskVertex extends ANSVertex {

	public NSTaskVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.inTaskVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.outTaskVertex(this);
		
	}
}
