package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeDerefFB;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * PowerPC specific method to deref the pointer to a functionblock.<br>
 */
public class MCodeDerefFB extends AMCodeDerefFB {

	private static final long serialVersionUID = -4492593044873014475L;

	/**
	 * Constructor
	 */
	public MCodeDerefFB() {
		super();
		
		// fixed opcode pattern, nothing is patched into it
		_binaryCode.addBinaryCode((Integer) (0x83),
															(Integer) (0xDE),
															(Integer) (0),
															(Integer) (0)
															);
		// The one word added above is all the code this op has, so its length stays 4 bytes.
		// generateCode adds nothing and leaves the length as it is.
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Generates the binary code for m-code of opcode DEREF_FB.<br>
	 */
	@Override
	public void generateCode(IIcode icode) {
		// Nothing to do ...
	}
}
