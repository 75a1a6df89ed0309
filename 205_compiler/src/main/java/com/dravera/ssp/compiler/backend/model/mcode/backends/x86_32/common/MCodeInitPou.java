package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeInitPou;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.common.InitPouICode;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;

import java.nio.ByteOrder;

/**
 * Emits one call to the initializer system function for a POU instance: pushad, then (right to
 * left) the size of the init data, its address (init data pointer plus init offset, both read
 * from the frame), the instance pointer, the code point and the task data pointer; mov eax,
 * function; call eax; remove the parameters; popad.
 */
public class MCodeInitPou extends AMCodeInitPou {

	private static final long serialVersionUID = 2110713188063972664L;

	@Override
	public void generateCode(IIcode icode) {
		InitPouICode initPou = (InitPouICode) icode;
		SystemFunctionEntry sysFunc = initPou.getSystemFunction();

		_binaryCode.addBinaryCode(0x60); // pushad
		_binaryCode.addBinaryCode(0xff, 0xb5); // push [ebp + init size]
		addDword(initPou.getOffsetInitSize());
		_binaryCode.addBinaryCode(0x8b, 0x85); // mov eax, [ebp + init data pointer]
		addDword(initPou.getOffsetInitDataPtr());
		_binaryCode.addBinaryCode(0x03, 0x85); // add eax, [ebp + init offset]
		addDword(initPou.getOffsetInitOffset());
		_binaryCode.addBinaryCode(0x50); // push eax
		_binaryCode.addBinaryCode(0xff, 0xb5); // push [ebp + instance pointer]
		addDword(initPou.getOffsetInstancePointer());
		_binaryCode.addBinaryCode(0x68); // push code point
		addDword(initPou.getCodePoint());
		_binaryCode.addBinaryCode(0xff, 0x75, EMCodeParameterOffsets.TASK_DATA_PTR.getOffset() & 0xff); // push task data
		_binaryCode.addBinaryCode(0xb8); // mov eax, function address
		sysFunc.setOffset(_binaryCode.size());
		addDword(0);
		_binaryCode.addBinaryCode(0xff, 0xd0); // call eax
		_binaryCode.addBinaryCode(0x83, 0xc4, 0x14); // add esp, 20
		_binaryCode.addBinaryCode(0x61); // popad

		_location.setLength(getBinarySize());
		_systemFunctionList.add(sysFunc);
	}

	private void addDword(long value) {
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, value);
		_binaryCode.addBinaryCode(bytes[0], bytes[1], bytes[2], bytes[3]);
	}
}
