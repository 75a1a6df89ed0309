/*
 * Emits the x86 32-bit call sequence for an operating-system function call. It picks one of two
 * templates by whether the called function's system function list has a code point, then patches
 * little-endian operands into it. The code-point template is 30 bytes and the other is 25, and its
 * 5 extra leading bytes move every patch position up by 5: data pointer 7 vs 2, parameter size 17
 * vs 12, function address 9 vs 4. The function address is not patched here; the entry is queued in
 * _systemFunctionList with its offset.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.oscal;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.OsCallUtil;
import com.dravera.ssp.compiler.backend.model.mcode.oscal.AMCodeOscal;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalICode;
import com.dravera.ssp.compiler.common.model.mcode.SystemFunctionEntry;

import java.nio.ByteOrder;
import java.util.List;

public class MCodeOscal extends AMCodeOscal {

	private static final long serialVersionUID = 287947288381620449L;

	@Override
	public void generateCode(IIcode iCode) {
		// Any IIcode other than an OscalICode causes a ClassCastException here.
		OscalICode oscalIcode = (OscalICode) (iCode); 
		boolean codePoint = (oscalIcode.getSystemFunction().getSystemFunction().getSystemFunctionList().hasCodePoint());
		if(codePoint){
			this._binaryCode.addBinaryCode(0x68,0x00,0x00,0x00,0x00,0xff,0x75,0x00,0xb8,0x00,0x00,0x00,0x00,0xff,0xd0,0x81,0xc4,0x00,0x00,0x00,0x00,0x5f,0x5e,0x5d,0x5c,0x5b,0x5a,0x59,0x8b,0xc8);
		} else{
			this._binaryCode.addBinaryCode(0xff,0x75,0x00,0xb8,0x00,0x00,0x00,0x00,0xff,0xd0,0x81,0xc4,0x00,0x00,0x00,0x00,0x5f,0x5e,0x5d,0x5c,0x5b,0x5a,0x59,0x8b,0xc8);
		}		
		_location.setLength(_binaryCode.size());
		if(codePoint){
			int[] cp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, oscalIcode.getCodePoint());
			// The code point is written from index 1, over the zero bytes that follow the first
			// template byte.
			_binaryCode.patchCode(1, cp);
		}

		// Only dp[0], the low byte of the TASK_DATA_PTR offset, is written, so that slot holds a
		// single byte.
		int[] dp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TASK_DATA_PTR.getOffset());
		if(codePoint){
			_binaryCode.patchCode(7, dp[0]);
		} else{
			_binaryCode.patchCode(2, dp[0]);
		}

		List list = oscalIcode.getSystemFunction().getSystemFunction().getSignature();
		// The total size of the signature's parameters is patched into the zero bytes at index 17
		// or 12.
		long p = OsCallUtil.getSignatureSize(list);
		int[] parsize = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, p);
		if(codePoint){
			_binaryCode.patchCode(17, parsize);
		} else{
			_binaryCode.patchCode(12, parsize);
		}

		SystemFunctionEntry sysfunc = oscalIcode.getSystemFunction();

		//offset of the function address operand of the mov instruction
		if(codePoint){
			sysfunc.setOffset(9);
		} else{
			sysfunc.setOffset(4);
		}
		// Only the offset of the address slot is stored with the entry; the zero bytes at that
		// offset stay unpatched in this method.
		_systemFunctionList.add(sysfunc);
	}

}
