package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;

/**
 * GUI instance node super class
 * 
 * 
 */
public abstract class AGUIInstanceNode extends AGUIReferenceTreeNode {

    /**
     * Constructor
     */
    public AGUIInstanceNode(IInstanceTreeNode itNode) {
        super(itNode);
    }

    /**
     * @return the id of the element containing the AST node, or an empty string if there is none
     */
    public String getPOUId() {
    	// Stays empty when neither the AST node nor any ancestor is a PElem.
    	String pouId = ""; //$NON-NLS-1$
    	Node astNode = getASTNode();
        // Walks up from the AST node to the nearest PElem, which may be the node itself, and stops
        // at the root when there is none.
        while (astNode != null && !(astNode instanceof PElem)) {
            astNode = astNode.parent();
        }
        if (astNode instanceof PElem) {
            pouId = ((PElem) astNode).getId();
        }
        return pouId;
    }

    /**
     * @see com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode#getPou()
     */
    @Override
    public POU getPou() {
        // The id of the containing element is looked up as a ProgramImpl, with no check of the
        // element kind.
        return (POU) ProjectNavigation.getProjectObject(ProgramImpl.class, getPOUId());
    }
}
