/*
 * Builds the machine code for a bitwise NOT. The constructor appends one four-byte sequence to the
 * inherited buffer. Each per-type override then appends more bytes after it and sets the location
 * length to the buffer size again. Bool, Byte and Word append four bytes that differ only in their
 * last two, and LWord runs a base class hook before adding its own four bytes.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.logical;

import com.dravera.ssp.compiler.backend.model.mcode.locigal.AMCodeNot;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeNot extends AMCodeNot {

	private static final long serialVersionUID = -7356876482561659356L;
	
	public MCodeNot() {
		// Every instance starts with these four bytes, so a later Bool call leaves the buffer, and
		// with it the length, at 8 bytes.
		_binaryCode.addBinaryCode(
			0x7f, 
			0xff, 
			0xf8, 
			0xf8); 
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForBool(AICodeWithDatatype dataType) {
		_binaryCode.addBinaryCode(
				0x73, 
				0xff, 
				0x00, 
				0x01); 
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForByte(AICodeWithDatatype dataType) {
		_binaryCode.addBinaryCode(
				0x73, 
				0xff, 
				0x00, 
				0xff); 
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForDWord(AICodeWithDatatype dataType) {
		_binaryCode.addBinaryCode(); 
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForWord(AICodeWithDatatype dataType) {
		_binaryCode.addBinaryCode(
				0x73, 
				0xff, 
				0xff, 
				0xff); 
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForLWord(AICodeWithDatatype dataType) throws InternalCompilerBackendException {
		super.generateCodeForULInt(dataType);
		// These are appended after whatever the base hook emitted, so they always end the buffer.
		_binaryCode.addBinaryCode(
				0x7f, 
				0x5a, 
				0xd0, 
				0xf8);
		_location.setLength(_binaryCode.size());
	}

}
