/*
 * Emits PowerPC machine code that negates an operand held in registers, chosen by datatype: 32-bit
 * integers in r31, floats in f31, and 64-bit values as the pair r26 (high word) and r31 (low
 * word). Each emitter appends big-endian instruction words to _binaryCode, then sets _location's
 * length to the new code size.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.arithmetic;

import com.dravera.ssp.compiler.backend.model.mcode.arithmetic.AMCodeNeg;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeNeg extends AMCodeNeg {
	private static final long serialVersionUID = -8238767188042782743L;

	@Override
	public void generateCodeForDInt(AICodeWithDatatype icd) throws InternalCompilerBackendException
	{
		emitDIntNegCode();
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype icd) throws InternalCompilerBackendException
	{
		emitIntNegCode();
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype icd) throws InternalCompilerBackendException
	{
		emitSIntNegCode();
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype icd) throws InternalCompilerBackendException
	{
		emitRealNegCode();
	}

	@Override
	public void generateCodeForReal(AICodeWithDatatype icd) throws InternalCompilerBackendException
	{
		emitRealNegCode();
	}
	
	@Override
	public void generateCodeForTime(AICodeWithDatatype icd) throws InternalCompilerBackendException
	{
		emitTimeNegCode();
	}
	
	@Override
	public void generateCodeForLInt(AICodeWithDatatype icd) throws InternalCompilerBackendException
	{
		super.generateCodeForULInt(icd);
		emitTimeNegCode();
	}
	
	/**
	 * Negates in 32 bits, then keeps only the low byte; for example, 5 becomes 0xFFFFFFFB, then
	 * 0xFB.
	 */
	private void emitSIntNegCode()
	{
		// neg. r31, r31
		_binaryCode.addBinaryCode(
				0x7F,0xFF,0x00,0xD1,
				// andi. r31, r31, 0xFF
				0x73, 0xFF, 0x00, 0xFF);
		_location.setLength(_binaryCode.size());
	}

	private void emitIntNegCode()
	{
		// neg. r31, r31
		_binaryCode.addBinaryCode(
				0x7F,0xFF,0x00,0xD1,
				// andi. r31, r31, 0xFFFF
				0x73, 0xFF, 0xFF, 0xFF);
		_location.setLength(_binaryCode.size());
	}

	private void emitDIntNegCode()
	{
		// neg. r31, r31
		_binaryCode.addBinaryCode(0x7F,0xFF,0x00,0xD1);
		_location.setLength(_binaryCode.size());
	}

	private void emitRealNegCode()
	{
		_binaryCode.addBinaryCode(
				//  fneg. f31, f31
				0xFF, 0xE0, 0xF8, 0x51);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * subfic yields 0 minus the low word and sets the carry only when the low word is zero; subfze
	 * then gives the inverted high word plus that carry, so 1 (r26=0, r31=1) becomes
	 * r31=0xFFFFFFFF, r26=0xFFFFFFFF.
	 */
	private void emitTimeNegCode()
	{
		_binaryCode.addBinaryCode(
				// subfic r31, r31, 0
				0x23, 0xFF, 0x00, 0x00,
				// subfze r26, r26
				0x7F, 0x5A, 0x01, 0x90);
		_location.setLength(_binaryCode.size());
	}
}
