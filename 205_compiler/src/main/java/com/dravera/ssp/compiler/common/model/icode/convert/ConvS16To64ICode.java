/*
 * An intermediate-code node tagged CONV_S_16_TO_64 that holds no fields of its own. The
 * constructor fixes the tag, and acceptMCodeVisitor routes the node to the visitor.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class ConvS16To64ICode extends AICode {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = 4169331628605108644L;

    public ConvS16To64ICode() {
        super();
        // Assigned after super(), so this tag holds for every instance of the class.
        this.icodeType = EICodeTypes.CONV_S_16_TO_64;
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        iMCodeVisitor.visitConvS16To64ICode (this);
    }

}
