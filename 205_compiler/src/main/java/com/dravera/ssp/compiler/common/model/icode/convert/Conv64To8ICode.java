/*
 * An intermediate-code node tagged CONV_64_TO_8 that holds no data of its own. The constructor
 * sets the tag, and acceptMCodeVisitor dispatches to the visitor.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class Conv64To8ICode extends AICode {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = -2782603902691788770L;
    
    public Conv64To8ICode() {
        super();
        // The tag is assigned after super(), so the value chosen here holds for every instance.
        this.icodeType = EICodeTypes.CONV_64_TO_8;
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        iMCodeVisitor.visitConv64To8ICode (this);
    }
}
