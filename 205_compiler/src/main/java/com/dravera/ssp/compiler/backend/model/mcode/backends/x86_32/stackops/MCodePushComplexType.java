package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePushComplexType;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PushComplexTypeICode;

import java.nio.ByteOrder;

/**
 * Machine Code Push ComplexType implementation.
 */
public class MCodePushComplexType extends AMCodePushComplexType {

	/** Generated serial version ID. */
	private static final long	serialVersionUID	= 6840681378154755491L;

	@Override
	public void generateCode(
			IIcode pInterCode) throws InternalCompilerBackendException {
		// For example, idtsize 5 gives padding (-5) & 3 = 3 and paddedSize 8, while idtsize 8
		// gives padding 0.
		long idtsize = ((PushComplexTypeICode) pInterCode).getIdtSize();
		long paddingToDWord = (~idtsize + 1) & 3L;
		long paddedSize = idtsize + paddingToDWord;
		// sub esp, paddedSize
		// push edx
		// mov edx, idtsize
		// L_copy:
		// dec edx
		// mov al, [edi+edx]
		// mov [esp+edx+4], al
		// or edx, edx
		// jnz L_copy
		// pop edx
		// push idtsize
		// push edi
		// lea edi, [esp+8]
		_binaryCode.addBinaryCode(0x81, 0xec, 00, 0, 0, 0,
				0x52, 0xba,	00, 0, 0, 0,
				0x4a, 0x8a, 0x4, 0x17,
				0x88, 0x44, 0x14, 0x4,
				0xb, 0xd2,
				0x75, 0xf4, 0x5a,
				0x68, 00, 0, 0, 0,
				0x57, 0x8d, 0x7c, 0x24, 0x8);
		// Patch 2 fills the sub esp immediate, patch 8 the mov edx immediate and patch 26 the push
		// immediate. The loop copies bytes idtsize-1 down to 0; the +4 skips the saved EDX. The
		// result is [esp] old EDI, [esp+4] size and [esp+8] the copy, which EDI then points to.
		int[] paddedSizeArray = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, paddedSize);
		int[] offsetArray = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, idtsize);
		_binaryCode.patchCode(2, paddedSizeArray);
		_binaryCode.patchCode(8, offsetArray);
		_binaryCode.patchCode(26, offsetArray);
		_location.setLength(_binaryCode.size());
	}
}
