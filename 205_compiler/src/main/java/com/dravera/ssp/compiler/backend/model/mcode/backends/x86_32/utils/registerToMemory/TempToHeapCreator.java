/*
 * Builds x86-32 machine-code snippets that store a value into a heap variable slot, with one
 * method per operand width. Each method starts from a fixed byte template in an MCodeBinary and
 * overwrites its zero placeholder bytes with little-endian displacements. The 8, 16 and 32-bit
 * forms patch only the ICode's variable offset, through patchVariableOffset. The 64-bit and float
 * forms also patch a one-byte temp slot offset from EMCodeParameterOffsets, and the 64-bit form
 * repeats the sequence for the high half.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;

import java.nio.ByteOrder;

public class TempToHeapCreator implements IReadAndWriteCodeCreator<WriteRegisterToMemoryICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(WriteRegisterToMemoryICode iCode) {
        // The four zero bytes starting at index 2 are placeholders, and patchVariableOffset
        // overwrites them with the variable offset.
        IMCodeBinary mCodeBinary = new MCodeBinary(
                0x88, 0x96, 0x00, 0x00, 0x00, 0x00
        );

        patchVariableOffset(mCodeBinary, 2, iCode.getVariableOffset());

        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(WriteRegisterToMemoryICode iCode) {
        // The extra leading 0x66 byte pushes the placeholder one position right, so the patch
        // starts at index 3 instead of 2.
        IMCodeBinary mCodeBinary = new MCodeBinary(
                0x66, 0x89, 0x96, 0x00, 0x00, 0x00, 0x00
        );

        patchVariableOffset(mCodeBinary, 3, iCode.getVariableOffset());

        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(WriteRegisterToMemoryICode iCode) {
        IMCodeBinary mCodeBinary = new MCodeBinary(
                0x89, 0x96, 0x00, 0x00, 0x00, 0x00
        );

        patchVariableOffset(mCodeBinary, 2, iCode.getVariableOffset());

        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(WriteRegisterToMemoryICode iCode) {
        // The template holds two identical nine-byte sequences, low half first. The second starts
        // at index 9, so its patch points are 11 and 14 (9+2 and 9+5).
        IMCodeBinary mCodeBinary = new MCodeBinary(
                0x8B, 0x45, 0x00, 0x89, 0x86, 0x00, 0x00, 0x00, 0x00,
                0x8B, 0x45, 0x00, 0x89, 0x86, 0x00, 0x00, 0x00, 0x00
        );

        // Only element [0], the lowest byte in little-endian order, is kept because indices 2 and
        // 11 are single placeholder bytes, so each temp offset must fit in one byte.
        int TEMP_LOW = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        int TEMP_HIGH = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];

        int[] variableOffsetLowPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, iCode.getVariableOffset());
        // The high half sits 4 bytes above the low half: for variable offset 16 the first store
        // targets 16 and the second targets 20.
        int[] variableOffsetHighPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, iCode.getVariableOffset() + 4L);

        mCodeBinary.patchCode(2, TEMP_LOW);
        mCodeBinary.patchCode(5, variableOffsetLowPart);

        mCodeBinary.patchCode(11, TEMP_HIGH);
        mCodeBinary.patchCode(14, variableOffsetHighPart);

        return mCodeBinary;
    }

    /**
     * Converts the offset to little-endian bytes and writes them into the binary from the given
     * index, which each caller picks to match its template's placeholder.
     */
    private void patchVariableOffset(IMCodeBinary mCodeBinary, int offset, long variableOffset) {
        int[] variableOffsetInt = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, variableOffset);
        mCodeBinary.patchCode(offset, variableOffsetInt);
    }

    @Override
    public IMCodeBinary makeCodeForFloat(WriteRegisterToMemoryICode iCode) {
        // Matches the first nine bytes of the 64-bit form: one temp slot byte at index 2 and one
        // displacement at index 5, using only the low temp slot.
        IMCodeBinary mCodeBinary = new MCodeBinary(
                0x8B, 0x45, 0x00, 0x89, 0x86, 0x00, 0x00, 0x00, 0x00
        );

        int TEMP_LOW = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        int[] variableOffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, iCode.getVariableOffset());

        mCodeBinary.patchCode(2, TEMP_LOW);
        mCodeBinary.patchCode(5, variableOffset);

        return mCodeBinary;
    }

    @Override
    public IMCodeBinary makeCodeForDouble(WriteRegisterToMemoryICode iCode) {
        return null;
    }
}
