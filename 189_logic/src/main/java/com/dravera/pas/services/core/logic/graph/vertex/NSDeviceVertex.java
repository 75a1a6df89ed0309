/*
 * Vertex for a device; it adds nothing beyond the name and dispatches visitors to inDeviceVertex
 * and outDeviceVertex.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

public class NSDeviceVertex extends ANSVertex {
	
	public NSDeviceVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.inDeviceVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.outDeviceVertex(this);
		
	}
}
