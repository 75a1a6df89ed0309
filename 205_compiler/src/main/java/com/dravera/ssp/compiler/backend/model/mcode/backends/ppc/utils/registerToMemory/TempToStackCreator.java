/*
 * Builds machine-code byte sequences for a WriteRegisterToMemoryICode, one per value width, with
 * the code's variable offset patched in as a big-endian displacement. Each method uses a short
 * template when the offset fits a signed 16-bit value and otherwise a longer one whose first two
 * words take the offset's high and low halves. The 8-, 16- and 32-bit methods first replace both
 * template fields and then call selectOffsetCode, so that order must hold and one instance must
 * not serve two calls at once. The 64-bit, float and double methods build their binary locally.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;

import java.nio.ByteOrder;

public class TempToStackCreator implements IReadAndWriteCodeCreator<WriteRegisterToMemoryICode> {

    /**
     * Four-byte template whose bytes 2–3 take the displacement; each 8/16/32-bit call replaces it
     * before selectOffsetCode reads it, so the constructor's empty binary is never returned.
     */
    private IMCodeBinary shortOffsetCode;
    /**
     * Twelve-byte template whose bytes 2–3 and 6–7 take the high and low halves of the offset.
     */
    private IMCodeBinary longOffsetCode;

    public TempToStackCreator() {
        shortOffsetCode = new MCodeBinary();
        longOffsetCode = new MCodeBinary();
    }

    @Override
    public IMCodeBinary makeCodeFor8Bit(WriteRegisterToMemoryICode code) {
        // The three narrow widths differ only in template bytes; their long templates share the
        // first eight bytes, which are the ones patched.
        this.setShortOffsetCode(0x98, 0x16, 0x00, 0x00);
        this.setLongOffsetCode(
                0x3d, 0x60, 0x00, 0x00,
                0x61, 0x6b, 0x00, 0x00,
                0x7c, 0x16, 0x59, 0xae);
        return selectOffsetCode(code);
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(WriteRegisterToMemoryICode code) {
        this.setShortOffsetCode(0xb0, 0x16, 0x00, 0x00);
        this.setLongOffsetCode(
                0x3d, 0x60, 0x00, 0x00,
                0x61, 0x6b, 0x00, 0x00,
                0x7c, 0x16, 0x5b, 0x2e);
        return selectOffsetCode(code);
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(WriteRegisterToMemoryICode code) {
        this.setShortOffsetCode(0x90, 0x16, 0x00, 0x00);
        this.setLongOffsetCode(
                0x3d, 0x60, 0x00, 0x00,
                0x61, 0x6b, 0x00, 0x00,
                0x7c, 0x16, 0x59, 0x2e);
        return selectOffsetCode(code);
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(WriteRegisterToMemoryICode code) {
        IMCodeBinary writeHeapOffset = new MCodeBinary();
        long offset = code.getVariableOffset();

        // The upper bound leaves room for the second word at offset + 4 to fit 16 bits too: 32763
        // stays short (second word at 32767), while 32764 would need 32768 and takes the long
        // form.
        if (offset >= Short.MIN_VALUE && offset <= Short.MAX_VALUE - 4) {
            writeHeapOffset.addBinaryCode(
                    0x93, 0x36, 0x00, 0x00,
                    0x90, 0x16, 0x00, 0x00);
            // 16 Bit displacement to word1 of 64-Bit Accu
            patchLowHalf(writeHeapOffset, 0x02, offset);
            // 16 Bit displacement to word2 of 64-Bit Accu
            patchLowHalf(writeHeapOffset, 0x06, offset + 4);
        } else {
            // Only bytes 2–3 and 6–7 are patched; the remaining twelve bytes stay as written.
            writeHeapOffset.addBinaryCode(
                    0x3d, 0x60, 0x00, 0x00,
                    0x61, 0x6b, 0x00, 0x00,
                    0x7f, 0x36, 0x59, 0x2e,
                    0x39, 0x6b, 0x00, 0x04,
                    0x7c, 0x16, 0x59, 0x2e);
            // 32 Bit displacement to Stack
            patchFullOffset(writeHeapOffset, 0x02, offset);
        }
        return writeHeapOffset;
    }

    /**
     * Patches and returns the field object itself; a later narrow call assigns new binaries to the
     * fields, so it does not alter one already returned. For offset -8 bytes 2–3 become FF F8.
     */
    private IMCodeBinary selectOffsetCode(WriteRegisterToMemoryICode code) {
        IMCodeBinary writeHeapOffset = null;
        long offset = code.getVariableOffset();

        if (fitsInt16(offset)) {
            writeHeapOffset = shortOffsetCode;
            // 16 Bit displacement to Stack
            patchLowHalf(writeHeapOffset, 0x02, offset);
        } else {
            writeHeapOffset = longOffsetCode;
            // 32 Bit displacement to Stack
            patchFullOffset(writeHeapOffset, 0x02, offset);
        }
        return writeHeapOffset;
    }

    /**
     * Inclusive range -32768 to 32767; 32768 goes to the long form.
     */
    private boolean fitsInt16(long offset) {
        return offset >= Short.MIN_VALUE && offset <= Short.MAX_VALUE;
    }

    /**
     * Writes elements 2 and 3 of the big-endian bytes at bytePos and bytePos + 1; higher bytes are
     * dropped, so callers check the range first.
     */
    private void patchLowHalf(IMCodeBinary binary, int bytePos, long offset) {
        int[] displBE = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, offset);
        binary.patchCode(bytePos, displBE[2], displBE[3]);
    }

    /**
     * Puts the high pair at bytePos and the low pair four bytes later: with big-endian bytes 00 01
     * 23 45 for 0x12345, bytes 2–3 get 00 01 and bytes 6–7 get 23 45.
     */
    private void patchFullOffset(IMCodeBinary binary, int bytePos, long offset) {
        int[] displBE = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, offset);
        binary.patchCode(bytePos, displBE[0], displBE[1]);
        binary.patchCode(bytePos + 4, displBE[2], displBE[3]);
    }

    private void setShortOffsetCode(Integer... args) {
        this.shortOffsetCode = new MCodeBinary(args);
    }

    private void setLongOffsetCode(Integer... args) {
        this.longOffsetCode = new MCodeBinary(args);
    }

    @Override
    public IMCodeBinary makeCodeForFloat(WriteRegisterToMemoryICode code) {
        IMCodeBinary writeHeapOffset = new MCodeBinary();
        long offset = code.getVariableOffset();

        // Same range as fitsInt16, but the template is built fresh here rather than kept in the
        // fields.
        if (offset >= Short.MIN_VALUE && offset <= Short.MAX_VALUE) {
            writeHeapOffset.addBinaryCode(
                    0xd0, 0x16, 0x00, 0x00);
            // 16 Bit displacement to Stack
            patchLowHalf(writeHeapOffset, 0x02, offset);
        } else {
            writeHeapOffset.addBinaryCode(
                    0x3d, 0x60, 0x00, 0x00,
                    0x61, 0x6b, 0x00, 0x00,
                    0x7c, 0x16, 0x5d, 0x2e);
            // 32 Bit displacement to Stack
            patchFullOffset(writeHeapOffset, 0x02, offset);
        }
        return writeHeapOffset;
    }

    @Override
    public IMCodeBinary makeCodeForDouble(WriteRegisterToMemoryICode code) {
        IMCodeBinary writeHeapOffset = new MCodeBinary();
        long offset = code.getVariableOffset();

        if (offset >= Short.MIN_VALUE && offset <= Short.MAX_VALUE) {
            writeHeapOffset.addBinaryCode(
                    0xd8, 0x16, 0x00, 0x00);
            // 16 Bit displacement to Stack
            patchLowHalf(writeHeapOffset, 0x02, offset);
        } else {
            writeHeapOffset.addBinaryCode(
                    0x3d, 0x60, 0x00, 0x00,
                    0x61, 0x6b, 0x00, 0x00,
                    0x7c, 0x16, 0x5d, 0xae);
            // 32 Bit displacement to Stack
            patchFullOffset(writeHeapOffset, 0x02, offset);
        }
        return writeHeapOffset;
    }
}
