/*
 * Emits x86 32-bit machine code bytes for a modulo operation into the inherited _binaryCode
 * buffer, with one generator per operand type, and records the final byte count in _location.
 * Every generator appends in the same order. It writes a fixed byte block, then the code
 * ErrorSystemFunctionHandler emits for the intermediate-code element, then more bytes. Finally it
 * passes earlier recorded positions and the current size to JmpUtil, so jump fields are filled
 * only once the variable-length handler output is in place. DInt, Int, SInt, UInt, USInt and UDInt
 * use short inline blocks. ULInt uses emitUnsigned64BitMod, while LInt and the date and time types
 * share emitSigned64BitMod; both replace bytes at listed indices with offsets taken from
 * EMCodeParameterOffsets.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.arithmetic;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.arithmetic.AMCodeMod;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.JmpUtil;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

public class MCodeMod extends AMCodeMod {

	private static final long serialVersionUID = -1353604052575614876L;
	
	@Override
	public void generateCodeForDInt(AICodeWithDatatype datatype) {
		// The cast throws ClassCastException unless the intermediate-code element also implements
		// IErrorSystemFunctionProvider, which is the type handed to the error handler below.
		IErrorSystemFunctionProvider icode = (IErrorSystemFunctionProvider) datatype;
		_binaryCode.addBinaryCode(0x83, 0xFA, 0x00, 0x74, 0x0D, 0x52, 0x8B, 0xC1, 0x8B, 0xCA, 0x99, 0xF7, 0xF9, 0x8B, 0xCA, 0x5A, 0xEB, 0x26);
		// Index of the block's last byte, taken before the handler code is appended; the handler's
		// length is only known after it has been emitted.
		int errorJmpPos = (_binaryCode.size() - 1);
		new ErrorSystemFunctionHandler(this).createCode(icode);
		_binaryCode.addBinaryCode(0xB9, 0x00, 0x00, 0x00, 0x00);
		// The target passed is the size after the five trailing bytes. Starting from an empty
		// buffer, the 18-byte block gives errorJmpPos 17, and with a handler of H bytes the target
		// is 23 + H.
		JmpUtil.create8BitJmp(_binaryCode, errorJmpPos, _binaryCode.size());		
		// The length is the whole buffer size, so it covers the block, the handler code and the
		// trailing bytes together.
		_location.setLength(_binaryCode.size());
	}
	
	
	@Override
	public void generateCodeForInt(AICodeWithDatatype datatype) {
		IErrorSystemFunctionProvider icode = (IErrorSystemFunctionProvider) datatype;
		// Same layout as the DInt path with a 28-byte block and a 4-byte tail: from an empty
		// buffer errorJmpPos is 27 and the jump target is 32 + H.
		_binaryCode.addBinaryCode(0x66, 0x83, 0xFA, 0x00, 0x74, 0x16, 0x52, 0x66, 0x8B, 0xC1, 0x66, 0x8B, 0xCA, 0x66, 0xBA, 0x00, 0x00, 0x66, 0x99, 0x66, 0xF7, 0xF9, 0x66, 0x8B, 0xCA, 0x5A, 0xEB, 0x25);
		int errorJmpPos = (_binaryCode.size() - 1);
		new ErrorSystemFunctionHandler(this).createCode(icode);
		_binaryCode.addBinaryCode(0x66, 0xB9, 0x00, 0x00);
		JmpUtil.create8BitJmp(_binaryCode, errorJmpPos, _binaryCode.size());		
		_location.setLength(_binaryCode.size());
	}
	
	
	@Override
	public void generateCodeForSInt(AICodeWithDatatype datatype) {
		IErrorSystemFunctionProvider icode = (IErrorSystemFunctionProvider) datatype;
		// A 20-byte block and a 2-byte tail, so from an empty buffer errorJmpPos is 19 and the
		// jump target is 22 + H.
		_binaryCode.addBinaryCode(0x80, 0xFA, 0x00, 0x74, 0x0F, 0xB8, 0x00, 0x00, 0x00, 0x00, 0x8A, 0xC1, 0x66, 0x98, 0xF6, 0xFA, 0x8A, 0xCC, 0xEB, 0x23);
		int errorJmpPos = (_binaryCode.size() - 1);
		new ErrorSystemFunctionHandler(this).createCode(icode);
		_binaryCode.addBinaryCode(0xB1, 0x00);
		JmpUtil.create8BitJmp(_binaryCode, errorJmpPos, _binaryCode.size());		
		_location.setLength(_binaryCode.size());
	}
	
	
	@Override
	public void generateCodeForUDInt(AICodeWithDatatype datatype) {
		// Delegates to emitUDIntModCheck, which keeps the block, handler, tail and jump order of
		// the narrower generators.
		emitUDIntModCheck(datatype);
	}
	
	
	@Override
	public void generateCodeForUInt(AICodeWithDatatype datatype) {
		IErrorSystemFunctionProvider icode = (IErrorSystemFunctionProvider) datatype;
		// A 26-byte block and a 4-byte tail: errorJmpPos is 25 and the target 30 + H when the
		// buffer starts empty.
		_binaryCode.addBinaryCode(0x66, 0x83, 0xFA, 0x00, 0x74, 0x14, 0x52, 0x66, 0x8B, 0xC1, 0x66, 0x8B, 0xCA, 0x66, 0xBA, 0x00, 0x00, 0x66, 0xF7, 0xF1, 0x66, 0x8B, 0xCA, 0x5A, 0xEB, 0x25);
		int errorJmpPos = (_binaryCode.size() - 1);
		new ErrorSystemFunctionHandler(this).createCode(icode);
		_binaryCode.addBinaryCode(0x66, 0xB9, 0x00, 0x00);
		JmpUtil.create8BitJmp(_binaryCode, errorJmpPos, _binaryCode.size());		
		_location.setLength(_binaryCode.size());
	}
	
	
	@Override
	public void generateCodeForUSInt(AICodeWithDatatype datatype) {
		IErrorSystemFunctionProvider icode = (IErrorSystemFunctionProvider) datatype;
		// An 18-byte block and a 2-byte tail: errorJmpPos is 17 and the target 20 + H when the
		// buffer starts empty.
		_binaryCode.addBinaryCode(0x80, 0xFA, 0x00, 0x74, 0x0D, 0xB8, 0x00, 0x00, 0x00, 0x00, 0x8A, 0xC1, 0xF6, 0xF2, 0x8A, 0xCC, 0xEB, 0x23);
		int errorJmpPos = (_binaryCode.size() - 1);
		new ErrorSystemFunctionHandler(this).createCode(icode);
		_binaryCode.addBinaryCode(0xB1, 0x00);
		JmpUtil.create8BitJmp(_binaryCode, errorJmpPos, _binaryCode.size());		
		_location.setLength(_binaryCode.size());
	}
	
	
	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		// Date-and-time values go through the same signed 64-bit routine as Time, Date, TimeOfDay
		// and LInt.
		emitSigned64BitMod(datatype);
	}
	
	
	@Override
	public void generateCodeForTime(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		emitSigned64BitMod(datatype);
	}
	
	
	@Override
	public void generateCodeForDate(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		emitSigned64BitMod(datatype);
	}
	
	
	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		emitSigned64BitMod(datatype);
	}	
	
	
	@Override
	public void generateCodeForULInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		// The inherited ULInt step runs before this backend's bytes are appended.
		super.generateCodeForULInt(datatype);
		emitUnsigned64BitMod(datatype);
	}
	
	
	@Override
	public void generateCodeForLInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		super.generateCodeForULInt(datatype);
		emitSigned64BitMod(datatype);
	}
	
	
	// 32-bit unsigned modulo; a zero divisor runs the error system function
	private void emitUDIntModCheck(AICodeWithDatatype datatype) {
		IErrorSystemFunctionProvider icode = (IErrorSystemFunctionProvider) datatype;
		// A 22-byte block followed by a 5-byte tail, so from an empty buffer errorJmpPos is 21 and
		// the target is 27 + H.
		_binaryCode.addBinaryCode(0x83, 0xFA, 0x00, 0x74, 0x11, 0x52, 0x8B, 0xC1, 0x8B, 0xCA, 0xBA, 0x00, 0x00, 0x00, 0x00, 0xF7, 0xF1, 0x8B, 0xCA, 0x5A, 0xEB, 0x26);
		int errorJmpPos = (_binaryCode.size() - 1);
		new ErrorSystemFunctionHandler(this).createCode(icode);
		_binaryCode.addBinaryCode(0xB9, 0x00, 0x00, 0x00, 0x00);
		JmpUtil.create8BitJmp(_binaryCode, errorJmpPos, _binaryCode.size());		
		_location.setLength(_binaryCode.size());
	}
	
	
	// 64-bit unsigned modulo of the accumulator by the temp register; a zero divisor runs the error system function
	private void emitUnsigned64BitMod(AICodeWithDatatype datatype) {
		IErrorSystemFunctionProvider icode = (IErrorSystemFunctionProvider) datatype;
		// Each of the four values is element 0 of the array ByteOrderer returns for an
		// EMCodeParameterOffsets offset in little-endian order; only that single byte is written
		// at each patched index.
		int mcodeAccuHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		int mcodeAccuLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		int mcodeTempHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
		int mcodeTempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
		_binaryCode.addBinaryCode(0x60, 0x8B, 0x5D, 0x00, 0x8B, 0x4D, 0x00, 0x0B, 0xDB, 0x75, 0x2B, 0x0B, 0xC9, 0x75, 0x27);
		// patchCode on _binaryCode takes absolute indices, so these writes land inside the 15-byte
		// prologue only when the buffer was empty on entry and the prologue fills indices 0 to 14.
		_binaryCode.patchCode(3, mcodeTempHigh);
		_binaryCode.patchCode(6, mcodeTempLow);
		// Both positions count back from the prologue's end; from an empty buffer zeroJmpPos is 10
		// and errorJmpPos is 14.
		int zeroJmpPos = _binaryCode.size() - 5;
		int errorJmpPos = (_binaryCode.size() - 1);
		new ErrorSystemFunctionHandler(this).createCode(icode);
		_binaryCode.addBinaryCode(0x33, 0xD2, 0x33, 0xC0, 0xEB, 0x56);
		// Both recorded jumps get the offset just past the six-byte block, so they pass over the
		// handler code and that block; from an empty buffer the target is 21 + H.
		JmpUtil.create8BitJmp(_binaryCode, zeroJmpPos, _binaryCode.size());
		JmpUtil.create8BitJmp(_binaryCode, errorJmpPos, _binaryCode.size());
		// Last byte of the six-byte block, resolved only after the main body is appended, so its
		// target is the start of the closing seven-byte block.
		int nextJmpPos = (_binaryCode.size() - 1);
		// Offsets are patched into this separate MCodeBinary before it is appended, so these
		// indices count from the block's own start and stay valid whatever precedes it in
		// _binaryCode.
		IMCodeBinary mCodeBinary = new MCodeBinary(
				0x0B, 0xDB, 0x75, 0x12, 0x8B, 0x45, 0x00, 0x33, 0xD2, 0xF7, 0xF1, 0x8B, 0x45, 0x00, 0xF7, 0xF1, 0x8B, 0xC2, 0x33, 0xD2,
				0xEB, 0x40, 0x8B, 0x55, 0x00, 0x8B, 0x45, 0x00, 0xD1, 0xEB, 0xD1, 0xD9, 0xD1, 0xEA, 0xD1, 0xD8, 0x0B, 0xDB, 0x75, 0xF4, 0xF7, 0xF1, 0x8B, 0xC8, 0xF7, 0x65, 0x00, 0x91, 0xF7, 0x65, 0x00, 0x03, 0xD1, 0x72, 0x0C, 0x3B, 0x55, 0x00, 0x77, 0x07, 0x72, 
				0x0B, 0x3B, 0x45, 0x00, 0x76, 0x06, 0x2B, 0x45, 0x00, 0x1B, 0x55, 0x00, 0x2B, 0x45, 0x32, 0x1B, 0x55, 0x32, 0xF7, 0xDA, 0xF7, 0xD8, 0x83, 0xDA, 0x00);
		mCodeBinary.patchCode(6, mcodeAccuHigh);
		mCodeBinary.patchCode(13, mcodeAccuLow);
		mCodeBinary.patchCode(24, mcodeAccuHigh);
		mCodeBinary.patchCode(27, mcodeAccuLow);
		mCodeBinary.patchCode(46, mcodeTempHigh);
		mCodeBinary.patchCode(50, mcodeTempLow);
		mCodeBinary.patchCode(57, mcodeAccuHigh);
		mCodeBinary.patchCode(64, mcodeAccuLow);
		mCodeBinary.patchCode(69, mcodeTempLow);
		mCodeBinary.patchCode(72, mcodeTempHigh);
		mCodeBinary.patchCode(75, mcodeAccuLow);
		mCodeBinary.patchCode(78, mcodeAccuHigh);
		_binaryCode.addBinaryCode(mCodeBinary);
		JmpUtil.create8BitJmp(_binaryCode, nextJmpPos, _binaryCode.size());
		// The closing block receives the accumulator low and high offsets at its own indices 2 and
		// 5.
		mCodeBinary = new MCodeBinary(
				0x89, 0x45, 0x00, 0x89, 0x55, 0x00, 0x61);
		mCodeBinary.patchCode(2, mcodeAccuLow);
		mCodeBinary.patchCode(5, mcodeAccuHigh);
		_binaryCode.addBinaryCode(mCodeBinary);
		// Stores the complete size: prologue, handler code, six-byte block, main body and closing
		// block.
		_location.setLength(_binaryCode.size());
	}
	
	
	// 64-bit signed modulo of the accumulator by the temp register; a zero divisor runs the error system function
	private void emitSigned64BitMod(AICodeWithDatatype datatype) {
		IErrorSystemFunctionProvider icode = (IErrorSystemFunctionProvider) datatype;
		int mcodeAccuHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		int mcodeAccuLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		int mcodeTempHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
		int mcodeTempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
		// Same prologue as the unsigned routine except for the bytes at indices 10 and 14, the two
		// positions recorded below.
		_binaryCode.addBinaryCode(0x60, 0x8B, 0x5D, 0x00, 0x8B, 0x4D, 0x00, 0x0B, 0xDB, 0x75, 0x2E, 0x0B, 0xC9, 0x75, 0x2A);
		_binaryCode.patchCode(3, mcodeTempHigh);
		_binaryCode.patchCode(6, mcodeTempLow);
		int zeroJmpPos = _binaryCode.size() - 5;
		int errorJmpPos = (_binaryCode.size() - 1);
		new ErrorSystemFunctionHandler(this).createCode(icode);
		// jmpPosAfterError is size minus 4, the first of the block's last four bytes; that field
		// is filled by create16BitJmp further down.
		_binaryCode.addBinaryCode(0x33, 0xD2, 0x33, 0xC0, 0xE9, 0x8B, 0x00, 0x00, 0x00);
		int jmpPosAfterError = (_binaryCode.size() - 4);
		// Both prologue jumps target the offset just past the nine-byte block, which is 24 + H
		// when the buffer starts empty.
		JmpUtil.create8BitJmp(_binaryCode, zeroJmpPos, _binaryCode.size());
		JmpUtil.create8BitJmp(_binaryCode, errorJmpPos, _binaryCode.size());
		// The main body's eighteen patch indices count from this block's own start, so they do not
		// depend on the handler's length.
		IMCodeBinary mCodeBinary = new MCodeBinary(
				0x33, 0xFF, 0x53, 0x51, 0x0B, 0xDB, 0x7D, 0x0D, 0xF7, 0xDB, 0xF7, 0xD9, 0x83, 0xDB, 0x00, 0x89, 0x5D, 0x00, 0x89, 0x4D,
				0x00, 0x8B, 0x55, 0x00, 0x8B, 0x45, 0x00, 0x0B, 0xD2, 0x7D, 0x0E, 0x47, 0xF7, 0xDA, 0xF7, 0xD8, 0x83, 0xDA, 0x00, 0x89, 0x55, 0x00, 0x89,
				0x45, 0x00, 0x0B, 0xDB, 0x75, 0x15, 0x8B, 0x45, 0x00, 0x33, 0xD2, 0xF7, 0xF1, 0x8B, 0x45, 0x00, 0xF7, 0xF1, 0x8B, 0xC2, 0x33, 0xD2,
				0x4F, 0x79, 0x38, 0xEB, 0x3D, 0xD1, 0xEB, 0xD1, 0xD9, 0xD1, 0xEA, 0xD1, 0xD8, 0x0B, 0xDB, 0x75, 0xF4, 0xF7, 0xF1, 0x8B, 0xC8, 0xF7,
				0x65, 0x00, 0x91, 0xF7, 0x65, 0x00, 0x03, 0xD1, 0x72, 0x0C, 0x3B, 0x55, 0x00, 0x77, 0x07, 0x72, 0x0B, 0x3B, 0x45, 0x00, 0x76, 0x06, 0x2B,
				0x45, 0x00, 0x1B, 0x55, 0x00, 0x2B, 0x45, 0x00, 0x1B, 0x55, 0x00, 0x4F, 0x79, 0x07, 0xF7, 0xDA, 0xF7, 0xD8, 0x83, 0xDA, 0x00, 0x59,
				0x5B, 0x89, 0x4D, 0x00, 0x89, 0x5D, 0x00);
		mCodeBinary.patchCode(17, mcodeTempHigh);
		mCodeBinary.patchCode(20, mcodeTempLow);
		mCodeBinary.patchCode(23, mcodeAccuHigh);
		mCodeBinary.patchCode(26, mcodeAccuLow);
		mCodeBinary.patchCode(41, mcodeAccuHigh);
		mCodeBinary.patchCode(44, mcodeAccuLow);
		mCodeBinary.patchCode(51, mcodeAccuHigh);
		mCodeBinary.patchCode(58, mcodeAccuLow);
		mCodeBinary.patchCode(88, mcodeTempHigh);
		mCodeBinary.patchCode(92, mcodeTempLow);
		mCodeBinary.patchCode(99, mcodeAccuHigh);
		mCodeBinary.patchCode(106, mcodeAccuLow);
		mCodeBinary.patchCode(111, mcodeTempLow);
		mCodeBinary.patchCode(114, mcodeTempHigh);
		mCodeBinary.patchCode(117, mcodeAccuLow);
		mCodeBinary.patchCode(120, mcodeAccuHigh);
		mCodeBinary.patchCode(135, mcodeTempLow);
		mCodeBinary.patchCode(138, mcodeTempHigh);
		_binaryCode.addBinaryCode(mCodeBinary);
		// Resolved only once the main body is appended, because that body's size fixes where the
		// closing seven-byte block begins.
		JmpUtil.create16BitJmp(_binaryCode, jmpPosAfterError, _binaryCode.size());
		mCodeBinary = new MCodeBinary(
				0x89, 0x45, 0x00, 0x89, 0x55, 0x00, 0x61);
		// As in the unsigned routine, indices 2 and 5 of the closing block take the accumulator
		// low and high offsets.
		mCodeBinary.patchCode(2, mcodeAccuLow);
		mCodeBinary.patchCode(5, mcodeAccuHigh);
		_binaryCode.addBinaryCode(mCodeBinary);
		// Records the complete size of everything this routine appended, including the
		// variable-length handler code.
		_location.setLength(_binaryCode.size());
	}
}
