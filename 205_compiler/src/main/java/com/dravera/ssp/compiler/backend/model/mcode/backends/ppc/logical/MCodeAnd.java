/*
 * Appends fixed machine-code bytes for a bitwise AND to the inherited binary buffer, with one
 * override per operand type. After each append it sets the location length to the buffer's new
 * size. Bool, Byte, Word and DWord share one four-byte sequence, while LWord runs the base class
 * handling first and then appends eight bytes.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.logical;

import com.dravera.ssp.compiler.backend.model.mcode.locigal.AMCodeAnd;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeAnd extends AMCodeAnd {

	private static final long serialVersionUID = -3531828428637769149L;
	
	@Override
	public void generateCodeForBool(AICodeWithDatatype dataType) {
		emitAndCode();
	}
	@Override
	public void generateCodeForByte(AICodeWithDatatype dataType) {
		emitAndCode();
	}
	@Override
	public void generateCodeForDWord(AICodeWithDatatype dataType) {
		emitAndCode();
	}
	@Override
	public void generateCodeForWord(AICodeWithDatatype dataType) {
		emitAndCode();
	}
	@Override
	public void generateCodeForLWord(AICodeWithDatatype dataType) throws InternalCompilerBackendException {
		super.generateCodeForLWord(dataType);
		// Runs after the base handling, so these eight bytes follow anything it appended and the
		// length covers both.
		emitAndLWordCode();
	}
	// emits the AND instruction for operands up to 32 bit
	private void emitAndCode() {
		_binaryCode.addBinaryCode(
						0x7f, 
						0xff, 
						0x00, 
						0x38);	
		// The size is read after the append, so on an empty buffer the length becomes 4.
		_location.setLength(_binaryCode.size());		
	}
	
	// emits two AND instructions for 64-bit operands
	private void emitAndLWordCode() {
		// Two four-byte groups, the first the same as in emitAndCode, so on an empty buffer the
		// length becomes 8.
		_binaryCode.addBinaryCode(
				0x7f,
				0xff,
				0x00,
				0x38,
				0x7f, 
				0x5a, 
				0xc8, 
				0x38);	
		_location.setLength(_binaryCode.size());		
	}

}
