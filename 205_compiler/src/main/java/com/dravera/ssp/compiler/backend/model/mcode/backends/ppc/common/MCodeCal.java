/*
 * Turns a CalICode into a call sequence for its system function, built from the instance pointer
 * offset, code index offset, call index and code point. It records where that sequence starts in
 * the entry and keeps the entry in _systemFunctionList.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common;

import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeUtils;
import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeCal;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.common.CalICode;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;

public class MCodeCal extends AMCodeCal
{
	private static final long serialVersionUID = 7417136315151103839L;

	@Override
	public void generateCode(IIcode icode)
	{
		// Any IIcode that is not a CalICode throws ClassCastException here.
		CalICode icodePpc = (CalICode) icode;
		SystemFunctionEntry sf = icodePpc.getSystemFunction();
		// The offset is read before the call bytes are added, so it marks their start; with 40
		// bytes already present it is 40.
		sf.setOffset(_binaryCode.size());
		_binaryCode.addBinaryCode(MCodeUtils.getFunctionCallWith_2_3_Indirection(sf, Long.valueOf(icodePpc.getOffsetInstancePointer()), Long.valueOf(icodePpc.getOffsetCodeIndex()), Long.valueOf(icodePpc.getCallIndex()), Long.valueOf(icodePpc.getCodePoint())));
		_location.setLength(getBinarySize());
		_systemFunctionList.add(sf);
	}
}
