/*
 * Vertex for a constant in the name-server graph; it keeps only the name from ANSVertex and routes
 * visitors to inConstantVertex and outConstantVertex.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

public class NSConstantVertex extends ANSVertex {

	
	public NSConstantVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.inConstantVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.outConstantVertex(this);
		
	}
}
