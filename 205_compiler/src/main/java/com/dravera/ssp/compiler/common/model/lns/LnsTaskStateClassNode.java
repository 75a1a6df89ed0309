/*
 * A nameless node built from a TaskStateClassType and the given access information; it adds no
 * instance fields of its own.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskStateClassType;

/**
 * Local name service node of the class of the tasks' state variables.
 */
public class LnsTaskStateClassNode extends ALnsNode {

    private static final long serialVersionUID = 1L;

    public LnsTaskStateClassNode(IAccessInformation accessInformation) {
        super(new TaskStateClassType(), accessInformation);
    }

    @Override
    public void acceptWalker(ILnsWalker walker) {
        walker.traverseTaskStateClassNode(this);
    }

    @Override
    public LnsTaskStateClassNode clone() {
        // No fresh instance type is set on the copy, unlike the task and variable nodes, which
        // rebuild theirs from the name.
        return (LnsTaskStateClassNode) super.clone();
    }
}
