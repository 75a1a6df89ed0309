package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.bitManipulation;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.bitManipulation.AMCodeRol;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * Rotates left. For 8 to 32 bit types the operand is in the low bits of ECX and the count in DL.
 * The result goes back to the operand register and EAX is overwritten.
 */
public class MCodeRol extends AMCodeRol {
	private static final long serialVersionUID = 2983325653516500986L;

	/**
	 * A one-bit value rotated by any count is unchanged, so no code is emitted.
	 */
	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// do nothing
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype icode) {
		// CL must hold the count, so the operand is parked in AL and moved back after the rotate.
		_binaryCode.addBinaryCode(
			0x8A, 0xC1, // mov AL, CL
			0x8A, 0xCA, // mov CL, DL
			0xD2, 0xC0, // rol of the argument
			0x8A, 0xC8  // mov CL, AL
		);
		// Records the size of everything emitted so far, so it has to stay after the last
		// addBinaryCode.
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) {
		_binaryCode.addBinaryCode(						
			0x8B, 0xC1, // mov EAX, ECX
			0x8A, 0xCA, // mov CL, DL
			0xD3, 0xC0, // rol of the argument
			0x8B, 0xC8  // mov ECX, EAX
		);
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCodeForWord(AICodeWithDatatype icode) {
		_binaryCode.addBinaryCode(		                    
			0x66, 0x8B, 0xC1, // mov AX,CX
			0x8A, 0xCA,       // mov CL,DL
			0x66, 0xD3, 0xC0, // rol of the arguments
			0x66, 0x8B, 0xC8  // mov CX,AX
		);
		_location.setLength(_binaryCode.size());
	}
		
	@Override
	public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForLWord(icode);
		// Only byte 0 of the little-endian offset is used, as the disp8 of [EBP+disp8] (ModRM
		// 45h/55h), so the offset must fit in a signed byte.
		int low = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		int high = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		// Counts of 64 or more jump past the whole block before anything is pushed, leaving the
		// operand as it was. Below 32, the shld pair rotates both halves. From 32 on, xchg rotates
		// by 32 and the rest uses CL&1F, so 40 gives a swap plus a rotate by 8. Jump distances
		// 39h, 0Eh and 10h count bytes.
		_binaryCode.addBinaryCode(
			// first argument (x-low, x-high)
			0x80, 0xFA, 0x40,              // cmp DL,40
			0x73, 0x39,                    // jnb to the end if >= 64
			0x50,                          // push of EAX register
			0x53,                          // push of EBX register
			0x51,                          // push of ECX register
			0x52,                          // push of EDX register
			0x8A, 0xCA,                    // mov CL,DL
			0x8B, 0x45, 0x00,              // mov EAX,dword ptr[EBP + argL0L]
			0x8B, 0x55, 0x00,              // mov EDX,dword ptr[EBP + argL0H]
			0x80, 0xF9,0x20,               // cmp CL,20
			0x73, 0x0E,                    // jnb to 0E
			0x8B, 0xDA,                    // mov EBX,EDX
			0x0F,0xA5,0xC2,                // shld EDX,EAX,CL
			0x0F,0xA5,0xD8,                // shld EAX,EBX,CL
			0x0F,0xBA,0xE0, 0x00,          // bt EAX, 0
			0xEB, 0x10,                    // jmp to update result
			// shift >= 32bit
			0x92,                          // xchg EAX,EDX
			0x80,0xE1, 0x1F,               // and CL,1F
			0x8B, 0xDA,                    // mov EBX,EDX
			0x0F, 0xA5, 0xC2,              // shld EDX,EAX,CL
			0x0F, 0xA5, 0xD8,              // shld EAX,EBX,CL
			0x0F, 0xBA, 0xE0,  0x00,       // bt EAX,00 
			// update result
			0x89, 0x45, 0x00,              // mov dword ptr [ebp+0x0],eax
			0x89, 0x55, 0x00,              // mov dword ptr [ebp+0x0],edx
			0x5A,                          // pop EDX
			0x59,                          // pop ECX
			0x5B,                          // pop EBX
			0x58                           // pop EAX
		);
		_location.setLength(_binaryCode.size());
		// fix the low/high bytes for the code
		_binaryCode.patchCode(13, low);
		_binaryCode.patchCode(16, high);
		_binaryCode.patchCode(54, low);
		_binaryCode.patchCode(57, high);
	}
}
