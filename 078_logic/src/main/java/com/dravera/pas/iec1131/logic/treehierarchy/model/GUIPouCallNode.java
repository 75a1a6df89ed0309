/*
 * Call-tree node for a POU call, whose label depends on the kind of call and whose POU is the one
 * containing the call. getLabel runs PouCallInstanceNameGetter over the AST node and builds the
 * label from what the visitor reports. getPou climbs a fixed number of parents from the call
 * statement to the enclosing APouElem.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.astvisitors.PouCallInstanceNameGetter;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;

/**
 * GUI class for POU calls
 * 
 * 
 */
public class GUIPouCallNode extends AGUIReferenceTreeNode {

    /**
     * Constructor
     * 
     * @param ctNode
     */
    public GUIPouCallNode(ICallTreeNode ctNode) {
        super(ctNode);
        // Sets the fallback image name used by the inherited getImage.
        this._imageName = "images.poucall.gif"; //$NON-NLS-1$
    }

    /**
     * Constructs the label for a FB call node
     * 
     * @param varName
     *            name of the variable of the FB instance
     * @return label
     */
    private String getLabel(String varName) {
        // For name "FB_Motor" and variable "motor1" the result is "FB_Motor : motor1()"; with an
        // empty name it is just "motor1()".
        String name = getName();
        if (name != null && !name.isEmpty()) {
            varName = name + " : " + varName; //$NON-NLS-1$
        }
        varName = varName + "()"; // mark the label as a call //$NON-NLS-1$
        return varName;
    }

    /**
     * @see com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode#getLabel()
     */
    @Override
    public String getLabel() {

        PouCallInstanceNameGetter visitor = new PouCallInstanceNameGetter();
        if (getASTNode() != null) {
            getASTNode().apply(visitor);
            // An FB call is labelled with its instance variable only when the visitor found a
            // non-empty variable name; otherwise the function-call check below still runs.
            if (visitor.isFBCall()) {
                String varName = visitor.getVarName();
                if (varName != null && !varName.isEmpty()) {

                    return getLabel(varName);
                }
            }
            if (visitor.isFunctionCall()) {
                String name = getName();
                if (name != null && !name.isEmpty()) {

                    // For a function call named "ADD3" this gives "ADD3()".
                    return name + "()"; //$NON-NLS-1$
                }
            }
        }
        // Reached when there is no AST node or neither call form yields a non-empty name; the
        // label is then the bare name without "()".
        return getName();
    }

    /**
     * @see com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode#getPou()
     */
    @Override
    public POU getPou() {
        POU pou = null;
        Node astNode = getASTNode();
        if (astNode instanceof ACalIlOperation) {
            // An IL CAL operation is expected five levels below its APouElem; at any other depth
            // pou stays null.
            Node parent = astNode.parent().parent().parent().parent().parent();
            if (parent instanceof APouElem) {
                String pouId = ((APouElem) parent).getId();
                pou = (POU) ProjectNavigation.getProjectObject(ProgramImpl.class, pouId);
            }
        }
        // An FB invocation statement is expected three levels below its APouElem; any other depth
        // or node kind leaves pou null.
        if ((astNode instanceof AFbInvocationStatement)
                && (astNode.parent().parent().parent() instanceof APouElem)) {
            String pouId = ((APouElem) astNode.parent().parent().parent()).getId();
            pou = (POU) ProjectNavigation.getProjectObject(ProgramImpl.class, pouId);
        }
        return pou;
    }
}
