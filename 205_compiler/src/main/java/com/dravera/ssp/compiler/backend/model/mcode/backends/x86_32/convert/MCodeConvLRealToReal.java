package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandlerAX;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.JmpUtil;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvLRealToReal;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

/**
 * Narrows the LREAL in place to a REAL in the same accumulator slot.
 */
public class MCodeConvLRealToReal extends AMCodeConvLRealToReal {
	private static final long serialVersionUID = 601353711306254168L;

	@Override
	public void generateCode(final IIcode icode) throws InternalCompilerBackendException {
		final IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider)icode;
		
		// Bit 3 of the status word is the overflow flag, set when the magnitude exceeds the REAL
		// range. Only that raises error 9, so precision loss and underflow pass through.
		_binaryCode.addBinaryCode(
				0xDD, 0x45, 00,						// FLD qword ptr [EBP]
				0xD9, 0x5D, 00,						// FSTP dword ptr [EBP] 

				0xDF, 0xE0,							// FSTSW AX		              ; Status word ist in AX. Lade Status		
				0x66, 0x0F, 0xBA, 0xE0, 0x03,		// BT AX, 3; 
				0x73, 0x06,							// JNC Jmp -> adress Store

				0x66, 0xB8, 0x09, 0x00				// Error 9; MOV AX,0009

												// ; Jmp Here, 045 
		);

		final int iErrorHandlingPos = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		// Bytes 2 and 5 are the disp8 of FLD and FSTP, so both address the same slot.
		_binaryCode.patchCode(2, iErrorHandlingPos);
		_binaryCode.patchCode(5, iErrorHandlingPos);

		// This points at the JNC's rel8 byte, which create8BitJmp aims past the handler.
		final int iNextOperationAddress = getBinarySize() - 5;

		// Create error handling System function
		{
			final ErrorSystemFunctionHandlerAX errorSystemFunctionHandlerAX = new ErrorSystemFunctionHandlerAX(this);
			errorSystemFunctionHandlerAX.createCode(errorSystemFunctionProvider);
		}

		// Jmp for next Opcode (dword-Adr) in 8bit
		JmpUtil.create8BitJmp(_binaryCode, iNextOperationAddress, _binaryCode.size());
		
		//set new size
		_location.setLength(_binaryCode.size());
		
	}	
}
