/*
 * An intermediate-code node tagged CONV_32_TO_8 that holds no fields of its own. The constructor
 * fixes the tag, and acceptMCodeVisitor dispatches to the visitor.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class Conv32To8ICode extends AICode {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = -5579639920422755268L;

    public Conv32To8ICode() {
        super();
        // The tag is set after super(), so every instance of this class carries CONV_32_TO_8
        // whatever the base constructor set.
        this.icodeType = EICodeTypes.CONV_32_TO_8;
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        iMCodeVisitor.visitConv32To8ICode (this);
    }
}
