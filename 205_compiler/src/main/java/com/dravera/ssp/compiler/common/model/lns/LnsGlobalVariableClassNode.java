/*
 * A nameless node whose instance type comes from the no-argument GlobalVariableClassType
 * constructor. A walker reaches this node's handling through acceptWalker.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.GlobalVariableClassType;

/**
 * Local name service node of the class of all global variables.
 */
public class LnsGlobalVariableClassNode extends ALnsNode {

    private static final long serialVersionUID = 1L;

    public LnsGlobalVariableClassNode(IAccessInformation accessInformation) {
        super(new GlobalVariableClassType(), accessInformation);
    }

    @Override
    public void acceptWalker(ILnsWalker walker) {
        walker.traverseGlobalVariableClassNode(this);
    }

    @Override
    public LnsGlobalVariableClassNode clone() {
        // Unlike the named node classes, the copy gets no fresh instance type; it keeps what
        // super.clone() gives it.
        return (LnsGlobalVariableClassNode) super.clone();
    }
}
