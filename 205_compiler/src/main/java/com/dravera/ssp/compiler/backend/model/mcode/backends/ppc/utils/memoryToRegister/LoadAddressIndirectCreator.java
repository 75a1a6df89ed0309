/*
 * Emits code that dereferences the address held in R30, replacing R30 with the 32-bit word it
 * points to. Every width method gives the same single instruction, since only an address is
 * loaded, and none of them reads the ICode.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadRegisterIndirectICode;

public class LoadAddressIndirectCreator implements IReadAndWriteCodeCreator<LoadRegisterIndirectICode> {

	@Override
	public IMCodeBinary makeCodeFor8Bit(LoadRegisterIndirectICode iCode) {
		return makeIndirectAddressCode();
	}

	@Override
	public IMCodeBinary makeCodeFor16Bit(LoadRegisterIndirectICode iCode) {
		return makeIndirectAddressCode();
	}

	@Override
	public IMCodeBinary makeCodeFor32Bit(LoadRegisterIndirectICode iCode) {
		return makeIndirectAddressCode();
	}

	@Override
	public IMCodeBinary makeCodeFor64Bit(LoadRegisterIndirectICode iCode) {
		return makeIndirectAddressCode();
	}

	@Override
	public IMCodeBinary makeCodeForFloat(LoadRegisterIndirectICode iCode) {
		return makeIndirectAddressCode();
	}

	@Override
	public IMCodeBinary makeCodeForDouble(LoadRegisterIndirectICode iCode) {
		return makeIndirectAddressCode();
	}

	/**
	 * Builds a new four-byte binary on each call, so a caller may append to or patch one result
	 * without changing another.
	 */
	private IMCodeBinary makeIndirectAddressCode() {
		/* lwz r30,0(r30) -- load indirect value into R30 */
		return new MCodeBinary(0x83, 0xDE, 0x00, 0x00);
	}
}
