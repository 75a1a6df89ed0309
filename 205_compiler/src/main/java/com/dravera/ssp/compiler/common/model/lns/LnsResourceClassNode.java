/*
 * A node that takes only its access information; its ResourceClassType carries no name. It passes
 * itself to the walker's resource class traversal.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceClassType;

/**
 * Local name service node of the class of all resources.
 */
public class LnsResourceClassNode extends ALnsNode {

    private static final long serialVersionUID = 1L;

    public LnsResourceClassNode(IAccessInformation accessInformation) {
        super(new ResourceClassType(), accessInformation);
    }

    @Override
    public void acceptWalker(ILnsWalker walker) {
        // Double dispatch: this call, not a type test, is how the walker picks the resource class
        // handling.
        walker.traverseResourceClassNode(this);
    }

    @Override
    public LnsResourceClassNode clone() {
        return (LnsResourceClassNode) super.clone();
    }
}
