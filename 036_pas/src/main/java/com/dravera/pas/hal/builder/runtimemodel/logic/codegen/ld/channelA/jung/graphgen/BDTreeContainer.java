package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;

import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.DirectedOrderedSparseMultigraph;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Simple POJO object that contains the result of building a binary decision tree
 */
public class BDTreeContainer {
    /**
     * Graph with reduction vertices as inner vertices and input vertices as
     * leaf vertices of the binary decision tree
     */
    private DirectedGraph<EVertex, EEdge> tree;
    /**
     * contains the path activation coils (List-A) that need to be added to the code
     */
    private Map<EVertex, String> listA;
    /**
     * contains the pass restoration coils (List-R) that need to be added to the code
     */
    private Map<EVertex, String> listR;

    /**
     * default ctor
     */
    public BDTreeContainer(){
        // Linked maps iterate in the order the generator added the coils.
        tree = new DirectedOrderedSparseMultigraph<>();
        listA = new LinkedHashMap<>();
        listR = new LinkedHashMap<>();
    }

    /**
     * Graph with reduction vertices as inner vertices and input vertices as
     * leaf vertices of the binary decision tree
     * @return the tree
     */
    public DirectedGraph<EVertex, EEdge> getTree() {
        return tree;
    }

    /**
     * @return the listA
     */
    public Map<EVertex, String> getListA() {
        // Returns the live map, which BDTreeGenerator fills in place.
        return listA;
    }

    /**
     * @return the listR
     */
    public Map<EVertex, String> getListR() {
        return listR;
    }
}
