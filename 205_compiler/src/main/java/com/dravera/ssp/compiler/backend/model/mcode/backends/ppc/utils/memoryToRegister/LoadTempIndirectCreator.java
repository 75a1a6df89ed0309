package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadRegisterIndirectICode;

/**
 * Loads through the address in r30 into the temporary registers r0 or f0, the same targets
 * HeapToTempCreator uses. The displacement is always zero, and iCode is ignored.
 */
public class LoadTempIndirectCreator implements IReadAndWriteCodeCreator<LoadRegisterIndirectICode> {

	@Override
	public IMCodeBinary makeCodeFor8Bit(LoadRegisterIndirectICode iCode) {
		/* lbz r0,0(r30) -- indirect load value from R30 into R0 */
		return new MCodeBinary(0x88, 0x1E, 0x00, 0x00);
	}

	@Override
	public IMCodeBinary makeCodeFor16Bit(LoadRegisterIndirectICode iCode) {
		/* lhz r0,0(r30) -- indirect load value from R30 into R0 */
		return new MCodeBinary(0xA0, 0x1E, 0x00, 0x00);
	}

	@Override
	public IMCodeBinary makeCodeFor32Bit(LoadRegisterIndirectICode iCode) {
		/* lwz r0,0(r30) -- indirect load value from R30 into R0 */
		return new MCodeBinary(0x80, 0x1E, 0x00, 0x00);
	}

	/**
	 * Both loads use the unchanged r30, so the words at offset 0 and 4 land in r25 and r0, the
	 * pair HeapToTempCreator uses.
	 */
	@Override
	public IMCodeBinary makeCodeFor64Bit(LoadRegisterIndirectICode iCode) {
		/*
		 * load both 32Bit words from address in R30 into R25 and R0
		 */
		return new MCodeBinary(0x83, 0x3e, 0x00, 0x00, /* lwz  r25,0(r30) */
				0x80, 0x1E, 0x00, 0x04); /* lwz  r0,4(r30) */
	}

	@Override
	public IMCodeBinary makeCodeForFloat(LoadRegisterIndirectICode iCode) {
		/* lfs f0,0(r30) -- indirect load value from R30 into f0 */
		return new MCodeBinary(0xC0, 0x1E, 0x00, 0x00);
	}

	@Override
	public IMCodeBinary makeCodeForDouble(LoadRegisterIndirectICode iCode) {
		/* lfd f0,0(r30) -- indirect load value from R30 into f0 */
		return new MCodeBinary(0xC8, 0x1E, 0x00, 0x00);
	}
}
