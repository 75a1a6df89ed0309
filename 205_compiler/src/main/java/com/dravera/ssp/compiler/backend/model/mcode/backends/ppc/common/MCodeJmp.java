/*
 * Emits a four-byte relative jump. The constructor fixes the placeholder and the length, and
 * generateCode only patches those bytes once the target label has a location.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common;

import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeJmp;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.common.JmpICode;

import java.nio.ByteOrder;

public class MCodeJmp extends AMCodeJmp {
	private static final long serialVersionUID = -819669519803577796L;

	public MCodeJmp() {
		_binaryCode.addBinaryCode(0x48, 0, 0, 0);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCode(IIcode icode) {
		JmpICode jmpICode = (JmpICode) icode;
		
		// The displacement is measured from this jump's own start, so the label's offset must
		// already be assigned. A jump at 0x40 to a label at 0x100 gives 0xC0, written as 48 00 00
		// C0.
		int offset = jmpICode.getLabelICode().getMCode().getLocation().getOffset() - _location.getOffset();
		int bytes[] = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, offset);
		// Only the top byte's low two bits take the offset, and the rest keep the emitted byte.
		// The last byte's two low bits are cleared, so an offset of -8 becomes 4B FF FF F8.
		bytes[0] = (bytes[0] & 0x03) | _binaryCode.getBinaryCode().get(0);
		bytes[3] = bytes[3] & 0xFC;
		
		_binaryCode.patchCode(0, bytes);
	}
}
