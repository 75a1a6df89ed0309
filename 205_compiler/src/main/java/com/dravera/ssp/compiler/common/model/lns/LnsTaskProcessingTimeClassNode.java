/*
 * A nameless node whose instance type is a new TaskProcessingTimeClassType and whose access
 * information is passed to ALnsNode unchanged.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskProcessingTimeClassType;

/**
 * Local name service node of the class of the tasks' processing time variables.
 */
public class LnsTaskProcessingTimeClassNode extends ALnsNode {

    private static final long serialVersionUID = 1L;

    public LnsTaskProcessingTimeClassNode(IAccessInformation accessInformation) {
        super(new TaskProcessingTimeClassType(), accessInformation);
    }

    @Override
    public void acceptWalker(ILnsWalker walker) {
        // Hands this node to the walker's method for this kind, so a walker can treat it apart
        // from the other class nodes.
        walker.traverseTaskProcessingTimeClassNode(this);
    }

    @Override
    public LnsTaskProcessingTimeClassNode clone() {
        return (LnsTaskProcessingTimeClassNode) super.clone();
    }
}
