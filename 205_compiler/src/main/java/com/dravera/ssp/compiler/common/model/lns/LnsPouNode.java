/*
 * LNS tree node for a POU, named through a PouType built from the given name. acceptWalker sends
 * walkers to traversePouNode.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.PouType;

public class LnsPouNode extends ALnsNode {

    private static final long serialVersionUID = 2492815676205530396L;

    public LnsPouNode(String name, IAccessInformation accessInformation) {
        super(new PouType(name), accessInformation);
    }

    @Override
    public void acceptWalker(ILnsWalker walker) {
        walker.traversePouNode(this);
    }

    @Override
    public LnsPouNode clone() {
        // Gives the clone its own PouType with the same name, so renaming the clone through
        // setName cannot change this node's name.
        LnsPouNode clone = (LnsPouNode) super.clone();
        clone.setInstanceType(new PouType(getName()));
        return clone;
    }
}
