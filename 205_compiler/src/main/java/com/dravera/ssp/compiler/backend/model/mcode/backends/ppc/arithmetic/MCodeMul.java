package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.arithmetic;

import com.dravera.ssp.compiler.backend.model.mcode.arithmetic.AMCodeMul;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandlerR11;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

public class MCodeMul extends AMCodeMul {
	private static final long serialVersionUID = -7361254714026275580L;

	@Override
	public void generateCodeForDInt(AICodeWithDatatype icd)
	{
		emitDIntMulCode();
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype icd)
	{
		emitIntMulCode();
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype icd)
	{
		emitSIntMulCode();
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype icd)
	{
		emitTimeMulCode(icd);
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype icd) throws InternalCompilerBackendException
	{
		emitTimeMulCode(icd);
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype icd)
	{
		// The low 32 bits of a product are the same for signed and unsigned operands, so the DINT
		// code serves UDINT too.
		emitDIntMulCode();
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype icd)
	{
		emitUIntMulCode();
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icd)
	{
		emitUSIntMulCode();
	}

	@Override
	public void generateCodeForReal(AICodeWithDatatype icd)
	{
		emitRealOverflowCheck(icd);
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype icd)
	{
		emitLRealOverflowCheck(icd);
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype icd) throws InternalCompilerBackendException
	{
		emitTimeMulCode(icd);
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype icd) throws InternalCompilerBackendException
	{
		emitTimeMulCode(icd);
	}
	
	@Override
	public void generateCodeForLInt(AICodeWithDatatype icd) throws InternalCompilerBackendException
	{
		emitLIntMulCode();
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype icd) throws InternalCompilerBackendException
	{
		super.generateCodeForULInt(icd);
		emitLIntMulCode();
	}
	
	private void emitRealOverflowCheck(AICodeWithDatatype icd)
	{
		IErrorSystemFunctionProvider isfp = (IErrorSystemFunctionProvider)icd;
		// This is the low halfword of the second instruction. It must be taken before appending,
		// since size grows with every append.
		int jumpOffset1 =  _binaryCode.size() + 6;
		_binaryCode.addBinaryCode(
				// fmuls.  f31, f31, f0
				0xEF,  0xFF,  0x00,  0x33,
				// bge     cr1, behind the error system function call
				0x40,  0xA4,  0x00,  0x3C,
				// mffs    f1
				0xFC,  0x20,  0x04,  0x8E,
				// stfd    f1, 4(r1)
				0xD8,  0x21,  0x00,  0x04,
				// lwz     r12, 8(r1)
				0x81,  0x81,  0x00,  0x08,
				// lis     r11, 0x1000
				0x3D,  0x60,  0x10,  0x00,
				// and.    r11, r11, r12      // overflow bit of the FPSCR
				0x7D,  0x6B,  0x60,  0x39,
				// beq     behind the error system function call
				0x41,  0xA2,  0x00,  0x0C,
				// li      r11, 14
				0x39,  0x60,  0x00,  0x0E,
				// li      r12, 0
				0x39,  0x80,  0x00,  0x00,
				// stw     r12, 8(r1)
				0x91,  0x81,  0x00,  0x08,
				// lfs     f31, 8(r1)
				0xC3,  0xE1,  0x00,  0x08 );
		// The 12 instructions make 48 bytes. The beq is the eighth, at byte 28, so its low
		// halfword is at 48 - 18 = 30. Both this and the +6 must be recomputed whenever the
		// instruction list changes.
		int jumpOffset2 = _binaryCode.size() - 18;
		//1.1. call the error system function
		new ErrorSystemFunctionHandlerR11(this).createCode(isfp);
		//1.2. update jump offsets
		patchBranch(jumpOffset1, _binaryCode.size());
		// Both branches target the first byte after the error call, so the instructions between
		// them and the call are skipped as well.
		patchBranch(jumpOffset2, _binaryCode.size());
		_location.setLength( _binaryCode.size() );
	}
	
