/*
 * Emits MOV EDX, imm32 to load the byte size of a data type. The constructor appends the template
 * with a zero immediate and records its length, so the length is known before generateCode
 * overwrites the immediate.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeLdSizeOfType;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LdSizeOfTypeICode;

import java.nio.ByteOrder;

public class MCodeLdSizeOfType extends AMCodeLdSizeOfType {

	private static final long	serialVersionUID	= -586080154268049090L;
	
	public MCodeLdSizeOfType(){
		super();
		
		/**
		 * Prepare the array used for later real SizeOf operation generation
		 * MOV EDX, IMM32 => 186 00 00 00 00(IMM32)
		 **/
		_binaryCode.addBinaryCode(0xBA, 0x00, 0x00, 0x00, 0x00);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCode(IIcode iCode) throws InternalCompilerBackendException {
		LdSizeOfTypeICode sizeofICode = (LdSizeOfTypeICode)iCode;
		int[] sizeOf = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, sizeofICode.getSizeOfDatatype());
		// The size is written from index 1, after opcode 0xBA; a size of 12 becomes 0C 00 00 00.
		_binaryCode.patchCode(1, sizeOf);
		
	}
	
}
