/*
 * Generates PowerPC machine code for a greater-than comparison by choosing one fixed byte sequence
 * for each operand datatype. Each generateCodeFor method forwards to one private emit method.
 * Every emit method appends its bytes to the inherited _binaryCode buffer, then sets the inherited
 * _location length to the buffer's full size. Bool, Byte, Word, DWord, USInt, UInt and UDInt share
 * one sequence, and the date and time types share another with LInt. LInt, LWord and ULInt first
 * call the superclass ULInt method, so whatever it does, including throwing
 * InternalCompilerBackendException, happens before any bytes are emitted here.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.compare;

import com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

/**
 * Powerpc implementation of the greater than operator.
 */
public class MCodeGt extends AMCodeGt
{
	private static final long serialVersionUID = 5693532644370935585L;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForBool(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForBool(AICodeWithDatatype datatype)
	{
		// Bool takes the same word compare as Byte, Word, DWord, USInt, UInt and UDInt, so any
		// change to emitWordCompare affects all seven types.
		emitWordCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForByte(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForByte(AICodeWithDatatype datatype)
	{
		emitWordCompare();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForDate(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForDate(AICodeWithDatatype datatype)
	{
		// Date shares emitLongCompare with DateAndTime, Time, TimeOfDay and LInt, but unlike LInt
		// it does not call the superclass ULInt method first.
		emitLongCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForDateAndTime(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype datatype)
	{
		emitLongCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForDInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForDInt(AICodeWithDatatype datatype)
	{
		// DInt is the only type routed to emitDIntCompare, whose sequence differs from the word
		// compare in just its fourth byte.
		emitDIntCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForDWord(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForDWord(AICodeWithDatatype datatype)
	{
		emitWordCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForInt(AICodeWithDatatype datatype)
	{
		// The Int and SInt sequences are 24 bytes, eight longer than the word compare, and they
		// differ from each other only in their fourth and eighth bytes.
		emitIntCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForReal(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForReal(AICodeWithDatatype datatype)
	{
		// Real maps to emitRealCompare, whose bytes match emitLRealCompare's exactly. They are
		// separate methods, so an edit to one does not reach the other.
		emitRealCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForSInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForSInt(AICodeWithDatatype datatype)
	{
		// SInt gets its own 24-byte sequence; the Int case above notes how the two differ.
		emitSIntCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForTime(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForTime(AICodeWithDatatype datatype)
	{
		emitLongCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForTimeOfDay(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype datatype)
	{
		emitLongCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForUDInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForUDInt(AICodeWithDatatype datatype)
	{
		emitWordCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForUInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForUInt(AICodeWithDatatype datatype)
	{
		emitWordCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForUSInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForUSInt(AICodeWithDatatype datatype)
	{
		emitWordCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForWord(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForWord(AICodeWithDatatype datatype)
	{
		emitWordCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForLReal(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForLReal(AICodeWithDatatype datatype)
	{
		emitLRealCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForLWord(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForLWord(AICodeWithDatatype datatype) throws InternalCompilerBackendException
	{
		// LWord calls the superclass's ULInt method, not an LWord one, and then appends the same
		// unsigned long sequence as ULInt. If the superclass call throws, nothing is appended
		// here.
		super.generateCodeForULInt(datatype);
		emitUnsignedLongCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForULInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForULInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException
	{
		// The superclass call must come first. If it throws, emitUnsignedLongCompare never runs,
		// and any bytes it adds to _binaryCode are counted in the length set afterwards.
		super.generateCodeForULInt(datatype);
		emitUnsignedLongCompare();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt#generateCodeForLInt(AICodeWithDatatype)
	 */
	@Override
	public void generateCodeForLInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException
	{
		// LInt also calls the superclass ULInt method but then emits the signed long sequence.
		// That sequence differs from the unsigned one only in its fourth byte.
		super.generateCodeForULInt(datatype);
		emitLongCompare();
	}

	/**
	 * Emits code for comparing SInt.
	 */
	private void emitSIntCompare()
	{
		// Appends 24 bytes, six 4-byte words. The fifth word repeats the bytes marked bgt +0x08 in
		// emitDIntCompare, so when taken it jumps past the sixth word to the end of the sequence.
		_binaryCode.addBinaryCode(0x7F, 0xff, 0x07, 0x74, 0x7C, 0x0C, 0x07, 0x74, 0x7C, 0x1F, 0x60, 0x00, 0x3B, 0xE0, 0x00, 0x01, 0x41, 0x81,
				0x00, 0x08, 0x3b, 0xe0, 0x00, 0x00);

		// The length is the buffer's whole size, not just the bytes added here: 24 if the buffer
		// was empty, and more if _binaryCode already held bytes.
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Emits code for comparing Int.
	 */
	private void emitIntCompare()
	{
		_binaryCode.addBinaryCode(0x7F, 0xff, 0x07, 0x34, 0x7C, 0x0C, 0x07, 0x34, 0x7C, 0x1F, 0x60, 0x00, 0x3B, 0xE0, 0x00, 0x01, 0x41, 0x81, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x00);

		_location.setLength(_binaryCode.size());
	}

	/**
	 * Emits code for comparing DInt.
	 */
	private void emitDIntCompare()
	{
		// 16 bytes. The branch marked bgt +0x08 sits at offset 8, so a taken branch lands at
		// offset 16, the end of the sequence, and skips only the last word.
		_binaryCode.addBinaryCode(0x7C, 0x1F, 0x00, 0x00, 0x3B, 0xE0, 0x00, 0x01, /* bgt +0x08 */0x41, 0x81, 0x00, 0x08,
				0x3B, 0xE0, 0x00, 0x00);

		_location.setLength(_binaryCode.size());
	}

	/**
	 * Emits code for comparing Word and DWord.
	 */
	private void emitWordCompare()
	{
		// Same 16-byte layout as emitDIntCompare, differing only in the fourth byte, so the branch
		// at offset 8 again skips just the final word when taken.
		_binaryCode.addBinaryCode(0x7C, 0x1F, 0x00, 0x40, 0x3B, 0xE0, 0x00, 0x01, 0x41, 0x81, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x00);

		_location.setLength(_binaryCode.size());
	}

	/**
	 * Emits code for comparing LReal.
	 */
	private void emitLRealCompare()
	{
		// Byte for byte the same as emitRealCompare. Its branch word at offset 8 uses 0x41 0x85
		// where the integer sequences use 0x41 0x81.
		_binaryCode.addBinaryCode(0xFC, 0x9F, 0x00, 0x00, 0x3B, 0xE0, 0x00, 0x01, 0x41, 0x85, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x00);

		_location.setLength(_binaryCode.size());
	}

	/**
	 * Emits code for comparing Real.
	 */
	private void emitRealCompare()
	{
		_binaryCode.addBinaryCode(0xFC, 0x9F, 0x00, 0x00, 0x3B, 0xE0, 0x00, 0x01, 0x41, 0x85, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x00);

		_location.setLength(_binaryCode.size());
	}

	/**
	 * Emits code for comparing LWord and ULInt.
	 */
	private void emitUnsignedLongCompare()
	{
		// 28 bytes in seven words. The bne is at offset 4 and the ble at offset 12. The b +2*4 at
		// offset 20 lands at offset 28, the end, so when control falls through to it the final
		// word is skipped.
		_binaryCode.addBinaryCode(0x7C, 0x1A, 0xC8, 0x40, /* bne target */0x40, 0x82, 0x00, 0x08,
				0x7C, 0x1F, 0x00, 0x40, /* ble*/0x40, 0x81, 0x00, 0x0C, 0x3B, 0xE0, 0x00, 0x01, /* b +2*4 */0x48, 0x00, 0x00, 0x08,
				0x3B, 0xE0, 0x00, 0x00);

		_location.setLength(_binaryCode.size());
	}

	/**
	 * Emits code for comparing LInt.
	 */
	private void emitLongCompare()
	{
		// Identical to emitUnsignedLongCompare except for the fourth byte, 0x00 here instead of
		// 0x40, in the word before the bne. All branch offsets therefore match.
		_binaryCode.addBinaryCode(0x7C, 0x1A, 0xC8, 0x00, /* bne target */0x40, 0x82, 0x00, 0x08,
				0x7C, 0x1F, 0x00, 0x40, /* ble*/0x40, 0x81, 0x00, 0x0C, 0x3B, 0xE0, 0x00, 0x01, /* b +2*4 */0x48, 0x00, 0x00, 0x08,
				0x3B, 0xE0, 0x00, 0x00);

		// When called from generateCodeForLInt, this sequence may follow bytes added by the
		// superclass ULInt call, and the length set here covers those too.
		_location.setLength(_binaryCode.size());
	}

}
