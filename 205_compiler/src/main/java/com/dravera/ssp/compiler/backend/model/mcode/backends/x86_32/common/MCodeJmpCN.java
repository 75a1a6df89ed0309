/*
 * Emits an 8-byte conditional jump that is taken when cl is zero. or cl,cl sets the zero flag from
 * cl, and the jz displacement is patched to the label's offset once that offset is known.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common;

import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeJmpCN;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.common.JmpCNICode;

import java.nio.ByteOrder;

public class MCodeJmpCN extends AMCodeJmpCN {

	private static final long serialVersionUID = 6499840118218693105L;

	public MCodeJmpCN() {
		// or cl,cl
		// jz 0x0
		_binaryCode.addBinaryCode(0x0A, 0xC9, 0x0F, 0x84, 0, 0, 0, 0);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCode(IIcode iCode) {
		// The displacement is relative to this instruction's end. Example: a jump at 200 with
		// length 8 to a label at 150 gets 150 - 208 = -58.
		int relativeLabelAddr = ((JmpCNICode) iCode).getLabelICode().getMCode().getLocation().getOffset()
				- _location.getOffset() - _location.getLength();
		int[] byteArray_relativeJmpOffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, relativeLabelAddr);
		// Offset 4 skips the or cl,cl bytes and the 0x0F 0x84 opcode.
		_binaryCode.patchCode(4, byteArray_relativeJmpOffset);
	}
}
