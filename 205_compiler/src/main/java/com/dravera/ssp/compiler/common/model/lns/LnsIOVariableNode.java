package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.VariableType;

/**
 * Local name service node of a variable mapped to an IO location.
 */
public class LnsIOVariableNode extends ALnsVariableNode {

    private static final long serialVersionUID = 1L;

    public LnsIOVariableNode(String name, IAccessInformation accessInformation) {
        super(new VariableType(name), accessInformation);
    }

    @Override
    public void acceptWalker(ILnsWalker walker) {
        walker.traverseIOVariableNode(this);
    }

    @Override
    public LnsIOVariableNode clone() {
        // super.clone() shares the instance type; the copy gets its own so it can be renamed alone.
        LnsIOVariableNode clone = (LnsIOVariableNode) super.clone();
        clone.setInstanceType(new VariableType(getName()));
        return clone;
    }
}
