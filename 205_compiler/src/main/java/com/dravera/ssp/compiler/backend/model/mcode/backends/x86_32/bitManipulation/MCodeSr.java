package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.bitManipulation;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.bitManipulation.AMCodeSr;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * Logical shift right with operand in CL, CX or ECX and count in DL. Vacated bits are filled with
 * zeros and EAX is overwritten.
 */
public class MCodeSr extends AMCodeSr {	
	private static final long serialVersionUID = 7004637645857416681L;

	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException  {
		// Reuses the byte shift and then keeps only bit 0, so TRUE shifted by 1 becomes FALSE.
		generateCodeForByte(icode);
		_binaryCode.addBinaryCode(
			0x80, 0xE1, 0x01 // and CL, 1
		);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype icode) {
		// The CPU masks an 8-bit count to five bits, so counts 8 to 31 clear the byte and 32
		// leaves it unchanged.
		_binaryCode.addBinaryCode(
			0x8A, 0xC1, // mov AL, CL
			0x8A, 0xCA, // mov CL, DL
			0xD2, 0xE8, // sr of the argument
			0x8A, 0xC8  // mov CL, AL
		);
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) {
		_binaryCode.addBinaryCode(						
			0x8B, 0xC1, // mov EAX, ECX
			0x8A, 0xCA, // mov CL, DL
			0xD3, 0xE8, // srl of the argument
			0x8B, 0xC8  // mov ECX, EAX
		);
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCodeForWord(AICodeWithDatatype icode) {
		_binaryCode.addBinaryCode(		                    
			0x66, 0x8B, 0xC1, // mov AX,CX
			0x8A, 0xCA,       // mov CL,DL
			0x66, 0xD3, 0xE8, // srl of the arguments
			0x66, 0x8B, 0xC8  // mov CX,AX
		);
		_location.setLength(_binaryCode.size());
	}
		
	@Override
	public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForLWord(icode);
		int low = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		int high = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		// Counts of 64 or more zero both halves. For 32 to 63, the high half moves down, the high
		// half is cleared and the low half is shifted by CL&1F, so 40 gives low = high>>8. Below
		// 32, shrd must precede shr because it reads the unshifted EDX.
		_binaryCode.addBinaryCode(
				0x50,                    // push EAX
				0x51,                    // push ECX
				0x52,                    // push EDX
				0x8A, 0xCA,              // mov cl,dl
				0x8B, 0x45, 0x00,        // mov EAX,dword ptr [EBP + argL0L]
				0x8B, 0x55, 0x00,        // mov EDX,dword ptr [EBP + argL0H]
				0x80, 0xF9, 0x40,        // cmp CL,40
				0x73, 0x17,              // jnb if >= 64
				0x80, 0xF9, 0x20,        // cmp CL,20
				0x73, 0x07,              // jnb if >= 32
				0x0F, 0xAD, 0xD0,        // shrd EAX,EDX,CL
				0xD3, 0xEA,              // shr EDX,CL
				0xEB, 0x0F,              // jump to store result
				0x8B, 0xC2,              // mov EAX,EDX
				0x33, 0xD2,              // xor EDX,EDX
				0x80, 0xE1, 0x1F,        // and CL,1F
				0xD3, 0xE8,              // shr EAX,CL
				0xEB, 0x04,              // jump to store result
				0x33, 0xC0,              // xor EAX,EAX
				0x33, 0xD2,              // xor EDX,EDX
				0x89, 0x45, 0x00,        // mov dword ptr [EBP+argL0L],EAX
				0x89, 0x55, 0x00,        // mov dword ptr [EBP+argL0H],EDX
				0x5A,                    // pop EDX
				0x59,                    // pop ECX
				0x58                     // pop EAX
			);
			_location.setLength(_binaryCode.size());
			// fix the low/high bytes for the code
			_binaryCode.patchCode(7, low);
			_binaryCode.patchCode(10, high);
			_binaryCode.patchCode(45, low);
			_binaryCode.patchCode(48, high);
	}
}
