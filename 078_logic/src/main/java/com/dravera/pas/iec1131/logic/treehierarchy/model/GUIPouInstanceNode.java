/*
 * Instance-tree node for a POU instance with no additions; its POU comes from the nearest PElem
 * ancestor's id.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.instancetree.IInstanceTreeNode;

/**
 * GUI node for POU instances
 * 
 * 
 */
public class GUIPouInstanceNode extends AGUIInstanceNode {

    /**
     * Constructor
     */
    public GUIPouInstanceNode(IInstanceTreeNode itNode) {
        super(itNode);
    }
}
