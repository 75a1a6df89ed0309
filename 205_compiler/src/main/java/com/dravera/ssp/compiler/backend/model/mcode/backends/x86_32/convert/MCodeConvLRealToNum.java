package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandlerAX;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.JmpUtil;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvLRealToNum;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

/**
 * Emits x87 code that converts the LREAL at [EBP+disp8] to an integer type in ECX or CX. An
 * out-of-range value sets AX to 9 and falls into the appended error handler.
 */
public class MCodeConvLRealToNum extends AMCodeConvLRealToNum {

	private static final long serialVersionUID = -4582903078941214727L;

	@Override
	public void generateCodeForDInt(final AICodeWithDatatype icode) throws InternalCompilerBackendException {
		
		final IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider)icode;

		// FISTP sets the invalid-operation flag (status word bit 0) for NaN or values outside the
		// 32-bit range. BT copies that flag into CF, so JNC takes the good path.
		_binaryCode.addBinaryCode(
				0xDD, 0x45, 00,						// FLD qword ptr [EBP]
				0xDB, 0x5C, 0x24, 0x04,				// FISTP dword ptr [ESP + 4]  ; in_32bit  
				0x8B, 0x4C, 0x24, 0x04, 			// MOV   ECX,[ESP+4]
				
				0xDF, 0xE0,							// FSTSW AX		              ; Status word ist in AX. Lade Status		
				0x66, 0x0F, 0xBA, 0xE0, 0x00,		// BT AX, 0; 
				0x73, 0x06,							// JNC Jmp -> adress Store
				
				
				0x66, 0xB8, 0x09, 0x00				// Error 9; MOV AX,0009

												// ; Jmp Here, 045 
		);

		// Stepping back over the 4-byte MOV AX,0009 and one more byte reaches the rel8 byte of the
		// jump. Take it before the handler grows the buffer, because create8BitJmp later aims that
		// jump at the end of the code.
		final int iNextOperationAddress = getBinarySize() - 5; //line before JNC jmp
		// Only the lowest byte of the offset is used, as the disp8 of FLD (byte 2). The offset
		// must stay within -128..127, or another slot is read.
		final int iErrorHandlingPos = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		
		// [0] nur Adresse und keine JNC-Jumpadresse 
		_binaryCode.patchCode(2, iErrorHandlingPos);

		// Create error handling System function
		{
			// The handler is appended right after MOV AX,0009, so the error path reaches it with
			// AX = 9.
			final ErrorSystemFunctionHandlerAX errorSystemFunctionHandlerAX = new ErrorSystemFunctionHandlerAX(this);
			errorSystemFunctionHandlerAX.createCode(errorSystemFunctionProvider);
		}

		// Jmp for next Opcode (dword-Adr) in 8bit
		JmpUtil.create8BitJmp(_binaryCode, iNextOperationAddress, _binaryCode.size());
		
