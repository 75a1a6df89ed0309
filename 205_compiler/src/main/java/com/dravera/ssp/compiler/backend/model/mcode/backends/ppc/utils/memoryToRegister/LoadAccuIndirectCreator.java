package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadRegisterIndirectICode;

/**
 * Loads through the address in r30 into the accumulator r31 or f31 with zero displacement; iCode
 * is not used. The targets are the same registers StackToAccuCreator fills.
 */
public class LoadAccuIndirectCreator implements IReadAndWriteCodeCreator<LoadRegisterIndirectICode> {

	@Override
	public IMCodeBinary makeCodeFor8Bit(LoadRegisterIndirectICode iCode) {
		/* lbz r31,0(r30) -- indirect load value from R30 into R31 */
		return new MCodeBinary(0x8B, 0xFE, 0x00, 0x00);
	}


	@Override
	public IMCodeBinary makeCodeFor16Bit(LoadRegisterIndirectICode iCode) {
		/* lhz r31,0(r30) -- indirect load value from R30 into R31 */
		return new MCodeBinary(0xA3, 0xFE, 0x00, 0x00);
	}


	@Override
	public IMCodeBinary makeCodeFor32Bit(LoadRegisterIndirectICode iCode) {
		/* lwz r31,0(r30) -- indirect load value from R30 into R31 */
		return new MCodeBinary(0x83, 0xFE, 0x00, 0x00);
	}

	/**
	 * r30 stays unchanged, so both loads use the same base: offset 0 goes to r26 and offset 4 to
	 * r31.
	 */
	@Override
	public IMCodeBinary makeCodeFor64Bit(LoadRegisterIndirectICode iCode) {
		/*
		 * load both 32Bit words from address in Accu [R30]:
		 * lwz r26,0(r30)
		 */
		return new MCodeBinary(0x83, 0x5e, 0x00, 0x00,
				/* lwz  r31,4(r30) */
				0x83, 0xFE, 0x00, 0x04);
	}

	@Override
	public IMCodeBinary makeCodeForFloat(LoadRegisterIndirectICode iCode) {
		/* lfs f31,0(r30) -- indirect load value from R30 into f31 */
		return new MCodeBinary(0xC3, 0xFE, 0x00, 0x00);
	}

	@Override
	public IMCodeBinary makeCodeForDouble(LoadRegisterIndirectICode iCode) {
		/* lfd f31,0(r30) -- indirect load value from R30 into f31 */
		return new MCodeBinary(0xCB, 0xFE, 0x00, 0x00);
	}
}
