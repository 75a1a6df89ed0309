package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeComputeAndAddOffset;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ComputeAndAddOffsetICode;

import java.nio.ByteOrder;

/**
 * <p>
 * Java class for MCodeComputeAndAddOffset.
 * </p>
 * <p>
 * Loads an index variable from heap or stack, checks it against the bounds,
 * scales it and adds the result to r30.
 * </p>
 * 
 */
public class MCodeComputeAndAddOffset extends AMCodeComputeAndAddOffset {

	private static final long serialVersionUID = 1783587898211984531L;

	/**
	 * These values go into byte 1 of the load that fetches the index variable and pick its
	 * registers per memory location; see getMemoryBase.
	 */
	private static final long STACK_OFFSET = 0x96;
	private static final long HEAP_OFFSET = 0x98;

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void generateCode(final IIcode icode) throws InternalCompilerBackendException {
		this.emitComputeAndAddOffset((ComputeAndAddOffsetICode) icode);
	}

	/**
	 * Loads the index variable into r12 by type, bounds-checks it, makes it relative to minBound,
	 * scales it by element size and multiplier and adds it to r30. r11 and r12 are overwritten.
	 */
	private void emitComputeAndAddOffset(final ComputeAndAddOffsetICode icode) throws InternalCompilerBackendException {

		// Load offset
		IMCodeBinary offsetSnippet = this.emitOffsetByType(icode);
		_binaryCode.addBinaryCode(offsetSnippet);

		// Check max and min bounds signed
		this.emitBoundsCheck(icode);

		// Load size of element
		IMCodeBinary sizeofSnippet = this.emitElementSize(icode);
		_binaryCode.addBinaryCode(sizeofSnippet);

		// "Compute" 
		IMCodeBinary computeSnippet = this.emitMultiplyAndAdd(icode);
		_binaryCode.addBinaryCode(computeSnippet);

		// OUTPUT r30 -> acc
		_location.setLength(_binaryCode.size());
	}

	private IMCodeBinary emitElementSize(final ComputeAndAddOffsetICode icode) {
		return emitLoadConstant(icode.getElementSize());
	}

	/**
	 * Only the six integer types can index; any other type throws. The cases differ in load width
	 * and in sign or zero extension.
	 */
	private IMCodeBinary emitOffsetByType(final ComputeAndAddOffsetICode icode) throws InternalCompilerBackendException {

		IMCodeBinary offsetSnippet = null;

		switch (icode.getOffsetType()) {

			case SINT:

				offsetSnippet = this.emitByteOffset(icode, true);
				break;

			case USINT:

				offsetSnippet = this.emitByteOffset(icode, false);
				break;

			case INT:

				offsetSnippet = this.emitWordOffset(icode, true);
				break;

			case UINT:

				offsetSnippet = this.emitWordOffset(icode, false);
				break;

			case DINT:

				offsetSnippet = this.emitDoubleWordOffset(icode, true);
				break;

			case UDINT:

				offsetSnippet = this.emitDoubleWordOffset(icode, false);
				break;

			default:
				throw new InternalCompilerBackendException("MCodeComputeAndOffset: datatype of offset is not allowed!");
		}

		return offsetSnippet;

	}

