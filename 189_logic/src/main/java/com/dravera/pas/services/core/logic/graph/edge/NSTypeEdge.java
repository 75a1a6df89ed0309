/*
 * Edge class created for EdgeType.TYPE; it adds only the name.
 */
package com.dravera.pas.services.core.logic.graph.edge;

public class NSTypeEdge extends ANSEdge {
    public NSTypeEdge(String name) {
        super(name);
    }
}
