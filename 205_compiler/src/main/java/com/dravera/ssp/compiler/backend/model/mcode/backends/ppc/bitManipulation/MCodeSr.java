/*
 * Emits fixed machine-code bytes for one operation, with one method per operand datatype,
 * mirroring the layout of its sibling generator but with different shift and LWord bytes. Each
 * method passes bytes to the inherited _binaryCode and finishes by setting _location length from
 * _binaryCode.size(). Bool, Byte, Word and DWord start from the shared 8-byte sequence in
 * addShiftSequence, and LWord runs the superclass code before an 88-byte fixed block.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.bitManipulation;

import com.dravera.ssp.compiler.backend.model.mcode.bitManipulation.AMCodeSr;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeSr extends AMCodeSr
{
	private static final long serialVersionUID = 7552689109159698034L;

	public MCodeSr()
	{
		super();
	}

	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException
	{
		// Clean all bits from register	-- 0x0001 -> 0xFFFFFFFE
		_binaryCode.addBinaryCode(0x73, 0xFF, 0x00, 0x01);
		// The same 4-byte value is passed on both sides of the shared sequence, exactly as in the
		// Bool case of the sibling class.
		addShiftSequence();
		// Set all bits in register in -- 0x0002 -> 0x00000003
		_binaryCode.addBinaryCode(0x73, 0xFF, 0x00, 0x01);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype icode)
	{
		// Clean all bits from register -- 0x0102 -> 0xFFFFFF02
		addShiftSequence();
		// Mask result to the lowest byte
		_binaryCode.addBinaryCode(0x73, 0xFF, 0x00, 0xFF);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode)
	{
		// Shift register to right: -00FE0000 -> 000000FE
		addShiftSequence();
		// DWord adds nothing after the shared sequence, so its output is just those 8 bytes.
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
		// The superclass runs first, so whatever it adds comes before the fixed block and is
		// counted by the size() read afterwards.
		super.generateCodeForLWord(icode);

		_binaryCode.addBinaryCode(0x28, 0x00, 0x00, 0x00, 0x41, 0x82, 0x00, 0x54, 0x28, 0x00, 0x00, 0x40, 0x40, 0x80, 0x00, 0x44, 0x28, 0x00, 0x00, 0x20, 0x41, 0x82, 0x00, 0x20, 0x41, 0x81, 0x00, 0x28, 0x21, 0x60, 0x00, 0x20, 0x7f, 0x4c, 0x58, 0x30, 0x7f, 0xff, 0x04, 0x30, 0x7f, 0xff, 0x63, 0x78, 0x7f, 0x5a, 0x04, 0x30, 0x48, 0x00, 0x00, 0x28, 0x57, 0x5f, 0x00, 0x3e, 0x3b, 0x40, 0x00, 0x00, 0x48, 0x00, 0x00, 0x1c, 0x70, 0x0b, 0x00, 0x1f, 0x7f, 0x5f, 0x5c, 0x30, 0x3b, 0x40, 0x00, 0x00, 0x48, 0x00, 0x00, 0x0c, 0x3b, 0x40, 0x00, 0x00, 0x3b, 0xe0, 0x00, 0x00);
		_location.setLength(_binaryCode.size());
	}

	private void addShiftSequence()
	{
		// Shift register to right: -$00FE0000 -> $000000FE
		_binaryCode.addBinaryCode(0x70, 0x0b, 0x00, 0x1f, 0x7f, 0xff, 0x5c, 0x30);
		// Each caller sets the length again after adding its own bytes, so the value set here is
		// overwritten by their later call and only matters if nothing follows.
		_location.setLength(_binaryCode.size());
	}
}