	private void emitLRealOverflowCheck(AICodeWithDatatype icd)
	{
		IErrorSystemFunctionProvider isfp = (IErrorSystemFunctionProvider)icd;
		// This uses the same layout as the REAL check, and only the multiply differs, so +6 and
		// -18 still hold.
		int jumpOffset1 =  _binaryCode.size() + 6;
		_binaryCode.addBinaryCode(
				// fmul.   f31, f31, f0
				0xFF,  0xFF,  0x00,  0x33,
				// bge     cr1, behind the error system function call
				0x40,  0xA4,  0x00,  0x3C,
				// mffs    f1
				0xFC,  0x20,  0x04,  0x8E,
				// stfd    f1, 4(r1)
				0xD8,  0x21,  0x00,  0x04,
				// lwz     r12, 8(r1)
				0x81,  0x81,  0x00,  0x08,
				// lis     r11, 0x1000
				0x3D,  0x60,  0x10,  0x00,
				// and.    r11, r11, r12      // overflow bit of the FPSCR
                 0x7D,  0x6B,  0x60,  0x39,
				// beq     behind the error system function call
                 0x41,  0xA2,  0x00,  0x0C,
				// li      r11, 14
                 0x39,  0x60,  0x00,  0x0E,
				// li      r12, 0
                 0x39,  0x80,  0x00,  0x00,
				// stw     r12, 8(r1)
                 0x91,  0x81,  0x00,  0x08,
				// lfs     f31, 8(r1)
                 0xC3,  0xE1,  0x00,  0x08 );
		int jumpOffset2 = _binaryCode.size() - 18;
		//1.1. call the error system function
		new ErrorSystemFunctionHandlerR11(this).createCode(isfp);
		//1.2. update jump offsets
		patchBranch(jumpOffset1, _binaryCode.size());
		patchBranch(jumpOffset2, _binaryCode.size());
		_location.setLength( _binaryCode.size() );
	}
	
	private void emitSIntMulCode()
	{
		_binaryCode.addBinaryCode(
				// extsb r31, r31
				0x7F,0xFF,0x07,0x74,
				// extsb r0, r0
				0x7C, 0x00, 0x07, 0x74);
		// mullw.
		emitDIntMulCode();
		// The result is kept as 8 bits, zero-extended, so -2 * 3 leaves 0xFA. The setLength below
		// replaces the one set inside the DINT call.
		_binaryCode.addBinaryCode(
				// andi. r31, r31, 0xFF
				0x73, 0xFF, 0x00, 0xFF,
				// andi. r0, r0, 0xFF
				0x70, 0x00, 0x00, 0xFF);
		_location.setLength(_binaryCode.size());
	}
	
	private void emitIntMulCode()
	{
		_binaryCode.addBinaryCode(
				// extsh r31, r31
				0x7F,0xFF,0x07,0x34,
				// extsh r0, r0
				0x7C, 0x00, 0x07, 0x34);
		// mullw.
		emitDIntMulCode();
		// The result is kept as 16 bits, so -2 * 3 leaves 0xFFFA.
		_binaryCode.addBinaryCode(
				// andi. r31, r31, 0xFFFF
				0x73, 0xFF, 0xFF, 0xFF,
				// andi. r0, r0, 0xFFFF
				0x70, 0x00, 0xFF, 0xFF);
		_location.setLength(_binaryCode.size());
	}
	
	private void emitUSIntMulCode()
	{
		// mullw.
		emitDIntMulCode();
		// Only the low 8 bits are kept, so 20 * 20 = 400 leaves 0x90.
		_binaryCode.addBinaryCode(
				// andi. r31, r31, 0xFF
				0x73, 0xFF, 0x00, 0xFF);
		_location.setLength(_binaryCode.size());
	}
	
	private void emitUIntMulCode()
	{
		// mullw.
		emitDIntMulCode();
		// Only the low 16 bits are kept, so 300 * 300 = 90000 leaves 0x5F90.
		_binaryCode.addBinaryCode(
				// andi. r31, r31, 0xFFFF
				0x73, 0xFF, 0xFF, 0xFF);
		_location.setLength(_binaryCode.size());
	}

