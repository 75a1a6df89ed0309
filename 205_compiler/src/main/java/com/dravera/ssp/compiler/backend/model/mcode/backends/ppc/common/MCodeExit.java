/*
 * Emits the exit sequence for a generated routine, sized from the exit icode's stack size plus 68.
 * That is the same value MCodeEntry tests and stores, so the entry and exit code for one stack
 * size agree.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common;

import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeExit;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.common.ExitICode;

import java.nio.ByteOrder;

public class MCodeExit extends AMCodeExit {

    private static final long classStamp = -2506321533037610334L;

    @Override
    public void generateCode(IIcode data) {
        emitExit((ExitICode)data);
        _location.setLength(_binaryCode.size());
    }

    private void emitExit(ExitICode icode) {
        long frameSize = icode.getStackSize() + 64L + 4L;
        int[] orderedBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, frameSize);
        // Outside the short range, the size is loaded in two words whose fields at offsets 14 and
        // 18 take entries 0–1 and 2–3. Inside it, the shorter sequence needs only entries 2–3 at
        // offset 14.
        if (frameSize < Short.MIN_VALUE || frameSize > Short.MAX_VALUE) {
            _binaryCode.addBinaryCode(0x38, 0x21,0x00,0x10,
                    0xBA, 0xC1,0x00,0x18,
                    0xCB, 0xE1,0x00,0x10,
                    0x3D,0x60, 0, 0,
                    0x61,0x6B, 0, 0,
                    0x7C, 0x0B, 0x08, 0x2E,  //get lr
                    0x7C, 0x08, 0x03, 0xA6,  //move to lr
                    0x80, 0x21, 0, 0,
                    0x4E, 0x80, 0, 0x20);
            _binaryCode.patchCode(14, orderedBytes[0], orderedBytes[1]);
            _binaryCode.patchCode(18, orderedBytes[2], orderedBytes[3]);
        } else {
            _binaryCode.addBinaryCode(0x38,0x21,0x00,0x10,
                    0xBA,0xC1,0x00,0x18,
                    0xCB,0xE1,0x00,0x10,
                    0x80,0x01,0x00,0x00,  //get lr
                    0x7C, 0x08,0x03,0xA6,  //load lr to accumulator and move to lr
                    0x80, 0x21,0,0,
                    0x4E, 0x80,0x00,0x20);
            // For example, a stack size of 100 gives 168. Entries 2–3 of 168 are written at offset
            // 14, matching the value MCodeEntry wrote at its offset 18.
            _binaryCode.patchCode(14,orderedBytes[2],orderedBytes[3]);
        }
    }
}
