/*
 * Tree node for a POU. At construction it resolves its POU and, when that POU is a program, caches
 * the program item provider's image; getImage returns only that cached image. getPou maps an FB
 * invocation to the declared type of the invoked variable and looks the result up as a program by
 * its AST id. The label is the bare name without a data type.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.iec1131.model.provider.ProgramItemProvider;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * GUI class for POU's
 * 
 * 
 */
public class GUIPouNode extends AGUIReferenceTreeNode {

    /**
     * Hides the inherited _image, so the base class's setPOUImage does not touch this field. It
     * stays null unless setImage finds a program with an image while the workbench runs, and in
     * that case getImage returns null.
     */
    private Object _image = null;

    /**
     * Constructor
     * 
     * @param itNode
     */
    public GUIPouNode(IInstanceTreeNode itNode) {
        super(itNode);
        // Instance-tree nodes get an image only when their AST node is a PPou.
        if (itNode.getASTNode() instanceof PPou) {
            setImage();
        }
    }

    /**
     * Constructor
     * 
     * @param ctNode
     */
    public GUIPouNode(ICallTreeNode ctNode) {
        super(ctNode);
        // Call-tree nodes accept any PElem, which is a wider check than the PPou test for
        // instance-tree nodes.
        if (ctNode.getASTNode() instanceof PElem) {
            setImage();
        }
    }

    /**
     * @see com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode#getImage()
     */
    @Override
    public Image getImage() {
        return (Image) _image;
    }

    /**
     * Sets the image from the program item provider if the POU is a program
     */
    private void setImage() {

        // Dispatches to the overridden getPou below; it runs after super(...) has stored the tree
        // node, so getASTNode already works.
        POU pou = getPou();
        if (pou instanceof ProgramImpl) {
            ProgItemProviderAdapterFactory factory = new ProgItemProviderAdapterFactory();
            Adapter adapter = factory.createProgramAdapter();
            if (adapter instanceof ProgramItemProvider) {
                ProgramItemProvider programItemProvider = (ProgramItemProvider) adapter;
                Object url = programItemProvider.getImage(pou);
                if (url != null) {
                    // the image is only created while the workbench is running
                    if (PlatformUI.isWorkbenchRunning()) {
                        _image = ExtendedImageRegistry.getInstance().getImage(url);
                    }
                }
            }
        }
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
        if (astNode instanceof AFbInvocationStatement) {
            AFbInvocationStatement tmpNode = (AFbInvocationStatement) astNode;
            PVariable variable = tmpNode.getFbName().getVariable();
            if (variable != null) {
                // Replaces the invocation with the variable's type node, whose id then identifies
                // the FB definition. If the variable is unresolved, the invocation node's own id
                // is used instead.
                astNode = (TextNode) variable.getType();
            }
        }
        if (astNode != null) {
            // The id is looked up as a ProgramImpl; this method itself returns null only when
            // there is no AST node.
            String pouId = astNode.getId();
            return (POU) ProjectNavigation.getProjectObject(ProgramImpl.class, pouId);
        }
        return null;
    }
}
