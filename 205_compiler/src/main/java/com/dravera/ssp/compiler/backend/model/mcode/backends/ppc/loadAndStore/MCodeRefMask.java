/*
 * Emits one fixed instruction that adds 4 to r30 when the object is built; generateCode adds
 * nothing, so every instance holds exactly those 4 bytes.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeRefMask;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodeRefMask extends AMCodeRefMask {

    private static final long serialVersionUID = 4953766533597607263L;

    public MCodeRefMask() {
        _binaryCode.addBinaryCode(0x3b, 0xde, 0x00, 0x04); // addi r30, r30, 4
        // Set here because generateCode never updates _location.
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCode(IIcode icode) throws InternalCompilerBackendException {
        // Code is emitted on construction
    }
}
