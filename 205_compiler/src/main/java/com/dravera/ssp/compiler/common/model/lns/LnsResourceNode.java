package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceType;

/**
 * Local name service node of a resource.
 */
public class LnsResourceNode extends ALnsNode {

    private static final long serialVersionUID = 1L;

    public LnsResourceNode(String name, IAccessInformation accessInformation) {
        super(new ResourceType(name), accessInformation);
    }

    @Override
    public void acceptWalker(ILnsWalker walker) {
        walker.traverseResourceNode(this);
    }

    @Override
    public LnsResourceNode clone() {
        // super.clone() shares the instance type; the copy gets its own so it can be renamed alone.
        LnsResourceNode clone = (LnsResourceNode) super.clone();
        clone.setInstanceType(new ResourceType(getName()));
        return clone;
    }
}
