/*
 * An intermediate-code node tagged CONV_16_TO_8 that holds no data of its own. The constructor
 * sets the tag, and acceptMCodeVisitor passes the node to the machine-code visitor.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class Conv16To8ICode extends AICode {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = -2459970316111130984L;

    public Conv16To8ICode() {
        super();
        this.icodeType = EICodeTypes.CONV_16_TO_8;
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        // Double dispatch: the visitor handles this exact class through its own overload, so no
        // instanceof check is needed.
        iMCodeVisitor.visitConv16To8ICode (this);
    }

}
