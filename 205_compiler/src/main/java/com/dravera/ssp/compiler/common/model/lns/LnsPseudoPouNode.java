package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.PouType;

/**
 * Local name service node of a pseudo POU instance.
 */
public class LnsPseudoPouNode extends ALnsNode {

    private static final long serialVersionUID = 1L;

    public LnsPseudoPouNode(String name, IAccessInformation accessInformation) {
        super(new PouType(name), accessInformation);
    }

    @Override
    public void acceptWalker(ILnsWalker walker) {
        walker.traversePseudoPouNode(this);
    }

    @Override
    public LnsPseudoPouNode clone() {
        // super.clone() shares the instance type; the copy gets its own so it can be renamed alone.
        LnsPseudoPouNode clone = (LnsPseudoPouNode) super.clone();
        clone.setInstanceType(new PouType(getName()));
        return clone;
    }
}
