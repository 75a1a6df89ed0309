/*
 * An intermediate-code node tagged CONV_64_TO_32 that holds no fields of its own. Its only
 * behaviour is setting that tag and routing itself to the visitor's matching method.
 */
package com.dravera.ssp.compiler.common.model.icode.convert;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

public class Conv64To32ICode extends AICode {

    /** Repräsentiert die Versions ID für Serialisierungen */
    private static final long serialVersionUID = 2468703163606129117L;
    
    public Conv64To32ICode() {
        super();
        this.icodeType = EICodeTypes.CONV_64_TO_32;
    }

    @Override
    public void acceptMCodeVisitor (IMCodeVisitor iMCodeVisitor) throws InternalCompilerBackendException {
        // The visitor chooses its handling through this call-back and not by inspecting the tag or
        // the class itself.
        iMCodeVisitor.visitConv64To32ICode (this);
    }
    
}
