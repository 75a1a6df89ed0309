/*
 * Emits fixed machine-code bytes for one operation, with one method per operand datatype. Each
 * method passes bytes to the inherited _binaryCode and then sets the inherited _location length
 * from _binaryCode.size(). Bool, Byte, Word and DWord share the 8-byte sequence from
 * addShiftSequence, adding 4-byte values around or after it. LWord lets the superclass generate
 * first and then adds one longer fixed block.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.bitManipulation;

import com.dravera.ssp.compiler.backend.model.mcode.bitManipulation.AMCodeSl;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeSl extends AMCodeSl
{
	private static final long serialVersionUID = -8320510803011208782L;

	public MCodeSl()
	{
		super();
	}

	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException
	{
		// Clean all bits from register	-- 0x0001 -> 0xFFFFFFFE
		_binaryCode.addBinaryCode(0x73, 0xFF, 0x00, 0x01);
		// The same 4-byte value is passed before and after the shared sequence, so identical bytes
		// surround it.
		addShiftSequence();
		// Set all bits in register in -- 0x0002 -> 0x00000003
		_binaryCode.addBinaryCode(0x73, 0xFF, 0x00, 0x01);
		// Setting the length stays last in every method, because reading size() any earlier would
		// leave the final bytes out of _location.
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype icode)
	{
		// Clean all bits from register -- 0x0102 -> 0xFFFFFF02
		addShiftSequence();
		// Set all bits in register in -- 0xFF00 -> 0x000000FF
		_binaryCode.addBinaryCode(0x73, 0xFF, 0x00, 0xFF);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode)
	{
		addShiftSequence();
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForWord(AICodeWithDatatype icode)
	{
		addShiftSequence();
		// Set bits in register: $ffff0000 -> $0000ffff
		_binaryCode.addBinaryCode(0x73, 0xFF, 0xFF, 0xFF);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException
	{
		// The superclass output, if any, comes before the 88 fixed bytes and is included in the
		// length read below.
		super.generateCodeForLWord(icode);

		_binaryCode.addBinaryCode(0x28, 0x00, 0x00, 0x00, 0x41, 0x82, 0x00, 0x54, 0x28, 0x00, 0x00, 0x40, 0x40, 0x80, 0x00, 0x44, 0x28, 0x00, 0x00, 0x20, 0x41, 0x82, 0x00, 0x20, 0x41, 0x81, 0x00, 0x28, 0x21, 0x60, 0x00, 0x20, 0x7f, 0xec, 0x5c, 0x30, 0x7f, 0x5a, 0x00, 0x30, 0x7f, 0x5a, 0x63, 0x78, 0x7f, 0xff, 0x00, 0x30, 0x48, 0x00, 0x00, 0x28, 0x57, 0xfa, 0x00, 0x3e, 0x3b, 0xe0, 0x00, 0x00, 0x48, 0x00, 0x00, 0x1c, 0x70, 0x0b, 0x00, 0x1f, 0x7f, 0xfa, 0x58, 0x30, 0x3b, 0xe0, 0x00, 0x00, 0x48, 0x00, 0x00, 0x0c, 0x3b, 0x40, 0x00, 0x00, 0x3b, 0xe0, 0x00, 0x00);
		_location.setLength(_binaryCode.size());
	}

	private void addShiftSequence()
	{
		// Mask shift count and shift register to left
		_binaryCode.addBinaryCode(0x70, 0x0b, 0x00, 0x1f, 0x7f, 0xff, 0x58, 0x30);
	}
}
