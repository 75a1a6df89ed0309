package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeCal;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.common.CalICode;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;

import java.nio.ByteOrder;

/**
 * Calls a POU instance through the call system function: pushad, then (right to left) the code
 * point, the call index, the code index and the instance pointer read from the frame, the task
 * data pointer; mov eax, function; call eax; remove the parameters; popad.
 */
public class MCodeCal extends AMCodeCal {

	private static final long serialVersionUID = 7417136315151103840L;

	@Override
	public void generateCode(IIcode icode) {
		CalICode cal = (CalICode) icode;
		SystemFunctionEntry sf = cal.getSystemFunction();

		_binaryCode.addBinaryCode(0x60); // pushad
		_binaryCode.addBinaryCode(0x68); // push code point
		addDword(cal.getCodePoint());
		_binaryCode.addBinaryCode(0x68); // push call index
		addDword(cal.getCallIndex());
		_binaryCode.addBinaryCode(0xff, 0xb5); // push [ebp + code index]
		addDword(cal.getOffsetCodeIndex());
		_binaryCode.addBinaryCode(0xff, 0xb5); // push [ebp + instance pointer]
		addDword(cal.getOffsetInstancePointer());
		_binaryCode.addBinaryCode(0xff, 0x75, EMCodeParameterOffsets.TASK_DATA_PTR.getOffset() & 0xff); // push task data
		_binaryCode.addBinaryCode(0xb8); // mov eax, function address
		sf.setOffset(_binaryCode.size());
		addDword(0);
		_binaryCode.addBinaryCode(0xff, 0xd0); // call eax
		_binaryCode.addBinaryCode(0x83, 0xc4, 0x14); // add esp, 20
		_binaryCode.addBinaryCode(0x61); // popad

		_location.setLength(getBinarySize());
		_systemFunctionList.add(sf);
	}

	private void addDword(long value) {
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, value);
		_binaryCode.addBinaryCode(bytes[0], bytes[1], bytes[2], bytes[3]);
	}
}
