package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvS8To64;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

import java.nio.ByteOrder;

/**
 * The Class MCodeConvS8To64 is machine code block which converts a SINT of 8 Bit to 64 Bit data.
 * <p>
 * The 8 Bit value is taken from CL. The sign extended 64 Bit value is stored at the ACCU_64BIT_LOW and
 * ACCU_64BIT_HIGH parameter offsets, the lower DWORD is also left in ECX. EDX is preserved.<p>
 * 
 * Mcode: size 16 <p>
 */
public class MCodeConvS8To64 extends AMCodeConvS8To64 {
	/** The serialization version identification number. */
	private static final long versionId = 291287046397925014L;

	/**
	 * The value is extended through CBW, CWDE and CDQ. EDX is pushed and popped because CDQ
	 * overwrites it. For example, CL=0x80 gives low 0xFFFFFF80 and high 0xFFFFFFFF.
	 */
	public MCodeConvS8To64() {
		_binaryCode.addBinaryCode(			
				0x52, //push edx
				0x8a, 0xc1, //mov al, cl
				0x66, 0x98, //cbw -> sign extension al -> ax
				0x98, //cwde -> sign extension ax -> eax
				0x99, //cdq
				0x89, 0x45, 0x00, //mov dword [ebp+X], eax
				0x89, 0x55, 0x00,//mov dword [ebp+Y], edx
				0x8b, 0xc8, //mov ecx, eax
				0x5a//pop edx
		 		);
		//Patching lobyte EAX: Lower DWORD
		int accu64LowByteOfACCU64_LOW =
				ByteOrderer.orderBytes(
						ByteOrder.LITTLE_ENDIAN,
						EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0]; 
		// Index 9 is the disp8 of the low-DWORD store, and only the lowest offset byte fits there.
		_binaryCode.patchCode(9, accu64LowByteOfACCU64_LOW);
		
		//Patching lobyte EDX: Higher DWORD
		int accu64LowByteOfACCU64_HIGH =
				ByteOrderer.orderBytes(
						ByteOrder.LITTLE_ENDIAN,
						EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		
		// Index 12 is the disp8 of the high-DWORD store.
		_binaryCode.patchCode(12, accu64LowByteOfACCU64_HIGH);		
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException { }
}
