/*
 * Emits PowerPC machine code for the add intermediate instruction, choosing an emitter per data
 * type and appending bytes to the inherited _binaryCode buffer, then setting _location's length to
 * the buffer size. Integer types of equal width share an emitter, with 16- and 8-bit results
 * masked after a 32-bit add. Float and time-like adds emit a fixed block with conditional branches
 * and then an error-handler call, after which the branch displacements are back-patched so that
 * the branches jump past the handler.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.arithmetic;

import com.dravera.ssp.compiler.backend.model.mcode.arithmetic.AMCodeAdd;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandlerR11;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

public class MCodeAdd extends AMCodeAdd
{
	private static final long serialVersionUID = 1410955288998834459L;

	@Override
	public void generateCodeForReal(AICodeWithDatatype aiCode) throws InternalCompilerBackendException
	{
		// The cast inside the emitter throws ClassCastException if aiCode does not implement
		// IErrorSystemFunctionProvider.
		emitRealAddWithErrorCheck(aiCode);
	}

	@Override
	public void generateCodeForDInt(AICodeWithDatatype aiCode)
	{
		// Signed and unsigned 32-bit types use the same bytes, since the shown add instruction
		// does not depend on signedness.
		emitAddDWord();
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype aiCode)
	{
		emitAddWord();
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype aiCode)
	{
		emitAddSmallWord();
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype aiCode)
	{
		// TIME, DATE, TIME_OF_DAY and DATE_AND_TIME all route here and share the 64-bit add with
		// overflow branch.
		emitTimeAddWithErrorCheck(aiCode);
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype aiCode)
	{
		emitAddDWord();
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype aiCode)
	{
		emitAddWord();
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype aiCode)
	{
		emitAddSmallWord();
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype aiCode) throws InternalCompilerBackendException
	{
		// Differs from the REAL path only in the first opcode byte of the emitted block (0xff
		// instead of 0xef).
		emitLRealAddWithErrorCheck(aiCode);
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype aiCode) throws InternalCompilerBackendException
	{
		emitTimeAddWithErrorCheck(aiCode);
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype aiCode) throws InternalCompilerBackendException
	{
		emitTimeAddWithErrorCheck(aiCode);

	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype aiCode) throws InternalCompilerBackendException
	{
		emitTimeAddWithErrorCheck(aiCode);
	}

	@Override
	public void generateCodeForLInt(AICodeWithDatatype aiCode) throws InternalCompilerBackendException
	{
		// Whatever the base class emits for LINT comes first; the carry pair is appended after it,
		// so this order must be kept.
		super.generateCodeForLInt(aiCode);
		emitLongAddCarry();
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype aiCode) throws InternalCompilerBackendException
	{
		super.generateCodeForULInt(aiCode);
		emitLongAddCarry();
	}

	/** Opcode: 7FFF 0215 = add. r31, r31, r0 */
	private void emitAddDWord()
	{
		// Each instruction is four bytes in big-endian order.
		_binaryCode.addBinaryCode(Integer.valueOf(0x7f), Integer.valueOf(0xff), Integer.valueOf(0x02), Integer.valueOf(0x15));
		// Every emitter ends by syncing the location length with the total buffer size, so a
		// caller reading _location sees all bytes emitted so far.
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Opcode: 73FF FFFF = andi. r31, r31, 0xffff
	 */
	private void emitAddWord()
	{
		// The location length set inside emitAddDWord is overwritten below once the mask
		// instruction is appended.
		emitAddDWord();
		_binaryCode.addBinaryCode(Integer.valueOf(0x73), Integer.valueOf(0xff), Integer.valueOf(0xff), Integer.valueOf(0xff));
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Opcode: 73FF 00FF = andi. r31, r31, 0x00ff
	 */
	private void emitAddSmallWord()
	{
		emitAddDWord();
		_binaryCode.addBinaryCode(Integer.valueOf(0x73), Integer.valueOf(0xff), Integer.valueOf(0x00), Integer.valueOf(0xff));
		_location.setLength(_binaryCode.size());
	}

	private void emitRealAddWithErrorCheck(AICodeWithDatatype aiCode)
	{
		IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider) aiCode;
		// The second instruction of the block starts 4 bytes in, so its 16-bit displacement field
		// sits at bytes 6 and 7 past the current end.
		int branch1OffsetPosition1 = _binaryCode.size() + 6;

		// fadds. f31, f31, f0 followed by an FPSCR check that branches around the error handler
		_binaryCode.addBinaryCode(Integer.valueOf(0xef),
				Integer.valueOf(0xff),
				Integer.valueOf(0x00),
				Integer.valueOf(0x2b),
				Integer.valueOf(0x40),
				Integer.valueOf(0xa4),
				Integer.valueOf(0x00),
				Integer.valueOf(0x3c),
				Integer.valueOf(0xfc),
				Integer.valueOf(0x20),
				Integer.valueOf(0x04),
				Integer.valueOf(0x8e),
				Integer.valueOf(0xd8),
				Integer.valueOf(0x21),
				Integer.valueOf(0x00),
				Integer.valueOf(0x04),
				Integer.valueOf(0x81),
				Integer.valueOf(0x81),
				Integer.valueOf(0x00),
				Integer.valueOf(0x08),
				Integer.valueOf(0x3d),
				Integer.valueOf(0x60),
				Integer.valueOf(0x10),
				Integer.valueOf(0x00),
				Integer.valueOf(0x7d),
				Integer.valueOf(0x6b),
				Integer.valueOf(0x60),
				Integer.valueOf(0x39),
				Integer.valueOf(0x41),
				Integer.valueOf(0xa2),
				Integer.valueOf(0x00),
				Integer.valueOf(0x24),
				Integer.valueOf(0x39),
				Integer.valueOf(0x60),
				Integer.valueOf(0x00),
				Integer.valueOf(0x0e),
				Integer.valueOf(0x39),
				Integer.valueOf(0x80),
				Integer.valueOf(0x00),
				Integer.valueOf(0x00),
				Integer.valueOf(0x91),
				Integer.valueOf(0x81),
				Integer.valueOf(0x00),
				Integer.valueOf(0x08),
				Integer.valueOf(0xc3),
				Integer.valueOf(0xe1),
				Integer.valueOf(0x00),
				Integer.valueOf(0x08));

		// The block is 48 bytes long; subtracting 18 gives offset 30 within it, which is the
		// displacement field of the instruction starting at offset 28.
		int branch2OffsetPosition2 = _binaryCode.size() - 18;

		// The handler's length is known only after it has been emitted, so both branches are
		// patched afterwards to target the first byte after the handler.
		new ErrorSystemFunctionHandlerR11(this).createCode(errorSystemFunctionProvider);

		// Both branches get the same target, the end of the handler code.
		patchBranchOffset(branch1OffsetPosition1, _binaryCode.size());
		patchBranchOffset(branch2OffsetPosition2, _binaryCode.size());

		_location.setLength(_binaryCode.size());
	}

	private void emitLRealAddWithErrorCheck(AICodeWithDatatype aiCode)
	{
		IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider) aiCode;
		// Same layout as the REAL block, so the displacement offsets (+6 and -18) are identical;
		// editing either byte table requires rechecking them.
		int branch1OffsetPosition1 = _binaryCode.size() + 6;

		// fadd. f31, f31, f0 followed by an FPSCR check that branches around the error handler
		_binaryCode.addBinaryCode(Integer.valueOf(0xff),
				Integer.valueOf(0xff),
				Integer.valueOf(0x00),
				Integer.valueOf(0x2b),
				Integer.valueOf(0x40),
				Integer.valueOf(0xa4),
				Integer.valueOf(0x00),
				Integer.valueOf(0x3c),
				Integer.valueOf(0xfc),
				Integer.valueOf(0x20),
				Integer.valueOf(0x04),
				Integer.valueOf(0x8e),
				Integer.valueOf(0xd8),
				Integer.valueOf(0x21),
				Integer.valueOf(0x00),
				Integer.valueOf(0x04),
				Integer.valueOf(0x81),
				Integer.valueOf(0x81),
				Integer.valueOf(0x00),
				Integer.valueOf(0x08),
				Integer.valueOf(0x3d),
				Integer.valueOf(0x60),
				Integer.valueOf(0x10),
				Integer.valueOf(0x00),
				Integer.valueOf(0x7d),
				Integer.valueOf(0x6b),
				Integer.valueOf(0x60),
				Integer.valueOf(0x39),
				Integer.valueOf(0x41),
				Integer.valueOf(0xa2),
				Integer.valueOf(0x00),
				Integer.valueOf(0x24),
				Integer.valueOf(0x39),
				Integer.valueOf(0x60),
				Integer.valueOf(0x00),
				Integer.valueOf(0x0e),
				Integer.valueOf(0x39),
				Integer.valueOf(0x80),
				Integer.valueOf(0x00),
				Integer.valueOf(0x00),
				Integer.valueOf(0x91),
				Integer.valueOf(0x81),
				Integer.valueOf(0x00),
				Integer.valueOf(0x08),
				Integer.valueOf(0xc3),
				Integer.valueOf(0xe1),
				Integer.valueOf(0x00),
				Integer.valueOf(0x08));

		int branch2OffsetPosition2 = _binaryCode.size() - 18;

		new ErrorSystemFunctionHandlerR11(this).createCode(errorSystemFunctionProvider);

		patchBranchOffset(branch1OffsetPosition1, _binaryCode.size());
		patchBranchOffset(branch2OffsetPosition2, _binaryCode.size());

		_location.setLength(_binaryCode.size());
	}

	/** Opcode: 7FFF 0014 = addc r31, r31, r0; 7F5A C914 = adde r26, r26, r25 */
	private void emitLongAddCarry()
	{
		// The carry from addc on the low words feeds adde on the high words.
		_binaryCode.addBinaryCode(Integer.valueOf(0x7f), Integer.valueOf(0xff), Integer.valueOf(0x00), Integer.valueOf(0x14), Integer.valueOf(0x7f),
				Integer.valueOf(0x5a), Integer.valueOf(0xc9), Integer.valueOf(0x14));
		_location.setLength(_binaryCode.size());
	}

	private void emitTimeAddWithErrorCheck(AICodeWithDatatype aiCode)
	{
		IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider) aiCode;

		_binaryCode.addBinaryCode(Integer.valueOf(0x7f), // 7FFF 0014	addc	r31, r31, r0
				Integer.valueOf(0xff),
				Integer.valueOf(0x00),
				Integer.valueOf(0x14),
				Integer.valueOf(0x7f), // 7F5A CD15	addeo.	r26, r26, r25
				Integer.valueOf(0x5a),
				Integer.valueOf(0xcd),
				Integer.valueOf(0x15),
				Integer.valueOf(0x40), // 4083 0000	bns, offset patched below
				Integer.valueOf(0x83),
				Integer.valueOf(0x00),
				Integer.valueOf(0x00),
				Integer.valueOf(0x7c), //7C00 0004
				Integer.valueOf(0x00),
				Integer.valueOf(0x04),
				Integer.valueOf(0x00),
				Integer.valueOf(0x3b), // 3BE0 0000	li r31, 0
				Integer.valueOf(0xe0),
				Integer.valueOf(0x00),
				Integer.valueOf(0x00),
				Integer.valueOf(0x3b), // 3B40 0000	li r26, 0
				Integer.valueOf(0x40),
				Integer.valueOf(0x00),
				Integer.valueOf(0x00));

		// The 24-byte block minus 14 gives offset 10, the displacement field of the bns at offset
		// 8, whose offset is left as zero until patched.
		int branchOffsetPosition = _binaryCode.size() - 14;

		new ErrorSystemFunctionHandler(this).createCode(errorSystemFunctionProvider);

		// The displacement is taken from the instruction start (field position minus 2), e.g. a
		// field at 110 with the handler ending at 150 gives 42; only the low two bytes are kept,
		// and 0xfc clears the two low flag bits.
		int[] offset = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, _binaryCode.size() - branchOffsetPosition + 2);
		_binaryCode.patchCode(branchOffsetPosition, offset[2], offset[3] & 0xfc);

		_location.setLength(_binaryCode.size());
	}

	/** Patches the 16-bit displacement of the branch at the given position so that it jumps to the end position. */
	private void patchBranchOffset(int branchOffsetPosition, int endPosition)
	{
		// With an instruction beginning at branchOffsetPosition - 2, the +2 makes the displacement
		// relative to that start. For example, a field at 106 and an end at 150 give 46, stored as
		// bytes 0x00 and 46 & 0xfc = 44. Values past 16 bits are silently truncated because
		// offset[0] and offset[1] are dropped.
		int[] offset = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, endPosition - branchOffsetPosition + 2);
		_binaryCode.patchCode(branchOffsetPosition, offset[2], offset[3] & 0xfc);
	}
}