	private void emitDIntMulCode()
	{
		_binaryCode.addBinaryCode(
				// mullw. r31, r31, r0
				0x7F,0xFF,0x01, 0xD7);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * The result is truncated to the low 64 bits with no overflow check. This serves both LINT and
	 * ULINT.
	 */
	private void emitLIntMulCode()
	{
		_binaryCode.addBinaryCode(
				// 64 bit multiplication, high word in r26, low word in r31
				// mullw  r11, r31, r25
				0x7D, 0x7F, 0xC9, 0xD6,
				// mullw  r12, r26, r0
				0x7D, 0x9A, 0x01, 0xD6,
				// add    r12, r11, r12
				0x7D, 0x8B, 0x62, 0x14,
				// mulhwu r11, r31, r0
				0x7D, 0x7F, 0x00, 0x16,
				// add    r26, r11, r12
				0x7F, 0x4B, 0x62, 0x14,
				// mullw  r31, r31, r0
				0x7F,  0xFF,  0x01,  0xD6 );
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * This emitter serves TIME, TIME_OF_DAY, DATE and DATE_AND_TIME. Magnitudes are multiplied as
	 * unsigned 64 bit values, and the sign is restored from the count of negative operands. The
	 * error system function is called when the product does not fit. Branches written as +8 or +16
	 * count bytes and are never patched, so nothing may be inserted between such a branch and its
	 * target.
	 */
	private void emitTimeMulCode(AICodeWithDatatype icd)
	{
		IErrorSystemFunctionProvider isfp = (IErrorSystemFunctionProvider)icd;
		_binaryCode.addBinaryCode(
				// mr      r3, r25
				0x7F,  0x23,  0xCB,  0x78,
				// mr      r4, r0
				0x7C,  0x04,  0x03,  0x78,
				// lis     r7, 0            // counts the negative operands
				0x3C,  0xE0,  0x00,  0x00,
				// li      r8, 0
				0x39,  0x00,  0x00,  0x00,
				// andis.  r8, r3, 0x8000
				0x74,  0x68,  0x80,  0x00,
				// beq     +16
				0x41,  0x82,  0x00,  0x10,
				// subfic  r4, r4, 0
				0x20,  0x84,  0x00,  0x00,
				// subfze  r3, r3
				0x7C,  0x63,  0x01,  0x90,
				// addi    r7, r7, 1
				0x38,  0xE7,  0x00,  0x01,
				// mr      r5, r26
				0x7F,  0x45,  0xD3,  0x78,
				// mr      r6, r31
				0x7F,  0xE6,  0xFB,  0x78,
				// andis.  r8, r5, 0x8000
				0x74,  0xA8,  0x80,  0x00,
				// beq     +16
				0x41,  0x82,  0x00,  0x10,
				// subfic  r6, r6, 0
				0x20,  0xC6,  0x00,  0x00,
				// subfze  r5, r5
				0x7C,  0xA5,  0x01,  0x90,
				// addi    r7, r7, 1
				0x38,  0xE7,  0x00,  0x01,
				// mullw   r8, r4, r6
				0x7D,  0x04,  0x31,  0xD6,
				// mulhwu  r9, r4, r6
				0x7D,  0x24,  0x30,  0x16,
				// mullw   r10, r3, r6
				0x7D,  0x43,  0x31,  0xD6,
				// mulhwu  r11, r3, r6
				0x7D,  0x63,  0x30,  0x16,
				// addc    r9, r9, r10
				0x7D,  0x29,  0x50,  0x14,
				// addze   r10, r11
				0x7D,  0x4B,  0x01,  0x94,
				// mullw   r11, r4, r5
				0x7D,  0x64,  0x29,  0xD6,
				// mulhwu  r12, r4, r5
				0x7D,  0x84,  0x28,  0x16,
				// addc    r9, r9, r11
				0x7D,  0x29,  0x58,  0x14,
				// adde    r10, r10, r12
				0x7D,  0x4A,  0x61,  0x14,
				// li      r11, 0
				0x39,  0x60,  0x00,  0x00,
				// addze   r11, r11
				0x7D,  0x6B,  0x01,  0x94,
				// mr      r31, r8
				0x7D,  0x1F,  0x43,  0x78,
				// mr      r26, r9
				0x7D,  0x3A,  0x4B,  0x78,
				// mullw   r8, r3, r5
				0x7D,  0x03,  0x29,  0xD6,
				// mulhwu  r9, r3, r5
				0x7D,  0x23,  0x28,  0x16,
				// addc    r8, r10, r8
				0x7D,  0x0A,  0x40,  0x14,
				// adde    r9, r11, r9
				0x7D,  0x2B,  0x49,  0x14,
				// or.     r10, r8, r8      // upper 64 bit of the product must be zero
				0x7D,  0x0A,  0x43,  0x79,
				// bne     +16
				0x40,  0x82,  0x00,  0x10,
				// or.     r11, r9, r9
				0x7D,  0x2B,  0x4B,  0x79,
				// bne     +8
				0x40,  0x82,  0x00,  0x08,
				// b       behind the error system function call
				0x48,  0x00,  0x00,  0x00,
				// li      r31, 0
				0x3B,  0xE0,  0x00,  0x00,
				// li      r26, 0
				0x3B,  0x40,  0x00,  0x00);
		// The unconditional b sits at size - 12. Patching its low halfword at size - 10 makes it
		// skip the two zeroing instructions and the first error call.
		int systemFunctionJmpOffset = _binaryCode.size() - 10;
		new ErrorSystemFunctionHandler(this).createCode(isfp);
		// This is the distance from the b itself, at systemFunctionJmpOffset - 2, to the end of
		// the error code.
		int errorCodeLen = _binaryCode.size() - systemFunctionJmpOffset + 2;
		int[] jmpBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, errorCodeLen);
		_binaryCode.patchCode(systemFunctionJmpOffset, jmpBytes[2], jmpBytes[3] & 0xFC);
		// This is the low halfword of the beq that follows the or. It is patched below to the very
		// end.
		int jmpOff = _binaryCode.size() + 6;
		_binaryCode.addBinaryCode(
				// or.     r12, r26, r31
				0x7F, 0x4C, 0xFB, 0x79,
				// beq     to the end, the result is zero
				0x41, 0x82, 0x00, 0x00,
				// addi    r7, r7, -1
				0x38, 0xE7, 0xFF, 0xFF,
				// cmplwi  r7, 0
				0x28, 0x07, 0x00, 0x00,
				// bne     +24           // not exactly one negative operand
				0x40, 0x82, 0x00, 0x18,
				// subfic  r31, r31, 0
				0x23, 0xFF, 0x00, 0x00,
				// subfze  r26, r26
				0x7F, 0x5A, 0x01, 0x90,
				// andis.  r12, r26, 0x8000
				0x77, 0x4C, 0x80, 0x00,
				// beq     +16 to the error system function call
				0x41, 0x82, 0x00, 0x10,
				// b       to the end
				0x48, 0x00, 0x00, 0x00,
				// andis.  r12, r26, 0x8000
				0x77, 0x4C, 0x80, 0x00,
				// beq     to the end
				0x41, 0x82, 0x00, 0x00);
		
		// These are the low halfwords of the b at byte 36 and of the last beq at byte 44 of this
		// 48-byte block.
		int jmpBytesOff = _binaryCode.size() - 10;
		int jmpBytesOff2nd = _binaryCode.size() - 2;
		new ErrorSystemFunctionHandler(this).createCode(isfp);
		_binaryCode.size();
		// From here on errorCodeLen holds the end position, and all three pending branches are
		// patched to it.
		errorCodeLen = _binaryCode.size();
		jmpBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, errorCodeLen - jmpBytesOff + 2);
		_binaryCode.patchCode(jmpBytesOff, jmpBytes[2], jmpBytes[3] & 0xFC);
		jmpBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, errorCodeLen - jmpBytesOff2nd + 2);
		_binaryCode.patchCode(jmpBytesOff2nd, jmpBytes[2], jmpBytes[3] & 0xFC);
		jmpBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, errorCodeLen - jmpOff + 2);
		_binaryCode.patchCode(jmpOff, jmpBytes[2], jmpBytes[3] & 0xFC);
		_location.setLength( _binaryCode.size() );
	}
	
	/**
	 * Rewrites the low halfword of a branch that was already emitted, so that it reaches len. The
	 * offset points at byte 2 of the branch, so the branch starts at offset - 2 and the distance
	 * is len - offset + 2. For example, offset 102 and len 160 give 60. The & 0xFC keeps the two
	 * low bits, which PowerPC uses as AA and LK, at zero. Only 16 bits are rewritten, so the
	 * distance must fit in them.
	 */
	private void patchBranch(int offset, int len)
	{
		int ln = len - offset + 2;
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, ln);
        _binaryCode.patchCode(offset, bytes[2], bytes[3] & 0xFC);
	}
}
