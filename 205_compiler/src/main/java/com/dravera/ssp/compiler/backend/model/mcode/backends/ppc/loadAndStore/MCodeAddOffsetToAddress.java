package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeAddOffsetToAddress;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.AddOffsetToAddressICode;

import java.nio.ByteOrder;

/**
 * <p>
 * Java class for MCodeAddOffsetToAddress.
 * </p>
 * <p>
 * Adds the offset of the icode to the address held in r30. The binary code has
 * the following layout.
 * </p>
 * 
 * If the offset does fit into a short.
 * <ul>
 * <li>addi r30,r30,offset</li>
 * </ul>
 * 
 * If offset does not fit into a short.
 * <ul>
 * <li>lis r11,offset@h</li>
 * <li>ori r11,r11,offset@l</li>
 * <li>add r30,r30,r11</li>
 * </ul>
 * 
 */
public class MCodeAddOffsetToAddress extends AMCodeAddOffsetToAddress {

	private static final long serialVersionUID = 7688449892197447471L;

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void generateCode(final IIcode icode) throws InternalCompilerBackendException {
		// The cast requires an AddOffsetToAddressICode; any other icode fails here with a
		// ClassCastException.
		this.emitCode((AddOffsetToAddressICode) icode);
	}

	private void emitCode(final AddOffsetToAddressICode icode) {
		long offset = icode.getOffset();

		// addi sign-extends a 16-bit immediate, so only -32768..32767 fit one instruction; 40000,
		// for example, needs the three-instruction form.
		if (this.fitsInShort(offset)) {

			// addi r30,r30,offset
			_binaryCode.addBinaryCode(
					// 59dec
					0x3b,
					// 222dec
					0xde, 0x00, 0x00);

			// Bytes 2 and 3 of the instruction word are the immediate field, so the low half of
			// the offset goes there.
			this.patchLowHalf(2, offset);
		} else {

			// ori zero-extends its immediate, so lis then ori rebuilds the exact value with no
			// carry correction: 0x12345 gives lis 0x0001, ori 0x2345. r11 is overwritten.
			_binaryCode
					.addBinaryCode(
							// lis r11
							// 61dec
							0x3d,
							// flags
							0x60, 0x00, 0x00,

							// ori r11,r11
							// 97dec
							0x61,
							// flags
							0x6b, 0x00, 0x00,
							
							// add r30,r30,r11
							// 127dec
							0x7f, 0xde, 0x5a, 0x14);

			// load lis + ori with adresss
			this.patchWideOffset(2, offset);

		}

		// Set last so the length covers whichever form was emitted.
		_location.setLength(_binaryCode.size());
	}

	private boolean fitsInShort(long value) {
		if (value >= -32768 && value <= 32767) {
			return true;
		} else {
			return false;
		}
	}

	private void patchLowHalf(int index, long value) {
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
		_binaryCode.patchCode(index, bytes[2], bytes[3]);
	}

	private void patchWideOffset(int index, long value) {

		// lis + ori takes two int
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
		// Index 2 is the lis immediate and index 6 the ori immediate, one instruction word later.
		_binaryCode.patchCode(index, bytes[0], bytes[1]);
		_binaryCode.patchCode(index + 4, bytes[2], bytes[3]);
	}

}
