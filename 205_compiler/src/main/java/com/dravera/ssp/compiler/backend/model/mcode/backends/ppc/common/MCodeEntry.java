/*
 * Emits the entry sequence for a generated routine, sized from the entry icode's stack size plus
 * 64, appends it to _binaryCode and records the resulting length in _location.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common;

import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeEntry;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.common.EntryICode;

import java.nio.ByteOrder;

public class MCodeEntry extends AMCodeEntry {
    private static final long classStamp = 6697835713039344608L;

    @Override
    public void generateCode(IIcode data) {
        emitEntry((EntryICode)data);
        _location.setLength(_binaryCode.size());
    }


    private void emitEntry(EntryICode icode) {
        long frameSize = icode.getStackSize() + 64L;
        int[] orderedBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, frameSize * -1L);
        // The frame size plus 4 decides the form. Inside the short range, a compact sequence takes
        // the negated size in one field. Outside it, a longer sequence receives the negated size
        // in two halves at offsets 6 and 10.
        if ((frameSize + 4L) < Short.MIN_VALUE || (frameSize + 4L) > Short.MAX_VALUE) {
            _binaryCode.addBinaryCode(0x7C, 0x2B, 0x0B, 0x78,
                    0x3D, 0x80, 0, 0,
                    0x61, 0x8C, 0, 0,
                    0x7C, 0x21, 0x61, 0x6E,
                    0x7C, 0x08, 0x02, 0xA6,
                    0xDB, 0xE1, 0x00, 0x10,
                    0xBE, 0xC1, 0x00, 0x18,
                    0x90, 0x0B, 0x00, 0x04,
                    0x3A, 0xC1, 0x00, 0x40,
                    0x7C, 0x77, 0x1B, 0x78,
                    0x7C, 0x98, 0x23, 0x78,
                    0x7C, 0xFB, 0x3B, 0x78,
                    0x7C, 0x9C, 0x23, 0x78,
                    0x94, 0x21, 0xFF, 0xF0);
            _binaryCode.patchCode(6, orderedBytes[0], orderedBytes[1]);
            _binaryCode.patchCode(10, orderedBytes[2], orderedBytes[3]);
        } else {
            _binaryCode.addBinaryCode(0x94, 0x21, 0x00, 0x00,
                    0x7C, 0x08, 0x02, 0xA6,
                    0xDB, 0xE1, 0x00, 0x10,
                    0xBE, 0xC1, 0x00, 0x18,
                    0x90, 0x01, 0x00, 0x00,
                    0x3A, 0xC1, 0x00, 0x40,
                    0x7C, 0x77, 0x1B, 0x78,
                    0x7C, 0x98, 0x23, 0x78,
                    0x7C, 0xFB, 0x3B, 0x78,
                    0x7C, 0x9C, 0x23, 0x78,
                    0x94, 0x21, 0xFF, 0xF0);
            _binaryCode.patchCode(2 , orderedBytes[2], orderedBytes[3]);
            // For example, a stack size of 100 gives frameSize 164. Entries 2–3 of -164 go at
            // offset 2, and entries 2–3 of 168 go at offset 18. MCodeExit builds the same
            // stackSize + 68 value and applies the same range test, so both classes pick matching
            // forms and must change together.
            int[] frameSizeShort = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, frameSize + 4L);
            _binaryCode.patchCode(18, frameSizeShort[2], frameSizeShort[3]);
        }
    }
}
