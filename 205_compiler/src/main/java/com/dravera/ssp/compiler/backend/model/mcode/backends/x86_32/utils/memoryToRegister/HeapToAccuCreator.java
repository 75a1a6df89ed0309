/*
 * Builds the machine code that reads a variable at a given offset into the accumulator, using one
 * fixed byte template per data width. Zero placeholder bytes in each template are overwritten
 * through patchCode. The 8-, 16- and 32-bit forms share patchVariableOffset to fill a single
 * offset field. The 64-bit and float forms instead copy the value in 32-bit halves into frame
 * slots named by EMCodeParameterOffsets.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;

import java.nio.ByteOrder;

public class HeapToAccuCreator implements IReadAndWriteCodeCreator<ReadMemoryToRegisterICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(ReadMemoryToRegisterICode code) {
        MCodeBinary mCodeBinary = new MCodeBinary(0x8a, 0x8e, 0x00, 0x00, 0x00, 0x00);
        patchVariableOffset(mCodeBinary, code, 2);
        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(ReadMemoryToRegisterICode code) {
        MCodeBinary mCodeBinary = new MCodeBinary(0x66, 0x8b, 0x8e, 0x00, 0x00, 0x00, 0x00);
        // The 16-bit template has one more leading byte, so its offset field starts at index 3
        // instead of 2.
        patchVariableOffset(mCodeBinary, code, 3);
        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(ReadMemoryToRegisterICode code) {
        MCodeBinary mCodeBinary = new MCodeBinary(0x8b, 0x8e, 0x00, 0x00, 0x00, 0x00);
        patchVariableOffset(mCodeBinary, code, 2);
        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(ReadMemoryToRegisterICode code) {
        // Two nine-byte copies of one move pair. Bytes 2-5 and 11-14 take the source offsets, and
        // the single bytes 8 and 17 take the frame offsets of the low and high accumulator slots.
        IMCodeBinary mCodeBinary = new MCodeBinary(0x8b, 0x86, 0x00, 0x00, 0x00, 0x00, 0x89, 0x45, 0x00, 0x8b, 0x86, 0x00, 0x00, 0x00, 0x00, 0x89, 0x45, 0x00);
        // Only the first byte of the little-endian encoding is used, so each slot offset must fit
        // in one byte.
        int EBP_OFFSET_LOW = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        int EBP_OFFSET_HIGH = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        int[] offsetLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, code.getVariableOffset());
        // The high half sits four bytes past the low half; a variable at offset 8 is read from 8
        // and then from 12.
        int[] offsetHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, code.getVariableOffset() + 4L);
        mCodeBinary.patchCode(2, offsetLow);
        mCodeBinary.patchCode(8, EBP_OFFSET_LOW);
        mCodeBinary.patchCode(11, offsetHigh);
        mCodeBinary.patchCode(17, EBP_OFFSET_HIGH);
        return mCodeBinary;
    }

    /**
     * Writes the little-endian offset starting at patchPosition, over the template's placeholder
     * zeros; callers pass 2 or 3 to match their template.
     */
    private void patchVariableOffset(IMCodeBinary mCodeBinary, ReadMemoryToRegisterICode code, int patchPosition) {
        mCodeBinary.patchCode(patchPosition, ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, code.getVariableOffset()));
    }

    @Override
    public IMCodeBinary makeCodeForFloat(ReadMemoryToRegisterICode code) {
        // A float fills only the low 32-bit slot, so this is the first half of the 64-bit sequence
        // with the same patch positions.
        IMCodeBinary mCodeBinary = new MCodeBinary(0x8b, 0x86, 0x00, 0x00, 0x00, 0x00, 0x89, 0x45, 0x00);
        int EBP_OFFSET_LOW = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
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
