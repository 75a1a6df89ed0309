/*
 * Tree node for a global variable whose getPou resolves the global-variables object that declares
 * it. The AST node's parent must be an AGlobalVariables list, and that list's parent is the
 * section carrying the id; in any other case null is returned.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;

/**
 * This class represents the GlobalVars nodes.
 * 
 * 
 */
public class GUIGlobalVarNode extends AGUIReferenceTreeNode {

    /**
     * Constructor
     * 
     * @param itNode
     */
    public GUIGlobalVarNode(IInstanceTreeNode itNode) {
        super(itNode);
    }

    /**
     * @see com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode#getPou()
     */
    @Override
    public POU getPou() {
        POU pou = null;
        Node astNode = getASTNode().parent();
        if (astNode instanceof AGlobalVariables) {
            // The grandparent is taken to be an AGlobalVarSection, and its id is looked up as a
            // GlobalVariablesImpl rather than as a program.
            AGlobalVarSection node = (AGlobalVarSection) astNode.parent();
            String pouId = node.getId();
            pou = (POU) ProjectNavigation.getProjectObject(GlobalVariablesImpl.class, pouId);
        }
        return pou;
    }

}
