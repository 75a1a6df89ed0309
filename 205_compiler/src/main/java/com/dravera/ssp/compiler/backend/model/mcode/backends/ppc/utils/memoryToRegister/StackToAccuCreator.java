package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;

import java.nio.ByteOrder;

/**
 * Emits loads that read the variable at varOffset from the base in r22 into the accumulator: r31,
 * f31, or r26 and r31 for 64 bit. Offsets within a signed 16-bit displacement take one D-form
 * load. Larger ones are built in r11 first, which clobbers r11.
 */
public class StackToAccuCreator implements IReadAndWriteCodeCreator<ReadMemoryToRegisterICode> {


	@Override
	public IMCodeBinary makeCodeFor8Bit(ReadMemoryToRegisterICode iCode) {
		IMCodeBinary code = new MCodeBinary();

		long varOffset = iCode.getVariableOffset();
		// CHECKSTYLE OFF: MagicNumber
		if (varOffset >= Short.MIN_VALUE && varOffset <= Short.MAX_VALUE) {
			// lbz r31,varOffset(r22) -- load variable value to r31
			code.addBinaryCode(0x8B, 0xF6, 0x00, 0x00);
			// The displacement occupies bytes 2 and 3 of the big-endian instruction word and
			// replaces the zero placeholder. The hardware sign-extends it, so negative offsets
			// work too.
			patchLowHalf(code, 2, varOffset);
		} else {
			// lis r11,varOffset,16 -- load varOffSet to r11
			code.addBinaryCode(0x3D, 0x60, 0x00, 0x00);
			// ori r11,r11,varOffset -- load varOffSet to r11
			code.addBinaryCode(0x61, 0x6B, 0x00, 0x00);
			// lbzx r31,r22,r11 -- load variable value to r31
			code.addBinaryCode(0x7F, 0xF6, 0x58, 0xAE);
			// Patches the lis immediate at byte 2 and the ori immediate at byte 6. lis must
			// precede ori because it zeroes the low half ori fills. Example: 0x12345 gives 0x0001
			// and 0x2345.
			patchBothHalves(code, 2, varOffset);
		}
		// CHECKSTYLE ON: MagicNumber

		return code;
	}

	@Override
	public IMCodeBinary makeCodeFor16Bit(ReadMemoryToRegisterICode iCode) {
		IMCodeBinary code = new MCodeBinary();

		long varOffset = iCode.getVariableOffset();
		// CHECKSTYLE OFF: MagicNumber
		if (varOffset >= Short.MIN_VALUE && varOffset <= Short.MAX_VALUE) {
			// lhz r31,varOffset(r22) -- load variable value to r31
			code.addBinaryCode(0xA3, 0xF6, 0x00, 0x00);
			patchLowHalf(code, 2, varOffset);
		} else {
			// lis r11,varOffset,16 -- load varOffSet to r11
			code.addBinaryCode(0x3D, 0x60, 0x00, 0x00);
			// ori r11,r11,varOffset -- load varOffSet to r11
			code.addBinaryCode(0x61, 0x6B, 0x00, 0x00);
			// lhzx r31,r22,r11 -- load variable value to r31
			code.addBinaryCode(0x7F, 0xF6, 0x5A, 0x2E);
			patchBothHalves(code, 2, varOffset);
		}
		// CHECKSTYLE ON: MagicNumber

		return code;
	}

	@Override
	public IMCodeBinary makeCodeFor32Bit(ReadMemoryToRegisterICode iCode) {
		IMCodeBinary code = new MCodeBinary();

		long varOffset = iCode.getVariableOffset();
		// CHECKSTYLE OFF: MagicNumber
		if (varOffset >= Short.MIN_VALUE && varOffset <= Short.MAX_VALUE) {
			// lwz r31,varOffset(r22) -- load variable value to r31
			code.addBinaryCode(0x83, 0xF6, 0x00, 0x00);
			patchLowHalf(code, 2, varOffset);
		} else {
			// lis r11,varOffset,16 -- load varOffSet to r11
			code.addBinaryCode(0x3D, 0x60, 0x00, 0x00);
			// ori r11,r11,varOffset -- load varOffSet to r11
			code.addBinaryCode(0x61, 0x6B, 0x00, 0x00);
			// lwzx r31,r22,r11 -- load variable value to r31
			code.addBinaryCode(0x7F, 0xF6, 0x58, 0x2E);
			patchBothHalves(code, 2, varOffset);
		}
		// CHECKSTYLE ON: MagicNumber

		return code;
	}

