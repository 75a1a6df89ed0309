package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.JmpUtil;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeComputeAndAddOffset;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ComputeAndAddOffsetICode;
import com.dravera.ssp.compiler.constants.EMemoryLocation;

import java.nio.ByteOrder;

/**
 * Like the constant variant, but the index is read at run time from a heap or stack variable; EDI
 * gains (index - minBound) * elementSize * multiplier.
 */
public class MCodeComputeAndAddOffset extends AMCodeComputeAndAddOffset {

	private static final long serialVersionUID = -7675844099108643254L;

	@Override
	public void generateCode(final IIcode icode) 
	throws InternalCompilerBackendException {
		emitComputeAndAddOffset((ComputeAndAddOffsetICode) icode);
	}

	private void emitComputeAndAddOffset(final ComputeAndAddOffsetICode code)
	throws InternalCompilerBackendException{

		// push edx
		// mov edx, code.getElementSize()
		IMCodeBinary elementSizeBinary = createElementSizeBinary(code);
		_binaryCode.addBinaryCode(elementSizeBinary);

		// load the offset value (byte, word or dword) into eax
		IMCodeBinary offsetLoadBinary = createOffsetLoadBinary(code);
		_binaryCode.addBinaryCode(offsetLoadBinary);

		emitBoundsCheck(code);
		
		IMCodeBinary multiplierBinary = createMultiplierBinary(code);
		_binaryCode.addBinaryCode(multiplierBinary);
		_location.setLength(_binaryCode.size());
	}

	private IMCodeBinary createElementSizeBinary(
			final ComputeAndAddOffsetICode code){
		IMCodeBinary binary = 
			new MCodeBinary(
					0x52, 0xBA, 0x00, 0x00, 0x00, 0x00);

		binary.patchCode(2, 
				ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, 
						code.getElementSize()));

