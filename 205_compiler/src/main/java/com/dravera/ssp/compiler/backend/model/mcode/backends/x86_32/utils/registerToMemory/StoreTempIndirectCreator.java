/*
 * Emits x86-32 code that stores the temporary register through the pointer in EDI. The 8-, 16- and
 * 32-bit forms store DL, DX or EDX directly as two- or three-byte instructions with no patching.
 * The 64-bit and float forms instead read the temporary's 32-bit words from EBP slots given by the
 * TEMP offsets. They pass them through EAX, which is overwritten, and write them to [EDI] and, for
 * 64 bits, also [EDI+4]. No method reads the ICode argument.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.StoreRegisterIndirectICode;

import java.nio.ByteOrder;

/**
 * Create code to store the temp register through a pointer
 */
public class StoreTempIndirectCreator implements IReadAndWriteCodeCreator<StoreRegisterIndirectICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(StoreRegisterIndirectICode iCode) {
        // ModRM 0x17 names EDX, or DL with opcode 0x88, as the source and EDI as the base with no
        // displacement.
        return new MCodeBinary(
                /* mov [%edi], %dl        */ 0x88, 0x17
        );
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(StoreRegisterIndirectICode iCode) {
        // The 0x66 prefix turns the EDX store into a DX store and makes the instruction three
        // bytes long.
        return new MCodeBinary(
                /* XX                      */ 0x66,
                /* mov [%edi], %dx        */ 0x89, 0x17
        );
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(StoreRegisterIndirectICode iCode) {
        return new MCodeBinary(
                /* mov [%edi], %edx       */ 0x89, 0x17
        );
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(StoreRegisterIndirectICode iCode) {
        // This has the same eleven-byte shape as the accumulator variant, but the EBP slots come
        // from the TEMP offsets, patched at indices 2 and 7.
        IMCodeBinary code = new MCodeBinary(
                /* mov %eax, tempOffLo  */ 0x8B, 0x45, 0x00,
                /* mov [%edi], %eax       */ 0x89, 0x07,
                /* mov %eax, tempOffHi  */ 0x8B, 0x45, 0x00,
                /* mov [%edi+4], %eax     */ 0x89, 0x47, 0x04
        );
        // Element 0 is the low byte of the slot offset, which is all an 8-bit displacement can
        // hold.
        int tempOffLo = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        code.patchCode(2, tempOffLo);
        int tempOffHi = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
        code.patchCode(7, tempOffHi);
        return code;
    }

    @Override
    public IMCodeBinary makeCodeForFloat(StoreRegisterIndirectICode iCode) {
        // Float copies only the low temporary word, loaded into EAX, to [EDI].
        IMCodeBinary code = new MCodeBinary(
                /* mov %eax, tempOffLo  */ 0x8B, 0x45, 0x00,
                /* mov [%edi], %eax       */ 0x89, 0x07
        );
        int tempOffLo = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        code.patchCode(2, tempOffLo);
        return code;
    }

    @Override
    public IMCodeBinary makeCodeForDouble(StoreRegisterIndirectICode iCode) {
        return null;
    }
}
