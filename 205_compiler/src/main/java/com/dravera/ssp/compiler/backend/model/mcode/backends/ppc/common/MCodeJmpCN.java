/*
 * Emits 12 bytes laid out like MCodeJmpC, and the two sequences differ only at index 4 (0x40 here,
 * 0x41 there). The trailing jump word is patched toward the label.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common;

import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeJmpCN;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.common.JmpCNICode;

import java.nio.ByteOrder;

public class MCodeJmpCN extends AMCodeJmpCN {
	private static final long serialVersionUID = -650890349585438714L;
	
	//=========================================================================
	// Constants
	//-------------------------------------------------------------------------
	private static final int BRANCH_OFFSET = 0x08;

	public MCodeJmpCN() {
		_binaryCode.addBinaryCode(0x7f, 0xec, 0xfb, 0x79, 0x40, 0x82, 0x00, BRANCH_OFFSET, 0x48, 0x00, 0x00, 0x00);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCode(IIcode icode) {
		JmpCNICode jmpICode = (JmpCNICode) icode;
		
		// The displacement counts from the jump word. Code at 0x80 with the label at 0x40 gives
		// 0x40 - 0x88 = -0x48.
		int offset = jmpICode.getLabelICode().getMCode().getLocation().getOffset() - (_location.getOffset() + BRANCH_OFFSET);
		int bytes[] = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, offset);
		
		// The emitted opcode bits are kept and the last byte's two low bits are cleared, so -0x48
		// is written as 4B FF FF B8.
		bytes[0] = (bytes[0] & 0x03) | _binaryCode.getBinaryCode().get(BRANCH_OFFSET);
		bytes[3] = (bytes[3] & 0xFC);
		
		_binaryCode.patchCode(BRANCH_OFFSET, bytes);
	}
}
