/*
 * Builds x86-32 machine code that reads a variable from the ebp-based stack frame into the
 * accumulator. For 8-, 16- and 32-bit values the target is ecx, cl or cx. For 64-bit and float
 * values the data is copied through eax into the accumulator slots named by
 * EMCodeParameterOffsets. Each variant starts from a byte template with zeroed displacements and
 * then patches them, taking the stack displacement from computeStackOffset either directly or
 * through patchStackOffset.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;

import java.nio.ByteOrder;

public class StackToAccuCreator implements IReadAndWriteCodeCreator<ReadMemoryToRegisterICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(ReadMemoryToRegisterICode iCode) {

        // ModRM 0x8D encodes mod 10, reg ecx and base ebp, so a 32-bit displacement follows in
        // bytes 2 to 5.
        MCodeBinary result = new MCodeBinary(
                0x8A, 0x8D, 0x0,0x0,0x0,0x0 // mov cl, [ebp+XX]	; short reg mem/reg
        );

        patchStackOffset(result, iCode, 2);

        return result;
    }

    /**
     * The offset argument is the index of the first displacement byte: 2 after opcode and ModRM,
     * or 3 when a 0x66 operand-size prefix comes first.
     */
    private void patchStackOffset(IMCodeBinary result, ReadMemoryToRegisterICode iCode, int offset) {
        final long stackOffset = computeStackOffset(iCode);
        int[] offsetBytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, stackOffset);
        result.patchCode(offset, offsetBytes);
    }

    private long computeStackOffset(ReadMemoryToRegisterICode iCode) {
        // Turns the variable's offset into an ebp displacement; for example a variable offset of
        // 40 with a stack size of 12 gives 40 - 8 - 16 - 12 = 4.
        return iCode.getVariableOffset() - 8 - 4 * 4 - iCode.getStackSize();
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(ReadMemoryToRegisterICode iCode) {

        MCodeBinary result = new MCodeBinary(
                0x66, 0x8B, 0x8D, 0x0,0x0,0x0,0x0 // mov cx, [ebp+XX]
        );

        // The 0x66 prefix pushes the displacement one byte further, to index 3.
        patchStackOffset(result, iCode, 3);

        return result;
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(ReadMemoryToRegisterICode iCode) {

        // mov ecx, [ebp+XX]
        MCodeBinary result = new MCodeBinary(
                0x8B, 0x8D, 0x0, 0x0, 0x0, 0x0
        );

        patchStackOffset(result, iCode, 2);

        return result;
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(ReadMemoryToRegisterICode iCode) {

        // The template holds four moves, two with a 32-bit displacement (ModRM 0b10000101: eax,
        // base ebp) and two with an 8-bit displacement (0b01000101). Their displacements sit at
        // indexes 2, 8, 11 and 17.
        MCodeBinary result = new MCodeBinary(
                0x8B, 0b10000101, 0x00,0x00,0x00,0x00,             //mov eax, [ebp+x] 				; low
                0x89, 0b01000101, 0x00,    		                //mov [ebp+x], eax
                0x8B, 0b10000101, 0x00,0x00,0x00,0x00,             //mov eax, [ebp+x] 				; high
                0x89, 0b01000101, 0x00    		                //mov [ebp+x], eax
        );

        int[] accuLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        int[] accuHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset());
        long stackOffset = computeStackOffset(iCode);
        int[] offsetLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, stackOffset);
        // The high word lies four bytes above the low word, so its displacement is the low one
        // plus 4.
        int[] offsetHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, stackOffset+4);

        result.patchCode(2, offsetLow);
        // The store takes a one-byte displacement, so only the first element of the ordered
        // accumulator offset is written at index 8, and likewise at index 17.
        result.patchCode(8, accuLow[0]);
        result.patchCode(11, offsetHigh);
        result.patchCode(17, accuHigh[0]);

        return result;
    }

    @Override
    public IMCodeBinary makeCodeForFloat(ReadMemoryToRegisterICode iCode) {
        // A float fills one word, so only the low read and the store into the accumulator's low
        // slot are emitted, patched at indexes 2 and 8.
        MCodeBinary result = new MCodeBinary(
                0x8B, 0b10000101, 0x00,0x00,0x00,0x00,             //mov eax, [ebp+x] 				; low
                0x89, 0b01000101, 0x00    		                //mov [ebp+x], eax
        );

        int[] accuLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        long stackOffset = computeStackOffset(iCode);
        int[] offset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, stackOffset);

        result.patchCode(2, offset);
        result.patchCode(8, accuLow[0]);

        return result;
    }

    @Override
    public IMCodeBinary makeCodeForDouble(ReadMemoryToRegisterICode iCode) {
        //TODO: implement
        return null;
    }

}
