/*
 * Emits x86-32 code that stores the accumulator through the pointer held in EDI, so earlier code
 * must already have loaded the target address into EDI. The narrow forms are two-byte stores with
 * no displacement and no patching, and the 16-bit form adds the 0x66 prefix. The 64-bit and float
 * forms copy accumulator words from EBP slots through EAX, overwriting it, and only their 8-bit
 * slot displacements are patched. No method reads the ICode argument.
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
 * Create code to store the accu through a pointer
 */
public class StoreAccuIndirectCreator implements IReadAndWriteCodeCreator<StoreRegisterIndirectICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(StoreRegisterIndirectICode iCode) {
        // ModRM 0x0f uses EDI as the address with no displacement, so nothing is patched.
        return new MCodeBinary(
                /* mov [%edi], %aX         */ 0x88, 0x0f
        );
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(StoreRegisterIndirectICode iCode) {
        return new MCodeBinary(
                /* XX                      */ 0x66,
                /* mov [%edi], %aX         */ 0x89, 0x0f
        );
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(StoreRegisterIndirectICode iCode) {
        return new MCodeBinary(
                /* mov [%edi], %aX         */ 0x89, 0x0f
        );
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(StoreRegisterIndirectICode iCode) {
        // Eleven bytes: the low word goes to [EDI] and the high word to [EDI+4], whose fixed
        // displacement 0x04 is part of the template and needs no patch.
        IMCodeBinary code = new MCodeBinary(
                /* mov %eax, accuOffLo  */ 0x8B, 0x45, 0x00,
                /* mov [%edi], %aX         */ 0x89, 0x07,
                /* mov %eax, accuOffHi  */ 0x8B, 0x45, 0x00,
                /* mov [%edi+4], %aX       */ 0x89, 0x47, 0x04
        );
        // The low byte of each accumulator slot offset fills the 8-bit load displacements at
        // indices 2 and 7.
        int offLo = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        code.patchCode(2, offLo);
        int offHi = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        code.patchCode(7, offHi);
        return code;
    }

    @Override
    public IMCodeBinary makeCodeForFloat(StoreRegisterIndirectICode iCode) {
        // For float, only the low accumulator word is stored, through the same EAX load used by
        // the 64-bit path.
        IMCodeBinary code = new MCodeBinary(
                /* mov %eax, accuOffLo */ 0x8B, 0x45, 0x00,
                /* mov [%edi], %aX     */ 0x89, 0x07
        );
        int offLo = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        code.patchCode(2, offLo);
        return code;
    }

    @Override
    public IMCodeBinary makeCodeForDouble(StoreRegisterIndirectICode iCode) {
        return null;
    }
}
