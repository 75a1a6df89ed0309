/*
 * Emits LEA EDI, [base+disp32] to compute an address, with ESI as the base for heap locations and
 * EBP for every other memory location, and records the six-byte length in _location.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeLoadAddressWithOffset;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadAddressWithOffsetICode;
import com.dravera.ssp.compiler.constants.EMemoryLocation;

import java.nio.ByteOrder;

public class MCodeLoadAddressWithOffset extends AMCodeLoadAddressWithOffset {

	private static final long	serialVersionUID	= -5648548763806894768L;

	@Override
	public void generateCode(IIcode iCode) throws InternalCompilerBackendException {
		emitAddressWithOffset((LoadAddressWithOffsetICode)iCode);		
	}
	
	//PRIVATE METHODS
	/**
	 * Emits machine code to load an address with offset.<br>
	 * <p>LEA EDI, [ESI/EBP+IMM32]  => 141 190/189 00 00 00 00(IMM32)</p>
	 */	
	private void emitAddressWithOffset(final LoadAddressWithOffsetICode iCode) {
		long offset = iCode.getOffset();
		// ModR/M bytes 0xBE and 0xBD both select a 32-bit displacement with EDI as the
		// destination, and differ only in the base register.
		if (iCode.getMemoryLocation() == EMemoryLocation.HEAP) {
			/** LEA EDI, [ESI+OFFSET]  => 141 190 00 00 00 00 **/
			_binaryCode.addBinaryCode(0x8D, 0xBE, 0x00, 0x00, 0x00, 0x00);
		} else {
			/** LEA EDI, [EBP+OFFSET]  => 141 189 00 00 00 00 **/
			_binaryCode.addBinaryCode(0x8D, 0xBD, 0x00, 0x00, 0x00, 0x00);
			// Non-heap offsets are rebased below EBP by a fixed 24 bytes plus the stack size;
			// offset 4 with stack size 32 gives 4 - 24 - 32 = -52, encoded as CC FF FF FF.
			offset = offset - 8L - 16L - iCode.getStackSize();
		}
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, offset);
		_binaryCode.patchCode(2, bytes);
		_location.setLength(_binaryCode.size());
	}

}
