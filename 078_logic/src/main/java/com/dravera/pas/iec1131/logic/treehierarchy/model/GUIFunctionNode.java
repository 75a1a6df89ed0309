/*
 * Tree node for a function or action, built from either an instance-tree node or a call-tree node.
 * The constructors choose the image. Aspects get the folder image name. Function elements try the
 * program image through setPOUImage, which calls the overridden getPou below, and otherwise fall
 * back to the standard editor image name. getImage returns the image cached there before deferring
 * to the base class.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;

import org.eclipse.swt.graphics.Image;

/**
 * Function and action node for tree
 * 
 * 
 */
public class GUIFunctionNode extends AGUIReferenceTreeNode {

    /**
     * Constructor
     * 
     * @param itNode
     */
    public GUIFunctionNode(IInstanceTreeNode itNode) {
        super(itNode);

        // Aspects are shown like folders; AST nodes of any other kind keep the inherited default
        // image name.
        if (itNode.getASTNode() instanceof AAspect) {
            _imageName = "images.top_project.gif"; //$NON-NLS-1$
        } else if (itNode.getASTNode() instanceof AFunctionElem) {
            AFunctionElem elem = (AFunctionElem) itNode.getASTNode();
            setImage(elem);
        }
    }

    /**
     * Constructor
     * 
     * @param ctNode
     */
    public GUIFunctionNode(ICallTreeNode ctNode) {

        super(ctNode);
        // Same image choice as the instance-tree constructor, driven by the call-tree node's AST
        // node.
        if (ctNode.getASTNode() instanceof AAspect) {
            _imageName = "images.top_project.gif"; //$NON-NLS-1$
        } else if (ctNode.getASTNode() instanceof AFunctionElem) {
            AFunctionElem elem = (AFunctionElem) ctNode.getASTNode();
            setImage(elem);
        }
    }

    /**
     * Set image
     * 
     * @param astNode
     */
    private void setImage(AFunctionElem astNode) {
        boolean isSet = false;
        // The image from the ProgramItemProvider is only set if the element has a code section
        if (astNode.getCodeSection() instanceof PSection) {
            // setPOUImage returns true only when getPou yields a ProgramImpl, and in that case it
            // may store the item provider's image in the inherited _image.
            isSet = setPOUImage();
        }

        if (!isSet) {
            // With no program found, the base getImage later falls back to this image name.
            _imageName = "images.il_editor_standard.gif"; //$NON-NLS-1$
        }

    }

    /**
     * @see com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode#getImage()
     */
    @Override
    public Image getImage() {

        // Returns the image cached during construction and skips the base class's instance-tree
        // and call-tree lookups.
        if (_image != null) {
            return _image;
        }
        return super.getImage();
    }

    /**
     * @see com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode#getLabel()
     */
    @Override
    public String getLabel() {
        return getName();
    }

    /**
     * @see com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode#getPou()
     */
    @Override
    public POU getPou() {
        Node astNode = getASTNode();
        if (astNode instanceof AFunctionExpression) {
            AFunctionExpression tmpNode = (AFunctionExpression) astNode;
            astNode = tmpNode.getFunctionRef().getFunctionDefinition();
        }
        // Assumes the AST node is an AFunctionElem, either directly or through the called
        // function's definition. Unlike the base version, there is no null or type check before
        // this cast.
        String pouId = ((AFunctionElem) astNode).getId();
        return (POU) ProjectNavigation.getProjectObject(ProgramImpl.class, pouId);
    }

}