	@Override
	public IMCodeBinary makeCodeFor64Bit(ReadMemoryToRegisterICode iCode) {

		/*
		 * this case consists of 2 32Bit wide instructions:
		 *
		 * instruction 1:
		 *   lwz r26,varOffSet(r22) --  load 1st 32Bit word of double variable value to r26
		 * instruction 2:
		 *   lwz r31,(varOffset+4)(r22)   -- load 2nd 32Bit word of double variable value to r31
		 *
		 * if varOffset does not fit into a 16Bit displacement then instruction has to be changed in:
		 *
		 * instruction 1
		 *   lis r11,varOffset,16 -- load varOffset to r11
		 *   ori r11,r11,varOffset -- load varOffset to r11
		 *   lwzx r26,r22,r11 -- load 1st 32Bit word of double variable value to r26
		 * instruction 2
		 *   addi r11, r11, 4 -- increase varOffset in r11
		 *   lwzx r31,r22,r11 -- load 2nd 32Bit word of double variable value to r31
		 */

		IMCodeBinary code = new MCodeBinary();

		long varOffset = iCode.getVariableOffset();

		// CHECKSTYLE OFF: MagicNumber
		if (varOffset >= Short.MIN_VALUE && (varOffset + 4) <= Short.MAX_VALUE) {
			code.addBinaryCode(0x83, 0x56, 0x00, 0x00);
			patchLowHalf(code, 2, varOffset);
			code.addBinaryCode(0x83, 0xF6, 0x00, 0x00);
			// The second instruction starts at byte 4, so its displacement at byte 6 gets
			// varOffset + 4 for the following word.
			patchLowHalf(code, 6, varOffset + 4);
		} else {
			// lis r11,varOffset,16 -- load varOffset to r11
			code.addBinaryCode(0x3D, 0x60, 0x00, 0x00);
			// ori r11,r11,varOffset -- load varOffset to r11
			code.addBinaryCode(0x61, 0x6B, 0x00, 0x00);
			// lwzx r26,r22,r11 -- load 1st 32Bit word of double variable value
			code.addBinaryCode(0x7F, 0x56, 0x58, 0x2E);
			// addi r11,r11,4 -- increase varOffset in r11
			code.addBinaryCode(0x39, 0x6B, 0x00, 0x04);
			// lwzx r31,r22,r11 -- load 2nd 32Bit word of double variable value
			code.addBinaryCode(0x7F, 0xF6, 0x58, 0x2E);

			// addi bumps r11 by 4 only after the first lwzx has used it, so the second lwzx reads
			// the adjacent word. Only the lis and ori immediates are patched.
			patchBothHalves(code, 2, varOffset);
		}
		// CHECKSTYLE ON: MagicNumber

		return code;
	}

	/**
	 * Writes only the low 16 bits, so it is used only after the range check.
	 */
	private void patchLowHalf(IMCodeBinary code, int offset2, long varOffset) {
		final int length = 4;

		// Expects the four bytes most significant first, so indexes 2 and 3 hold the low half.
		final int[] ord = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, varOffset);
		code.patchCode(offset2, ord[length - 2], ord[length - 1]);
	}

	/**
	 * Writes the high half at offset4 for lis and the low half at offset4 + 4 for ori.
	 */
	private void patchBothHalves(IMCodeBinary code, int offset4, long varOffset) {
		final int length = 4;

		final int[] ord = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, varOffset);
		code.patchCode(offset4, ord[0], ord[1]);
		code.patchCode(offset4 + length, ord[length - 2], ord[length - 1]);
	}


	@Override
	public IMCodeBinary makeCodeForFloat(ReadMemoryToRegisterICode iCode) {
		IMCodeBinary code = new MCodeBinary();

		long varOffset = iCode.getVariableOffset();


		// CHECKSTYLE OFF: MagicNumber
		if (varOffset >= Short.MIN_VALUE && varOffset <= Short.MAX_VALUE) {
			// lfs f31,varOffset(r22) -- load variable value to f31
			code.addBinaryCode(0xC3, 0xF6, 0x00, 0x00);
			patchLowHalf(code, 2, varOffset);
		} else {
			// lis r11,varOffset,16 -- load varOffSet to r11
			code.addBinaryCode(0x3D, 0x60, 0x00, 0x00);
			// ori r11,r11,varOffset -- load varOffSet to r11
			code.addBinaryCode(0x61, 0x6B, 0x00, 0x00);
			// lfsx f31,r22,r11 -- load variable value to f31
			code.addBinaryCode(0x7F, 0xF6, 0x5C, 0x2E);
			patchBothHalves(code, 2, varOffset);
		}
		// CHECKSTYLE ON: MagicNumber

		return code;
	}

	/**
	 * A single lfd suffices because f31 holds all 64 bits, unlike the 64-bit integer pair r26 and
	 * r31.
	 */
	@Override
	public IMCodeBinary makeCodeForDouble(ReadMemoryToRegisterICode iCode) {
		IMCodeBinary code = new MCodeBinary();

		long varOffset = iCode.getVariableOffset();


		// CHECKSTYLE OFF: MagicNumber
		if (varOffset >= Short.MIN_VALUE && varOffset <= Short.MAX_VALUE) {
			// lfd f31,varOffset(r22) -- load variable value to f31
			code.addBinaryCode(0xCB, 0xF6, 0x00, 0x00);
			patchLowHalf(code, 2, varOffset);
		} else {
			// lis r11,varOffset,16 -- load varOffSet to r11
			code.addBinaryCode(0x3D, 0x60, 0x00, 0x00);
			// ori r11,r11,varOffset -- load varOffSet to r11
			code.addBinaryCode(0x61, 0x6B, 0x00, 0x00);
			// lfdx f31,r22,r11 -- load variable value to f31
			code.addBinaryCode(0x7F, 0xF6, 0x5C, 0xAE);
			patchBothHalves(code, 2, varOffset);
		}
		// CHECKSTYLE ON: MagicNumber

		return code;
	}
}
