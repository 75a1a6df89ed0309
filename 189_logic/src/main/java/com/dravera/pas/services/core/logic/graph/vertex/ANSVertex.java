package com.dravera.pas.services.core.logic.graph.vertex;

/**
 * Base of the name server vertices: holds the vertex name. Vertices are equal only to themselves,
 * so two vertices with the same name stay apart in the graph; ordering is by name.
 */
public abstract class ANSVertex implements INSVertex {

	private String _name;

	public ANSVertex(String name) {
		_name = name;
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public void setName(String name) {
		_name = name;
	}

	@Override
	public int compareTo(INSVertex o) {
		return getName().compareTo(o.getName());
	}
}
