/*
 * Emits one x86-32 store of EDI into a heap variable at ESI plus the ICode's variable offset,
 * whatever width is requested. Every make method delegates to buildHeapAddressCode, so an address
 * is always written as a full 32-bit word, even for 8-bit, 64-bit, float or double variables.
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
public class AddressToHeapCreator implements IReadAndWriteCodeCreator<WriteRegisterToMemoryICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(WriteRegisterToMemoryICode iCode) {
        return this.buildHeapAddressCode(iCode);
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(WriteRegisterToMemoryICode iCode) {
        return this.buildHeapAddressCode(iCode);
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(WriteRegisterToMemoryICode iCode) {
        return this.buildHeapAddressCode(iCode);
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(WriteRegisterToMemoryICode iCode) {
        return this.buildHeapAddressCode(iCode);
    }

    @Override
    public IMCodeBinary makeCodeForFloat(WriteRegisterToMemoryICode iCode) {
        return this.buildHeapAddressCode(iCode);
    }

    @Override
    public IMCodeBinary makeCodeForDouble(WriteRegisterToMemoryICode iCode) {
        return this.buildHeapAddressCode(iCode);
    }

    /**
     * Create code to move the address register to a variable on the heap
     *
     * @param iCode Source ICode
     * @return machine code
     */
    private IMCodeBinary buildHeapAddressCode(WriteRegisterToMemoryICode iCode) {
        // ModRM 0xbe encodes EDI as the source and ESI plus a 32-bit displacement as the
        // destination; the displacement starts at index 2 and is the raw variable offset, without
        // the frame adjustment the stack variant applies.
        IMCodeBinary code = new MCodeBinary(
                /* mov xxh, %aX            */ 0x89, 0xbe, 0, 0, 0, 0
        );
        code.patchCode(2, ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, iCode.getVariableOffset()));
        return code;
    }
}
