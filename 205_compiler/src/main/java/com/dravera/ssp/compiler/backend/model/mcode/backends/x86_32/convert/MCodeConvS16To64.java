package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvS16To64;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

import java.nio.ByteOrder;

/**
 * The Class MCodeConvS16To64 is machine code block which converts a SINT of 16 Bit to 64 Bit data.<p> 
 * <p>
 * The 16 Bit value is taken from CX. The sign extended 64 Bit value is stored at the ACCU_64BIT_LOW and
 * ACCU_64BIT_HIGH parameter offsets, the lower DWORD is also left in ECX. EDX is preserved.<p>
 * 
 * Mcode: size 15 <p>
 */
public class MCodeConvS16To64 extends AMCodeConvS16To64 {
	/** The serialization version identification number. */
	private static final long versionId = -102809618098977948L;

	/**
	 * CDQ overwrites EDX, so it is pushed and popped around the block. The stores address through
	 * EBP, so the push does not shift them. For example, CX=0xFFFE gives low 0xFFFFFFFE and high
	 * 0xFFFFFFFF.
	 */
	public MCodeConvS16To64() {
		_binaryCode.addBinaryCode(			
				0x52,//push edx to maintain it
				0x66, 0x8b, 0xc1, //mov ax, cx
				0x98, //cwde -> sign extension to DWORD
				0x99, //cdq ->sign extension to QWORD
				0x89, 0x45, 0x00, //mov dword [ebp+X], eax
				0x89, 0x55, 0x00, //mov dword [ebp+Y], edx
				0x8b, 0xc8,	//mov ecx, eax
				0x5a//pop edx again from stack
		 		);
		
		//Patching lobyte EAX: Lower DWORD
		int accu64LowByteOfACCU64_LOW =
				ByteOrderer.orderBytes(
						ByteOrder.LITTLE_ENDIAN,
						EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0]; 
		// Index 8 is the disp8 of the low-DWORD store, and only the lowest offset byte fits there.
		_binaryCode.patchCode(8, accu64LowByteOfACCU64_LOW);
		
		//Patching lobyte EDX: Higher DWORD
		int accu64LowByteOfACCU64_HIGH =
				ByteOrderer.orderBytes(
						ByteOrder.LITTLE_ENDIAN,
						EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		
		// Index 11 is the disp8 of the high-DWORD store.
		_binaryCode.patchCode(11, accu64LowByteOfACCU64_HIGH);
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * The bytes are fixed at construction, so nothing is added per icode.
	 */
	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException { }
}
