/*
 * An intermediate-code node tagged CONV_S_8_TO_32 that holds no data of its own. The constructor
 * sets the tag, and acceptMCodeVisitor passes the node to the visitor.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class ConvS8To32ICode extends AICode {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = 7595647283736041305L;

    public ConvS8To32ICode() {
        super();
        // Set after super(), so this value holds for every instance.
        this.icodeType = EICodeTypes.CONV_S_8_TO_32;
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        iMCodeVisitor.visitConvS8To32ICode (this);
    }

}
