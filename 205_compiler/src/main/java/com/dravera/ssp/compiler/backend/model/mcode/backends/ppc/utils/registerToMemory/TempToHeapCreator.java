/*
 * Emits code that writes a register to a memory slot at the offset from the intermediate
 * instruction, choosing per width between a four-byte short form and a longer form for offsets
 * beyond 16 bits. The 8-, 16- and 32-bit paths share state: each first stores both templates in
 * the fields, then selectCode patches and returns one of them, so the set calls must come first.
 * The 64-bit, float and double paths build a local binary instead.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;

import java.nio.ByteOrder;

public class TempToHeapCreator implements IReadAndWriteCodeCreator<WriteRegisterToMemoryICode> {
    /**
     * These templates are replaced on every 8-, 16- or 32-bit request. selectCode returns the
     * field object itself, but the next request assigns new objects, so an earlier result is not
     * patched again.
     */
    private IMCodeBinary shortForm;
    private IMCodeBinary longForm;

    /**
     * Starts with empty templates, which selectCode never sees because both set calls replace them
     * first.
     */
    public TempToHeapCreator() {
        shortForm = new MCodeBinary();
        longForm = new MCodeBinary();
    }

    @Override
    public IMCodeBinary makeCodeFor8Bit(WriteRegisterToMemoryICode input) {
        setShortForm(0x98, 0x18, 0, 0);
        setLongForm(0x3d, 0x60, 0, 0, 0x61, 0x6b, 0,0, 0x7c, 0x18, 0x59, 0xae);
        return selectCode(input);
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(WriteRegisterToMemoryICode input) {
        setShortForm(0xb0, 0x18, 0, 0);
        setLongForm(0x3d, 0x60, 0, 0, 0x61, 0x6b, 0,0, 0x7c, 0x18, 0x5b, 0x2e);

        return selectCode(input);
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(WriteRegisterToMemoryICode input) {
        setShortForm(0x90, 0x18, 0, 0);
        setLongForm(0x3d, 0x60, 0, 0, 0x61, 0x6b, 0,0, 0x7c, 0x18, 0x59, 0x2e);
        return selectCode(input);
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(WriteRegisterToMemoryICode input) {
        IMCodeBinary code = new MCodeBinary();
        long rel = input.getVariableOffset();
        // the second word is stored at rel + 4, so that offset must fit in 16 bits as well
        if (rel >= -32768 && rel <= 32763) {
            code.addBinaryCode(0x93, 0x38, 0, 0,
                    0x90, 0x18, 0, 0);
            patchLowHalf(code, 2, rel);
            // With rel = 32760 the second displacement becomes 32764, which is still in range.
            // With rel = 32764 it would be 32768, which is why the bound above is 32763.
            patchLowHalf(code, 6, rel + 4);
        } else {
            // Only the halfwords at bytes 2 and 6 are patched. The fixed 4 in bytes 14-15 is left
            // as written, and the 0x38 store precedes the 0x18 store, as in the short form.
            code.addBinaryCode(0x3d, 0x60, 0, 0,
                    0x61, 0x6b, 0, 0,
                    0x7f, 0x38, 0x59, 0x2e,
                    0x39, 0x6b, 0, 4,
                    0x7c, 0x18, 0x59, 0x2e);
            patchFullWord(code, 2, rel);
        }
        return code;
    }

    // patches and returns the short or long form prepared by the caller, depending on the offset size
    private IMCodeBinary selectCode(WriteRegisterToMemoryICode input) {
        long rel = input.getVariableOffset();
        IMCodeBinary retCode;
        if (isSigned16Bit(rel)) {
            retCode = shortForm;
            patchLowHalf(retCode, 2, rel);
        } else {
            retCode = longForm;
            patchFullWord(retCode, 2, rel);
        }
        return retCode;
    }

    private boolean isSigned16Bit(long value) {
        return value >= -32768L && value <= 32767L;
    }

    private void patchLowHalf(IMCodeBinary code, int offset, long value) {
        int[] orderBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
        code.patchCode(offset, orderBytes[2], orderBytes[3]);
    }

    private void patchFullWord(IMCodeBinary code, int offset, long value) {
        int[] orderBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
        code.patchCode(offset, orderBytes[0], orderBytes[1]);
        code.patchCode(offset + 4, orderBytes[2], orderBytes[3]);
    }

    /**
     * Builds a new binary from the given bytes rather than refilling the old one, so a result
     * handed out earlier stays unchanged.
     */
    private void setShortForm(Integer... bytes) {
        shortForm = new MCodeBinary(bytes);
    }

    private void setLongForm(Integer... bytes) {
        longForm = new MCodeBinary(bytes);
    }

    /**
     * Float and double apply the same inclusive 16-bit range test inline, never touch the shared
     * templates, and differ from each other only in the bytes of each form.
     */
    @Override
    public IMCodeBinary makeCodeForFloat(WriteRegisterToMemoryICode input) {
        IMCodeBinary code = new MCodeBinary();
        long rel = input.getVariableOffset();
        if (rel >= -32768L && rel <= 32767L) {
            code.addBinaryCode(0xd0, 0x18, 0, 0);
            patchLowHalf(code, 2, rel);
        } else {
            code.addBinaryCode(0x3d, 0x60, 0, 0,
                    0x61, 0x6b, 0, 0,
                    0x7c, 0x18, 0x5d, 0x2e);
            patchFullWord(code, 2, rel);
        }
        return code;    }

    @Override
    public IMCodeBinary makeCodeForDouble(WriteRegisterToMemoryICode input) {
        IMCodeBinary code = new MCodeBinary();
        long rel = input.getVariableOffset();
        if (rel >= -32768L && rel <= 32767L) {
            code.addBinaryCode(0xd8, 0x18, 0, 0);
            patchLowHalf(code, 2, rel);
        } else {
            code.addBinaryCode(0x3d, 0x60, 0, 0,
                    0x61, 0x6b, 0, 0,
                    0x7c, 0x18, 0x5d, 0xae);
            patchFullWord(code, 2, rel);
        }
        return code;    }
}
