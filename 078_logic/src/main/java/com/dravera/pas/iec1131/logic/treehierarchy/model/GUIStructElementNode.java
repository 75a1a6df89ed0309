/*
 * Tree node for a structure element. Its getPou walks up from the AST node to the enclosing types
 * element and returns that element's type definition; any runtime exception is logged and null is
 * returned.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

/**
 * GUI node for structure element
 * 
 * 
 */
public class GUIStructElementNode extends AGUIReferenceTreeNode {

    /**
     * Constructor
     */
    public GUIStructElementNode(IInstanceTreeNode itNode) {
        super(itNode);
    }

    @Override
    public POU getPou() {
        try {
            Node node = _itNode.getASTNode();
            while (node != null && !(node instanceof ATypesElem)) {
                node = node.parent();
            }
            // When no ATypesElem ancestor exists, node is null and getId throws; the catch below
            // logs this and the method returns null.
            String id = ((ATypesElem) node).getId();
            return ProjectNavigation.getTypeDefinition(id);
        } catch (RuntimeException exception) {
        	ExceptionLogger.logException(exception);
            exception.printStackTrace();
        }
        return null;
    }

}
