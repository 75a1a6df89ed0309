package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeLdSizeOfType;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LdSizeOfTypeICode;

import java.nio.ByteOrder;

/**
 * Loads the size of a datatype.<br>
 */
public class MCodeLdSizeOfType extends AMCodeLdSizeOfType {

	private static final long serialVersionUID = 2373422837064384388L;

	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException {
		int[] theBytes;

		LdSizeOfTypeICode theIcode = (LdSizeOfTypeICode) icode;

		theBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, theIcode
				.getSizeOfDatatype());

		// small sizes fit into a single LI, larger ones need ADDIS + ORI
		if ((theBytes[0] == 0) && (theBytes[1] == 0) && (theBytes[2] <= 0x7F)) {
			// LI sign-extends, so only sizes 0..0x7FFF take this path. A size of 0x8000 would
			// otherwise load as negative, so it goes through ADDIS 0 plus ORI 0x8000 instead.
			_binaryCode.addBinaryCode((Integer) (0x38), // LI
					(Integer) (0), // dest addr (always R0)
					(Integer) (0), // high word of src addr
					(Integer) (0) // low word of src addr
			);
			_location.setLength(_binaryCode.size());
			_binaryCode.patchCode(2, theBytes[2], theBytes[3]);
		}
		else {
			_binaryCode.addBinaryCode((Integer) (0x3C), // ADDIS
					(Integer) (0), // dest addr  R0
					(Integer) (0), // high word of src addr ?
					(Integer) (0), // low word of src addr ?
					(Integer) (0x60), // ORI
					(Integer) (0), // dest addr  R0, high / low
					(Integer) (0), // high word of src addr ?
					(Integer) (0) // low word of src addr ?
			);
			_location.setLength(_binaryCode.size());
			// The upper 16 bits go to the ADDIS immediate at offset 2 and the lower 16 bits to the
			// ORI immediate at offset 6, so size 0x12345 gives 0x0001 and 0x2345.
			_binaryCode.patchCode(2, theBytes[0], theBytes[1]);
			_binaryCode.patchCode(6, theBytes[2], theBytes[3]);

		}

	}

}
