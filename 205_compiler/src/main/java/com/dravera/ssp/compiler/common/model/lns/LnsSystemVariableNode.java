/*
 * Variable node for a system variable, named through a VariableType built from the given name.
 * Walkers visit it through traverseSystemVariableNode.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.VariableType;

public class LnsSystemVariableNode extends ALnsVariableNode {

    private static final long serialVersionUID = -3516132816101362528L;

    public LnsSystemVariableNode(String realName,
            IAccessInformation accessInformation) {
        super(new VariableType(realName), accessInformation);
    }

    @Override
    public void acceptWalker(ILnsWalker walker) {
        walker.traverseSystemVariableNode(this);
    }

    @Override
    public LnsSystemVariableNode clone() {
        // Gives the clone a new VariableType holding the same name, so setName on the clone
        // updates only the clone's name and not this node's.
        LnsSystemVariableNode clone = (LnsSystemVariableNode) super.clone();
        clone.setInstanceType(new VariableType(getName()));
        return clone;
    }

}
