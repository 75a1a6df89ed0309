package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeComputeAndAddConstantOffset;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ComputeAndAddConstantOffsetICode;

import java.nio.ByteOrder;

/**
 * <p>
 * Java class for MCodeComputeAndAddConstantOffset.
 * </p>
 * <p>
 * Loads a constant index, checks it against the bounds, scales it and adds the
 * result to r30.
 * </p>
 * 
 */
public class MCodeComputeAndAddConstantOffset extends AMCodeComputeAndAddConstantOffset {

	private static final long serialVersionUID = -8315697885054221061L;

	@Override
	public void generateCodeForSInt(final AICodeWithDatatype aicodeWithDataType) throws InternalCompilerBackendException {
		// SInt and USInt share one path; the flag only decides whether the loaded constant is
		// sign-extended from its low byte.
		this.emitByteOffset((ComputeAndAddConstantOffsetICode) aicodeWithDataType, true);
	}

	@Override
	public void generateCodeForUSInt(final AICodeWithDatatype aicodeWithDataType) throws InternalCompilerBackendException {
		this.emitByteOffset((ComputeAndAddConstantOffsetICode) aicodeWithDataType, false);
	}

	@Override
	public void generateCodeForInt(final AICodeWithDatatype aicodeWithDataType) throws InternalCompilerBackendException {
		this.emitWordOffset((ComputeAndAddConstantOffsetICode) aicodeWithDataType, true);
	}

	@Override
	public void generateCodeForUInt(final AICodeWithDatatype aicodeWithDataType) throws InternalCompilerBackendException {
		this.emitWordOffset((ComputeAndAddConstantOffsetICode) aicodeWithDataType, false);
	}

	@Override
	public void generateCodeForDInt(final AICodeWithDatatype aicodeWithDataType) throws InternalCompilerBackendException {
		this.emitDoubleWordOffset((ComputeAndAddConstantOffsetICode) aicodeWithDataType, true);
	}

	@Override
	public void generateCodeForUDInt(final AICodeWithDatatype aicodeWithDataType) throws InternalCompilerBackendException {
		this.emitDoubleWordOffset((ComputeAndAddConstantOffsetICode) aicodeWithDataType, false);
	}

	/**
	 * Emits the constant into r12, the bounds check, the element size into r11, then the scale and
	 * add into r30. r11 and r12 are overwritten.
	 */
	private void emitByteOffset(final ComputeAndAddConstantOffsetICode icode, boolean signed) {

		// Load index/offset value (signed)
		IMCodeBinary offsetSnippet = emitSignedConstant(icode, signed);
		_binaryCode.addBinaryCode(offsetSnippet);

		// Check index 1.maxbound, 2.minbound (signed)
		emitBoundsCheck(icode);

		// Load size of element (sizeof)
		IMCodeBinary sizeofSnippet = emitElementSize(icode);
		_binaryCode.addBinaryCode(sizeofSnippet);

		// "Compute" offset for constant
		IMCodeBinary computeSnippet = emitMultiplyAndAdd(icode, signed);
		_binaryCode.addBinaryCode(computeSnippet);

		// OUTPUT r30 -> acc
		_location.setLength(_binaryCode.size());
	}

	private void emitWordOffset(final ComputeAndAddConstantOffsetICode icode, boolean signed) {

		// Load index/offset value
		IMCodeBinary offsetSnippet = emitConstantWord(icode, signed);
		_binaryCode.addBinaryCode(offsetSnippet);

		// Check index 1.maxbound, 2.minbound (signed)
		emitBoundsCheck(icode);

		// Load size of element (sizeof)
		IMCodeBinary sizeofSnippet = emitElementSize(icode);
		_binaryCode.addBinaryCode(sizeofSnippet);

		// "Compute" offset for constant
		IMCodeBinary computeSnippet = emitMultiplyAndAdd(icode, signed);
		_binaryCode.addBinaryCode(computeSnippet);

		// OUTPUT r30 -> acc
		_location.setLength(_binaryCode.size());
	}

