/*
 * Produces the indirect load into the address register as the same fixed two-byte template for
 * every data width; nothing is read from the ICode argument and nothing is patched.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadRegisterIndirectICode;

public class LoadAddressIndirectCreator implements IReadAndWriteCodeCreator<LoadRegisterIndirectICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(LoadRegisterIndirectICode code) {
        return makeAddressCode();
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(LoadRegisterIndirectICode code) {
        return makeAddressCode();
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(LoadRegisterIndirectICode code) {
        return makeAddressCode();
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(LoadRegisterIndirectICode code) {
        return makeAddressCode();
    }

    @Override
    public IMCodeBinary makeCodeForFloat(LoadRegisterIndirectICode code) {
        return makeAddressCode();
    }

    @Override
    public IMCodeBinary makeCodeForDouble(LoadRegisterIndirectICode code) {
        return makeAddressCode();
    }

    /**
     * Each call builds a new MCodeBinary from the same two bytes, and all six width methods route
     * here.
     */
    private IMCodeBinary makeAddressCode() {
        return new MCodeBinary(0x8b, 0x3f);
    }
}
