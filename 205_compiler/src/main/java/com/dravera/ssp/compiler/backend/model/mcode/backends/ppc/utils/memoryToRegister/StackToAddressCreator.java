/*
 * Emits code that loads the 32-bit word stored at an offset from R22 into R30. The code is the
 * same for every data width because the value loaded is an address. Each width method delegates to
 * buildAddressCode, which picks a one-instruction or a three-instruction form by the size of the
 * offset. It then writes the offset bytes into the zero immediates through the two patch helpers.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;

import java.nio.ByteOrder;

public class StackToAddressCreator implements IReadAndWriteCodeCreator<ReadMemoryToRegisterICode> {

	@Override
	public IMCodeBinary makeCodeFor8Bit(ReadMemoryToRegisterICode iCode) {
		return buildAddressCode(iCode);
	}

	@Override
	public IMCodeBinary makeCodeFor16Bit(ReadMemoryToRegisterICode iCode) {
		return buildAddressCode(iCode);
	}

	@Override
	public IMCodeBinary makeCodeFor32Bit(ReadMemoryToRegisterICode iCode) {
		return buildAddressCode(iCode);
	}

	@Override
	public IMCodeBinary makeCodeFor64Bit(ReadMemoryToRegisterICode iCode) {
		return buildAddressCode(iCode);
	}

	@Override
	public IMCodeBinary makeCodeForFloat(ReadMemoryToRegisterICode iCode) {
		return buildAddressCode(iCode);
	}

	@Override
	public IMCodeBinary makeCodeForDouble(ReadMemoryToRegisterICode iCode) {
		return buildAddressCode(iCode);
	}

	private IMCodeBinary buildAddressCode(ReadMemoryToRegisterICode iCode) {
		long varOffset = iCode.getVariableOffset();
		IMCodeBinary code = new MCodeBinary();

		// CHECKSTYLE OFF: MagicNumber
		if (varOffset >= Short.MIN_VALUE && varOffset <= Short.MAX_VALUE) {
			// lwz r30,varOffset(r22) -- load address value to r30
			code.addBinaryCode(0x83, 0xD6, 0x00, 0x00);
			// The signed 16-bit displacement goes into bytes 2 and 3 of the lwz. For a varOffset
			// of -8, these bytes become 0xFF 0xF8.
			patchLowHalf(code, 2, varOffset);
		} else {
			// lis r11,varOffset,16 -- load varOffSet to r11
			code.addBinaryCode(0x3D, 0x60, 0x00, 0x00);
			// ori r11,r11,varOffset -- load varOffSet to r11
			code.addBinaryCode(0x61, 0x6B, 0x00, 0x00);
			// lwzx r30,r22,r11 -- load address value to r30
			code.addBinaryCode(0x7F, 0xD6, 0x58, 0x2E);
			// Writes the high half of the offset into the lis immediate at bytes 2-3 and the low
			// half into the ori immediate at bytes 6-7. For 0x12345 these are 0x0001 and 0x2345,
			// so r11 holds the full offset before lwzx adds it to r22.
			patchBothHalves(code, 2, varOffset);
		}
		// CHECKSTYLE ON: MagicNumber
		return code;
	}

	private void patchLowHalf(IMCodeBinary code, int offset2, long varOffset) {
		final int length = 4;

		final int[] ord = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, varOffset);
		code.patchCode(offset2, ord[length - 2], ord[length - 1]);
	}

	private void patchBothHalves(IMCodeBinary code, int offset4, long varOffset) {
		final int length = 4;

		final int[] ord = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, varOffset);
		code.patchCode(offset4, ord[0], ord[1]);
		code.patchCode(offset4 + length, ord[length - 2], ord[length - 1]);
	}
}
