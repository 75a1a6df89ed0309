/*
 * Generates the accumulator's indirect-load code without reading anything from the ICode argument,
 * so no variable offset is ever patched. The 8-, 16- and 32-bit forms return fixed templates
 * unchanged. The 64-bit and float forms also patch one-byte frame-slot offsets taken from
 * EMCodeParameterOffsets.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadRegisterIndirectICode;

import java.nio.ByteOrder;

public class LoadAccuIndirectCreator implements IReadAndWriteCodeCreator<LoadRegisterIndirectICode> {


    @Override
    public IMCodeBinary makeCodeFor8Bit(LoadRegisterIndirectICode mCode) {
        return new MCodeBinary(0x8a, 0x0f);
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(LoadRegisterIndirectICode mCode) {
        return new MCodeBinary(0x66, 0x8b, 0x0f);
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(LoadRegisterIndirectICode mCode) {
        return new MCodeBinary(0x8b, 0x0f);
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(LoadRegisterIndirectICode mCode) {
        // Eleven bytes in which bytes 4 and 10 are the only placeholders; they receive the low and
        // high accumulator slot offsets, and every other byte stays as written.
        IMCodeBinary mCodeBinary = new MCodeBinary(0x8b, 0x07,
                0x89, 0x45, 0x00,
                0x8B, 0x47, 0x04,
                0x89, 0x45, 0x00);
        // Patched as a single byte, so the slot offset must fit in one byte.
        int EBP_OFFSET_LOW = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        mCodeBinary.patchCode(4, EBP_OFFSET_LOW);
        int EBP_OFFSET_HIGH = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        mCodeBinary.patchCode(10, EBP_OFFSET_HIGH);
        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeForFloat(LoadRegisterIndirectICode code) {
        // A float keeps only the first five bytes of the 64-bit sequence and fills just the low
        // slot at byte 4.
        IMCodeBinary mCodeBinary = new MCodeBinary(0x8b, 0x07, 0x89, 0x45, 0x00);
        int EBP_OFFSET_LOW = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        mCodeBinary.patchCode(4, EBP_OFFSET_LOW);
        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeForDouble(LoadRegisterIndirectICode code) {
        return null;
    }
}
