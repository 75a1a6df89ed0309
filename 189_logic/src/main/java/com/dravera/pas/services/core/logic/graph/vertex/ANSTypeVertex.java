/*
 * Base class for type vertices; getTypeName reads the vertex name through getName() on every call,
 * so the type name always matches the current name.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

public abstract class ANSTypeVertex  extends ANSVertex implements ITypeVertex {

	public ANSTypeVertex(String name) {
		super(name);
	}
	
	@Override
	public String getTypeName() {
		return getName();
	}
}
