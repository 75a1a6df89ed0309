/*
 * A shared singleton that builds named edges by kind. The no-argument form and the name-only form
 * both give child edges; the no-argument form gives them a null name.
 */
package com.dravera.pas.services.core.logic.graph.factory;

import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.edge.NSChildEdge;
import com.dravera.pas.services.core.logic.graph.edge.NSTypeEdge;
import com.dravera.pas.services.core.logic.graph.enums.EdgeType;

import org.apache.commons.collections15.Factory;

public class NSEdgeFactory implements Factory<ANSEdge> {

    private static NSEdgeFactory instance = new NSEdgeFactory();

    public static NSEdgeFactory getInstance() {
        return instance;
    }

    @Override
    public ANSEdge create() {
        return create(null, EdgeType.CHILD);
    }

    public ANSEdge create(String name) {
        return create(name, EdgeType.CHILD);

    }

    /**
     * CHILD gives an NSChildEdge and TYPE gives an NSTypeEdge; a null edgeType throws
     * NullPointerException at the switch.
     */
    public ANSEdge create(String name, EdgeType edgeType) {
        switch (edgeType) {
        case CHILD:
            return new NSChildEdge(name);
        case TYPE:
            return new NSTypeEdge(name);
        default:
            return null;
        }
    }

}
