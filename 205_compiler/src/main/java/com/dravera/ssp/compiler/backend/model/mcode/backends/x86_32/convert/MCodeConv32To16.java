package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConv32To16;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/** Converts 32-bit values to 16-bit values. */
public class MCodeConv32To16 extends AMCodeConv32To16 {
    private static final long serialVersionUID = -2570629736258155789L;

    public MCodeConv32To16() {
            // The imm32 is stored little-endian, so FF FF 00 00 is 0000FFFFh. 12345678h becomes
            // 00005678h in ecx.
            _binaryCode.addBinaryCode( // 81, E1, FF, FF, 00, 00
                    0x81, 0xE1,  // and ecx, 0000FFFFh
                    0xFF, 0xFF, 0x00, 0x00);
            _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCode(final IIcode iCode) {
        // nothing to do here (has to be written in constructor)
    }
}
