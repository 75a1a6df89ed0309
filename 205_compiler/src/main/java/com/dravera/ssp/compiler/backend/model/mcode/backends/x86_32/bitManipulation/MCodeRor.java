package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.bitManipulation;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.bitManipulation.AMCodeRor;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * Rotates right. It uses the same register use as the left rotate: operand in CL, CX or ECX, count
 * in DL, and EAX overwritten.
 */
public class MCodeRor extends AMCodeRor {	
	private static final long serialVersionUID = -6885202542080457761L;

	/**
	 * A one-bit value rotated by any count is unchanged, so no code is emitted.
	 */
	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// do nothing
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype icode) {
		// CL must hold the count, so the operand is parked in AL and moved back afterwards.
		_binaryCode.addBinaryCode(
			0x8A, 0xC1, // mov AL, CL
			0x8A, 0xCA, // mov CL, DL
			0xD2, 0xC8, // ror of the argument
			0x8A, 0xC8  // mov CL, AL
		);
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) {
		_binaryCode.addBinaryCode(						
			0x8B, 0xC1, // mov EAX, ECX
			0x8A, 0xCA, // mov CL, DL
			0xD3, 0xC8, // ror of the argument
			0x8B, 0xC8  // mov ECX, EAX
		);
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCodeForWord(AICodeWithDatatype icode) {
		_binaryCode.addBinaryCode(		                    
			0x66, 0x8B, 0xC1, // mov AX,CX
			0x8A, 0xCA,       // mov CL,DL
			0x66, 0xD3, 0xC8, // ror of the arguments
			0x66, 0x8B, 0xC8  // mov CX,AX
		);
		_location.setLength(_binaryCode.size());
	}
		
	@Override
	public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForLWord(icode);
		// Byte 0 of the little-endian offset becomes the disp8 of [EBP+disp8], so the offset must
		// fit in a signed byte.
		int low = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		int high = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		// EBX is scratch for the shrd pair, so it is saved and restored with EAX, ECX and EDX in
		// reverse order. When bit 5 of the count is set, xchg rotates by 32 and CL&1F does the rest, so 36
		// gives a swap plus a rotate by 4. Jump distances 0Ah and 0Ch count bytes.
		_binaryCode.addBinaryCode(
			0x50,                          // push EAX
			0x53,                          // push EBX
			0x51,                          // push ECX
			0x52,                          // push EDX
			0x8A, 0xCA,                    // mov cl,dl
			0x8B, 0x45, 0x00,              // mov EAX,dword ptr[EBP+argL0L]
			0x8B, 0x55, 0x00,              // mov EDX,dword ptr[EBP+argL0H]
			// shift command
			0xF6, 0xC1, 0x20,              // test CL,20
			0x75, 0x0A,                    // jnz to the count with bit 5 set
			0x8B, 0xD8,                    // mov EBX,EAX
			0x0F, 0xAD, 0xD0,              // shrd EAX,EDX,CL
			0x0F, 0xAD, 0xDA,              // shrd EDX,EBX,CL
			0xEB, 0x0C,                    // jmp to store result
			// count with bit 5 set
			0x92,                          // xchg EAX,EDX
			0x80, 0xE1, 0x1F,              // and CL,1F
			0x8B, 0xD8,                    // mov EBX,EAX
			0x0F, 0xAD, 0xD0,              // shrd EAX,EDX,CL
			0x0F, 0xAD, 0xDA,              // shrd EDX,EBX,CL
			// store result
			0x89, 0x45, 0x00,              // mov dword ptr[EBP+argl0L],EAX
			0x89, 0x55, 0x00,              // mov dword ptr[EBP+argl0H],EDX
			0x5A,                          // pop EDX
			0x59,                          // pop ECX
			0x5B,                          // pop EBX
			0x58                           // pop EAX
		);
		_location.setLength(_binaryCode.size());
		// fix the low/high bytes for the code
		_binaryCode.patchCode(8, low);
		_binaryCode.patchCode(11, high);
		_binaryCode.patchCode(41, low);
		_binaryCode.patchCode(44, high);
	}
}
