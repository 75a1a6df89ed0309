package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.backend.model.sspNamespace.PseudoTaskType;

/**
 * Local name service node of a pseudo task, the task that holds the pseudo POUs.
 */
public class LnsPseudoTaskNode extends LnsTaskNode {

    private static final long serialVersionUID = 1L;

    public LnsPseudoTaskNode(String name, IAccessInformation accessInformation) {
        super(new PseudoTaskType(name), accessInformation);
    }

    @Override
    public void acceptWalker(ILnsWalker walker) {
        walker.traversePseudoTaskNode(this);
    }

    @Override
    public LnsPseudoTaskNode clone() {
        // super.clone() shares the instance type; the copy gets its own so it can be renamed alone.
        LnsPseudoTaskNode clone = (LnsPseudoTaskNode) super.clone();
        clone.setInstanceType(new PseudoTaskType(getName()));
        return clone;
    }
}
