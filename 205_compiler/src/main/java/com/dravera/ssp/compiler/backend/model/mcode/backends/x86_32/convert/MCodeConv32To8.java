package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConv32To8;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Converts 32-bit values to 8-bit values.
 */
public class MCodeConv32To8 extends AMCodeConv32To8 {
    private static final long serialVersionUID = 4980560556960368999L;

    /**
     * The code is fixed and emitted once in the constructor, which is why generateCode does
     * nothing. movzx keeps cl and zeroes the rest, so 123456ABh becomes 000000ABh.
     */
    public MCodeConv32To8() {
        _binaryCode.addBinaryCode( // 0F, B6, C9
                0x0F, 0xB6, 0xC9);  // movzx ecx, cl
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCode(final IIcode iCode) throws InternalCompilerBackendException {
        // nothing to do here (has to be written in constructor)
    }
}
