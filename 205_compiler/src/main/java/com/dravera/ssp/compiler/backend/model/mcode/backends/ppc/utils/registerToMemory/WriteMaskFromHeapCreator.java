/*
 * Supplies the two offset-dependent templates that AWriteMaskCreator chooses between, each with
 * the given offset patched in as a big-endian displacement; its templates differ from the stack
 * variant's only in one byte.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;

public class WriteMaskFromHeapCreator extends AWriteMaskCreator {

    @Override
    protected IMCodeBinary createShortOffsetCode(long offset) {
        // Bytes 2–3 take the low 16 bits of the offset, so the caller must pass an offset that
        // fits a signed short.
        MCodeBinary shortOffsetCode = new MCodeBinary(
                0x81, 0x98, 0x00, 0x00
        );
        patchLowHalf(shortOffsetCode, 0x02, offset);
        return shortOffsetCode;
    }

    @Override
    protected IMCodeBinary createLongOffsetCode(long offset) {
        // The full offset is split over bytes 2–3 (high half) and 6–7 (low half); the third word
        // is not patched.
        MCodeBinary longOffsetCode = new MCodeBinary(
                0x3d, 0x80, 0x00, 0x00,
                0x61, 0x8c, 0x00, 0x00,
                0x7d, 0x98, 0x60, 0x2e
        );
        patchFullOffset(longOffsetCode, 0x02, offset);
        return longOffsetCode;
    }
}
