/*
 * Emits the code that reads a heap variable into the address register. Every width method
 * delegates to makeAddressCode, so the variable's data type never changes the emitted bytes.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;

import java.nio.ByteOrder;

public class HeapToAddressCreator implements IReadAndWriteCodeCreator<ReadMemoryToRegisterICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(ReadMemoryToRegisterICode code) {
        return makeAddressCode(code);
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(ReadMemoryToRegisterICode code) {
        return makeAddressCode(code);
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(ReadMemoryToRegisterICode code) {
        return makeAddressCode(code);
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(ReadMemoryToRegisterICode code) {
        return makeAddressCode(code);
    }

    @Override
    public IMCodeBinary makeCodeForFloat(ReadMemoryToRegisterICode code) {
        return makeAddressCode(code);
    }

    @Override
    public IMCodeBinary makeCodeForDouble(ReadMemoryToRegisterICode code) {
        return makeAddressCode(code);

    }

    /**
     * Six-byte template whose four placeholder bytes from index 2 receive the variable offset in
     * little-endian order, lowest byte first; for example an offset of 0x20 puts 0x20 at index 2.
     * The same template serves all six widths.
     */
    private IMCodeBinary makeAddressCode(ReadMemoryToRegisterICode code) {
        IMCodeBinary mCodeBinary = new MCodeBinary(0x8b, 0xbe, 0x00, 0x00, 0x00, 0x00);
        mCodeBinary.patchCode(2, ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, code.getVariableOffset()));
        return mCodeBinary;
    }
}
