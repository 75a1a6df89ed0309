/*
 * Emits x86-32 machine code that stores the accumulator into a stack variable addressed relative
 * to EBP. It mirrors the heap variant, but its ModRM bytes select EBP instead of ESI as the base.
 * Every width derives its displacement through computeStackAddress, which turns the ICode's
 * variable offset and stack size into a frame-relative displacement. patchStackOffset writes that
 * displacement little-endian into the single-store templates, while the 64-bit and float forms
 * route accumulator words through EAX, overwriting it, and patch their fields directly.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;

import java.nio.ByteOrder;

/**
 * Codegenerator that transfers the accu to a variable
 */
public class AccuToStackCreator implements IReadAndWriteCodeCreator<WriteRegisterToMemoryICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(WriteRegisterToMemoryICode iCode) {
        // ModRM 0x8D selects EBP plus a 32-bit displacement, which occupies indices 2 to 5.
        IMCodeBinary code = new MCodeBinary(
                /* mov %aX, offset          */ 0x88, 0x8D, 0x00, 0x00, 0x00, 0x00
        );
        this.patchStackOffset(code, iCode, 2);
        return code;
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(WriteRegisterToMemoryICode iCode) {
        IMCodeBinary code = new MCodeBinary(
                /* XX                       */ 0x66,
                /* mov %aX, offset          */ 0x89, 0x8D, 0x00, 0x00, 0x00, 0x00
        );
        // The 0x66 prefix moves the displacement field to index 3.
        this.patchStackOffset(code, iCode, 3);
        return code;
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(WriteRegisterToMemoryICode iCode) {
        IMCodeBinary code = new MCodeBinary(
                /* mov %aX, offset          */ 0x89, 0x8D, 0x00, 0x00, 0x00, 0x00
        );
        this.patchStackOffset(code, iCode, 2);
        return code;
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(WriteRegisterToMemoryICode iCode) {
        // ModRM 0x85 stores EAX at EBP plus a 32-bit displacement, so both halves go into the
        // stack frame while the accumulator halves are read from EBP slots with 8-bit
        // displacements.
        IMCodeBinary code = new MCodeBinary(
                /* mov %eax, accuOffLo      */ 0x8B, 0x45, 0x00,
                /* mov %aX, offset          */ 0x89, 0x85, 0x00, 0x00, 0x00, 0x00,
                /* mov %eax, accuOffHi      */ 0x8B, 0x45, 0x00,
                /* mov %aX, offset          */ 0x89, 0x85, 0x00, 0x00, 0x00, 0x00
        );
        int accuOffLo = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        int accuOffHi = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        // The displacement is computed once, and the high half goes four bytes above it; with a
        // base of -52 the words land at EBP-52 and EBP-48.
        long baseOffset = this.computeStackAddress(iCode);
        int[] offsetLo = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                baseOffset);
        int[] offsetHi = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                baseOffset + 4L);
        // These are the same patch positions as the heap variant: 2, 5, 11 and 14.
        code.patchCode(2, accuOffLo);
        code.patchCode(5, offsetLo);
        code.patchCode(11, accuOffHi);
        code.patchCode(14, offsetHi);
        return code;
    }

    @Override
    public IMCodeBinary makeCodeForFloat(WriteRegisterToMemoryICode iCode) {
        IMCodeBinary code = new MCodeBinary(
                /* mov %eax, accuOffLo */ 0x8B, 0x45, 0x00,
                /* mov %aX, offset     */ 0x89, 0x85, 0x00, 0x00, 0x00, 0x00
        );
        int accuOffLo = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        // Float stores a single 32-bit word, so only the base displacement is needed.
        long baseOffset = this.computeStackAddress(iCode);
        int[] offsetLo = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                baseOffset);
        code.patchCode(2, accuOffLo);
        code.patchCode(5, offsetLo);
        return code;
    }

    @Override
    public IMCodeBinary makeCodeForDouble(WriteRegisterToMemoryICode iCode) {
        return null;
    }

    /**
     * Patch base pointer address in code.
     *
     * @param code         Code to patch
     * @param iCode        Source ICode
     * @param patchAddress Patch address in code to set address
     */
    private void patchStackOffset(IMCodeBinary code, WriteRegisterToMemoryICode iCode, int patchAddress) {
        // Suits templates whose displacement is a 32-bit field; patchAddress must point at its
        // first byte, which is 2 normally or 3 after a 0x66 prefix.
        long baseOffset = this.computeStackAddress(iCode);
        code.patchCode(patchAddress, ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, baseOffset));
    }

    /**
     * Compute base pointer address.
     *
     * @param iCode ICode for computation
     * @return Base pointer address
     */
    private long computeStackAddress(WriteRegisterToMemoryICode iCode) {
        // The fixed 24 bytes and the stack size are subtracted from the variable offset, so the
        // displacement is negative whenever the offset is smaller than their sum; offset 4 with
        // stack size 32 gives 4 - 8 - 16 - 32 = -52.
        long offset = iCode.getVariableOffset();
        return offset - 8L
                - 16L
                - iCode.getStackSize();
    }
}
