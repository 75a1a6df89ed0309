/*
 * Instance-tree node with no additions; its POU is found from the id of the nearest PElem
 * ancestor.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.instancetree.IInstanceTreeNode;

/**
 * GUI instance node
 * 
 * 
 */
public class GUIInstanceNode extends AGUIInstanceNode {

    /**
     * Constructor
     */
    public GUIInstanceNode(IInstanceTreeNode itNode) {
        super(itNode);
    }
}