		//set new size
		_location.setLength(_binaryCode.size());
		
	}	

	@Override
	public void generateCodeForDWord(final AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForDWord(icode);
	}

	@Override
	public void generateCodeForInt(final AICodeWithDatatype icode) throws InternalCompilerBackendException {
		final IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider)icode;

		// A word-sized FISTP raises invalid for anything outside -32768..32767, so no extra
		// compare is needed.
		_binaryCode.addBinaryCode(
				0xDD, 0x45, 00,						// FLD qword ptr [EBP]
				0xDF, 0x5C, 0x24, 0x04,				// FISTP word ptr [ESP + 4]  ; in_16bit  
				0x66, 0x8B, 0x4C, 0x24, 0x04, 		// MOV   CX,[ESP+4]
				
				0xDF, 0xE0,							// FSTSW AX		              ; Status word ist in AX. Lade Status		
				0x66, 0x0F, 0xBA, 0xE0, 0x00,		// BT AX, 0; 
				0x73, 0x06,							// JNC Jmp -> adress Store
				
				
				0x66, 0xB8, 0x09, 0x00				// Error 9; MOV AX,0009

												// ; Jmp Here, 045 
		);

		final int iNextOperationAddress = getBinarySize() - 5; //line before JNC jmp
		final int iErrorHandlingPos = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		
		// [0] nur Adresse und keine JNC-Jumpadresse 
		_binaryCode.patchCode(2, iErrorHandlingPos);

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
	
	@Override
	public void generateCodeForSInt(final AICodeWithDatatype icode) throws InternalCompilerBackendException {
		final IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider)icode;

		// The 16-bit store catches values outside the word range, and the CMPs narrow them to
		// -128..127. 0x80 is a sign-extended imm8, so it means -128. JB 0x0C skips 4+2+4+2 = 12
		// bytes onto MOV AX,0009, and JL 0x06 skips 4+2. The JLE rel8 starts at 0 and is set
		// later.
		_binaryCode.addBinaryCode(
				0xDD, 0x45, 00,						// FLD qword ptr [EBP]
				0xDF, 0x5C, 0x24, 0x04,				// FISTP word ptr [ESP + 4]  ; in_16bit  
				0x66, 0x8B, 0x4C, 0x24, 0x04, 		// MOV   CX,[ESP+4]
				
				0xDF, 0xE0,							// FSTSW AX		              ; Status word ist in AX. Lade Status		
				0x66, 0x0F, 0xBA, 0xE0, 0x00,		// BT AX, 0; 
				0x72, 0x0C,							// JB    Jmp -> Error
				
				0x66, 0x83, 0xF9, 0x80,				// CMP, CX, 0x80
				0x7C, 0x06,							// JL    Jmp -> Error
				
				0x66, 0x83, 0xF9, 0x7F, 			// CMP, CX, 0x7F
				0x7E, 0x00,							// JLE   Jmp -> Store					

				0x66, 0xB8, 0x09, 0x00				// Error 9; MOV AX,0009

												// ; Jmp Here, 045 
		);

		final int iNextOperationAddress = getBinarySize() - 5; //line before JNC jmp
		final int iErrorHandlingPos = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		
		// [0] nur Adresse und keine JNC-Jumpadresse 
		_binaryCode.patchCode(2, iErrorHandlingPos);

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
	
	@Override
	public void generateCodeForUInt(final AICodeWithDatatype icode) throws InternalCompilerBackendException {
		final IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider)icode;
	
		// FTST leaves ST0 loaded. AND 0x4500 keeps C3, C2 and C0, and C0 alone (0x0100) means
		// strictly negative, even -0.4. -0.0 sets C3 and NaN sets all three, so both pass on to
		// FISTP. JE 0x19 skips 4+4+2+5+2+6+2 = 25 bytes. The 32-bit store keeps 32768..65535 from
		// raising invalid. JB 0x08 skips the CMP (6) and JBE (2) onto the error, and the unsigned
		// JBE accepts up to 0xFFFF.
		_binaryCode.addBinaryCode(
				0xDD, 0x45, 00,						// FLD qword ptr [EBP]
				
				0xD9, 0xE4,							// FTST
				0xDF, 0xE0,							// FSTSW AX		              ; Status word ist in AX. Lade Status		
				0x66, 0x25, 0x00, 0x45,				// AND AX,4500
				0x66, 0x3D, 0x00, 0x01,				// CMP AX,0100
				0x74, 0x19,							// JE    Jmp -> Error (negative value)
				
				0xDB, 0x5C, 0x24, 0x04,				// FISTP dword ptr [ESP + 4]  ; in_32bit  
				0x8B, 0x4C, 0x24, 0x04, 			// MOV   ECX,[ESP+4]

				0xDF, 0xE0,							// FSTSW AX		              ; Status word ist in AX. Lade Status		
				0x66, 0x0F, 0xBA, 0xE0, 0x00,		// BT AX, 0; 
				0x72, 0x08,							// JB Jmp -> adress Store

				0x81, 0xF9, 0xFF, 0xFF, 0x00, 0x00,	// CMP, ECX, 0xFFFF
				0x76, 0x00,							// JBE Jmp -> adress Store
				
				0x66, 0xB8, 0x09, 0x00				// Error 9; MOV AX,0009

												// ; Jmp Here, 045 
		);
		
		final int iNextOperationAddress = getBinarySize() - 5; //line before JNC jmp
		
		final int iErrorHandlingPos = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		
		// [0] nur Adresse und keine JNC-Jumpadresse 
		_binaryCode.patchCode(2, iErrorHandlingPos);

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
	
	@Override
	public void generateCodeForUSInt(final AICodeWithDatatype icode) throws InternalCompilerBackendException {
		final IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider)icode;
	
		// This uses the same negative test, with JE 0x19 skipping 4+5+2+5+2+5+2 = 25 bytes. A
		// 16-bit store is enough because 0..255 fits. The unsigned CMP with 0x00FF rejects
		// everything above 255.
		_binaryCode.addBinaryCode(
				0xDD, 0x45, 00,						// FLD qword ptr [EBP]
				
				0xD9, 0xE4,							// FTST
				0xDF, 0xE0,							// FSTSW AX		              ; Status word ist in AX. Lade Status		
				0x66, 0x25, 0x00, 0x45,				// AND AX,4500
				0x66, 0x3D, 0x00, 0x01,				// CMP AX,0100
				0x74, 0x19,							// JE    Jmp -> Error (negative value)
				
				0xDF, 0x5C, 0x24, 0x04,				// FISTP word ptr [ESP + 4]  ; in_16bit  
				0x66, 0x8B, 0x4C, 0x24, 0x04, 		// MOV   CX,[ESP+4]

				0xDF, 0xE0,							// FSTSW AX		              ; Status word ist in AX. Lade Status		
				0x66, 0x0F, 0xBA, 0xE0, 0x00,		// BT AX, 0; 
				0x72, 0x07,							// JB Jmp -> adress Store

				0x66, 0x81, 0xF9, 0xFF, 0x00,		// CMP, CX, 0x00FF
				0x76, 0x00,							// JBE Jmp -> adress Store
				
				0x66, 0xB8, 0x09, 0x00				// Error 9; MOV AX,0009

												// ; Jmp Here, 045 
		);
		
		final int iNextOperationAddress = getBinarySize() - 5; //line before JNC jmp
		final int iErrorHandlingPos = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		
		// [0] nur Adresse und keine JNC-Jumpadresse 
		_binaryCode.patchCode(2, iErrorHandlingPos);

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
