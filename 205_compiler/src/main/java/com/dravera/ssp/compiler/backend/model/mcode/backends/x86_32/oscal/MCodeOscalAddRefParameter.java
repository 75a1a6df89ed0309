/*
 * Emits a 7-byte x86 32-bit instruction template that stores a reference argument for an
 * operating-system call into its stack slot, patching the slot offset little-endian from index 3.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.oscal;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.OsCallUtil;
import com.dravera.ssp.compiler.backend.model.mcode.oscal.AMCodeOscalAddRefParameter;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalAddRefParameterICode;

import java.nio.ByteOrder;
import java.util.List;

public class MCodeOscalAddRefParameter extends AMCodeOscalAddRefParameter {

	private static final long serialVersionUID = 5266310087700695158L;

	@Override
	public void generateCode(IIcode iCode) throws InternalCompilerBackendException {
		// Any other icode class fails this cast with ClassCastException.
		OscalAddRefParameterICode rcode = (OscalAddRefParameterICode)iCode;
		this._binaryCode.addBinaryCode(0x89,0xbc,0x24,0x00,0x00,0x00,0x00);
		List parameters= rcode.getSystemFunction().getSystemFunction().getSignature();
		// The index comes from OsCallUtil state shared with the const and value parameter
		// emitters, so generation order sets the signature position.
		int index = OsCallUtil.nextParameterIndex();
		long p = OsCallUtil.getParameterOffsetInStack(index, parameters);
		int[] stackoffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, p);
		this._binaryCode.patchCode(3, stackoffset);	
		_location.setLength(_binaryCode.size());
	}

}
