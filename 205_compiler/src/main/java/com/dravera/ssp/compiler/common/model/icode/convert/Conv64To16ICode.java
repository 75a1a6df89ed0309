/*
 * An intermediate-code node tagged CONV_64_TO_16 that holds no data of its own. The constructor
 * sets the tag, and acceptMCodeVisitor hands the node to the matching visitor method.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class Conv64To16ICode extends AICode {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = 430489611963984532L;
    
    public Conv64To16ICode() {
        super();
        this.icodeType = EICodeTypes.CONV_64_TO_16;
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        // Double dispatch: the visitor's overload for this class decides what code is emitted.
        iMCodeVisitor.visitConv64To16ICode (this);
    }
}
