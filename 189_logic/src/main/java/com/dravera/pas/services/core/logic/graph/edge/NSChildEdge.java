/*
 * Edge class created for EdgeType.CHILD; it adds only the name.
 */
package com.dravera.pas.services.core.logic.graph.edge;

public class NSChildEdge extends ANSEdge {
    public NSChildEdge(String name) {
        super(name);
    }
}
