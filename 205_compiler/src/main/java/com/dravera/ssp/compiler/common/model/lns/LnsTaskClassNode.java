/*
 * A nameless node with a TaskClassType instance type and the caller's access information; walking
 * it calls the walker's task class traversal.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskClassType;

/**
 * Local name service node of the class of all tasks.
 */
public class LnsTaskClassNode extends ALnsNode {

    private static final long serialVersionUID = 1L;

    public LnsTaskClassNode(IAccessInformation accessInformation) {
        super(new TaskClassType(), accessInformation);
    }

    @Override
    public void acceptWalker(ILnsWalker walker) {
        walker.traverseTaskClassNode(this);
    }

    @Override
    public LnsTaskClassNode clone() {
        // The copy keeps the instance type super.clone() gives it; no new TaskClassType is made.
        return (LnsTaskClassNode) super.clone();
    }
}
