package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandlerAX;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.JmpUtil;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvRealToNum;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

/**
 * The Class MCodeConvRealToNum is a machine code block which converts a REAL to a numeric datatype. <p>
 * 
 * The REAL is loaded from the ACCU_64BIT_LOW parameter offset, the converted value is left in ECX (CX for 16 Bit types).
 * Conversion errors load AX with the error code 0x09 and call the error system function.<p>
 */
public class MCodeConvRealToNum extends AMCodeConvRealToNum {
	/** The constant version ID for persistence */
	private static final long versionId = -2166637523853391964L;

	/**
	 * Converts to DINT. A 32-bit FISTP covers the whole DINT range, so the invalid-operation flag
	 * is the only check needed. The x87 sets that flag when the REAL is NaN or out of range.
	 */
	@Override
	public void generateCodeForDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// The icode must implement IErrorSystemFunctionProvider. Any other type fails here with a
		// ClassCastException before a byte is emitted.
		IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider) icode;
		
		// Byte 2 is the disp8 of [ebp+disp8] and is patched below. [esp+4] only holds the
		// converted integer until it is reloaded. Bit 0 of the FPU status word is the
		// invalid-operation flag.
		_binaryCode.addBinaryCode(
				0xd9, 0x45, 0x00, //1. load REAL (32-bit)
				
				0xdb, 0x5c, 0x24, 0x04, //2. store REAL as 32-bit integer
				0x8b, 0x4c, 0x24, 0x04, //3. load the integer into ECX
				0xdf, 0xe0, //4. put the fpu status word in ax
				0x66, 0x0f, 0xba, 0xe0, 0x00, //5. copy the invalid operation flag into CF
				0x73, 0x06, //6. (fixed with JmpUtil) jump over the error code if there was no invalid operation
				0x66, 0xb8, 0x09, 0x00 //7. mov ax, 0x09 (error code)
		 		);
		
		// Store position for 8 Bit jump
		int endOfCheck16Index = getBinarySize() - 5;
		
		// Patch the displacement of the REAL load with the lobyte of ACCU64_LOW
		int accu64LowByteOfACCU64_LOW =
				ByteOrderer.orderBytes(
						ByteOrder.LITTLE_ENDIAN,
						EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		
		// Only the lowest byte of the offset is written, so ACCU_64BIT_LOW must fit a signed 8-bit
		// displacement (-128..127). For example, offset 0x10 orders to 10 00 00 00 and patches
		// 0x10.
		_binaryCode.patchCode(2, accu64LowByteOfACCU64_LOW);
		
		//generate code for the error system function
		new ErrorSystemFunctionHandlerAX(this).createCode(errorSystemFunctionProvider);
		
		
		// The block is 24 bytes here, and size-5 is index 19, the JNC displacement, because the
		// 4-byte mov ax follows it. It is patched after the handler is appended, so the jump skips
		// both the error code and the handler.
		JmpUtil.create8BitJmp(_binaryCode, endOfCheck16Index, _binaryCode.size());
		// Set last so the length includes the error handler bytes.
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * FSTP stores the REAL unconverted, so ECX gets its IEEE 754 bit pattern (1.0 gives
	 * 0x3F800000) and there is no error path.
	 */
	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		//no precision check needed
		_binaryCode.addBinaryCode(
				0xd9, 0x45, 0x00, //1. load REAL (32-bit)
								
   		 		0xd9, 0x5c, 0x24, 0x04, //2. store REAL (32-bit) on the stack
   		 		0x8b, 0x4c, 0x24, 0x04 //3. load the DWORD of the REAL into ECX
   		 		);
				
		
		int accu64LowByteOfACCU64_LOW =
				ByteOrderer.orderBytes(
						ByteOrder.LITTLE_ENDIAN,
						EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		// Byte 2 is the displacement of the FLD, patched as in the other conversions.
		_binaryCode.patchCode(2, accu64LowByteOfACCU64_LOW);
		
   		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * Converts to INT. The 16-bit FISTP flags any value outside -32768..32767 as an invalid
	 * operation, so no range compare is needed.
	 */
	@Override
	public void generateCodeForInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider)icode;

		_binaryCode.addBinaryCode(			
				0xd9, 0x45, 0x00, //1. load REAL (32-bit)
				
				0xdf, 0x5c, 0x24, 0x04, //2. store REAL as 16-bit integer
				0x66, 0x8b, 0x4c, 0x24, 0x04, //3. load the WORD into CX
				0xdf, 0xe0, //4. put the fpu status word in ax
				0x66, 0x0f, 0xba, 0xe0, 0x00, //5. copy the invalid operation flag into CF
				0x73, 0x06, //6. (fixed with JmpUtil) jump over the error code if there was no invalid operation
				0x66, 0xb8, 0x09, 0x00 //7. mov ax, 0x09 (error code)
		 		);
		
		// The block is 25 bytes, so index 20 is the JNC displacement patched below.
		int endOfCheck16Index = getBinarySize() - 5;
		
		// Patch the displacement of the REAL load with the lobyte of ACCU64_LOW
		int accu64LowByteOfACCU64_LOW =
				ByteOrderer.orderBytes(
						ByteOrder.LITTLE_ENDIAN,
						EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		
		_binaryCode.patchCode(2, accu64LowByteOfACCU64_LOW);
		
		//generate code for the error system function
		new ErrorSystemFunctionHandlerAX(this).createCode(errorSystemFunctionProvider);
		
		JmpUtil.create8BitJmp(_binaryCode, endOfCheck16Index, _binaryCode.size());
		_location.setLength(_binaryCode.size());
	}

	/**
	 * SINT is checked on the 16-bit result. The invalid flag catches values beyond 16 bits, and
	 * the compares reject CX outside -128..127. For example, 200.0 gives CX=200 and reaches the
	 * error code.
	 */
	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider)icode;
		
		// The fixed displacements 0x0C and 0x06 both land on the mov ax at index 33, so resizing
		// any instruction in between breaks them. The 0x80 is a sign-extended imm8, i.e. -128.
		_binaryCode.addBinaryCode(			
				0xd9, 0x45, 0x00, //1. load REAL (32-bit)
				
				0xdf, 0x5c, 0x24, 0x04, //2. store REAL as 16-bit integer
				0x66, 0x8b, 0x4c, 0x24, 0x04, //3. load the WORD into CX
				0xdf, 0xe0, //4. put the fpu status word in ax
				0x66, 0x0f, 0xba, 0xe0, 0x00, //5. copy the invalid operation flag into CF
				0x72, 0x0C, //6. jump to the error code on invalid operation
				0x66, 0x83, 0xf9, 0x80, //7. cmp cx, -128
				0x7c, 0x06, //jump to the error code if below
				0x66, 0x83, 0xf9, 0x7f, //8. cmp cx, 127
				0x7e, 0x00, //(fixed with JmpUtil) jump over the error code if not above
				0x66, 0xb8, 0x09, 0x00 //9. mov ax, 0x09 (error code)
		 		);
				
		
		//Store position for 8 Bit jump
		int endOfCheck16Index = getBinarySize() - 5;

		// Patch the displacement of the REAL load with the lobyte of ACCU64_LOW
		int accu64LowByteOfACCU64_LOW =
				ByteOrderer.orderBytes(
						ByteOrder.LITTLE_ENDIAN,
						EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];

		_binaryCode.patchCode(2, accu64LowByteOfACCU64_LOW);

		//generate code for the error system function
		new ErrorSystemFunctionHandlerAX(this).createCode(errorSystemFunctionProvider);

		// The block is 37 bytes, so index 32 is the JLE displacement.
		JmpUtil.create8BitJmp(_binaryCode, endOfCheck16Index, _binaryCode.size());
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * UINT goes through a 32-bit integer so values up to 65535 stay representable for the ECX
	 * compare. For example, 70000.0 gives ECX=70000 and is rejected.
	 */
	@Override
	public void generateCodeForUInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider)icode;
		
		// FTST does not pop, so the FISTP still finds the value. The mask 0x4500 keeps C3, C2 and
		// C0, and only 0x0100 (below zero) jumps. So -0.4 is rejected, -0.0 passes, and NaN falls
		// through to the invalid check. The displacements 0x19 and 0x08 both land on the mov ax at
		// index 42.
		_binaryCode.addBinaryCode(			
				0xd9, 0x45, 0x00, //1. load REAL (32-bit)
				
				0xd9, 0xe4, //2. FTST (compare real with 0.0)
				0xdf, 0xe0, //3. put the fpu status word in ax
				0x66, 0x25, 0x00, 0x45, //4. mask the condition flags C3, C2 and C0
				0x66, 0x3d, 0x00, 0x01, //5. compare the masked flags with the "C0 flag" (REAL < 0.0)
				0x74, 0x19, //6. ...and jump (if negative) to the error code
				
				0xdb, 0x5c, 0x24, 0x04, //7. store REAL as 32-bit integer
				0x8b, 0x4c, 0x24, 0x04, //8. load the integer into ECX
				0xdf, 0xe0, //9. put the fpu status word in ax
				0x66, 0x0f, 0xba, 0xe0, 0x00, //10. copy the invalid operation flag into CF
				0x72, 0x08, //11. jump to the error code on invalid operation
				
				0x81, 0xf9, 0xff, 0xff, 0x0, 0x0, //12. cmp ecx, 0xFFFF
				0x76, 0x00, //(fixed with JmpUtil) jump over the error code if not above
				0x66, 0xb8, 0x09, 0x00 //13. mov ax, 0x09 (error code)
		 		);
		
		int endOfCheckDwordIndex = getBinarySize() - 5;
		
		// Patch the displacement of the REAL load with the lobyte of ACCU64_LOW
		int accu64LowByteOfACCU64_LOW =
				ByteOrderer.orderBytes(
						ByteOrder.LITTLE_ENDIAN,
						EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		
		_binaryCode.patchCode(2, accu64LowByteOfACCU64_LOW);
		
		//generate code for the error system function
		new ErrorSystemFunctionHandlerAX(this).createCode(errorSystemFunctionProvider);
		
		// The block is 46 bytes, so index 41 is the JBE displacement.
		JmpUtil.create8BitJmp(_binaryCode, endOfCheckDwordIndex, _binaryCode.size());
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * For USINT, FTST rejects negatives, the 16-bit FISTP flags values above 32767, and the
	 * unsigned compare rejects 256..32767.
	 */
	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider) icode;

		// The imm16 of cmp cx is stored little endian as ff 00, i.e. 0x00FF.
		_binaryCode.addBinaryCode(
				0xd9, 0x45, 0x00, //1. load REAL (32-bit)
				
				0xd9, 0xe4, //2. FTST (compare real with 0.0)
				0xdf, 0xe0, //3. put the fpu status word in ax
				0x66, 0x25, 0x00, 0x45, //4. mask the condition flags C3, C2 and C0
				0x66, 0x3d, 0x00, 0x01, //5. compare the masked flags with the "C0 flag" (REAL < 0.0)
				0x74, 0x19, //6. ...and jump (if negative) to the error code
				
				0xdf, 0x5c, 0x24, 0x04, //7. store REAL as 16-bit integer
				0x66, 0x8b, 0x4c, 0x24, 0x04, //8. load the WORD into CX
				0xdf, 0xe0, //9. put the fpu status word in ax
				0x66, 0x0f, 0xba, 0xe0, 0x00, //10. copy the invalid operation flag into CF
				0x72, 0x07, //11. jump on invalid operation
				
				0x66, 0x81, 0xf9, 0xff, 0x0, //12. cmp cx, 0xFF (unsigned upper limit)
				0x76, 0x00, //(fixed with JmpUtil) jump over the error code if not above
				0x66, 0xb8, 0x09, 0x00 //13. mov ax, 0x09 (error code)
		 		);
				
		
		int endOfCheck16Index = getBinarySize() - 5;
		
		// Patch the displacement of the REAL load with the lobyte of ACCU64_LOW
		int accu64LowByteOfACCU64_LOW =
				ByteOrderer.orderBytes(
						ByteOrder.LITTLE_ENDIAN,
						EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		
		_binaryCode.patchCode(2, accu64LowByteOfACCU64_LOW);
		
		//generate code for the error system function
		new ErrorSystemFunctionHandlerAX(this).createCode(errorSystemFunctionProvider);
		
		JmpUtil.create8BitJmp(_binaryCode, endOfCheck16Index, _binaryCode.size());
		_location.setLength(_binaryCode.size());
	}	
}
