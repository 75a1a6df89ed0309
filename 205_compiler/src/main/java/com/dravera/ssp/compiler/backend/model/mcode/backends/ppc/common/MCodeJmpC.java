/*
 * Emits 12 bytes: an eight-byte prefix, then at BRANCH_OFFSET a four-byte jump word. generateCode
 * patches that word toward the label, and the length never changes after construction.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common;

import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeJmpC;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.common.JmpCICode;

import java.nio.ByteOrder;

public class MCodeJmpC extends AMCodeJmpC {
	private static final long serialVersionUID = -2718414646722642850L;
	
	//=========================================================================
	// Constants
	//-------------------------------------------------------------------------
	private static final int BRANCH_OFFSET = 0x08;

	public MCodeJmpC() {
		_binaryCode.addBinaryCode(0x7f, 0xec, 0xfb, 0x79, 0x41, 0x82, 0x00, BRANCH_OFFSET, 0x48, 0x00, 0x00, 0x00);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCode(IIcode icode) {
		JmpCICode jmpICode = (JmpCICode) icode;
		
		// The displacement counts from the jump word, not from the start of this code. Code at
		// 0x20 with a label at 0x60 gives 0x60 - 0x28 = 0x38, written as 48 00 00 38.
		int offset = jmpICode.getLabelICode().getMCode().getLocation().getOffset() - (_location.getOffset() + BRANCH_OFFSET);
		int bytes[] = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, offset);
		
		// Same masking as MCodeJmp: the opcode bits come from the byte already at BRANCH_OFFSET,
		// and the last byte's two low bits are cleared.
		bytes[0] = (bytes[0] & 0x03) | _binaryCode.getBinaryCode().get(BRANCH_OFFSET);
		bytes[3] = (bytes[3] & 0xFC);
		
		_binaryCode.patchCode(BRANCH_OFFSET, bytes);
	}
}
