/*
 * Returns fixed indirect-store code, one instruction per width, with a zero displacement in bytes
 * 2-3. Nothing from the input is patched in, and each call builds a new binary.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.StoreRegisterIndirectICode;

public class StoreAccuIndirectCreator implements IReadAndWriteCodeCreator<StoreRegisterIndirectICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(StoreRegisterIndirectICode input) {
        return new MCodeBinary(0x9b, 0xfe ,0, 0);
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(StoreRegisterIndirectICode input) {
        return new MCodeBinary(0xb3, 0xfe ,0, 0);
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(StoreRegisterIndirectICode input) {
        return new MCodeBinary(0x93, 0xfe ,0, 0);
    }

    /**
     * The 64-bit value is written as two four-byte stores with different second bytes (0x5e, then
     * 0xfe). The second has displacement 4, so the two words land next to each other.
     */
    @Override
    public IMCodeBinary makeCodeFor64Bit(StoreRegisterIndirectICode input) {
        return new MCodeBinary(0x93, 0x5e, 0, 0,
                0x93, 0xfe, 0, 4);
    }

    /**
     * Float and double differ from each other, and from the integer widths, only in the first
     * byte.
     */
    @Override
    public IMCodeBinary makeCodeForFloat(StoreRegisterIndirectICode input) {
        return new MCodeBinary(0xd3, 0xfe ,0, 0);
    }

    @Override
    public IMCodeBinary makeCodeForDouble(StoreRegisterIndirectICode input) {
        return new MCodeBinary(0xdb, 0xfe ,0, 0);
    }
}
