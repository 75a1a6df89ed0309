/*
 * Emits the two-byte x86-32 store that writes EDI to the memory EDI points at, for every operand
 * width. No method reads the ICode and nothing is patched, so each call returns a new object
 * holding the same bytes.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.StoreRegisterIndirectICode;

/**
 * Create code to store the address register through a pointer
 */
public class StoreAddressIndirectCreator implements IReadAndWriteCodeCreator<StoreRegisterIndirectICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(StoreRegisterIndirectICode iCode) {
        return this.buildAddressStoreCode();
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(StoreRegisterIndirectICode iCode) {
        return this.buildAddressStoreCode();
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(StoreRegisterIndirectICode iCode) {
        return this.buildAddressStoreCode();
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(StoreRegisterIndirectICode iCode) {
        return this.buildAddressStoreCode();
    }

    @Override
    public IMCodeBinary makeCodeForFloat(StoreRegisterIndirectICode iCode) {
        return this.buildAddressStoreCode();
    }

    @Override
    public IMCodeBinary makeCodeForDouble(StoreRegisterIndirectICode iCode) {
        return this.buildAddressStoreCode();
    }

    /**
     * Create code to store edi to the pointer stored in edi register
     *
     * @return machine code
     */
    private IMCodeBinary buildAddressStoreCode() {
        // ModRM 0x3f encodes EDI both as the source register and as the base with no displacement,
        // so a full 32-bit word is written even when an 8- or 16-bit width was requested.
        IMCodeBinary code = new MCodeBinary(
                /* mov [%edi], %edi        */ 0x89, 0x3f
        );
        return code;
    }
}
