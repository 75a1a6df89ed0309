/*
 * Builds the machine code that writes a register to a memory slot at the offset carried by the
 * intermediate instruction, and emits the same bytes for every data width. Each call creates a
 * fresh binary, appends either a four-byte short form or a twelve-byte long form, and then patches
 * the offset into it big-endian. No state is shared between calls.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;

import java.nio.ByteOrder;

public class AddressToHeapCreator implements IReadAndWriteCodeCreator<WriteRegisterToMemoryICode> {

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
     * Offsets from -32768 to 32767 fit the 16-bit field in bytes 2-3 of the single instruction. A
     * larger offset, such as 40000, takes the three-instruction form, whose halfwords at bytes 2
     * and 6 receive bytes 0-1 and 2-3 of the offset's big-endian ordering.
     */
    private IMCodeBinary createWriteCode(WriteRegisterToMemoryICode input) {
        IMCodeBinary code = new MCodeBinary();
        long rel = input.getVariableOffset();
        if (isSigned16Bit(rel)) {
            code.addBinaryCode(0x93, 0xd8, 0, 0);
            patchLowHalf(code, 2, rel);
        } else {
            code.addBinaryCode(0x3d, 0x60 ,0,0 ,0x61 ,0x6b ,0,0 ,0x7f ,0xd8 ,0x59, 0x2e);
            patchFullWord(code, 2, rel);
        }
        return code;
    }

    /**
     * The bounds are the signed 16-bit range, so -32768 passes and 32768 fails.
     */
    private boolean isSigned16Bit(long value) {
        return value >= -32768L && value <= 32767L;
    }

    /**
     * Only bytes 2 and 3 of the big-endian ordering are written, so the caller must already have
     * checked that the value fits in 16 bits.
     */
    private void patchLowHalf(IMCodeBinary code, int offset, long value) {
        int[] orderBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
        code.patchCode(offset, orderBytes[2], orderBytes[3]);
    }

    /**
     * The two halves go four bytes apart because each lands in the low halfword of its own
     * four-byte instruction.
     */
    private void patchFullWord(IMCodeBinary code, int offset, long value) {
        int[] orderBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
        code.patchCode(offset, orderBytes[0], orderBytes[1]);
        code.patchCode(offset + 4, orderBytes[2], orderBytes[3]);
    }
}
