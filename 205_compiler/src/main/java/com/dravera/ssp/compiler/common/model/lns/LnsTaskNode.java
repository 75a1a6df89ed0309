package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ISspIdType;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskType;

/**
 * Local name service node of a task.
 */
public class LnsTaskNode extends ALnsNode {

    private static final long serialVersionUID = 1L;

    public LnsTaskNode(String name, IAccessInformation accessInformation) {
        super(new TaskType(name), accessInformation);
    }

    /** A task node of another kind of task, named by its own instance type. */
    protected LnsTaskNode(ISspIdType instanceType, IAccessInformation accessInformation) {
        super(instanceType, accessInformation);
    }

    @Override
    public void acceptWalker(ILnsWalker walker) {
        walker.traverseTaskNode(this);
    }

    @Override
    public LnsTaskNode clone() {
        // super.clone() shares the instance type; the copy gets its own so it can be renamed alone.
        LnsTaskNode clone = (LnsTaskNode) super.clone();
        clone.setInstanceType(new TaskType(getName()));
        return clone;
    }
}
