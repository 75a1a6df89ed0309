/*
 * Supplies the short and long offset templates that AWriteMaskCreator picks between, patching the
 * offset into each as a big-endian displacement; its byte patterns match the heap variant except
 * for one byte.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteMaskICode;

public class WriteMaskFromStackCreator extends AWriteMaskCreator {

    @Override
    protected IMCodeBinary createShortOffsetCode(long offset) {
        // Four-byte template; bytes 2–3 receive the low 16 bits of the offset, so only offsets
        // within the signed 16-bit range come out correct.
        MCodeBinary shortOffsetCode = new MCodeBinary(
                0x81, 0x96, 0x00, 0x00
        );
        patchLowHalf(shortOffsetCode, 0x02, offset);
        return shortOffsetCode;
    }

    @Override
    protected IMCodeBinary createLongOffsetCode(long offset) {
        // Twelve-byte template: the offset's high half goes into bytes 2–3 and its low half into
        // bytes 6–7, for example 0x12345 gives 00 01 and 23 45.
        MCodeBinary longOffsetCode = new MCodeBinary(
                0x3d, 0x80, 0x00, 0x00,
                0x61, 0x8c, 0x00, 0x00,
                0x7d, 0x96, 0x60, 0x2e
        );
        patchFullOffset(longOffsetCode, 0x02, offset);
        return longOffsetCode;
    }

    @Override
    public IMCodeBinary makeCodeForFloat(WriteMaskICode code) {
        return null;
    }

    @Override
    public IMCodeBinary makeCodeForDouble(WriteMaskICode code) {
        return null;
    }
}
