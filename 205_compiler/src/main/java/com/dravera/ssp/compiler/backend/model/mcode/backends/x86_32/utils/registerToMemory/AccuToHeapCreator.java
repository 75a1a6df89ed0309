/*
 * Emits x86-32 machine code that stores the accumulator into a heap variable addressed by a 32-bit
 * displacement from ESI, with one template per operand width. Each method builds a fixed byte
 * template with zeroed displacement fields, then patches the ICode's variable offset into it in
 * little-endian order. The 8-, 16- and 32-bit forms are a single store. The 16-bit form differs
 * only by the 0x66 operand-size prefix, which moves the displacement one byte later. The 64-bit
 * and float forms first load accumulator words from EBP-relative slots into EAX, so EAX is
 * overwritten.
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
public class AccuToHeapCreator implements IReadAndWriteCodeCreator<WriteRegisterToMemoryICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(WriteRegisterToMemoryICode iCode) {
        // Opcode 0x88 is the byte-sized store, and ModRM 0x8E selects ESI plus a 32-bit
        // displacement whose four bytes start at index 2.
        IMCodeBinary code = new MCodeBinary(
                /* mov %aX, offset          */ 0x88, 0x8E, 0x00, 0x00, 0x00, 0x00
        );
        patchLittleEndianOffset(code, 2, iCode.getVariableOffset());
        return code;
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(WriteRegisterToMemoryICode iCode) {
        // The 0x66 prefix narrows the 32-bit store to 16 bits and shifts every later byte one
        // place right, so the displacement starts at index 3 instead of 2.
        IMCodeBinary code = new MCodeBinary(
                /* XX                       */ 0x66,
                /* mov %aX, offset          */ 0x89, 0x8E, 0x00, 0x00, 0x00, 0x00
        );
        patchLittleEndianOffset(code, 3, iCode.getVariableOffset());
        return code;
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(WriteRegisterToMemoryICode iCode) {
        IMCodeBinary code = new MCodeBinary(
                /* mov %aX, offset          */ 0x89, 0x8E, 0x00, 0x00, 0x00, 0x00
        );
        patchLittleEndianOffset(code, 2, iCode.getVariableOffset());
        return code;
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(WriteRegisterToMemoryICode iCode) {
        // Eighteen bytes in two load-and-store pairs: each pair reads one 32-bit half of the
        // accumulator from an EBP slot with an 8-bit displacement into EAX, then stores EAX to ESI
        // plus a 32-bit displacement.
        IMCodeBinary code = new MCodeBinary(
                /* mov %eax, accuOffLo      */ 0x8B, 0x45, 0x00,
                /* mov %aX, offset          */ 0x89, 0x86, 0x00, 0x00, 0x00, 0x00,
                /* mov %eax, accuOffHi      */ 0x8B, 0x45, 0x00,
                /* mov %aX, offset          */ 0x89, 0x86, 0x00, 0x00, 0x00, 0x00
        );
        // Only element 0, the lowest byte of the slot offset, is kept, because the load encodes an
        // 8-bit displacement, which the CPU sign-extends.
        int accuOffLo = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        int accuOffHi = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        int[] offsetLo = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                iCode.getVariableOffset());
        // The high half goes four bytes above the low half, giving a little-endian 64-bit layout;
        // for a variable offset of 0x100 the words land at 0x100 and 0x104.
        int[] offsetHi = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                iCode.getVariableOffset() + 4L);
        // Patch positions follow the template: disp8 at 2, disp32 at 5 to 8, the second disp8 at
        // 11 and the second disp32 at 14 to 17.
        code.patchCode(2, accuOffLo);
        code.patchCode(5, offsetLo);
        code.patchCode(11, accuOffHi);
        code.patchCode(14, offsetHi);
        return code;
    }

    @Override
    public IMCodeBinary makeCodeForFloat(WriteRegisterToMemoryICode iCode) {
        // Only the low accumulator slot is copied, as a single 32-bit word, through the same EAX
        // load and ESI-relative store used by the 64-bit path.
        IMCodeBinary code = new MCodeBinary(
                /* mov %eax, accuOffLo */ 0x8B, 0x45, 0x00,
                /* mov %aX, offset     */ 0x89, 0x86, 0x00, 0x00, 0x00, 0x00
        );
        int accuOffLo = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        int[] offsetLo = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                iCode.getVariableOffset());
        code.patchCode(2, accuOffLo);
        code.patchCode(5, offsetLo);
        return code;
    }

    @Override
    public IMCodeBinary makeCodeForDouble(WriteRegisterToMemoryICode iCode) {
        return null;
    }

    /**
     * Patch long value (stored in little endian) in machine code and perform a byte order swap
     * if necessary.
     *
     * @param code     Code to patch
     * @param position Position in code where to patch the value
     * @param value    Value
     */
    private void patchLittleEndianOffset(IMCodeBinary code, int position, long value) {
        // The templates reserve four zero bytes at this position, and the little-endian bytes
        // overwrite them starting there, lowest byte first.
        code.patchCode(position, ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, value));
    }
}
