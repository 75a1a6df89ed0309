/*
 * Builds x86-32 machine-code snippets that store a value into a stack slot, with one method per
 * operand width and the same template layout as the heap variant. Every displacement comes from
 * computeStackOffset, which rebases the ICode's variable offset using the ICode's stack size. The
 * 8, 16 and 32-bit forms write that displacement through patchStackOffset. The 64-bit and float
 * forms also patch a one-byte temp slot offset, and the 64-bit form repeats the sequence with the
 * displacement raised by 4 for the high half.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;

import java.nio.ByteOrder;

public class TempToStackCreator implements IReadAndWriteCodeCreator<WriteRegisterToMemoryICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(WriteRegisterToMemoryICode iCode) {
        // The addressing byte is 0x95 here, not the 0x96 of the heap variant, and the placeholder
        // at index 2 receives the rebased stack displacement.
        IMCodeBinary mCodeBinary = new MCodeBinary(
                0x88, 0x95, 0x00, 0x00, 0x00, 0x00
        );

        patchStackOffset(mCodeBinary, iCode, 2);

        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(WriteRegisterToMemoryICode iCode) {
        IMCodeBinary mCodeBinary = new MCodeBinary(
                0x66, 0x89, 0x95, 0x00, 0x00, 0x00, 0x00
        );

        // Index 3 rather than 2 because the leading 0x66 byte shifts the placeholder by one.
        patchStackOffset(mCodeBinary, iCode, 3);

        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(WriteRegisterToMemoryICode iCode) {
        IMCodeBinary mCodeBinary = new MCodeBinary(
                0x89, 0x95, 0x00, 0x00, 0x00, 0x00
        );

        patchStackOffset(mCodeBinary, iCode, 2);

        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(WriteRegisterToMemoryICode iCode) {
        // The template holds two identical nine-byte halves, and the second starts at index 9, so
        // its placeholders are at 11 and 14.
        IMCodeBinary mCodeBinary = new MCodeBinary(
                0x8B, 0x45, 0x00, 0x89, 0x85, 0x00, 0x00, 0x00, 0x00,
                0x8B, 0x45, 0x00, 0x89, 0x85, 0x00, 0x00, 0x00, 0x00
        );

        // Element [0] keeps only the lowest little-endian byte, since indices 2 and 11 hold a
        // single byte each, so the temp offsets must fit in one byte.
        int TEMP_LOW = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        int TEMP_HIGH = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];

        // This is computed once so both halves share a base: with a computed offset of 12 the low
        // store uses 12 and the high store uses 16.
        long stackOffset = computeStackOffset(iCode);

        int[] variableOffsetLowPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, stackOffset);
        int[] variableOffsetHighPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, stackOffset + 4L);

        mCodeBinary.patchCode(2, TEMP_LOW);
        mCodeBinary.patchCode(5, variableOffsetLowPart);

        mCodeBinary.patchCode(11, TEMP_HIGH);
        mCodeBinary.patchCode(14, variableOffsetHighPart);

        return mCodeBinary;
    }

    /**
     * Shared by the 8, 16 and 32-bit forms, it writes the computed stack displacement
     * little-endian from the template's placeholder index (2, or 3 for the 16-bit form).
     */
    private void patchStackOffset(IMCodeBinary mCodeBinary, WriteRegisterToMemoryICode iCode, int offset) {
        long stackOffset = computeStackOffset(iCode);
        int[] variableOffsetInt = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, stackOffset);
        mCodeBinary.patchCode(offset, variableOffsetInt);
    }

    // compute the current offset for registers to store them on the stack
    private long computeStackOffset(WriteRegisterToMemoryICode iCode) {
        // Subtracts 8 and then 2*8 = 16 from the variable offset and adds the stack size: for
        // variable offset 4 and stack size 32 this gives 4 - 8 - 16 + 32 = 12.
        return iCode.getVariableOffset() - 8 - 8*2 + iCode.getStackSize();
    }

    @Override
    public IMCodeBinary makeCodeForFloat(WriteRegisterToMemoryICode iCode) {
        // This is the first half of the 64-bit sequence on its own: the low temp slot byte goes at
        // index 2 and the stack displacement at index 5.
        IMCodeBinary mCodeBinary = new MCodeBinary(
                0x8B, 0x45, 0x00, 0x89, 0x85, 0x00, 0x00, 0x00, 0x00
        );

        int TEMP_LOW = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        long stackOffset = computeStackOffset(iCode);
        int[] stackOffsetInt = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, stackOffset);

        mCodeBinary.patchCode(2, TEMP_LOW);
        mCodeBinary.patchCode(5, stackOffsetInt);

        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeForDouble(WriteRegisterToMemoryICode iCode) {
        return null;
    }
}
