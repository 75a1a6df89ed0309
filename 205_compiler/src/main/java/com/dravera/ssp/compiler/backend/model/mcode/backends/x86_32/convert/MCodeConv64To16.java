package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConv64To16;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

import java.nio.ByteOrder;

/** Converts 64 bit values to 16 bitvalues. */
public class MCodeConv64To16 extends AMCodeConv64To16 {
    private static final long serialVersionUID = -8536926856900363198L;

    public MCodeConv64To16() {
        // The high slot is cleared and the low slot is masked, so 11223344_55667788h becomes
        // 00000000_00007788h. ecx also holds the result afterwards.
        _binaryCode.addBinaryCode( // B9, 00, 00, 00, 00, 89, 4D, 00, 8B, 4D, 00, 81, E1, FF, FF, 00, 00, 89, 4D, 00
                0xB9, 0x00, 0x00, 0x00, 0x00, // mov ecx, 00h
                0x89, 0x4D, 0x00, // mov [ebp+ACCU_64BIT_HIGH], ecx
                0x8B, 0x4D, 0x00, // mov ecx, [ebp+ACCU_64BIT_LOW]
                0x81, 0xE1, 0xFF, 0xFF, 0x00, 0x00, // and ecx, 0000FFFFh
                0x89, 0x4D, 0x00); // mov [ebp+ACCU_64BIT_LOW], ecx
        _location.setLength(_binaryCode.size());

        // fill variable address in code:
        int patchCode = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        _binaryCode.patchCode(7, patchCode); // ACCU_64BIT_HIGH
        patchCode = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(10, patchCode); // ACCU_64BIT_LOW
        _binaryCode.patchCode(19, patchCode); // ACCU_64BIT_LOW
    }

    @Override
    public void generateCode(final IIcode iCode) throws InternalCompilerBackendException {
        // nothing to do here (has to be written in constructor)
    }
}
