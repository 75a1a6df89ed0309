/*
 * Emits the same single mov edi, [ebp+disp32] for every width, loading the value stored in a stack
 * variable into edi. The width of the data behind that value does not change the instruction, so
 * all six entry points delegate to makeStackAddressCode.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;

import java.nio.ByteOrder;

public class StackToAddressCreator implements IReadAndWriteCodeCreator<ReadMemoryToRegisterICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(ReadMemoryToRegisterICode iCode) {
        return makeStackAddressCode(iCode);
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(ReadMemoryToRegisterICode iCode) {
        return makeStackAddressCode(iCode);
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(ReadMemoryToRegisterICode iCode) {
        return makeStackAddressCode(iCode);
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(ReadMemoryToRegisterICode iCode) {
        return makeStackAddressCode(iCode);
    }

    @Override
    public IMCodeBinary makeCodeForFloat(ReadMemoryToRegisterICode iCode) {
        return makeStackAddressCode(iCode);
    }

    @Override
    public IMCodeBinary makeCodeForDouble(ReadMemoryToRegisterICode iCode) {
        return makeStackAddressCode(iCode);
    }

    private IMCodeBinary makeStackAddressCode(ReadMemoryToRegisterICode iCode) {
        // ModRM 0xBD encodes mod 10, reg edi and base ebp, so the 32-bit displacement occupies
        // bytes 2 to 5.
        MCodeBinary result = new MCodeBinary(
                0x8B, 0xBD, 0x0, 0x0, 0x0, 0x0 // mov edi, [ebp+OFFSET VAR]
        );
        // The displacement uses the same rule as the other stack readers, with 8 + 16 subtracted;
        // a variable offset of 40 and a stack size of 12 gives 4.
        long offset = iCode.getVariableOffset() - 8 - 16 - iCode.getStackSize();
        int[] stackOffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, offset);
        result.patchCode(2, stackOffset);
        return result;
    }
}
