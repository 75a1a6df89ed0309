/*
 * An intermediate-code node tagged CONV_S_32_TO_64 that holds no data of its own. Its only
 * behaviour is setting the tag and dispatching itself to the matching visitor method.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class ConvS32To64ICode extends AICode {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = 5772058972587927737L;

    public ConvS32To64ICode() {
        super();
        this.icodeType = EICodeTypes.CONV_S_32_TO_64;
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        // The visitor chooses its handling through this call-back and not through an instanceof
        // check.
        iMCodeVisitor.visitConvS32To64ICode (this);
    }

}
