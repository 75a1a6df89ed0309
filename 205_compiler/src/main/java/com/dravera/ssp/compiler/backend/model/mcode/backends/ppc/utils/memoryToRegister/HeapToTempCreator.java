package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;

import java.nio.ByteOrder;

/**
 * Emits PowerPC loads that read the variable at varOffset from the base in r24 into the temporary
 * registers: r0, f0, or r25 and r0 for 64 bit. Offsets that fit a signed 16-bit displacement use
 * one D-form load. Larger offsets are first built in r11, so r11 is clobbered on that path.
 */
public class HeapToTempCreator implements IReadAndWriteCodeCreator<ReadMemoryToRegisterICode> {


	@Override
	public IMCodeBinary makeCodeFor8Bit(ReadMemoryToRegisterICode iCode) {

		IMCodeBinary code = new MCodeBinary();

		long varOffset = iCode.getVariableOffset();
		// CHECKSTYLE OFF: MagicNumber
		if (varOffset >= Short.MIN_VALUE && varOffset <= Short.MAX_VALUE) {
			// lbz r0,varOffset(r24) -- load variable value to r0
			code.addBinaryCode(0x88, 0x18, 0x00, 0x00);
			// The displacement is bytes 2 and 3 of the big-endian instruction word and replaces
			// the zero placeholder there. The hardware sign-extends it, which is why negative
			// offsets down to Short.MIN_VALUE work.
			patchLowHalf(code, 2, varOffset);
		} else {
			// lis r11,varOffset,16 -- load varOffSet to r11
			code.addBinaryCode(0x3D, 0x60, 0x00, 0x00);
			// ori r11,r11,varOffset -- load varOffSet to r11
			code.addBinaryCode(0x61, 0x6B, 0x00, 0x00);
			// lbzx r0,r24,r11 -- load variable value to r0
			code.addBinaryCode(0x7C, 0x18, 0x58, 0xAE);
			// Offset 2 is the lis immediate and offset 6 the ori immediate; the indexed load needs
			// no patch. lis must come first because it zeroes the low half that ori then fills.
			// Example: 0x12345 puts 0x0001 into lis and 0x2345 into ori.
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
			// lhz r0,varOffset(r24) -- load variable value to r0
			code.addBinaryCode(0xA0, 0x18, 0x00, 0x00);
			patchLowHalf(code, 2, varOffset);
		} else {
			// lis r11,varOffset,16 -- load varOffSet to r11
			code.addBinaryCode(0x3D, 0x60, 0x00, 0x00);
			// ori r11,r11,varOffset -- load varOffSet to r11
			code.addBinaryCode(0x61, 0x6B, 0x00, 0x00);
			// lhzx r0,r24,r11 -- load variable value to r0
			code.addBinaryCode(0x7C, 0x18, 0x5A, 0x2E);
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
			// lwz r0,varOffset(r24) -- load variable value to r0
			code.addBinaryCode(0x80, 0x18, 0x00, 0x00);
			patchLowHalf(code, 2, varOffset);
		} else {
			// lis r11,varOffset,16 -- load varOffSet to r11
			code.addBinaryCode(0x3D, 0x60, 0x00, 0x00);
			// ori r11,r11,varOffset -- load varOffSet to r11
			code.addBinaryCode(0x61, 0x6B, 0x00, 0x00);
			// lwzx r0,r24,r11 -- load variable value to r0
			code.addBinaryCode(0x7C, 0x18, 0x58, 0x2E);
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
		 *   lwz r25,varOffset(r24)   -- load 1st 32Bit word of double variable value to r25
		 * instruction 2:
		 *   lwz r0,(varOffset+4)(r24)   -- load 2nd 32Bit word of double variable value to r0
		 *
		 * if varOffset does not fit into a 16Bit displacement then instruction has to be changed:
		 *
		 * instruction 1
		 *   lis r11,varOffset,16 -- load varOffset to r11
		 *   ori r11,r11,varOffset -- load varOffset to r11
		 *   lwzx r25,r24,r11 -- load 1st 32Bit word of double variable value to r25
		 * instruction 2
		 *   addi r11, r11, 4 -- increase varOffset in r11
		 *   lwzx r0,r24,r11 -- load 2nd 32Bit word of double variable value to r0
		 */

		long varOffset = iCode.getVariableOffset();
		// Both displacements must fit, so the test uses varOffset + 4. 32763 still passes, giving
		// a second displacement of 32767; 32764 falls to the r11 path.
		IMCodeBinary code = new MCodeBinary();

		// CHECKSTYLE OFF: MagicNumber
		if (varOffset >= Short.MIN_VALUE && (varOffset + 4) <= Short.MAX_VALUE) {
			code.addBinaryCode(0x83, 0x38, 0x00, 0x00);
			patchLowHalf(code, 2, varOffset);
			code.addBinaryCode(0x80, 0x18, 0x00, 0x00);
			// The second instruction starts at byte 4, so its displacement is at byte 6 and gets
			// varOffset + 4 to reach the following word.
			patchLowHalf(code, 6, varOffset + 4);
		} else {
			// lis r11,varOffset,16 -- load varOffSet to r11
			code.addBinaryCode(0x3D, 0x60, 0x00, 0x00);
			// ori r11,r11,varOffset -- load varOffSet to r11
			code.addBinaryCode(0x61, 0x6B, 0x00, 0x00);
			// lwzx r25,r24,r11 -- load 1st 32Bit word of double variable value
			code.addBinaryCode(0x7F, 0x38, 0x58, 0x2E);
			// addi r11,r11,4 -- increase varOffset in r11
			code.addBinaryCode(0x39, 0x6B, 0x00, 0x04);
			// lwzx r0,r24,r11 -- load 2nd 32Bit word of double variable value
			code.addBinaryCode(0x7C, 0x18, 0x58, 0x2E);
			// Only the lis and ori immediates need patching. addi bumps r11 by 4 only after the
			// first lwzx has used it, so the second lwzx reads the next word.
			patchBothHalves(code, 2, varOffset);
		}
		// CHECKSTYLE ON: MagicNumber

		return code;
	}

	/**
	 * Writes only the low 16 bits of varOffset, so callers use it only after the short range
	 * check.
	 */
	private void patchLowHalf(IMCodeBinary code, int offset2, long varOffset) {
		final int length = 4;

		// Expects orderBytes to yield the four bytes of the value most significant first, so
		// indexes 2 and 3 are the low half.
		final int[] ord = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, varOffset);
		code.patchCode(offset2, ord[length - 2], ord[length - 1]);
	}

