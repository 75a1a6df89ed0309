/*
 * Builds the code that reads a heap variable at a given offset into the temporary register, with
 * the same layout as the accumulator variant. Each width has a fixed template whose zero
 * placeholders are overwritten with little-endian offsets. The 8-, 16- and 32-bit forms patch one
 * offset field through patchVariableOffset. The 64-bit and float forms copy 32-bit halves into the
 * frame slots TEMP_64BIT_LOW and TEMP_64BIT_HIGH.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;

import java.nio.ByteOrder;

public class HeapToTempCreator implements IReadAndWriteCodeCreator<ReadMemoryToRegisterICode> {


    @Override
    public IMCodeBinary makeCodeFor8Bit(ReadMemoryToRegisterICode code) {
        MCodeBinary mCodeBinary = new MCodeBinary(0x8a, 0x96, 0x00, 0x00, 0x00, 0x00);
        patchVariableOffset(mCodeBinary, code, 2);
        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(ReadMemoryToRegisterICode code) {
        MCodeBinary mCodeBinary = new MCodeBinary(0x66, 0x8b, 0x96, 0x00, 0x00, 0x00, 0x00);
        // The offset field starts at index 3 because this template has one extra leading byte.
        patchVariableOffset(mCodeBinary, code, 3);
        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(ReadMemoryToRegisterICode code) {
        MCodeBinary mCodeBinary = new MCodeBinary(0x8b, 0x96, 0x00, 0x00, 0x00, 0x00);
        patchVariableOffset(mCodeBinary, code, 2);
        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(ReadMemoryToRegisterICode code) {
        // The byte template is identical to the accumulator's 64-bit read; only the slot offsets
        // patched at bytes 8 and 17 differ, and they send the value to the temporary slots.
        IMCodeBinary mCodeBinary = new MCodeBinary(0x8b, 0x86, 0x00, 0x00, 0x00, 0x00, 0x89, 0x45, 0x00, 0x8b, 0x86, 0x00, 0x00, 0x00, 0x00, 0x89, 0x45, 0x00);
        // Only the lowest byte of each slot offset is patched, so slot offsets must fit in one
        // byte.
        int EBP_OFFSET_LOW = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        int EBP_OFFSET_HIGH = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
        int[] offsetLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, code.getVariableOffset());
        // The upper half is read four bytes later, so an offset of 16 gives reads from 16 and 20.
        int[] offsetHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, code.getVariableOffset() + 4L);
        mCodeBinary.patchCode(2, offsetLow);
        mCodeBinary.patchCode(8, EBP_OFFSET_LOW);
        mCodeBinary.patchCode(11, offsetHigh);
        mCodeBinary.patchCode(17, EBP_OFFSET_HIGH);
        return mCodeBinary;

    }

    /**
     * Callers pick position 2 or 3 so that the offset lands exactly on the four placeholder zeros
     * of their template.
     */
    private void patchVariableOffset(IMCodeBinary mCodeBinary, ReadMemoryToRegisterICode code, int patchPosition) {
        mCodeBinary.patchCode(patchPosition, ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, code.getVariableOffset()));
    }

    @Override
    public IMCodeBinary makeCodeForFloat(ReadMemoryToRegisterICode code) {
        // A float needs one 32-bit copy, into the low temporary slot only.
        IMCodeBinary mCodeBinary = new MCodeBinary(0x8b, 0x86, 0x00, 0x00, 0x00, 0x00, 0x89, 0x45, 0x00);
        int EBP_OFFSET_LOW = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        int[] offsetLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, code.getVariableOffset());
        mCodeBinary.patchCode(2, offsetLow);
        mCodeBinary.patchCode(8, EBP_OFFSET_LOW);
        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeForDouble(ReadMemoryToRegisterICode code) {
        return null;
    }
}
