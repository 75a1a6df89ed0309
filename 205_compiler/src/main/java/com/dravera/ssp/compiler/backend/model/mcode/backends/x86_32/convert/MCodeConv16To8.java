package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConv16To8;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Converts 16-bit values to 8-bit values.
 */
public class MCodeConv16To8 extends AMCodeConv16To8 {
    private static final long serialVersionUID = -3994137303468251493L;

    public MCodeConv16To8() {
        // Clearing ch zeroes bits 8..15 of ecx and keeps cl, so 1234h becomes 0034h. Bits above 15
        // are not touched.
        _binaryCode.addBinaryCode(
                0x80, 0xE5, 0x00); // and ch, 00h
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCode(final IIcode iCode) {
        // nothing to do here (has to be written in constructor)
    }
}
