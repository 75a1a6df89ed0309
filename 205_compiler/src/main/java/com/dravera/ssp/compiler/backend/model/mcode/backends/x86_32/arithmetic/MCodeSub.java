/*
 * Emits x86-32 machine code that subtracts a second operand from the accumulator, chosen by
 * datatype. Byte, word and dword integers subtract DL, DX or EDX from CL, CX or ECX. Signed and
 * unsigned types share one instruction, since two's-complement subtraction gives the same bits.
 * 64-bit integers and the time and date types subtract the TEMP_64BIT slot from the ACCU_64BIT
 * slot, and the time and date types also branch to an error handler on signed overflow. Floats use
 * the x87 stack and test the status word's overflow bit. Each path patches its one-byte slot
 * displacements and sets _location's length to the emitted size.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.arithmetic;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.arithmetic.AMCodeSub;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandlerAX;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.JmpUtil;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

public class MCodeSub extends AMCodeSub{

   private static final long serialVersionUID = 6456165971465817181L;

   @Override   
   public void generateCodeForDInt(
         AICodeWithDatatype variableOperation)
   {
      subtractDWord();
   }

   @Override
   public void generateCodeForTime(
         AICodeWithDatatype variableOperation)
   {
      // Time takes the signed 64-bit path with an overflow check rather than the plain
      // subtractQWord.
      makeCodeForS64BitWithOverflowCheck(variableOperation);
   }

   @Override
   public void generateCodeForUDInt(
         AICodeWithDatatype variableOperation)
   {
      subtractDWord();
   }

   @Override
   public void generateCodeForInt(
         AICodeWithDatatype variableOperation)
   {
      subtractWord();
   }

   @Override
   public void generateCodeForUInt(
         AICodeWithDatatype variableOperation)
   {
      subtractWord();
   }

   @Override
   public void generateCodeForSInt(
         AICodeWithDatatype variableOperation)
   {
      subtractByte();
   }

   @Override
   public void generateCodeForUSInt(
         AICodeWithDatatype variableOperation)
   {
      subtractByte();
   }

   @Override
   public void generateCodeForDate(AICodeWithDatatype variableOperation)
         throws InternalCompilerBackendException
   {
      makeCodeForS64BitWithOverflowCheck(variableOperation);
   }

   @Override
   public void generateCodeForDateAndTime(AICodeWithDatatype variableOperation)
         throws InternalCompilerBackendException
   {
      makeCodeForS64BitWithOverflowCheck(variableOperation);
   }

   @Override
   public void generateCodeForTimeOfDay(AICodeWithDatatype variableOperation)
         throws InternalCompilerBackendException
   {
      makeCodeForS64BitWithOverflowCheck(variableOperation);
   }
   
   @Override
   public void generateCodeForULInt(AICodeWithDatatype variableOperation) throws InternalCompilerBackendException {
   	// The base ULInt handling runs first, and the unchecked qword subtraction is appended after
   	// it.
   	super.generateCodeForULInt(variableOperation);
   	subtractQWord();
   }
   
   @Override
   public void generateCodeForLInt(AICodeWithDatatype variableOperation) throws InternalCompilerBackendException {
   	// LInt reuses the base ULInt step and the same unchecked SUB/SBB, which produce identical bits
   	// for signed operands.
   	super.generateCodeForULInt(variableOperation);
   	subtractQWord();
   }

   @Override
   public void generateCodeForLReal(AICodeWithDatatype variableOperation) throws InternalCompilerBackendException {
   	// The cast throws ClassCastException unless the operation implements
   	// IErrorSystemFunctionProvider, which feeds the error handler emitted below.
   	IErrorSystemFunctionProvider errorFunctionProvider = (IErrorSystemFunctionProvider) variableOperation;

		// After both loads, ST(1) holds the accumulator and ST(0) the subtrahend, so FSUBP leaves
		// accu - temp and pops it, and FSTP writes it back. Bit 3 of the status word is the
		// overflow flag, and BT copies it into CF for JNC.
		_binaryCode.addBinaryCode(0xDD, 0x45, 0x00,		// FLD [EBP+ACCU_64BIT_LOW]
				   0xDD, 0x45, 0x00,		// FLD [EBP+TEMP_64BIT_LOW]
				   0xDE, 0xE9,			// FSUBP
				   0xDD, 0x5D, 0x00,		// FSTP [EBP+ACCU_64BIT_LOW]
				   0xDF, 0xE0,			// FSTSW AX
				   0x66, 0x0F, 0xBA, 0xE0, 0x03, // BT AX, 3
				   0x73, 0x06,			// JNC +6
				   0x66, 0xB8, 0x0E, 0x00);	// MOV AX, 14

		// Five bytes back from the end lands on the JNC displacement, the 0x06 after 0x73, which
		// is rewritten below.
		int jumpNear8BitCodePosition = getBinarySize() - 5;

		int temp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		// Displacement bytes: 2 for the first FLD, 5 for the second and 10 for FSTP.
		_binaryCode.patchCode(2, temp);
		temp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(5, temp);
		temp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(10, temp);

		// The handler code follows MOV AX, 14 directly, so it runs only when the overflow bit was
		// set.
		new ErrorSystemFunctionHandlerAX(this).createCode(errorFunctionProvider);

		// Retargets JNC to the current end, so the no-overflow path skips both the MOV and the
		// handler.
		JmpUtil.create8BitJmp(_binaryCode, jumpNear8BitCodePosition,_binaryCode.size());

		_location.setLength(_binaryCode.size());
	}

	@Override
   public void generateCodeForReal(AICodeWithDatatype variableOperation) throws InternalCompilerBackendException {
		// Same as LReal, except the D9 opcodes move 32-bit floats; patch positions and jump layout
		// are identical.
		IErrorSystemFunctionProvider errorFunctionProvider = (IErrorSystemFunctionProvider) variableOperation;
		
		_binaryCode.addBinaryCode(0xD9, 0x45, 0x00,		// FLD [EBP+ACCU_64BIT_LOW]
				   0xD9, 0x45, 0x00,		// FLD [EBP+TEMP_64BIT_LOW]
				   0xDE, 0xE9,			// FSUBP
				   0xD9, 0x5D, 0x00,		// FSTP [EBP+ACCU_64BIT_LOW]
				   0xDF, 0xE0,			// FSTSW AX
				   0x66, 0x0F, 0xBA, 0xE0, 0x03, // BT AX, 3
				   0x73, 0x06,			// JNC +6
				   0x66, 0xB8, 0x0E, 0x00);	// MOV AX, 14

		int jumpNear8BitCodePosition = getBinarySize() - 5;

		int temp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(2, temp);
		temp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(5, temp);
		temp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(10, temp);

		new ErrorSystemFunctionHandlerAX(this).createCode(errorFunctionProvider);

		JmpUtil.create8BitJmp(_binaryCode, jumpNear8BitCodePosition,_binaryCode.size());

		_location.setLength(_binaryCode.size());
	}

	private void subtractDWord()
   {
      // ModR/M 0xCA makes ECX the destination and EDX the source, leaving ECX - EDX in ECX.
      _binaryCode.addBinaryCode(0x2B, 0xCA); // SUB ECX, EDX

      _location.setLength(_binaryCode.size());
   }

   private void subtractWord()
   {
      // The 0x66 operand-size prefix turns the 32-bit encoding into SUB CX, DX.
      _binaryCode.addBinaryCode(0x66, // Prefix
            0x2B, 0xCA); // SUB CX, DX

      _location.setLength(_binaryCode.size());
   }

   private void subtractByte()
   {
      _binaryCode.addBinaryCode(0x2A, 0xCA); // SUB CL, DL

      _location.setLength(_binaryCode.size());
   }

	private void subtractQWord() {
		// SUB on the low halves sets the borrow, and SBB takes it from the high halves. E.g.
		// 0x00000001_00000000 minus 1 gives a low half of 0xFFFFFFFF with borrow 1 and a high half
		// of 1 - 0 - 1 = 0, so the result is 0x00000000_FFFFFFFF. EDX is saved around its use for
		// the subtrahend.
		_binaryCode.addBinaryCode(0x52,						// PUSH EDX
				   0x8B, 0x45, 0x00,			// MOV EAX, [EBP+TEMP_64BIT_LOW]
				   0x8B, 0x55, 0x00,			// MOV EDX, [EBP+TEMP_64BIT_HIGH]
				   0x29, 0x45, 0x00,			// SUB [EBP+ACCU_64BIT_LOW], EAX
				   0x19, 0x55, 0x00,			// SBB [EBP+ACCU_64BIT_HIGH], EDX
				   0x5A);					// POP EDX

		_location.setLength(_binaryCode.size());

		int temp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
		// Positions 3 and 6 are the two loads from TEMP, and positions 9 and 12 are the SUB and
		// SBB targets in ACCU.
		_binaryCode.patchCode(3, temp);
		temp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
		_binaryCode.patchCode(6, temp);
		temp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(9, temp);
		temp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		_binaryCode.patchCode(12, temp);
	}

	public void makeCodeForS64BitWithOverflowCheck(AICodeWithDatatype operation) {
		IErrorSystemFunctionProvider errorFunctionProvider = (IErrorSystemFunctionProvider) operation;

		int accuHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		int accuLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];

		int tempHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
		int tempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];

		// JNO follows SBB directly, so it tests signed overflow of the full 64-bit result. POP EDX
		// is deferred past the error path so that both paths restore EDX.
		_binaryCode.addBinaryCode(0x52,							// PUSH EDX
				   0x8B, 0x45, 0x00,				// MOV EAX, [EBP+TEMP_64BIT_LOW]
				   0x8B, 0x55, 0x00,				// MOV EDX, [EBP+TEMP_64BIT_HIGH]
				   0x29, 0x45, 0x00,				// SUB [EBP+ACCU_64BIT_LOW], EAX
				   0x19, 0x55, 0x00,				// SBB [EBP+ACCU_64BIT_HIGH], EDX
				   0x71, 0x00);					// JNO, target patched below

		_binaryCode.patchCode(3, tempLow);
		_binaryCode.patchCode(6, tempHigh);			
		_binaryCode.patchCode(9, accuLow);
		_binaryCode.patchCode(12, accuHigh);			

		// Index of the JNO displacement, the last byte appended so far.
		int jumpPosition = _binaryCode.size() - 1;
		(new ErrorSystemFunctionHandler(this)).createCode(errorFunctionProvider);									


		// On overflow, the accumulator is zeroed after the error handler runs. Each MOV is C7 45
		// disp imm32, so the displacements sit at bytes 2 and 9.
		IMCodeBinary returnParameterBinaryCode = new MCodeBinary(
				0xC7, 0x45, 0x00, 0x00, 0x00, 0x00, 0x00,		// MOV [EBP+ACCU_64BIT_LOW], 0
				0xC7, 0x45, 0x00, 0x00, 0x00, 0x00, 0x00);		// MOV [EBP+ACCU_64BIT_HIGH], 0

		returnParameterBinaryCode.patchCode(2, accuLow);
		returnParameterBinaryCode.patchCode(9, accuHigh);

		_binaryCode.addBinaryCode(returnParameterBinaryCode);

		// JNO is retargeted to land on POP EDX. Because it is an 8-bit jump, the handler plus
		// these 14 bytes must fit within 127 bytes.
		JmpUtil.create8BitJmp(_binaryCode, jumpPosition, _binaryCode.size());
		_binaryCode.addBinaryCode(0x5A);								// POP EDX
		_location.setLength(_binaryCode.size());

	}


}
