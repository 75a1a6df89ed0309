/*
 * Contract for name-server graph vertices: a mutable name, an ordering through Comparable, and
 * applyIn/applyOut hooks that call the visitor method matching the concrete vertex class.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;

public interface INSVertex  extends Comparable<INSVertex> {

	public String getName();

	public void setName(String name);
	
	public void applyIn(INSVertexVisitor nsVertexVisitor);

	public void applyOut(INSVertexVisitor nsVertexVisitor);

}
