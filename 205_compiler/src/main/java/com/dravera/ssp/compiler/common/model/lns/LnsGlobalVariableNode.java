package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.GlobalVariableType;

/**
 * Local name service node of a global variable.
 */
public class LnsGlobalVariableNode extends ALnsVariableNode {

    private static final long serialVersionUID = 1L;

    public LnsGlobalVariableNode(String name, IAccessInformation accessInformation) {
        super(new GlobalVariableType(name), accessInformation);
    }

    @Override
    public void acceptWalker(ILnsWalker walker) {
        walker.traverseGlobalVariableNode(this);
    }

    @Override
    public LnsGlobalVariableNode clone() {
        // super.clone() shares the instance type; the copy gets its own so it can be renamed alone.
        LnsGlobalVariableNode clone = (LnsGlobalVariableNode) super.clone();
        clone.setInstanceType(new GlobalVariableType(getName()));
        return clone;
    }
}
