/*
 * Emits x86 32-bit machine code for an absolute-value operation, with one fixed byte template per
 * datatype, and records the emitted length in _location after each append. The signed integer
 * variants append a constant sequence that needs no patching. The unsigned variants append
 * nothing. The two floating-point variants patch an accumulator offset into their template. The
 * 64-bit integer variants hand the work to AMCodeAbs.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.math;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.math.AMCodeAbs;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

public class MCodeAbs extends AMCodeAbs {

	private static final long serialVersionUID = 8045178542134306274L;

	@Override
	public void generateCodeForDInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		this._binaryCode.addBinaryCode(0x83,0xf9,0x00,0x7d,0x09,0xba,0x00,0x00,0x00,0x00,0x2b,0xd1,0x8b,0xca);
		// The length is the size of the whole buffer, so it equals the 14 bytes just added only
		// when _binaryCode held nothing before the append.
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// This works like the DInt variant but with a 16-byte template; it is also constant and
		// ignores iCode.
		this._binaryCode.addBinaryCode(0x66,0x83,0xf9,0x00,0x7d,0x0a,0x66,0xba,0x00,0x00,0x66,0x2b,0xd1,0x66,0x8b,0xca);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForLInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// LInt gets no x86_32-specific bytes here; whatever AMCodeAbs does for it applies.
		super.generateCodeForLInt(iCode);
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// This is the shortest signed template, 11 bytes, also constant and independent of iCode.
		this._binaryCode.addBinaryCode(0x80,0xf9,0x00,0x7d,0x06,0xb2,0x00,0x2a,0xd1,0x8a,0xca);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// Generate nothing!
		this._binaryCode.addBinaryCode();
		// No bytes are added, so the recorded length is whatever _binaryCode already held, zero
		// for an empty buffer. The abs of an unsigned value equals the value, so nothing needs
		// computing.
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// Generate nothing!
		this._binaryCode.addBinaryCode();
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// As with LInt, ULInt is left entirely to AMCodeAbs.
		super.generateCodeForULInt(iCode);
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// Generate nothing!
		this._binaryCode.addBinaryCode();
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// The 8-byte template has one-byte zero slots at indices 2 and 7, and both are filled
		// below.
		this._binaryCode.addBinaryCode(0xdd,0x45,0x00,0xd9,0xe1,0xdd,0x5d,0x00);
		// Only element [0] of the little-endian encoding is written, so the offset must fit in one
		// byte. For example, an offset of 0x10 encodes as 0x10, 0x00, … and 0x10 lands at index 2.
		int temp = (ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset()) )[0];
		this._binaryCode.patchCode(2, temp);
		int temp2 = (ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset()) )[0];
		// Index 7 gets the same offset as index 2, so both slots refer to one accumulator
		// location.
		this._binaryCode.patchCode(7, temp2);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForReal(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// Real differs from LReal only in the bytes at indices 0 and 6; the patching, including
		// use of the 64-bit accumulator offset, is identical.
		this._binaryCode.addBinaryCode(0xd9,0x45,0x00,0xd9,0xe1,0xd9,0x5d,0x00);
		int temp = (ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset()) )[0];
		this._binaryCode.patchCode(2, temp);
		int temp2 = (ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset()) )[0];
		this._binaryCode.patchCode(7, temp2);
		_location.setLength(_binaryCode.size());
	}

}
