/*
 * Produces the indirect store for all six widths through one helper. An 8-bit request and a double
 * request therefore yield the same four bytes, unlike the per-width encodings of the other
 * indirect-store creators.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.StoreRegisterIndirectICode;

public class StoreAddressIndirectCreator implements IReadAndWriteCodeCreator<StoreRegisterIndirectICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(StoreRegisterIndirectICode input) {
        return createCode();
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(StoreRegisterIndirectICode input) {
        return createCode();
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(StoreRegisterIndirectICode input) {
        return createCode();
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(StoreRegisterIndirectICode input) {
        return createCode();
    }

    @Override
    public IMCodeBinary makeCodeForFloat(StoreRegisterIndirectICode input) {
        return createCode();
    }

    @Override
    public IMCodeBinary makeCodeForDouble(StoreRegisterIndirectICode input) {
        return createCode();
    }

    /**
     * Builds a new binary on every call with the displacement bytes 2-3 left at zero, so a result
     * patched later by one caller does not alter another's.
     */
    private IMCodeBinary createCode() {
        return new MCodeBinary(0x93, 0xde, 0, 0);
    }
}
