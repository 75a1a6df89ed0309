package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;

/**
 * This class represents the folder nodes, e.g. aspects, task instances.
 * 
 * 
 */
public class GUIFolderNode extends AGUIReferenceTreeNode {

    /**
     * Folder name
     */
    private String _name = ""; //$NON-NLS-1$

    /**
     * Constructor
     * 
     * @param name
     * @param imageName
     */
    public GUIFolderNode(String name, String imageName) {
        // A folder built this way has no tree node, so getASTNode and getPou yield null and
        // getDataType yields an empty string.
        _name = name;
        _imageName = imageName;
    }

    /**
     * Constructor
     * 
     * @param itNode
     */
    public GUIFolderNode(IInstanceTreeNode itNode) {

        super(itNode);
        // The name is copied once at construction. Later changes to the tree node's name are not
        // reflected in the label.
        _name = itNode.getNodeName();
        _imageName = "images.top_project.gif"; //$NON-NLS-1$
    }

    /**
     * Constructor
     * 
     * @param ctNode
     */
    public GUIFolderNode(ICallTreeNode ctNode) {

        super(ctNode);
        _name = ctNode.getNodeName();
        _imageName = "images.top_project.gif"; //$NON-NLS-1$
    }

    /**
     * @see com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode#getLabel()
     */
    @Override
    public String getLabel() {
        // The bare name only; unlike the base class, no data type is appended.
        return _name;
    }

    /**
     * @see com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode#getName()
     */
    @Override
    public String getName() {
        return _name;
    }

}
