/*
 * Vertex for a program that, besides its name, can hold a separate RTP name; it dispatches
 * visitors to the program visitor methods.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

public class NSProgramVertex extends ANSVertex {
	
	/**
	 * Null until setRTPName is called; it is independent of the name passed to the constructor.
	 */
	private String _rtpName;

	public NSProgramVertex(String name) {
		super(name);
	}

	@Override
	public void applyIn(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.inProgramVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.outProgramVertex(this);
		
	}
	
	
	public String getRTPName() {
		return _rtpName;
	}
	
	public void setRTPName(String rtpName) {
		_rtpName = rtpName;
	}
}
