/*
 * Builds the machine code for a bitwise XOR. The constructor appends one four-byte sequence, and
 * each per-type override appends after it and then sets the location length to the buffer size.
 * Bool, Byte and Word add four bytes that differ only in their last two, and LWord lets the base
 * class LWord handling run before its own four bytes.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.logical;

import com.dravera.ssp.compiler.backend.model.mcode.locigal.AMCodeXor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeXor extends AMCodeXor {

	private static final long serialVersionUID = 5732362218466873508L;

	public MCodeXor() {
		_binaryCode.addBinaryCode(
				0x7f, 
				0xff, 
				0x02, 
				0x78);
		_location.setLength(_binaryCode.size());
	}
	@Override
	public void generateCodeForBool(AICodeWithDatatype dataType) {
		// Same four bytes as the NOT class uses for Bool; added after the constructor's four, they
		// bring the length to 8.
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
		// The base LWord handling goes first so that its output comes before the four bytes below.
		super.generateCodeForLWord(dataType);
		_binaryCode.addBinaryCode(
				0x7f, 
				0x5a, 
				0xca, 
				0x78);  	
		_location.setLength(_binaryCode.size());
	}

}
