/*
 * Emits an unconditional 5-byte near jmp. Its 32-bit displacement is filled in by generateCode
 * once the target label's MCode has its final offset.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common;

import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeJmp;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.common.JmpICode;

import java.nio.ByteOrder;

public class MCodeJmp extends AMCodeJmp {

	private static final long serialVersionUID = 109718909999866621L;

	public MCodeJmp() {
		// jmp 0x0
		_binaryCode.addBinaryCode(0xE9, 0, 0, 0, 0);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCode(IIcode iCode) {
		// The displacement counts from the end of this instruction. Example: a jmp at offset 100
		// with length 5 to a label at 40 gives 40 - 105 = -65.
		int relativeLabelAddr = ((JmpICode) iCode).getLabelICode().getMCode().getLocation().getOffset()
				- _location.getOffset() - _location.getLength();
		int[] byteArray_relativeJmpOffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, relativeLabelAddr);
		// Offset 1 is the first byte after the 0xE9 opcode.
		_binaryCode.patchCode(1, byteArray_relativeJmpOffset);
	}
}
