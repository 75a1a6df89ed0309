/*
 * An intermediate-code node tagged CONV_32_TO_16 that holds no data of its own. The constructor
 * sets the tag, and acceptMCodeVisitor passes the node to the matching visitor method.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class Conv32To16ICode extends AICode {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = -8828876853235185826L;

    public Conv32To16ICode() {
        super();
        this.icodeType = EICodeTypes.CONV_32_TO_16;
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        // Calls back into the visitor so the visitor can pick its handling by this concrete class
        // and not by its tag.
        iMCodeVisitor.visitConv32To16ICode (this);
    }

}