		return binary;
	}

	/**
	 * Each template holds a placeholder ModRM byte plus a 32-bit displacement; indexValueByte is
	 * 1, or 2 after the 0x66 operand-size prefix. Offset types other than the six listed throw.
	 */
	private IMCodeBinary createOffsetLoadBinary(
			final ComputeAndAddOffsetICode code)
			throws InternalCompilerBackendException{
		IMCodeBinary binary = new MCodeBinary();

		// position of the ModRM byte of the load instruction
		int indexValueByte;  
		
		switch(code.getOffsetType()){
		// cbw and cwde overwrite all upper bits of EAX with the sign of AL.
		case SINT:
			// mov al, offset
			// cbw // convert byte to word	
			// cwde
			binary. addBinaryCode(
					0x8A, 0x86, 0x00, 0x00, 0x00, 0x00,
					0x66, 0x98, 0x98);
			
			indexValueByte = 1;
			break;			
		// mov al writes only the low byte of EAX, so the and clears whatever was left in the upper
		// bits.
		case USINT:
			// mov al, offset	
			// and eax, 0xFF
			binary. addBinaryCode(
					0x8A, 0x86, 0x00, 0x00, 0x00, 0x00,
					0x25, 0xFF, 0x00, 0x00, 0x00);
			
			indexValueByte = 1;
			break;			
		// mov ax leaves the upper 16 bits of EAX unchanged; the and clears them.
		case UINT:
			// mov ax, offset	
			// and eax, 0xFFFF
			binary. addBinaryCode(
					0x66, 0x8B, 0x86, 0x00, 0x00, 0x00, 0x00,
					0x25, 0xFF, 0xFF, 0x00, 0x00);
			
			indexValueByte = 2;
			break;			
		case INT:
			// mov ax, offset  
			// cwde
			binary. addBinaryCode(
					0x66, 0x8B, 0x86, 0x00, 0x00, 0x00, 0x00,
					0x98);
			
			indexValueByte = 2;
			break;			
		case DINT:
			// mov eax, offset
			binary. addBinaryCode(
					0x8B, 0x86, 0x00, 0x00, 0x00, 0x00);
			
			indexValueByte = 1;
			break;			
		case UDINT:
			// mov eax, offset
			binary. addBinaryCode(
					0x8B, 0x86, 0x00, 0x00, 0x00, 0x00);
			
			indexValueByte = 1;
			break;			
		default:
			throw new InternalCompilerBackendException(
				"MCodeComputeAndOffset: datatype of offset is not allowed!");
		}
		
		int memoryOffsetByte;  
		long offset;
		
		// heap values are addressed relative to esi, stack values relative to ebp
		if(code.getMemoryLocation() == EMemoryLocation.HEAP){
			offset = code.getValueOffset();
			// ModRM 0x86 selects [esi + disp32] with AL, AX or EAX as destination.
			memoryOffsetByte = 0x86;
		} else if (code.getMemoryLocation() == EMemoryLocation.STACK){
			// Example: value offset 4 with stack size 32 gives 4 - 8 - 16 - 32 = -52, i.e. [ebp -
			// 52].
			offset = 
				code.getValueOffset() - 
				8L - 
				16L - 
				code.getStackSize();

			// ModRM 0x85 selects [ebp + disp32].
			memoryOffsetByte = 0x85;
		} else {
			throw new InternalCompilerBackendException(
					"MCodeComputeAndOffset: undefined memory location " +
					"(only stack or heap is allowed)!");
		}
		
		// patch the ModRM byte and the displacement
		int [] offsetAsByteArray = 
				ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, 
					 offset);
		
		// This patch replaces the template's 0x86, so heap and stack share one template; the
		// displacement follows directly after the ModRM byte.
		binary.patchCode(indexValueByte, memoryOffsetByte);
		binary.patchCode(indexValueByte + 1, offsetAsByteArray);

		return binary;
	}

	private void patchLong(
			final IMCodeBinary binary,
			final int offset,
			final long value){
		binary.patchCode(offset, 
				ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, value));
	}	
	
	/**
	 * Same layout as the constant variant: after an out-of-range error EAX is set to minBound, so
	 * the subtraction yields index 0. The branches are rel8, so each error handler must fit within
	 * 127 bytes.
	 */
	private void emitBoundsCheck(
			final ComputeAndAddOffsetICode code){
	
		// cmp eax, maxBound
		// jle <after max error>
		MCodeBinary maxCheckBinary = new MCodeBinary(
			0x3D, 0x00, 0x00, 0x00, 0x00, 0x7E, 0x00);
		
		patchLong(maxCheckBinary, 1, code.getMaxBound());
		
		/*
		 * we add the binary to globe binary and keep track on index
		 */
		_binaryCode.addBinaryCode(maxCheckBinary);
		int maxCheckIndex = _binaryCode.size() - 1;
		
		// MAX ERROR CODE
		code.getErrorSystemFunction().setErrorCode(code.arrayOutOfBoundsMaxError);
		new ErrorSystemFunctionHandler(this).createCode(code);
		
		// mov eax, minBound
		// jmp <end of bounds check>
		MCodeBinary maxErrorJmpBinary = new MCodeBinary(
			0xB8, 0x00, 0x00, 0x00, 0x00, 0xEB, 0x00);
		
		patchLong(maxErrorJmpBinary, 1, code.getMinBound());
		
		_binaryCode.addBinaryCode(maxErrorJmpBinary);
		
		JmpUtil.create8BitJmp(_binaryCode, maxCheckIndex, _binaryCode.size());
		
		int maxErrorJmpIndex = _binaryCode.size() - 1;
		
		// cmp eax, minBound
		// jge <end of bounds check>
		MCodeBinary minCheckBinary = new MCodeBinary(
			0x3D, 0x00, 0x00, 0x00, 0x00, 0x7D, 0x26);
		
		patchLong(minCheckBinary, 1, code.getMinBound());
		
		_binaryCode.addBinaryCode(minCheckBinary);
		
		int minCheckIndex = _binaryCode.size() - 1;
		
		// MIN ERROR CODE
		code.getErrorSystemFunction().setErrorCode(code.arrayOutOfBoundsMinError);
		new ErrorSystemFunctionHandler(this).createCode(code);
	
		// mov eax, minBound
		MCodeBinary minErrorJmpBinary = new MCodeBinary(
			0xB8, 0x00, 0x00, 0x00, 0x00);

		patchLong(minErrorJmpBinary, 1, code.getMinBound());
		
		_binaryCode.addBinaryCode(minErrorJmpBinary);
		
		JmpUtil.create8BitJmp(_binaryCode, maxErrorJmpIndex, _binaryCode.size());
		JmpUtil.create8BitJmp(_binaryCode, minCheckIndex, _binaryCode.size());
		
		// subtract minBound, because the real index is the readed index minus minBound
		MCodeBinary subtractBinary = new MCodeBinary(
			0x2D, 0x00, 0x00, 0x00, 0x00);
		
		patchLong(subtractBinary, 1, code.getMinBound());
		
		_binaryCode.addBinaryCode(subtractBinary);		
	}
	

	/**
	 * The first multiply is signed only for signed offset types; it clobbers EDX, hence the reload
	 * with the multiplier before the unsigned second multiply. The pop restores the EDX pushed by
	 * createElementSizeBinary.
	 */
	private IMCodeBinary createMultiplierBinary(
			final ComputeAndAddOffsetICode code){
		IMCodeBinary binary = new MCodeBinary();
		
		if(code.getOffsetType().isSignedType()){
			// imul edx
			binary.addBinaryCode(
					0xF7, 0xEA);
		} else {
			// mul edx
			binary.addBinaryCode(
					0xF7, 0xE2);
		}
		
		binary.addBinaryCode(
				0xBA, 0x00, 0x00, 0x00, 0x00,  // mov edx, multiplier
				0xF7, 0xE2,                     // mul edx
				0x03, 0xF8,                     // add edi, eax
				0x5A);                          // pop edx
		
		patchLong(binary, 3, code.getMultiplier());
		
		return binary;
		
	}
	

}
