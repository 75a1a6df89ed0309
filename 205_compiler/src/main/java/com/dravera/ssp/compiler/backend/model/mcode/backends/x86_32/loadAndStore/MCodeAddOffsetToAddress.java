/*
 * Emits x86-32 code that adds the icode's constant offset to the address in EDI with one LEA that
 * has a 32-bit displacement, then records the emitted length.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeAddOffsetToAddress;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.AddOffsetToAddressICode;

import java.nio.ByteOrder;

public class MCodeAddOffsetToAddress extends AMCodeAddOffsetToAddress {

	private static final long serialVersionUID = -4812163311953267800L;

	@Override
	public void generateCode(final IIcode icode)
			throws InternalCompilerBackendException {

		emitAddOffsetCode((AddOffsetToAddressICode) icode);

	}

	// LEA EDI, [EDI + dwOffset]
	private void emitAddOffsetCode(final AddOffsetToAddressICode code){
		// LEA with ModRM 0xbf encodes EDI as destination and [EDI+disp32] as source; the four
		// zeros hold the displacement.
		_binaryCode.addBinaryCode(
				0x8d, 0xbf, 0x00, 0x00, 0x00, 0x00);

		int [] offsetAsByteArray = 
			ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, code.getOffset());

		// Index 2 is the first displacement byte, written lowest byte first.
		_binaryCode.patchCode(2, offsetAsByteArray);
		_location.setLength(_binaryCode.size());
	}

}
