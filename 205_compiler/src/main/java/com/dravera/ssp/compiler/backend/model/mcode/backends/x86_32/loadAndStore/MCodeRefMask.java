package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeRefMask;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Emits the fixed three-byte instruction that advances edi by 4. Because generateCode adds
 * nothing, each instance holds exactly these bytes.
 */
public class MCodeRefMask extends AMCodeRefMask{
	// SUID for serialization
	private final static long serialVersionUID = -2284503853094992810L;

	// ##########################################################################
	// ### Constructors
	public MCodeRefMask() {
		_binaryCode.addBinaryCode(0x83, 0xC7, 0x04);									// add edi, 4
		_location.setLength(getBinarySize());
	}

	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException {
		// The code is fixed and already emitted in the constructor
	}

}
