/*
 * Emits a fixed indirect store for each width, with a zero displacement and the source encoded by
 * the 0x1e second byte. The input is not read, and every call builds a new binary.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.StoreRegisterIndirectICode;

public class StoreTempIndirectCreator implements IReadAndWriteCodeCreator<StoreRegisterIndirectICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(StoreRegisterIndirectICode input) {
        return new MCodeBinary(0x98, 0x1e, 0, 0);
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(StoreRegisterIndirectICode input) {
        return new MCodeBinary(0xb0, 0x1e, 0, 0);
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(StoreRegisterIndirectICode input) {
        return new MCodeBinary(0x90, 0x1e, 0, 0);
    }

    /**
     * Two words are stored. The first uses second byte 0x3e at displacement 0, and the second uses
     * the same 0x1e store as the 32-bit case at displacement 4, so together they fill eight
     * consecutive bytes.
     */
    @Override
    public IMCodeBinary makeCodeFor64Bit(StoreRegisterIndirectICode input) {
        return new MCodeBinary(0x93, 0x3e, 0, 0,
                0x90, 0x1e, 0, 4);
    }

    /**
     * Float and double keep the 0x1e second byte and change only the first byte.
     */
    @Override
    public IMCodeBinary makeCodeForFloat(StoreRegisterIndirectICode input) {
        return new MCodeBinary(0xd0, 0x1e, 0, 0);
    }

    @Override
    public IMCodeBinary makeCodeForDouble(StoreRegisterIndirectICode input) {
        return new MCodeBinary(0xd8, 0x1e, 0, 0);
    }
}