	/**
	 * Falls through to the subtraction only when minBound <= r12 <= maxBound, compared signed. On
	 * the in-range path r12 leaves as index minus minBound; each handled error leaves r12 at 0.
	 */
	private void emitBoundsCheck(final ComputeAndAddOffsetICode icode) {

		long maxBound = icode.getMaxBound();
		long minBound = icode.getMinBound();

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
		icode.getErrorSystemFunction().setErrorCode(icode.arrayOutOfBoundsMaxError);

		ErrorSystemFunctionHandler exceptionHandlerMax = new ErrorSystemFunctionHandler(this);
		exceptionHandlerMax.createCode(icode);

		_binaryCode.addBinaryCode(
				// skip max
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

		// The ble gets the byte distance to here: 4 for itself, the handler, 8 for li and b.
		this.patchLowHalf(_binaryCode, errorBranchMax + 2, _binaryCode.size() - errorBranchMax);

		// Load minbound into r11
		IMCodeBinary minBoundSnippet = emitLoadConstant(minBound);
		// r11 keeps minBound for the subf, since the in-range path jumps from the bge straight to
		// it.
		_binaryCode.addBinaryCode(minBoundSnippet);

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
		icode.getErrorSystemFunction().setErrorCode(icode.arrayOutOfBoundsMinError);

		ErrorSystemFunctionHandler exceptionHandlerMin = new ErrorSystemFunctionHandler(this);
		exceptionHandlerMin.createCode(icode);

		_binaryCode.addBinaryCode(
				// skip min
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

		// The bge lands on the subf, which turns r12 into index minus minBound; 7 with minBound 5
		// gives 2.
		this.patchLowHalf(_binaryCode, errorBranchMin + 2, _binaryCode.size() - errorBranchMin);

		// Index relative to minbound
		_binaryCode.addBinaryCode(
				// subf r12,r11,r12
				// 125dec
				0x7d, 
				
				// 139dec
				0x8b, 
				// 96dec
				0x60,
				// 80dec
				0x50);
		// TODO emit optimized 16 bit version

		// Patch Max,Min to here
		this.patchLowHalf(_binaryCode, skipMaxTarget + 2, _binaryCode.size() - skipMaxTarget);
		// Both error paths set r12 to 0 and branch here, past the subf, so a handled error adds
		// nothing to r30.
		this.patchLowHalf(_binaryCode, skipMinTarget + 2, _binaryCode.size() - skipMinTarget);
	}

	/**
	 * Expects r11 = element size and r12 = relative index. Adds index * elementSize * multiplier
	 * to r30 with 32-bit mullw; index 2, size 4, multiplier 1 adds 8.
	 */
	private IMCodeBinary emitMultiplyAndAdd(final ComputeAndAddOffsetICode icode) {

		// multiply index by element size
		IMCodeBinary offsetSnippet = new MCodeBinary(
				// mullw r12,r11,r12
				0x7d, 0x8b, 0x61, 0xd6);

		// load multiplier into r11
		offsetSnippet.addBinaryCode(emitLoadConstant(icode.getMultiplier()));

		// multiply index and offset (r11*r12)
		offsetSnippet.addBinaryCode(
				// mullw r12,r11,r12
				0x7d, 0x8b, 0x61, 0xd6,
				// add r30,r30,r12
				0x7f, 0xde, 0x62, 0x14);
		// deliver offset snippet

		return offsetSnippet;
	}

	private IMCodeBinary emitByteOffset(final ComputeAndAddOffsetICode icode, boolean signed) throws InternalCompilerBackendException {

		IMCodeBinary offsetSnippet = new MCodeBinary();

		long index = icode.getValueOffset();

		long memBase = this.getMemoryBase(icode);

		// The variable's offset fits the signed 16-bit displacement of the D-form load only within
		// -32768..32767; larger offsets are built in r12 for the indexed load.
		if (index >= -32768 && index <= 32767) {

			// Load variable byte "lbz"
			offsetSnippet.addBinaryCode(
					// 137dec
					0x89,
					// flags
					0x00, 0x00, 0x00);
			// Patch here (without leading 4* 0f)
			this.patchLowByte(offsetSnippet, 1, memBase);
			// Byte 1 gets the register byte from getMemoryBase, bytes 2 and 3 the displacement.
			this.patchLowHalf(offsetSnippet, 2, index);
		} else {

			// lis r12
			offsetSnippet.addBinaryCode(
					// 61dec
					0x3d,
					// flags
					0x80, 0x00, 0x00,

					// ori r12,r12
					// 97dec
					0x61,
					// flags
					0x8c, 0x00, 0x00,

					// lbzx r12,base,r12
					0x7d, 0x00, 0x60, 0xae);

			// load lis + ori
			this.patchWideOffset(offsetSnippet, 2, index);
			// Byte 9 is byte 1 of the indexed load at 8. D-form and X-form loads place RT and RA
			// in the same bits, so one register byte fits both.
			this.patchLowByte(offsetSnippet, 9, memBase);
		}

		// lbz zero-extends, so USINT needs nothing more; SINT is sign-extended from the low byte,
		// so 0xF0 becomes -16.
		if (signed) {

			offsetSnippet.addBinaryCode(
					// extsb r12,r12
							0x7d, 0x8c, 0x07, 0x74);
		}

		// outputs r12 (byte length)
		return offsetSnippet;
	}

	private IMCodeBinary emitWordOffset(final ComputeAndAddOffsetICode icode, boolean signed) throws InternalCompilerBackendException {

		IMCodeBinary offsetSnippet = new MCodeBinary();

		long index = icode.getValueOffset();
		long memBase = this.getMemoryBase(icode);

		if (index >= -32768 && index <= 32767) {

			// Load variable int "lha" / "lhz"
			if (signed) {
				// lha sign-extends the halfword for INT, while lhz zero-extends for UINT: 0xFFFF
				// loads as -1 or 65535.
				offsetSnippet.addBinaryCode(
						// 169dec
						0xa9,
						// flags
						0x00, 0x00, 0x00);
			} else {
				offsetSnippet.addBinaryCode(
						// 161dec
						0xa1,
						// flags
						0x00, 0x00, 0x00);
			}

			// Patch here (without leading 4* 0f)
			this.patchLowByte(offsetSnippet, 1, memBase);
			this.patchLowHalf(offsetSnippet, 2, index);
		} else {

			// lis r12
			offsetSnippet.addBinaryCode(
					// 61dec
					0x3d,
					// flags
					0x80, 0x00, 0x00,

					// ori r12,r12
					// 97dec
					0x61,
					// flags
					0x8c, 0x00, 0x00);

			// lhax or lhzx r12,base,r12
			if (signed) {
				// lhax and lhzx differ only in the extended opcode; the register byte is patched
				// in below, as for the D-form.
				offsetSnippet.addBinaryCode(
						// 125dec
						0x7d, 0x00, 0x62, 0xae);
			} else {
				offsetSnippet.addBinaryCode(
						// 125dec
						0x7d, 0x00, 0x62, 0x2e);
			}

			// load lis + ori
			this.patchWideOffset(offsetSnippet, 2, index);
			this.patchLowByte(offsetSnippet, 9, memBase);
		}

		// outputs r12 (word length)
		return offsetSnippet;
	}

	private IMCodeBinary emitDoubleWordOffset(final ComputeAndAddOffsetICode icode, boolean signed) throws InternalCompilerBackendException {

		IMCodeBinary offsetSnippet = new MCodeBinary();

		long index = icode.getValueOffset();
		long memBase = this.getMemoryBase(icode);

		// lwz fills all 32 bits of r12, so DINT and UDINT load the same way.
		if (index >= -32768 && index <= 32767) {

			// Load variable double word "lwz"
			offsetSnippet.addBinaryCode(
					// 129dec
					0x81,
					// flags
					0x00, 0x00, 0x00);
			// Patch here (without leading 4* 0f)
			this.patchLowByte(offsetSnippet, 1, memBase);
			this.patchLowHalf(offsetSnippet, 2, index);
		} else {

			// lis r12
			offsetSnippet.addBinaryCode(
					// 61dec
					0x3d,
					// flags
					0x80, 0x00, 0x00,

					// ori r12,r12
					// 97dec
					0x61,
					// flags
					0x8c, 0x00, 0x00,

					// lwzx r12,base,r12
					0x7d, 0x00, 0x60, 0x2e);

			// load lis + ori
			this.patchWideOffset(offsetSnippet, 2, index);
			this.patchLowByte(offsetSnippet, 9, memBase);
		}

		// outputs r12 (double word length)
		return offsetSnippet;
	}

	/**
	 * Always targets r11; r12 holds the index throughout.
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

			// load constant
			this.patchWideOffset(constantSnippet, 2, value);

		}

		return constantSnippet;
	}

	// once byte
	private void patchLowByte(IMCodeBinary wordBundle, int index, long value) {
		// Only the last big-endian byte of value is written, at index.
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
		wordBundle.patchCode(index, bytes[3]);
	}

	// once half word for li
	private void patchLowHalf(IMCodeBinary wordBundle, int index, long value) {
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
		wordBundle.patchCode(index, bytes[2], bytes[3]);
	}

	// full word for lis+ori
	private void patchWideOffset(IMCodeBinary wordBundle, int index, long value) {

		// lis + ori takes two int
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
		wordBundle.patchCode(index, bytes[0], bytes[1]);
		wordBundle.patchCode(index + 4, bytes[2], bytes[3]);
	}

	/**
	 * The base memory depends on Heap/Stack.
	 * 
	 * @return the byte encoding the target and base registers for heap or stack
	 * @throws InternalCompilerBackendException
	 */
	private long getMemoryBase(final ComputeAndAddOffsetICode icode) throws InternalCompilerBackendException {

		long baseOffset = 0;

		// Only HEAP and STACK have a register byte; any other location throws.
		switch (icode.getMemoryLocation()) {

			case HEAP:

				baseOffset = MCodeComputeAndAddOffset.HEAP_OFFSET;
				break;

			case STACK:

				baseOffset = MCodeComputeAndAddOffset.STACK_OFFSET;
				break;

			default:
				throw new InternalCompilerBackendException("MCodeComputeAndOffset: Only Stack of Heap is allowed!");
		}

		return baseOffset;

	}

}
