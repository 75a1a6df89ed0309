package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConv64To32;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

import java.nio.ByteOrder;

/** Converts 64 bit to 32 bit values. */
public class MCodeConv64To32 extends AMCodeConv64To32 {
    private static final long serialVersionUID = -8169430329313771841L;

    public MCodeConv64To32() {
        // Clears the high slot and loads the low half into ecx, leaving the low slot unchanged.
        // 11223344_55667788h becomes 00000000_55667788h.
        _binaryCode.addBinaryCode( // B9, 00, 00, 00, 00, 89, 4D, 00, 8B, 4D, 00
                0xB9, 0x00, 0x00, 0x00, 0x00, // mov ecx, 00h
                0x89, 0x4D, 0x00, // mov [ebp+ACCU_64BIT_HIGH], ecx
                0x8B, 0x4D, 0x00); // mov ecx, [ebp+ACCU_64BIT_LOW]
         _location.setLength(_binaryCode.size());

        // fill variable address in code:
        int patchCode = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        _binaryCode.patchCode(7, patchCode); // ACCU_64BIT_HIGH
        patchCode = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(10, patchCode); // ACCU_64BIT_LOW
    }

    @Override
    public void generateCode(final IIcode iCode) throws InternalCompilerBackendException {
        // nothing to do here (has to be written in constructor)
    }
}
