/*
 * Array type vertex carrying its index ranges and a reference name. Because it extends
 * NSSimpleTypeVertex, instanceof checks for simple types also match arrays, but applyIn and
 * applyOut override the parent to call the array visitor methods.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

/**
 * This class represents an array type of the scope of the name server.
 */
public class NSArrayTypeVertex extends NSSimpleTypeVertex {
	
	/**
	 * Null until setRanges runs; the setter stores the caller's array itself, so later changes to
	 * that array are visible here.
	 */
	private IRange[] _ranges;
	/**
	 * Null until setReferenceName is called; the constructor sets only the name.
	 */
	private String _referenceName;

	public NSArrayTypeVertex(String name) {
		super(name);
	}
	
	@Override
	public void applyIn(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.inArrayTypeVertex(this);
	}

	@Override
	public void applyOut(INSVertexVisitor nsVertexVisitor) {
		nsVertexVisitor.outArrayTypeVertex(this);
		
	}

	public void setRanges(IRange[] ranges) {
		_ranges = ranges;
	}
	
	public IRange[] getRanges() {
		return _ranges;
	}
	
	public String getReferenceName() {
		return _referenceName;
	}
	
	public void setReferenceName(String referenceName) {
		_referenceName  = referenceName;
	}
}
