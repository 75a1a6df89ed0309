/*
 * Vertex for a resource that pairs its name with an Fsst given at construction; it dispatches to
 * the resource visitor methods.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;
import com.dravera.pas.sspbuildsystem.model.Fsst;

public class NSResourceVertex extends ANSVertex {
	
	/**
	 * Set only by the constructor and has no setter, so it stays whatever was passed in, including
	 * null.
	 */
	private Fsst _fsst;
	
	public NSResourceVertex(String name, Fsst fsst) {
		super(name);
		_fsst = fsst;
	}

	@Override
	public void applyIn(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.inResourceVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.outResourceVertex(this);
		
	}

	public Fsst getFsst() {
		return _fsst;
	}
}
