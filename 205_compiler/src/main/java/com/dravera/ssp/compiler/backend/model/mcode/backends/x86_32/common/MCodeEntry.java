/*
 * Builds the x86-32 function prologue. The constructor lays down a fixed byte template with zeroed
 * fields, so its length is known before layout; generateCode later patches in the frame size and
 * the local RAM pointer displacement.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeEntry;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.common.EntryICode;

import java.nio.ByteOrder;

public class MCodeEntry extends AMCodeEntry {

	private static final long serialVersionUID = -4297200803270780570L;

	public MCodeEntry() {
		// push ebp
		// lea ebp,[esp+0x8]
		// sub esp,0x...
		// pusha
		// mov esi,[ebp]
		// sub esp,16
		_binaryCode.addBinaryCode(0x55, 0x8D, 0x6C, 0x24, 0x08, 0x81, 0xEC, 0, 0, 0, 0, 0x60, 0x8B, 0x75, 0x00, 0x83,
				0xEC, 0x10);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCode(IIcode iCode) {

		// Example: an EntryICode stack size of 100 gives 116, which the sub esp instruction
		// reserves.
		long stackSize = 16L + ((EntryICode) iCode).getStackSize();

		int[] byteArray_stackSize = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, stackSize);
		int byteArray_localRamPtr = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
				EMCodeParameterOffsets.LOCAL_RAM_PTR.getOffset())[0];

		// Offset 7 is the 32-bit immediate of sub esp, just after the 0x81 0xEC opcode bytes.
		_binaryCode.patchCode(7, byteArray_stackSize);
		// Offset 14 is the 8-bit displacement of mov esi,[ebp+disp], so only the low byte of the
		// offset is written.
		_binaryCode.patchCode(14, byteArray_localRamPtr);
	}
}
