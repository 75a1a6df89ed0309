/*
 * Assembles the machine code for a bitwise OR. The constructor appends a single four-byte sequence
 * and sets the location length to 4. The Bool, Byte, Word and DWord overrides append no further
 * bytes and only reassign the length to the current buffer size. LWord runs a base class hook,
 * then appends four more bytes and updates the length.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.logical;

import com.dravera.ssp.compiler.backend.model.mcode.locigal.AMCodeOr;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeOr extends AMCodeOr {

	private static final long serialVersionUID = -4341530932633838423L;
	
	public MCodeOr() {
		_binaryCode.addBinaryCode(
				0x7f, 
				0xff, 
				0x03, 
				0x78);  
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForBool(AICodeWithDatatype dataType) {
		_binaryCode.addBinaryCode(); 
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForByte(AICodeWithDatatype dataType) {
		_binaryCode.addBinaryCode(); 
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForDWord(AICodeWithDatatype dataType) {
		_binaryCode.addBinaryCode(); 
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForWord(AICodeWithDatatype dataType) {
		_binaryCode.addBinaryCode(); 
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForLWord(AICodeWithDatatype dataType) throws InternalCompilerBackendException {
		super.generateCodeForULInt(dataType);
		// These follow the constructor's four bytes and any bytes from the base hook, so with no
		// hook output the length ends at 8.
		_binaryCode.addBinaryCode(
				0x7f, 
				0x5a, 
				0xcb, 
				0x78);  	
		_location.setLength(_binaryCode.size());
	}

}
