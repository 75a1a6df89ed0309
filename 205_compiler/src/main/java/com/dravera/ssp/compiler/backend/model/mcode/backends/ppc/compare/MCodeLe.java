/*
 * Generates PowerPC machine code for a less-or-equal comparison, using the same structure as the
 * greater-than generator in this package. Each datatype method forwards to one private emitter,
 * which appends a fixed byte sequence to _binaryCode and sets _location's length to the buffer's
 * whole size. The type groupings are the same, and so is the superclass ULInt call made before
 * LWord, ULInt and LInt. Most sequences match their greater-than counterparts in length and branch
 * bytes but exchange the last byte of the word before the branch with the last byte of the word
 * after it. The two long compares instead change only the branch that the greater-than version
 * marks ble.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.compare;

import com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

/**
 * Powerpc implementation of the less or equal operator.
 */
public class MCodeLe extends AMCodeLe
{
	private static final long serialVersionUID = 8772073840426332939L;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForBool(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForBool(AICodeWithDatatype datatype)
	{
		// Bool uses the word compare, like Byte, Word, DWord, USInt, UInt and UDInt, so all seven
		// types share one sequence.
		emitWordCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForByte(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForByte(AICodeWithDatatype datatype)
	{
		emitWordCompare();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForDate(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForDate(AICodeWithDatatype datatype)
	{
		// Date, DateAndTime, Time and TimeOfDay reach emitLongCompare directly; only LInt calls
		// the superclass ULInt method first.
		emitLongCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForDateAndTime(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype datatype)
	{
		emitLongCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForDInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForDInt(AICodeWithDatatype datatype)
	{
		// DInt alone uses emitDIntCompare, which differs from emitWordCompare only in its fourth
		// byte.
		emitDIntCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForDWord(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForDWord(AICodeWithDatatype datatype)
	{
		emitWordCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForInt(AICodeWithDatatype datatype)
	{
		// Int and SInt use 24-byte sequences that differ from each other only in their fourth and
		// eighth bytes.
		emitIntCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForReal(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForReal(AICodeWithDatatype datatype)
	{
		// Real and LReal emit the same bytes through two separate methods, so an edit to one
		// leaves the other unchanged.
		emitRealCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForSInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForSInt(AICodeWithDatatype datatype)
	{
		emitSIntCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForTime(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForTime(AICodeWithDatatype datatype)
	{
		emitLongCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForTimeOfDay(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype datatype)
	{
		emitLongCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForUDInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForUDInt(AICodeWithDatatype datatype)
	{
		emitWordCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForUInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForUInt(AICodeWithDatatype datatype)
	{
		emitWordCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForUSInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForUSInt(AICodeWithDatatype datatype)
	{
		emitWordCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForWord(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForWord(AICodeWithDatatype datatype)
	{
		emitWordCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForLReal(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForLReal(AICodeWithDatatype datatype)
	{
		emitLRealCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForLWord(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForLWord(AICodeWithDatatype datatype) throws InternalCompilerBackendException
	{
		// LWord calls the superclass ULInt method, not an LWord one, and then appends the unsigned
		// long sequence. A throw from the superclass call stops before anything is appended here.
		super.generateCodeForULInt(datatype);

		emitUnsignedLongCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForULInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForULInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException
	{
		// Order matters: the superclass call comes before the emit, so anything it adds to
		// _binaryCode is included in the length that emitUnsignedLongCompare sets.
		super.generateCodeForULInt(datatype);
		emitUnsignedLongCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLe#generateCodeForLInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForLInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException
	{
		// LInt shares the superclass ULInt call with the unsigned types but emits the signed long
		// sequence, which differs from the unsigned one only in its fourth byte.
		super.generateCodeForULInt(datatype);
		emitLongCompare();
	}

	/**
	 * Emits code for comparing SInt.
	 */
	private void emitSIntCompare()
	{
		// 24 bytes, identical to MCodeGt's SInt sequence except that the last bytes of the fourth
		// and sixth words are exchanged: 0x00 before the branch and 0x01 after it.
		_binaryCode.addBinaryCode(0x7F, 0xff, 0x07, 0x74, 0x7C, 0x0C, 0x07, 0x74, 0x7C, 0x1F, 0x60, 0x00, 0x3B, 0xE0, 0x00, 0x00, 0x41, 0x81, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x01);

		// The length is the total size of _binaryCode after the append: 24 on a buffer that
		// started empty, and more if earlier bytes were present.
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Emits code for comparing Int.
	 */
	private void emitIntCompare()
	{
		_binaryCode.addBinaryCode(0x7F, 0xFF, 0x07, 0x34, 0x7C, 0x0C, 0x07, 0x34, 0x7C, 0x1F, 0x60, 0x00, 0x3B, 0xE0, 0x00, 0x00, 0x41, 0x81, 0x00, 0x08,
				0x3B, 0xE0, 0x00, 0x01);

		_location.setLength(_binaryCode.size());
	}

	/**
	 * Emits code for comparing DInt.
	 */
	private void emitDIntCompare()
	{
		// 16 bytes. The bgt +0x08 at offset 8 lands at offset 16, the end, so a taken branch skips
		// only the last word, while a fall-through runs it.
		_binaryCode.addBinaryCode(0x7C, 0x1F, 0x00, 0x00, 0x3B, 0xE0, 0x00, 0x00,
				/* bgt +0x08 */0x41, 0x81, 0x00, 0x08, 0x3B, 0xE0, 0x00, 0x01);

		_location.setLength(_binaryCode.size());
	}

	/**
	 * Emits code for comparing Word and DWord.
	 */
	private void emitWordCompare()
	{
		// Same layout as emitDIntCompare. Compared with MCodeGt's word compare, the trailing bytes
		// of the second and fourth words are exchanged.
		_binaryCode.addBinaryCode(0x7C, 0x1F, 0x00, 0x40, 0x3B, 0xE0, 0x00, 0x00, 0x41, 0x81, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x01);

		_location.setLength(_binaryCode.size());

	}
	
	/**
	 * Emits code for comparing LReal.
	 */
	private void emitLRealCompare()
	{
		// Byte for byte the same as emitRealCompare. Its branch word at offset 8 uses 0x41 0x85
		// where the integer compares use 0x41 0x81.
		_binaryCode.addBinaryCode(0xfc, 0x9F, 0x00, 0x00, 0x3b, 0xe0, 0x00, 0x00, 0x41, 0x85, 0x00, 0x08, 0x3b, 0xe0,
				0x00, 0x01);

		_location.setLength(_binaryCode.size());

	}

	/**
	 * Emits code for comparing Real.
	 */
	private void emitRealCompare()
	{
		_binaryCode.addBinaryCode(0xFC, 0x9F, 0x00, 0x00, 0x3B, 0xE0, 0x00, 0x00, 0x41, 0x85, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x01);

		_location.setLength(_binaryCode.size());

	}

	/**
	 * Emits code for comparing LWord and ULInt.
	 */
	private void emitUnsignedLongCompare()
	{
		// 28 bytes: bne at offset 4, bgt at offset 12, and b +2*4 at offset 20, which lands at
		// offset 28 and skips the last word. Only the bytes at offset 12 differ from MCodeGt's
		// version, which marks that word ble.
		_binaryCode.addBinaryCode(0x7C, 0x1A, 0xC8, 0x40, /* bne target */0x40, 0x82, 0x00, 0x08,
				0x7C, 0x1F, 0x00, 0x40, /* bgt */0x41, 0x81, 0x00, 0x0C, 0x3B,
				0xE0, 0x00, 0x01, /* b +2*4 */0x48, 0x00, 0x00, 0x08, 0x3B, 0xE0, 0x00, 0x00);

		_location.setLength(_binaryCode.size());
	}

	/**
	 * Emits code for comparing LInt.
	 */
	private void emitLongCompare()
	{
		// Matches emitUnsignedLongCompare except for the fourth byte of the first word, 0x00
		// rather than 0x40, so all three branches keep the same offsets.
		_binaryCode.addBinaryCode(0x7C, 0x1A, 0xC8, 0x00, /* bne target */0x40, 0x82, 0x00, 0x08,
				0x7C, 0x1F, 0x00, 0x40, /* bgt */0x41, 0x81, 0x00, 0x0C, 0x3B,
				0xE0, 0x00, 0x01, /* b +2*4 */0x48, 0x00, 0x00, 0x08, 0x3B, 0xE0, 0x00, 0x00);

		// When called from generateCodeForLInt, the length also counts any bytes the superclass
		// ULInt call put in the buffer first.
		_location.setLength(_binaryCode.size());
	}
}