	/**
	 * Writes the high 16 bits at offset4 (lis) and the low 16 bits at offset4 + 4 (ori).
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
			// lfs f0,varOffset(r24) -- load variable value to f0
			code.addBinaryCode(0xC0, 0x18, 0x00, 0x00);
			patchLowHalf(code, 2, varOffset);
		} else {
			// lis r11,varOffset,16 -- load varOffSet to r11
			code.addBinaryCode(0x3D, 0x60, 0x00, 0x00);
			// ori r11,r11,varOffset -- load varOffSet to r11
			code.addBinaryCode(0x61, 0x6B, 0x00, 0x00);
			// lfsx f0,r24,r11 -- load variable value to f0
			code.addBinaryCode(0x7C, 0x18, 0x5C, 0x2E);
			patchBothHalves(code, 2, varOffset);
		}
		// CHECKSTYLE ON: MagicNumber

		return code;
	}

	/**
	 * One lfd is enough because f0 holds all 64 bits, unlike the 64-bit integer case, which splits
	 * across r25 and r0.
	 */
	@Override
	public IMCodeBinary makeCodeForDouble(ReadMemoryToRegisterICode iCode) {
		IMCodeBinary code = new MCodeBinary();

		long varOffset = iCode.getVariableOffset();


		// CHECKSTYLE OFF: MagicNumber
		if (varOffset >= Short.MIN_VALUE && varOffset <= Short.MAX_VALUE) {
			// lfd f0,varOffset(r24) -- load double value from varOffset to f0
			code.addBinaryCode(0xC8, 0x18, 0x00, 0x00);
			patchLowHalf(code, 2, varOffset);
		} else {
			// lis r11,varOffset,16 -- load varOffSet to r11
			code.addBinaryCode(0x3D, 0x60, 0x00, 0x00);
			// ori r11,r11,varOffset -- load varOffSet to r11
			code.addBinaryCode(0x61, 0x6B, 0x00, 0x00);
			// lfdx f0,r24,r11 -- load double variable value to f0
			code.addBinaryCode(0x7C, 0x18, 0x5C, 0xAE);
			patchBothHalves(code, 2, varOffset);
		}
		// CHECKSTYLE ON: MagicNumber
		return code;
	}
}