	private void emitDoubleWordOffset(final ComputeAndAddConstantOffsetICode icode, boolean signed) {

		// Load index/offset value
		IMCodeBinary offsetSnippet = emitConstantDoubleWord(icode, signed);
		_binaryCode.addBinaryCode(offsetSnippet);

		// Check index 1.maxbound, 2.minbound (signed)
		emitBoundsCheck(icode);

		// Load size of element (sizeof)
		IMCodeBinary sizeofSnippet = emitElementSize(icode);
		_binaryCode.addBinaryCode(sizeofSnippet);

		// "Compute" offset for constant
		IMCodeBinary computeSnippet = emitMultiplyAndAdd(icode, signed);
		_binaryCode.addBinaryCode(computeSnippet);

		// OUTPUT r30 -> acc
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Falls through to the subtraction only when minBound <= r12 <= maxBound. cmpw and cmpwi
	 * compare signed, so values above 0x7FFFFFFF count as negative. On the in-range path r12
	 * leaves as index minus minBound: index 5 with bounds 2..9 gives 3.
	 */
	private void emitBoundsCheck(final ComputeAndAddConstantOffsetICode icode) {

		long maxBound = icode.getMaxBound();
		long minBound = icode.getMinBound();

		// cmpwi sign-extends a 16-bit immediate; wider bounds go through r11 and cmpw.
		if (maxBound >= -32768 && maxBound <= 32767) {

			// cmpwi r12,maxBound
			_binaryCode.addBinaryCode(
					// 44dec
					0x2c,
					// 12dec
					0x0c,
					// flags
					0x00, 0x00);
			// Patch here (without leading 4* 0f)
			this.patchLowHalf(_binaryCode, _binaryCode.size() - 2, maxBound);
		} else {

			// lis r11
			_binaryCode.addBinaryCode(
					// 61dec
					0x3d,
					// flags
					0x60, 0x00, 0x00,

					// ori r11,r11
					// 97dec
					0x61,
					// flags
					0x6b, 0x00, 0x00,
					
					// cmpw r12,r11
					0x7c, 0x0c, 0x58, 0x00);

			// load lis + ori
			this.patchWideOffset(_binaryCode, _binaryCode.size() - 10, maxBound);

		}

		// ble: skip the error handler if r12 <= maxBound
		_binaryCode.addBinaryCode(
				// 64dec
				0x40,
				// 129dec
				0x81, 0x00, 0x00);

		// Setup errorCode "array index out of bounds - max"
		int errorBranchMax = _binaryCode.size() - 4;

		// exception
		icode.getErrorSystemFunction().setErrorCode(icode.maxErrorCode);

		// Its error code was set on the icode's error system function just before; the min handler
		// below sets a different code on the same object, so each setErrorCode stays directly
		// ahead of its createCode.
		ErrorSystemFunctionHandler exceptionHandlerMax = new ErrorSystemFunctionHandler(this);
		exceptionHandlerMax.createCode(icode);

		// skip max
		_binaryCode.addBinaryCode(
				// li r12,0
				// 57dec
				0x39,
				// flags
				0x80, 0x00, 0x00,

				// b (patched below)
				// 72dec
				0x48,
				// flags
				0x00, 0x00, 0x00);
		// Patch.
		int skipMaxTarget = _binaryCode.size() - 4;

		// The ble at errorBranchMax gets the byte distance to here, the start of the min check: 4
		// for the ble, the handler, 8 for li and b. A 40-byte handler gives 52. All instructions
		// are 4 bytes, so the low AA and LK bits stay zero.
		this.patchLowHalf(_binaryCode, errorBranchMax + 2, _binaryCode.size() - errorBranchMax);

		// Load minbound into r11
		IMCodeBinary lsnippet = emitLoadConstant(minBound);
		// r11 must still hold minBound when the subf runs; the bge jumps from the compare straight
		// to the subf, so nothing on that path overwrites it.
		_binaryCode.addBinaryCode(lsnippet);

		// Compare r12 with minbound r11
		_binaryCode.addBinaryCode(
				// cmpw r12,r11
				0x7c, 0x0c, 0x58, 0x00,
				// bge: skip the error handler if r12 >= minBound
				// 64dec
				0x40,
				// 128dec
				0x80, 0x00, 0x00);

		// Setup errorCode "index out of bounds - min"
		int errorBranchMin = _binaryCode.size() - 4;

		// exception
		icode.getErrorSystemFunction().setErrorCode(icode.minErrorCode);

		ErrorSystemFunctionHandler exceptionHandlerMin = new ErrorSystemFunctionHandler(this);
		exceptionHandlerMin.createCode(icode);

		// skip min
		_binaryCode.addBinaryCode(
				// li r12,0
				// 57dec
				0x39,
				// flags
				0x80, 0x00, 0x00,

				// b (patched below)
				// 72dec
				0x48,
				// flags
				0x00, 0x00, 0x00);
		// Patch.
		int skipMinTarget = _binaryCode.size() - 4;

		// The bge lands on the subf, skipping the min handler and its li and b.
		this.patchLowHalf(_binaryCode, errorBranchMin + 2, _binaryCode.size() - errorBranchMin);

		// Index relative to minbound
		_binaryCode.addBinaryCode(
				// subf r12,r11,r12
				0x7d, 0x8b, 0x60, 0x50);
				// TODO emit optimized 16 bit version if fits

		// Patch Max,Min to here
		this.patchLowHalf(_binaryCode, skipMaxTarget + 2, _binaryCode.size() - skipMaxTarget);
		// Both b instructions after the handlers jump here, past the subf. When control comes back
		// from a handler, r12 is 0, so the offset added to r30 is 0. The min b is 8 bytes from
		// here: itself plus the subf.
		this.patchLowHalf(_binaryCode, skipMinTarget + 2, _binaryCode.size() - skipMinTarget);
	}

	private IMCodeBinary emitElementSize(final ComputeAndAddConstantOffsetICode icode) {
		return emitLoadConstant(icode.getElementSize());
	}

	/**
	 * Expects r11 = element size and r12 = relative index. Adds index * elementSize * multiplier
	 * to r30; index 3, size 4, multiplier 2 adds 24. mullw keeps only the low 32 bits, and r11
	 * ends holding the multiplier.
	 */
	private IMCodeBinary emitMultiplyAndAdd(final ComputeAndAddConstantOffsetICode icode, boolean signed) {

		// multiply index by element size
		IMCodeBinary offsetSnippet = new MCodeBinary(
				// mullw r12,r11,r12
				0x7d, 0x8b, 0x61, 0xd6);

		// load multiplier into r11
		offsetSnippet.addBinaryCode(emitLoadConstant(icode.getMultiplier()));

		// r11*r12
		offsetSnippet.addBinaryCode(
				// mullw r12,r11,r12
				0x7d, 0x8b, 0x61, 0xd6,
				// add r30,r30,r12
				0x7f, 0xde, 0x62, 0x14);
		// deliver snippet
		return offsetSnippet;
	}

	private IMCodeBinary emitSignedConstant(final ComputeAndAddConstantOffsetICode icode, boolean signed) {

		IMCodeBinary constantSnippet = new MCodeBinary();

		long valueOffset = icode.getConstantValue().longValue();

		// li sign-extends its 16-bit immediate, so only -32768..32767 fit; anything wider takes
		// lis and ori.
		if (valueOffset >= -32768 && valueOffset <= 32767) {

			// li r12
			constantSnippet.addBinaryCode(
				// 57dec
				0x39,
				// flags
				0x80, 0x00, 0x00);
			// Patch here (without leading 4* 0f)
			this.patchLowHalf(constantSnippet, 2, valueOffset);
		} else {

			// lis r12
			constantSnippet.addBinaryCode(
				// 61dec
				0x3d,
				// flags
				0x80, 0x00, 0x00,

				// ori r12,r12
				// 97dec
				0x61,
				// flags
				0x8c, 0x00, 0x00);

			// load lis + ori
			this.patchWideOffset(constantSnippet, 2, valueOffset);

		}

		// extsb keeps only the low byte of r12 and sign-extends it: a constant of 200 becomes -56
		// for SInt, while USInt keeps 200.
		if (signed) {

			constantSnippet.addBinaryCode(
					// extsb r12,r12
					0x7d, 0x8c, 0x07, 0x74);
		}

		// outputs r12

		return constantSnippet;
	}

	/**
	 * The constant is left in r12 as loaded; li already sign-extends values that fit 16 bits.
	 */
	private IMCodeBinary emitConstantWord(final ComputeAndAddConstantOffsetICode icode, boolean signed) {

		IMCodeBinary wordSnippet = new MCodeBinary();

		long value = icode.getConstantValue().longValue();

		if (value >= -32768 && value <= 32767) {

			wordSnippet.addBinaryCode(
				// li r12
				// 57dec
				0x39,
				// flags
				0x80, 0x00, 0x00);
			// Patch here (without leading 4* 0f)
			this.patchLowHalf(wordSnippet, 2, value);
		} else {

			wordSnippet.addBinaryCode(
				// lis r12
				// 61dec
				0x3d,
				// flags
				0x80, 0x00, 0x00,

				// ori r12,r12
				// 97dec
				0x61,
				// flags
				0x8c, 0x00, 0x00);

			// lis + ori
			this.patchWideOffset(wordSnippet, 2, value);

		}

		// outputs r12 as word

		return wordSnippet;

	}

	private IMCodeBinary emitConstantDoubleWord(final ComputeAndAddConstantOffsetICode icode, boolean signed) {

		IMCodeBinary dwordSnippet = new MCodeBinary();

		long value = icode.getConstantValue().longValue();

		if (value >= -32768 && value <= 32767) {

			dwordSnippet.addBinaryCode(
				// li r12
				// 57dec
				0x39,
				// flags
				0x80, 0x00, 0x00);
			// Patch here (without leading 4* 0f)
			this.patchLowHalf(dwordSnippet, 2, value);
		} else {

			dwordSnippet.addBinaryCode(
				// lis r12
				// 61dec
				0x3d,
				// flags
				0x80, 0x00, 0x00,

				// ori r12,r12
				// 97dec
				0x61,
				// flags
				0x8c, 0x00, 0x00);

			// lis + ori
			this.patchWideOffset(dwordSnippet, 2, value);

		}

		// outputs r12 as double word

		return dwordSnippet;

	}

	/**
	 * Always targets r11, while the index stays in r12; bounds, element size and multiplier all
	 * pass through r11.
	 */
	private IMCodeBinary emitLoadConstant(long value) {

		IMCodeBinary constantSnippet = new MCodeBinary();

		if (value >= -32768 && value <= 32767) {

			// li r11, value
			constantSnippet.addBinaryCode(
					// 57dec
					0x39,
					// flags
					0x60, 0x00, 0x00);
			// Patch here (without leading 4* 0f)
			this.patchLowHalf(constantSnippet, 2, value);
		} else {

			// lis r11,value
			constantSnippet.addBinaryCode(
					// 61dec
					0x3d,
					// flags
					0x60, 0x00, 0x00,

					// ori r11,r11,value
					// 97dec
					0x61,
					// flags
					0x6b, 0x00, 0x00);

			// load lis + ori
			this.patchWideOffset(constantSnippet, 2, value);

		}

		return constantSnippet;
	}

	/**
	 * index points at an instruction's 16-bit immediate, that is, its start plus 2.
	 */
	private void patchLowHalf(IMCodeBinary constantSnippet, int index, long value) {
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
		constantSnippet.patchCode(index, bytes[2], bytes[3]);
	}

	/**
	 * index is the lis immediate; the ori immediate is one instruction word (4 bytes) later.
	 */
	private void patchWideOffset(IMCodeBinary constantSnippet, int index, long value) {
		// lis + ori takes two int's
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
		constantSnippet.patchCode(index, bytes[0], bytes[1]);
		constantSnippet.patchCode(index + 4, bytes[2], bytes[3]);
	}

}
