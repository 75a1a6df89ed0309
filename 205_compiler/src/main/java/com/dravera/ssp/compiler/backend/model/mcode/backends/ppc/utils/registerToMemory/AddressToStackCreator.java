/*
 * Generates register-to-memory writes exactly as the heap writer does, with the same size test and
 * patching. The only difference is the second byte of the short form and of the third long-form
 * word (0xd6 instead of 0xd8). Every width yields the same bytes, and each call returns a newly
 * built binary with the offset patched in.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;

import java.nio.ByteOrder;

public class AddressToStackCreator implements IReadAndWriteCodeCreator<WriteRegisterToMemoryICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(WriteRegisterToMemoryICode input) {
        return createWriteCode(input);
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(WriteRegisterToMemoryICode input) {
        return createWriteCode(input);
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(WriteRegisterToMemoryICode input) {
        return createWriteCode(input);
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(WriteRegisterToMemoryICode input) {
        return createWriteCode(input);
    }

    @Override
    public IMCodeBinary makeCodeForFloat(WriteRegisterToMemoryICode input) {
        return createWriteCode(input);
    }

    @Override
    public IMCodeBinary makeCodeForDouble(WriteRegisterToMemoryICode input) {
        return createWriteCode(input);
    }

    /**
     * An offset of -8 passes the range check and uses the four-byte form with -8 in bytes 2-3. An
     * offset of 70000 fails the check, so its 12 bytes get the two halves at bytes 2 and 6.
     */
    private IMCodeBinary createWriteCode(WriteRegisterToMemoryICode input) {
        IMCodeBinary code = new MCodeBinary();
        long rel = input.getVariableOffset();
        if (isSigned16Bit(rel)) {
            code.addBinaryCode(0x93, 0xd6, 0, 0);
            patchLowHalf(code, 2, rel);
        } else {
            code.addBinaryCode(0x3d, 0x60 ,0,0 ,0x61 ,0x6b ,0,0 ,0x7f ,0xd6 ,0x59, 0x2e);
            patchFullWord(code, 2, rel);
        }
        return code;
    }

    private boolean isSigned16Bit(long value) {
        return value >= -32768L && value <= 32767L;
    }

    /**
     * Writes only the two low bytes, so it is correct only after isSigned16Bit has accepted the
     * value.
     */
    private void patchLowHalf(IMCodeBinary code, int offset, long value) {
        int[] orderBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
        code.patchCode(offset, orderBytes[2], orderBytes[3]);
    }

    /**
     * Splits the value across two instructions: bytes 0-1 go at the given offset and bytes 2-3 go
     * four bytes later.
     */
    private void patchFullWord(IMCodeBinary code, int offset, long value) {
        int[] orderBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
        code.patchCode(offset, orderBytes[0], orderBytes[1]);
        code.patchCode(offset + 4, orderBytes[2], orderBytes[3]);
    }
}
