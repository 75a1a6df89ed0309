/*
 * Generates machine code that, going by its inline comments, turns the floating value in Fpr31
 * into an integer in r31 for several target types. Each checked variant first appends one fixed
 * instruction block. That block ends with an unconditional branch holding a zero offset, followed
 * by one more word. ErrorSystemFunctionHandlerR11 then appends its error code, and
 * patchBranchOffset rewrites that branch so it jumps past everything appended. The DWord variant
 * has no checks, no handler and no patch. Every method sets the location length last, so the
 * length covers the whole buffer.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandlerR11;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvRealToNum;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

public class MCodeConvRealToNum extends AMCodeConvRealToNum {

	private static final long serialVersionUID = 6363930178633123279L;

 
	@Override
	public void generateCodeForDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// The cast requires the icode to implement IErrorSystemFunctionProvider; any other icode
		// throws ClassCastException before a single byte is appended.
		IErrorSystemFunctionProvider errorFunctionProvider = (IErrorSystemFunctionProvider) icode;
		// The conditional error branches carry offsets fixed in these bytes, so adding or removing
		// words between a branch and its target changes where it lands. The 8-byte bounds are
		// assembled through the scratch words at 4(r1) and 8(r1), then loaded into Fpr0.
		_binaryCode.addBinaryCode(
				// 4(r1) = high word of upper bound
				0x3d, 0x80, 0x41, 0xdf,
				0x61, 0x8c, 0xff, 0xff,
				0x91, 0x81, 0x00, 0x004,
				// 8(r1) = low word of upper bound
				0x3d, 0x80, 0xff, 0xe0,
				0x61, 0x8c, 0x00, 0x00,
				0x91, 0x81, 0x00, 0x008,
				// Fpr0 = upper bound; cr1 = compare(Fpr31, Fpr0)
				0xc8, 0x01, 0x00, 0x004,
				0xfc, 0x9f, 0x00, 0x000,
				// errorIf (Fpr31 >= upper bound)
				0x40, 0x84, 0x00, 0x38, 
				// 4(r1) = high word of lower bound
				0x3d, 0x80, 0xc1, 0xe0,
				0x61, 0x8c, 0x00, 0x00,
				0x91, 0x81, 0x00, 0x004,
				// 8(r1) = low word of lower bound
				0x3d, 0x80, 0x00, 0x10,
				0x61, 0x8c, 0x00, 0x00,
				0x91, 0x81, 0x00, 0x008,
				// Fpr0 = lower bound; cr1 = compare(Fpr31, Fpr0)
				0xc8, 0x01, 0x00, 0x004,
				0xfc, 0x9f, 0x00, 0x000,
				// errorIf (Fpr31 < lower bound)
				0x41, 0x84, 0x00, 0x14,
				// r31 = (dint) Fpr31
				0xfc, 0x00, 0xf8, 0x1d,
				0xd8, 0x01, 0x00, 0x004,
				0x83, 0xe1, 0x00, 0x008,
				// branch over the error handling, offset is patched below
				0x48, 0x00, 0x00, 0x000,
				0x39, 0x60, 0x00, 0x009);
		// The block ends with the 4-byte branch and one 4-byte word, so size minus 6 is the index
		// of the branch's third byte, the first byte patchBranchOffset rewrites. It must be taken
		// here, before the handler grows the buffer.
		int currentSize = _binaryCode.size() - 6;

		ErrorSystemFunctionHandlerR11 errorHandler = new ErrorSystemFunctionHandlerR11(this);
		errorHandler.createCode(errorFunctionProvider);
		// The handler code now directly follows the block, so the patched branch skips the
		// trailing word and all handler code.
		patchBranchOffset(currentSize, _binaryCode.size());		
		
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// No range check and no handler are emitted here, so this variant never reaches error code
		// and needs no branch patch.
		_binaryCode.addBinaryCode(
				// r31 = single precision bits of Fpr31
				0xd3, 0xe1, 0x00, 0x08,
				0x83, 0xe1, 0x00, 0x08);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		IErrorSystemFunctionProvider errorFunctionProvider = (IErrorSystemFunctionProvider) icode;
		// The same shape as the DInt block, but the check runs on r31 after conversion, against
		// bounds built in r12. A three-word mask then keeps only the low 16 bits.
		_binaryCode.addBinaryCode(
				// r31 = (int) Fpr31
				0xfc, 0x00, 0xf8, 0x1d,
				0xd8, 0x01, 0x00, 0x004,
				0x83, 0xe1,  0x00, 0x008,
				// r12 = int.maxValue
				0x3d, 0x80, 0x00, 0x00,
				0x61, 0x8c, 0x7f, 0xff,
				// errorIf (r31 > int.maxValue)
				0x7c, 0x1f, 0x60, 0x00,
				0x41, 0x81, 0x00, 0x24,
				// r12 = int.minValue
				0x3d, 0x80, 0xff, 0xff,
				0x61, 0x8c, 0x80, 0x00,
				// errorIf (r31 < int.minValue)
				0x7c, 0x1f, 0x60, 0x00,
				0x41, 0x80, 0x00, 0x14,
				// r31 &= 0xffff
				0x3d, 0x80, 0x00, 0x00,
				0x61, 0x8c, 0xff, 0xff,
				0x7f, 0xff, 0x60, 0x38,
				0x48, 0x00, 0x00, 0x000,
				0x39, 0x60, 0x00, 0x009);
		// The same offset rule as in generateCodeForDInt applies: the branch and the word after it
		// are the last 8 bytes here too.
		int currentSize = _binaryCode.size() - 6;

		ErrorSystemFunctionHandlerR11 errorHandler = new ErrorSystemFunctionHandlerR11(this);
		errorHandler.createCode(errorFunctionProvider);
		patchBranchOffset(currentSize, _binaryCode.size());		

		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		IErrorSystemFunctionProvider errorFunctionProvider = (IErrorSystemFunctionProvider) icode;
		// Compared with generateCodeForInt, only the bounds and the mask differ. The mask is one
		// word instead of three, so both fixed error-branch offsets are 8 bytes smaller: 0x1c
		// against 0x24, and 0x0c against 0x14.
		_binaryCode.addBinaryCode(
				// r31 = (int) Fpr31
				0xfc, 0x00, 0xf8, 0x1d,
				0xd8, 0x01, 0x00, 0x004,
				0x83, 0xe1,  0x00, 0x008,
				// r12 = sint.maxValue
				0x3d, 0x80, 0x00, 0x00,
				0x61, 0x8c, 0x00, 0x7f,
				// errorIf (r31 > sint.maxValue)
				0x7c, 0x1f, 0x60, 0x00,
				0x41, 0x81, 0x00, 0x1c,
				// r12 = sint.minValue
				0x3d, 0x80, 0xff, 0xff,
				0x61, 0x8c, 0xff, 0x80,
				// errorIf (r31 < sint.minValue)
				0x7c, 0x1f, 0x60, 0x00,
				0x41, 0x80, 0x00, 0x0c,
				// r31 &= 0xff
				0x73, 0xff, 0x00, 0xff,
				0x48, 0x00, 0x00, 0x000,
				0x39, 0x60, 0x00, 0x009);
		int currentSize = _binaryCode.size() - 6;

		ErrorSystemFunctionHandlerR11 errorHandler = new ErrorSystemFunctionHandlerR11(this);
		errorHandler.createCode(errorFunctionProvider);
		patchBranchOffset(currentSize, _binaryCode.size());		

		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		IErrorSystemFunctionProvider errorFunctionProvider = (IErrorSystemFunctionProvider) icode;
		// No mask follows the checks, and the compares are unsigned, so the fixed error-branch
		// offsets are shorter again.
		_binaryCode.addBinaryCode(
				// r31 = (int) Fpr31
				0xfc, 0x00, 0xf8, 0x1d,
				0xd8, 0x01, 0x00, 0x004,
				0x83, 0xe1,  0x00, 0x008,
				// r12 = uint.maxValue
				0x3d, 0x80, 0x00, 0x00,
				0x61, 0x8c, 0xff, 0xff,
				// errorIf (r31 > uint.maxValue), unsigned compare
				0x7c, 0x1f, 0x60, 0x40,
				0x41, 0x81, 0x00, 0x18,
				// r12 = uint.minValue
				0x3d, 0x80, 0x00, 0x00,
				0x61, 0x8c, 0x00, 0x00,
				// errorIf (r31 < uint.minValue), unsigned compare
				0x7c, 0x1f, 0x60, 0x40,
				0x41, 0x80, 0x00, 0x08,
				0x48, 0x00, 0x00, 0x000,
				0x39, 0x60, 0x00, 0x009);
		int currentSize = _binaryCode.size() - 6;

		ErrorSystemFunctionHandlerR11 errorHandler = new ErrorSystemFunctionHandlerR11(this);
		errorHandler.createCode(errorFunctionProvider);
		patchBranchOffset(currentSize, _binaryCode.size());		

		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		IErrorSystemFunctionProvider errorFunctionProvider = (IErrorSystemFunctionProvider) icode;
		// Identical to generateCodeForUInt except for the upper bound loaded into r12.
		_binaryCode.addBinaryCode(
				// r31 = (int) Fpr31
				0xfc, 0x00, 0xf8, 0x1d,
				0xd8, 0x01, 0x00, 0x004,
				0x83, 0xe1,  0x00, 0x008,
				// r12 = usint.maxValue
				0x3d, 0x80, 0x00, 0x00,
				0x61, 0x8c, 0x00, 0xff,
				// errorIf (r31 > usint.maxValue), unsigned compare
				0x7c, 0x1f, 0x60, 0x40,
				0x41, 0x81, 0x00, 0x18,
				// r12 = usint.minValue
				0x3d, 0x80, 0x00, 0x00,
				0x61, 0x8c, 0x00, 0x00,
				// errorIf (r31 < usint.minValue), unsigned compare
				0x7c, 0x1f, 0x60, 0x40,
				0x41, 0x80, 0x00, 0x08,
				0x48, 0x00, 0x00, 0x000,
				0x39, 0x60, 0x00, 0x009);
		int currentSize = _binaryCode.size() - 6;

		ErrorSystemFunctionHandlerR11 errorHandler = new ErrorSystemFunctionHandlerR11(this);
		errorHandler.createCode(errorFunctionProvider);
		patchBranchOffset(currentSize, _binaryCode.size());		

		_location.setLength(_binaryCode.size());
	}


	/**
	 * Writes the distance from the branch instruction to the current buffer end into the branch's
	 * last two bytes. Because currentSize points two bytes into the branch, adding 2 gives the
	 * distance from its first byte. For example, a branch at 100 with the buffer ending at 140
	 * gives currentSize 102, and 140 - 102 + 2 = 40. Only the low 16 bits are written, so the
	 * distance must stay below 65536.
	 */
	private void patchBranchOffset(int currentSize, int newSize) {
		int[] orderedBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, newSize - currentSize + 2);
		// Masking with 0xfc clears the two lowest bits of the last byte; for a distance that is a
		// multiple of four the mask changes nothing.
		_binaryCode.patchCode(currentSize, orderedBytes[2],  0xfc & orderedBytes[3] );
	}

}
