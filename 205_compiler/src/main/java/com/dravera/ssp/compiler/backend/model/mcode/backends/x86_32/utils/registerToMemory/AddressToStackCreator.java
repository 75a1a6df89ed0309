/*
 * Emits one x86-32 store of EDI into a stack variable at EBP plus a displacement derived from the
 * ICode, regardless of the requested width. All six make methods share buildStackAddressCode, so
 * the emitted code is always the same six bytes apart from the displacement.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;

import java.nio.ByteOrder;

/**
 * Codegenerator that transfers an address register to a variable
 */
public class AddressToStackCreator implements IReadAndWriteCodeCreator<WriteRegisterToMemoryICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(WriteRegisterToMemoryICode iCode) {
        return this.buildStackAddressCode(iCode);
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(WriteRegisterToMemoryICode iCode) {
        return this.buildStackAddressCode(iCode);
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(WriteRegisterToMemoryICode iCode) {
        return this.buildStackAddressCode(iCode);
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(WriteRegisterToMemoryICode iCode) {
        return this.buildStackAddressCode(iCode);
    }

    @Override
    public IMCodeBinary makeCodeForFloat(WriteRegisterToMemoryICode iCode) {
        return this.buildStackAddressCode(iCode);
    }

    @Override
    public IMCodeBinary makeCodeForDouble(WriteRegisterToMemoryICode iCode) {
        return this.buildStackAddressCode(iCode);
    }

    /**
     * Create code to move the address register to a variable on the stack
     *
     * @param iCode Source ICode
     * @return machine code
     */
    private IMCodeBinary buildStackAddressCode(WriteRegisterToMemoryICode iCode) {
        // ModRM 0xbd names EDI as the source and EBP plus a 32-bit displacement as the
        // destination.
        IMCodeBinary code = new MCodeBinary(
                /* mov xxh, %aX            */ 0x89, 0xbd, 0, 0, 0, 0
        );
        // Uses the same formula as the accumulator stack variant, so both place a variable at the
        // same frame slot; variable offset 0 with stack size 16 gives 0 - 8 - 16 - 16 = -40.
        long offset = iCode.getVariableOffset()
                - 8L
                - 16L
                - iCode.getStackSize();
        code.patchCode(2, ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, offset));
        return code;
    }
}
