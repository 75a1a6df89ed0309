/*
 * Emits one fixed four-byte word, 7F C0 F3 78, for a reference parameter. It writes the next
 * general-purpose register into the low five bits of byte 1 and keeps that byte's top three bits,
 * so register 5 gives 7F C5 F3 78.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.oscal;

import com.dravera.ssp.compiler.backend.model.mcode.oscal.AMCodeOscalAddRefParameter;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

import java.nio.ByteOrder;

public class MCodeOscalAddRefParameter extends AMCodeOscalAddRefParameter {

	private static final long serialVersionUID = -4591390983933086076L;

	@Override
	public void generateCode(final IIcode icode) {
		_binaryCode.addBinaryCode(Integer.valueOf(0x7F), Integer.valueOf(0xC0), Integer.valueOf(0xF3), Integer.valueOf(0x78));
		int[] orderBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, MCodeOscalParameterPassing.getGpRegister());
		this._binaryCode.patchCode(1, this._binaryCode.getBinaryCode().get(1) & 0xE0 | orderBytes[3] & 0x1F);
		_location.setLength(_binaryCode.size());
	}
}
