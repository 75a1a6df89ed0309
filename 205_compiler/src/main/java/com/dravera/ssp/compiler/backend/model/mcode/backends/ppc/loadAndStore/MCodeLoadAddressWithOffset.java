/*
 * Emits PowerPC code that puts a base address plus a constant offset into r30. The base is r24 for
 * heap locations and r22 for stack locations. generateCode casts the icode and hands it to
 * encodeByLocation, which picks the base by memory location and then records the emitted byte
 * count in _location. Offsets that fit a signed 16-bit immediate take one addi. Larger offsets are
 * built in r11 with addis/ori and then added to the base.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeLoadAddressWithOffset;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadAddressWithOffsetICode;

import java.nio.ByteOrder;

public class MCodeLoadAddressWithOffset extends AMCodeLoadAddressWithOffset {

    private static final long serialVersionUID = 8568981313138753658L;

    @Override
    public void generateCode(IIcode icode) throws InternalCompilerBackendException {
        // The cast assumes only LoadAddressWithOffsetICode is passed; any other icode fails with
        // ClassCastException.
        LoadAddressWithOffsetICode laICode = (LoadAddressWithOffsetICode) icode;
        encodeByLocation(laICode);
    }

    private void encodeByLocation(LoadAddressWithOffsetICode code) {
        switch (code.getMemoryLocation()) {
            case HEAP:
                encodeHeap(code);
                break;
            case STACK:
                encodeStack(code);
                break;
            // Any other location emits nothing, so the length set below covers only bytes already
            // in _binaryCode.
            default:
                break;
        }
        _location.setLength(_binaryCode.size());
    }

    // addi rD, rSrc, offset
    private void encodeHeap(LoadAddressWithOffsetICode code) {
        long offset = code.getOffset();
        if (fitsInSignedHalf(offset)) {
            _binaryCode.addBinaryCode(0x3b, 0xD8, 0x00, 0x00); // addi r30, r24, 0
            // Position 2 is the immediate field of the addi just appended; for offset 8 the word
            // becomes addi r30, r24, 8.
            patchLowHalf(2, offset);
        } else {
            // imm16hi / imm16lo = high / low half of offset
            _binaryCode.addBinaryCode(0x3d, 0x60, 0x00, 0x00, // addis r11, r0, imm16hi
                    0x61, 0x6b, 0x00, 0x00, // ori r11, r11, imm16lo
                    0x7f, 0xD8, 0x5a, 0x14); // add r30, r24, r11
            // addis with r0 as source uses zero and ori zero-extends its immediate, so the pair
            // rebuilds the full value in r11 without a carry correction.
            patchFullWord(2, offset);
        }
    }

    private void encodeStack(LoadAddressWithOffsetICode code) {
        // "add r30, r22, offset"
        long offset = code.getOffset();
        if (fitsInSignedHalf(offset)) {
            _binaryCode.addBinaryCode(0x3b, 0xD6, 0x00, 0x00); // addi r30, r22, 0
            patchLowHalf(2, offset);
        } else {
            _binaryCode.addBinaryCode(0x3d, 0x60, 0x00, 0x00, // addis r11, r0, imm16hi
                    0x61, 0x6b, 0x00, 0x00, // ori r11, r11, imm16lo
                    0x7f, 0xD6, 0x5a, 0x14); // add r30, r22, r11
            patchFullWord(2, offset);
        }
    }

    /**
     * Matches the addi immediate range -32768..32767; for example 32767 passes and 32768 falls to
     * the addis/ori path.
     */
    private boolean fitsInSignedHalf(long value) {
        return (value >= Short.MIN_VALUE && value <= Short.MAX_VALUE);
    }

    private void patchLowHalf(int position, long value) {
        int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
        _binaryCode.patchCode(position, bytes[2], bytes[3]);
    }

    private void patchFullWord(int position, long value) {
        int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
        _binaryCode.patchCode(position, bytes[0], bytes[1]);
        _binaryCode.patchCode(position + 4, bytes[2], bytes[3]);
    }
}
