/*
 * Base for named graph edges; edges sort by name, and a null name makes compareTo throw.
 */
package com.dravera.pas.services.core.logic.graph.edge;

public abstract class ANSEdge implements Comparable<ANSEdge> {
    private String _name;

    public ANSEdge(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }

    @Override
    public int compareTo(ANSEdge o) {
        return getName().compareTo(o.getName());
    }


}
