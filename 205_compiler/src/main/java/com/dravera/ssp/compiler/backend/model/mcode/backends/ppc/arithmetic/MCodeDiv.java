/*
 * Emits PowerPC machine code for a division, with one instruction sequence per data type. The
 * sequences use fixed registers: the dividend and result are in r31, the divisor is in r0, and f31
 * and f0 hold floating operands. For 64-bit values, r26 holds the high word of the dividend and
 * r25 the high word of the divisor. Each emitter appends instructions to the inherited _binaryCode
 * buffer and emits an error-handler call for a zero divisor or a floating-point exception. It then
 * back-patches the forward branches that skip that handler with patchBranch, and finally records
 * the buffer size in _location. The 8- and 16-bit types widen their operands before one of the
 * 32-bit sequences runs.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.arithmetic;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.arithmetic.AMCodeDiv;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandlerR11;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.DivICode;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

/**
 * Offsets are taken from _binaryCode.size() just before or after an append, so they point at bytes
 * of instructions that were just emitted; each four-byte addBinaryCode call adds one instruction
 * word.
 */
public class MCodeDiv extends AMCodeDiv {
	private static final long VERSION_ID = -2063831231961312488L;

	@Override
	public void generateCodeForDInt(AICodeWithDatatype code) {
		emitDIntDivision(code);
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype code) {
		emitIntDivision(code);
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype code) {
		emitSIntDivision(code);
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype code) {
		// TIME, and the TIME_OF_DAY, DATE, DATE_AND_TIME and LINT handlers below, all share the
		// signed 64-bit sequence in emitLongDivision.
		emitLongDivision(code);
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype code) {
		emitUnsignedDivision(code);
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype code) {
		emitUIntDivision(code);
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype code) {
		emitUSIntDivision(code);
	}

	@Override
	public void generateCodeForReal(AICodeWithDatatype code) throws InternalCompilerBackendException {
		emitRealDivision(code);
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype code) throws InternalCompilerBackendException {
		emitLRealDivision(code);
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype code) throws InternalCompilerBackendException {
		emitLongDivision(code);
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype code) throws InternalCompilerBackendException {
		emitLongDivision(code);
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype code) throws InternalCompilerBackendException {
		emitLongDivision(code);
	}

	@Override
	public void generateCodeForLInt(AICodeWithDatatype code) throws InternalCompilerBackendException {
		emitLongDivision(code);
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype code) throws InternalCompilerBackendException {
		// The inherited handling runs first, and this class's sequence is appended after it.
		super.generateCodeForULInt(code);
		emitULIntDivision(code);
	}

	private void emitUSIntDivision(AICodeWithDatatype code) {
		emitUnsignedDivision(code);
		// These bytes match the andi. r31, r31, 255 used for SInt, so the unsigned quotient is cut
		// to 8 bits. The later setLength call replaces the one made inside emitUnsignedDivision.
		_binaryCode.addBinaryCode(0x73, 0xff, 0x0, 0xff);
		_location.setLength(_binaryCode.size());
	}

	private void emitUIntDivision(AICodeWithDatatype code) {
		emitUnsignedDivision(code);
		_binaryCode.addBinaryCode(0x73, 0xff, 0xff, 0xff);
		_location.setLength(_binaryCode.size());
	}

	private void emitUnsignedDivision(AICodeWithDatatype code) {
		// The code must also implement IErrorSystemFunctionProvider, or this cast throws
		// ClassCastException during code generation.
		IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider) code;
		
		// a zero divisor yields 0 and runs the error handling
		_binaryCode.addBinaryCode(0x2c, 0x0, 0x0, 0x0); // cmpwi r0, 0
		// Skips divwu and bne and lands on li r31, 0, so a zero divisor leaves 0 in r31 and then
		// falls into the handler call.
		_binaryCode.addBinaryCode(0x41, 0x82, 0x0, 0xc); // beq +12
		_binaryCode.addBinaryCode(0x7f, 0xff, 0x03, 0x96); // divwu r31, r31, r0
		// Reuses CR0 from cmpwi, which divwu without a record bit leaves unchanged, so this branch
		// is taken whenever the division ran. Its encoded displacement is overwritten by
		// patchBranch.
		_binaryCode.addBinaryCode(0x40, 0xa2, 0x0, 0x27); // bne (jumps over the error handling, target patched below)
		_binaryCode.addBinaryCode(0x3b, 0xe0, 0x0, 0x0); // li r31, 0
		
		// The bne word sits 8 bytes before the end (li follows it), so size() - 6 is its low half,
		// where the displacement lives and where patchBranch writes.
		int errorHandlingStart = _binaryCode.size() - 6;
		(new ErrorSystemFunctionHandler(this)).createCode(errorSystemFunctionProvider);
		patchBranch(errorHandlingStart, _binaryCode.size());
		
		_location.setLength(_binaryCode.size());		
	}

	private void emitSIntDivision(AICodeWithDatatype code) {
		// Sign-extends the low bytes so that divw sees signed 8-bit values. For example, 0xFA (-6)
		// / 2 becomes 0xFFFFFFFA / 2 = -3 = 0xFFFFFFFD, and the mask below turns that into 0xFD.
		_binaryCode.addBinaryCode(0x7f, 0xff, 0x07, 0x74); // extsb r31, r31
		_binaryCode.addBinaryCode(0x7c, 0x00, 0x07, 0x74); // extsb r0, r0
		
		emitDIntDivision(code);
		
		// Cuts the result back to 8 bits. r0 is masked as well, so both registers leave holding
		// 8-bit patterns.
		_binaryCode.addBinaryCode(0x73, 0xff, 0x0, 0xff); // andi. r31, r31, 255
		_binaryCode.addBinaryCode(0x70, 0x0, 0x0, 0xff);  // andi. r0, r0, 255
		
		_location.setLength(_binaryCode.size());		
	}

	private void emitIntDivision(AICodeWithDatatype code) {
		// For example, -300 / 7: 0xFED4 extends to -300, divw truncates toward zero to -42 =
		// 0xFFFFFFD6, and the mask below gives 0xFFD6.
		_binaryCode.addBinaryCode(0x7f, 0xff, 0x07, 0x34); // extsh r31, r31
		_binaryCode.addBinaryCode(0x7c, 0x00, 0x07, 0x34); // extsh r0, r0
		
		emitDIntDivision(code);
		
		_binaryCode.addBinaryCode(0x73, 0xff, 0xff, 0xff); // andi. r31, r31, 0xffff
		_binaryCode.addBinaryCode(0x70, 0x0, 0xff, 0xff);  // andi. r0, r0, 0xffff
		
		_location.setLength(_binaryCode.size());		
	}

	private void emitDIntDivision(AICodeWithDatatype code) {
		// Has the same layout and zero-divisor handling as emitUnsignedDivision; only the divide
		// instruction is the signed divw.
		IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider) code;
		
		// a zero divisor yields 0 and runs the error handling
		_binaryCode.addBinaryCode(0x2c, 0x0, 0x0, 0x0); // cmpwi r0, 0
		_binaryCode.addBinaryCode(0x41, 0x82, 0x0, 0xc); // beq +12
		_binaryCode.addBinaryCode(0x7f, 0xff, 0x03, 0xd6); // divw r31, r31, r0
		_binaryCode.addBinaryCode(0x40, 0xa2, 0x0, 0x27); // bne (jumps over the error handling, target patched below)
		_binaryCode.addBinaryCode(0x3b, 0xe0, 0x0, 0x0); // li r31, 0
		
		// The same -6 arithmetic as the unsigned path: it addresses the displacement half of the
		// bne word.
		int errorHandlingStart = _binaryCode.size() - 6;
		(new ErrorSystemFunctionHandler(this)).createCode(errorSystemFunctionProvider);
		patchBranch(errorHandlingStart, _binaryCode.size());
		
		_location.setLength(_binaryCode.size());
	}

	private void emitRealDivision(AICodeWithDatatype code) {
		IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider) code;
		
		// divide, then pick an error code in r11 from the FPSCR if an exception was raised
		int errorHandlingStart1 = _binaryCode.size() + 6;
		// The record form copies the floating-point exception summary into CR1. The bc 5, 4 below
		// tests CR bit 4 and skips everything when that bit is clear.
		_binaryCode.addBinaryCode(0xef, 0xff, 0x0, 0x25); // fdivs. f31, f31, f0
		_binaryCode.addBinaryCode(0x40, 0xa4, 0x0, 0x3c); // bc 5, 4 (no FP exception: jumps over the error handling, target patched below)
		// mffs copies FPSCR into f1. stfd stores those 8 bytes at r1+4 to r1+11, and because the
		// layout is big-endian, the FPSCR image is the low word at 8(r1), which lwz loads into
		// r12. Stack bytes 4 to 11 above r1 are used as scratch.
		_binaryCode.addBinaryCode(0xfc, 0x20, 0x4, 0x8e); // mffs f1
		_binaryCode.addBinaryCode(0xd8, 0x21, 0x0, 0x4); // stfd f1, 4(r1)
		_binaryCode.addBinaryCode(0x81, 0x81, 0x0, 0x8); // lwz r12, 8(r1)
		// Three masks are tested against r12 in order, and the first one set picks the code in
		// r11: 7, 14, or 7. Each beq +12 skips the li and b that follow it and moves on to the
		// next test.
		_binaryCode.addBinaryCode(0x3d, 0x60, 0x4, 0x0); // lis r11, 0x0400
		_binaryCode.addBinaryCode(0x7d, 0x6b, 0x60, 0x39); // and. r11, r11, r12
		_binaryCode.addBinaryCode(0x41, 0xa2, 0x0, 0xc); // beq +12
		_binaryCode.addBinaryCode(0x39, 0x60, 0x0, 0x7); // li r11, 7
		// Counting words, b +40 here and b +20 below both land on li r12, 0, so every chosen code
		// goes through the result-zeroing steps.
		_binaryCode.addBinaryCode(0x48, 0x0, 0x0, 0x28); // b +40
		_binaryCode.addBinaryCode(0x3d, 0x60, 0x10, 0x0); // lis r11, 0x1000
		_binaryCode.addBinaryCode(0x7d, 0x6b, 0x60, 0x39); // and. r11, r11, r12
		_binaryCode.addBinaryCode(0x41, 0xa2, 0x0, 0xc); // beq +12
		_binaryCode.addBinaryCode(0x39, 0x60, 0x0, 0xe); // li r11, 14
		_binaryCode.addBinaryCode(0x48, 0x0, 0x0, 0x14); // b +20
		_binaryCode.addBinaryCode(0x3d, 0x60, 0x0, 0x20); // lis r11, 0x20
		_binaryCode.addBinaryCode(0x7d, 0x6b, 0x60, 0x39); // and. r11, r11, r12
		// Taken when none of the three masks is set. It is patched to the end of the sequence, so
		// the quotient is kept and no handler runs.
		_binaryCode.addBinaryCode(0x41, 0xa2, 0x0, 0x24); // beq (target patched below)
		_binaryCode.addBinaryCode(0x39, 0x60, 0x0, 0x7); // li r11, 7
		// An all-zero word is stored and reloaded into f31, which replaces the result with 0.0.
		_binaryCode.addBinaryCode(0x39, 0x80, 0x0, 0x0); // li r12, 0
		_binaryCode.addBinaryCode(0x91, 0x81, 0x0, 0x8); // stw r12, 8(r1)
		_binaryCode.addBinaryCode(0xc3, 0xe1, 0x0, 0x8); // lfs f31, 8(r1)
		
		// After beq come four words (li, li, stw, lfs = 16 bytes), so size() - 18 is the beq's
		// displacement half.
		int errorHandlingStart2 = _binaryCode.size() - 18;
		(new ErrorSystemFunctionHandlerR11(this)).createCode(errorSystemFunctionProvider);
		// Both the no-exception branch and the no-mask branch jump to the same point, just past
		// the handler call.
		patchBranch(errorHandlingStart1, _binaryCode.size());
		patchBranch(errorHandlingStart2, _binaryCode.size());
		
		_location.setLength(_binaryCode.size());
	}
	
	private void emitLRealDivision(AICodeWithDatatype code) {
		IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider) code;
		
		// divide, then pick an error code in r11 from the FPSCR if an exception was raised
		int errorHandlingStart1 = _binaryCode.size() + 6;
		// Same as the REAL path except for the double-precision fdiv. lfs converts the zero word
		// it loads to double 0.0 in f31.
		_binaryCode.addBinaryCode(0xff, 0xff, 0x0, 0x25); // fdiv. f31, f31, f0
		_binaryCode.addBinaryCode(0x40, 0xa4, 0x0, 0x3c); // bc 5, 4 (no FP exception: jumps over the error handling, target patched below)
		_binaryCode.addBinaryCode(0xfc, 0x20, 0x4, 0x8e); // mffs f1
		_binaryCode.addBinaryCode(0xd8, 0x21, 0x0, 0x4); // stfd f1, 4(r1)
		_binaryCode.addBinaryCode(0x81, 0x81, 0x0, 0x8); // lwz r12, 8(r1)
		_binaryCode.addBinaryCode(0x3d, 0x60, 0x4, 0x0); // lis r11, 0x0400
		_binaryCode.addBinaryCode(0x7d, 0x6b, 0x60, 0x39); // and. r11, r11, r12
		_binaryCode.addBinaryCode(0x41, 0xa2, 0x0, 0xc); // beq +12
		_binaryCode.addBinaryCode(0x39, 0x60, 0x0, 0x7); // li r11, 7
		_binaryCode.addBinaryCode(0x48, 0x0, 0x0, 0x28); // b +40
		_binaryCode.addBinaryCode(0x3d, 0x60, 0x10, 0x0); // lis r11, 0x1000
		_binaryCode.addBinaryCode(0x7d, 0x6b, 0x60, 0x39); // and. r11, r11, r12
		_binaryCode.addBinaryCode(0x41, 0xa2, 0x0, 0xc); // beq +12
		_binaryCode.addBinaryCode(0x39, 0x60, 0x0, 0xe); // li r11, 14
		_binaryCode.addBinaryCode(0x48, 0x0, 0x0, 0x14); // b +20
		_binaryCode.addBinaryCode(0x3d, 0x60, 0x0, 0x20); // lis r11, 0x20
		_binaryCode.addBinaryCode(0x7d, 0x6b, 0x60, 0x39); // and. r11, r11, r12
		_binaryCode.addBinaryCode(0x41, 0xa2, 0x0, 0x24); // beq (target patched below)
		_binaryCode.addBinaryCode(0x39, 0x60, 0x0, 0x7); // li r11, 7
		_binaryCode.addBinaryCode(0x39, 0x80, 0x0, 0x0); // li r12, 0
		_binaryCode.addBinaryCode(0x91, 0x81, 0x0, 0x8); // stw r12, 8(r1)
		_binaryCode.addBinaryCode(0xc3, 0xe1, 0x0, 0x8); // lfs f31, 8(r1)
		
		int errorHandlingStart2 = _binaryCode.size() - 18;
		(new ErrorSystemFunctionHandlerR11(this)).createCode(errorSystemFunctionProvider);
		patchBranch(errorHandlingStart1, _binaryCode.size());
		patchBranch(errorHandlingStart2, _binaryCode.size());
		
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Unsigned 64-bit division. The divisor high:low pair is r25:r0, and the result pair is
	 * r26:r31, which the zero-divisor path clears.
	 */
	private void emitULIntDivision(AICodeWithDatatype code) {
		IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider) code;
	
		// mr. sets CR0 from r25. If the high word is nonzero, bne +12 skips the low-word test,
		// because the divisor cannot be zero.
		_binaryCode.addBinaryCode(0x7f, 0x39, 0xcb, 0x79); // mr. r25, r25
		_binaryCode.addBinaryCode(0x40, 0x82, 0x0, 0xc); // bne +12
		_binaryCode.addBinaryCode(0x7c, 0x0, 0x03, 0x79); // mr. r0, r0
		// Lands on li r31, 0 only because of the layout after this beq: 8 bytes of mr, the
		// 0x1F0-byte inline routine (124 words), and the 4-byte b make 0x1FC, plus the beq's own 4
		// bytes gives 0x200. Changing the routine's length means changing this offset.
		_binaryCode.addBinaryCode(0x41, 0x82, 0x02, 0x0); // beq +0x200
		_binaryCode.addBinaryCode(0x7f, 0x2b, 0xcb, 0x78); // mr r11, r25
		_binaryCode.addBinaryCode(0x7c, 0x0c, 0x03, 0x78); // mr r12, r0

		// A new buffer is built on each call, and its bytes are copied inline rather than called
		// as a subroutine.
		IMCodeBinary longDivideRoutine = createLongDivideRoutine();
		_binaryCode.addBinaryCode(longDivideRoutine.getBinaryCode());		

		// Skips the two zeroing li words. Its displacement is then patched to jump past the
		// handler call as well.
		_binaryCode.addBinaryCode(0x48, 0x0, 0x0, 0xc); // b +12 (jumps over the error handling, target patched below)
		_binaryCode.addBinaryCode(0x3b, 0xe0, 0x0, 0x0); // li r31, 0
		_binaryCode.addBinaryCode(0x3b, 0x40, 0x0, 0x0); // li r26, 0
		
		// b, li, li make 12 bytes, so size() - 10 is the b word's low half.
		int errorHandlingStart = _binaryCode.size() - 10;
		(new ErrorSystemFunctionHandler(this)).createCode(errorSystemFunctionProvider);
		patchBranch(errorHandlingStart, _binaryCode.size());
		
		_location.setLength(_binaryCode.size());

	}

	/**
	 * Signed 64-bit division done on magnitudes: operands that are negative are negated first, and
	 * r7 counts how many were negated.
	 */
	private void emitLongDivision(AICodeWithDatatype code) {
		IErrorSystemFunctionProvider errorSystemFunctionProvider = (IErrorSystemFunctionProvider) code;
		
		// divide the magnitudes, r7 counts the negated operands
		_binaryCode.addBinaryCode(0x7f, 0x39, 0xcb, 0x79); // mr. r25, r25
		_binaryCode.addBinaryCode(0x40, 0x82, 0x0, 0xc); // bne +12
		_binaryCode.addBinaryCode(0x7c, 0x0, 0x03, 0x79); // mr. r0, r0
		// 0x22C = 4 (this beq) + 52 (the 13 setup words below) + 0x1F0 (routine) + 4 (b), which
		// lands on li r31, 0. It must be kept in step with the routine's length.
		_binaryCode.addBinaryCode(0x41, 0x82, 0x02, 0x2c); // beq +0x22c
		_binaryCode.addBinaryCode(0x3c, 0xe0, 0x0, 0x0); // lis r7, 0
		// Tests the sign bit of the dividend's high word. If it is clear, beq +16 skips the
		// three-word negation.
		_binaryCode.addBinaryCode(0x77, 0x48, 0x80, 0x0); // andis. r8, r26, 0x8000
		_binaryCode.addBinaryCode(0x41, 0x82, 0x0, 0x10); // beq +16
		// Two's-complement negation of r26:r31. For example, -5 = FFFFFFFF:FFFFFFFB: subfic gives
		// 5 with CA = 0 (it borrows), and subfze gives ~FFFFFFFF + 0 = 0, so the result is 0:5.
		_binaryCode.addBinaryCode(0x23, 0xff, 0x0, 0x0); // subfic r31, r31, 0
		_binaryCode.addBinaryCode(0x7f, 0x5a, 0x01, 0x90); // subfze r26, r26
		_binaryCode.addBinaryCode(0x38, 0xe7, 0x0, 0x1); // addi r7, r7, 1
		// The divisor is copied to r11:r12 before its sign test, so a positive divisor passes
		// unchanged. A negative one is negated into r11:r12 and leaves r25:r0 as they were.
		_binaryCode.addBinaryCode(0x7f, 0x2b, 0xcb, 0x78); // mr r11, r25
		_binaryCode.addBinaryCode(0x7c, 0x0c, 0x03, 0x78); // mr r12, r0
		_binaryCode.addBinaryCode(0x77, 0x28, 0x80, 0x0); // andis. r8, r25, 0x8000
		_binaryCode.addBinaryCode(0x41, 0x82, 0x0, 0x10); // beq +16
		_binaryCode.addBinaryCode(0x21, 0x80, 0x0, 0x0); // subfic r12, r0, 0
		_binaryCode.addBinaryCode(0x7d, 0x79, 0x01, 0x90); // subfze r11, r25
		_binaryCode.addBinaryCode(0x38, 0xe7, 0x0, 0x1); // addi r7, r7, 1

		IMCodeBinary longDivideRoutine = createLongDivideRoutine();
		_binaryCode.addBinaryCode(longDivideRoutine.getBinaryCode());		
		
		// Jumps past the zero-divisor li words and, after patching, past the first handler call.
		_binaryCode.addBinaryCode(0x48, 0x0, 0x0, 0xc); // b +12 (jumps over the error handling, target patched below)
		_binaryCode.addBinaryCode(0x3b, 0xe0, 0x0, 0x0); // li r31, 0
		_binaryCode.addBinaryCode(0x3b, 0x40, 0x0, 0x0); // li r26, 0
		
		// Same 12-byte tail as the ULInt path, so size() - 10 addresses the b word's displacement.
		int errorHandlingStart = _binaryCode.size() - 10;
		(new ErrorSystemFunctionHandler(this)).createCode(errorSystemFunctionProvider);
		patchBranch(errorHandlingStart, _binaryCode.size());
		
		// After decrementing, r7 is zero only when exactly one operand was negated, which means
		// the quotient must be negated.
		_binaryCode.addBinaryCode(0x38, 0xe7, 0xff, 0xff); // addi r7, r7, -1
		_binaryCode.addBinaryCode(0x28, 0x7, 0x0, 0x0); // cmplwi r7, 0
		_binaryCode.addBinaryCode(0x41, 0x82, 0x0, 0x10); // beq (target patched below)
		// Otherwise, the top bit of the high result word decides: when it is clear, the second beq
		// skips straight to the end.
		_binaryCode.addBinaryCode(0x77, 0x4c, 0x80, 0x0); // andis. r12, r26, 0x8000
		_binaryCode.addBinaryCode(0x41, 0x82, 0x0, 0x0); // beq (target patched below)

		// The first beq word ends 12 bytes before size() and the second ends at size(), so -10 and
		// -2 address their displacement halves.
		int errorHandlingStartCandidate2 = _binaryCode.size() - 10;
		int errorHandlingStartCandidate3 = _binaryCode.size() - 2;

		// result out of range
		errorSystemFunctionProvider.getErrorSystemFunction().setErrorCode(((DivICode) code).outOfRangeCode);
		(new ErrorSystemFunctionHandler(this)).createCode(errorSystemFunctionProvider);

		// A result that needs its sign flipped jumps straight here, to the negation, and bypasses
		// the out-of-range handler.
		patchBranch(errorHandlingStartCandidate2, _binaryCode.size());
		_binaryCode.addBinaryCode(0x23, 0xff, 0x0, 0x0); // subfic r31, r31, 0
		_binaryCode.addBinaryCode(0x7f, 0x5a, 0x01, 0x90); // subfze r26, r26

		// A non-negative magnitude with an even negation count jumps here, past the negation.
		patchBranch(errorHandlingStartCandidate3, _binaryCode.size());
		
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Returns a new buffer of 124 fixed instruction words on every call. The callers' hard-coded
	 * branch offsets (0x200 and 0x22C) depend on exactly this length.
	 */
	private IMCodeBinary createLongDivideRoutine() {
		IMCodeBinary longDivideRoutine = new MCodeBinary();
		
		longDivideRoutine.addBinaryCode(0x30, 0x8c, 0xff, 0xff);
		longDivideRoutine.addBinaryCode(0x7c, 0x6b, 0x01, 0xd4);
		longDivideRoutine.addBinaryCode(0x7c, 0x63, 0x58, 0x38);
		longDivideRoutine.addBinaryCode(0x7c, 0x84, 0x60, 0x38);
		longDivideRoutine.addBinaryCode(0x7c, 0x63, 0x23, 0x79);
		longDivideRoutine.addBinaryCode(0x40, 0x82, 0x00, 0x78);
		longDivideRoutine.addBinaryCode(0x3c, 0x60, 0xff, 0xff);
		longDivideRoutine.addBinaryCode(0x60, 0x63, 0xff, 0xff);
		longDivideRoutine.addBinaryCode(0x7d, 0x84, 0x18, 0x39);
		longDivideRoutine.addBinaryCode(0x40, 0x82, 0x00, 0x14);
		longDivideRoutine.addBinaryCode(0x55, 0x6c, 0x00, 0x3e);
		longDivideRoutine.addBinaryCode(0x39, 0x60, 0x00, 0x00);
		longDivideRoutine.addBinaryCode(0x57, 0x5f, 0x00, 0x3e);
		longDivideRoutine.addBinaryCode(0x3b, 0x40, 0x00, 0x00);
		longDivideRoutine.addBinaryCode(0x70, 0x63, 0xff, 0xff);
		longDivideRoutine.addBinaryCode(0x7d, 0x84, 0x18, 0x39);
		longDivideRoutine.addBinaryCode(0x40, 0x82, 0x00, 0x14);
		longDivideRoutine.addBinaryCode(0x55, 0x8c, 0x84, 0x3e);
		longDivideRoutine.addBinaryCode(0x57, 0xff, 0x84, 0x3e);
		longDivideRoutine.addBinaryCode(0x53, 0x5f, 0x80, 0x1e);
		longDivideRoutine.addBinaryCode(0x57, 0x5a, 0x84, 0x3e);
		longDivideRoutine.addBinaryCode(0x70, 0x63, 0x00, 0xff);
		longDivideRoutine.addBinaryCode(0x7d, 0x84, 0x18, 0x39);
		longDivideRoutine.addBinaryCode(0x40, 0x82, 0x00, 0x14);
		longDivideRoutine.addBinaryCode(0x55, 0x8c, 0xc2, 0x3e);
		longDivideRoutine.addBinaryCode(0x57, 0xff, 0xc2, 0x3e);
		longDivideRoutine.addBinaryCode(0x53, 0x5f, 0xc0, 0x0e);
		longDivideRoutine.addBinaryCode(0x57, 0x5a, 0xc2, 0x3e);
		longDivideRoutine.addBinaryCode(0x55, 0x8c, 0xf8, 0x7e);
		longDivideRoutine.addBinaryCode(0x7d, 0x84, 0x63, 0x79);
		longDivideRoutine.addBinaryCode(0x41, 0x82, 0x01, 0x78);
		longDivideRoutine.addBinaryCode(0x57, 0xff, 0xf8, 0x7e);
		longDivideRoutine.addBinaryCode(0x53, 0x5f, 0xf8, 0x00);
		longDivideRoutine.addBinaryCode(0x57, 0x5a, 0xf8, 0x7e);
		longDivideRoutine.addBinaryCode(0x4b, 0xff, 0xff, 0xe8);
		longDivideRoutine.addBinaryCode(0x7d, 0x63, 0xd3, 0x78);
		longDivideRoutine.addBinaryCode(0x7d, 0x84, 0xfb, 0x78);
		longDivideRoutine.addBinaryCode(0x7c, 0x65, 0x1b, 0x79);
		longDivideRoutine.addBinaryCode(0x40, 0x82, 0x00, 0x0c);
		longDivideRoutine.addBinaryCode(0x7f, 0xff, 0x63, 0x96);
		longDivideRoutine.addBinaryCode(0x48, 0x00, 0x01, 0x50);
		longDivideRoutine.addBinaryCode(0x3c, 0xa0, 0xff, 0x00);
		longDivideRoutine.addBinaryCode(0x3c, 0xc0, 0x00, 0x00);
		longDivideRoutine.addBinaryCode(0x7c, 0x68, 0x28, 0x38);
		longDivideRoutine.addBinaryCode(0x7c, 0x89, 0x30, 0x38);
		longDivideRoutine.addBinaryCode(0x7d, 0x08, 0x4b, 0x79);
		longDivideRoutine.addBinaryCode(0x40, 0x82, 0x00, 0x48);
		longDivideRoutine.addBinaryCode(0x54, 0xc6, 0xc2, 0x3e);
		longDivideRoutine.addBinaryCode(0x50, 0xa6, 0xc0, 0x0e);
		longDivideRoutine.addBinaryCode(0x54, 0xa5, 0xc2, 0x3e);
		longDivideRoutine.addBinaryCode(0x7c, 0x68, 0x28, 0x38);
		longDivideRoutine.addBinaryCode(0x7c, 0x89, 0x30, 0x38);
		longDivideRoutine.addBinaryCode(0x7d, 0x08, 0x4b, 0x79);
		longDivideRoutine.addBinaryCode(0x40, 0x82, 0x00, 0x2c);
		longDivideRoutine.addBinaryCode(0x54, 0xc6, 0xc2, 0x3e);
		longDivideRoutine.addBinaryCode(0x50, 0xa6, 0xc0, 0x0e);
		longDivideRoutine.addBinaryCode(0x54, 0xa5, 0xc2, 0x3e);
		longDivideRoutine.addBinaryCode(0x7c, 0x68, 0x28, 0x38);
		longDivideRoutine.addBinaryCode(0x7c, 0x89, 0x30, 0x38);
		longDivideRoutine.addBinaryCode(0x7d, 0x08, 0x4b, 0x79);
		longDivideRoutine.addBinaryCode(0x40, 0x82, 0x00, 0x10);
		longDivideRoutine.addBinaryCode(0x54, 0xc6, 0xc2, 0x3e);
		longDivideRoutine.addBinaryCode(0x50, 0xa6, 0xc0, 0x0e);
		longDivideRoutine.addBinaryCode(0x54, 0xa5, 0xc2, 0x3e);
		longDivideRoutine.addBinaryCode(0x3d, 0x40, 0x00, 0x00);
		longDivideRoutine.addBinaryCode(0x7d, 0x63, 0x28, 0x38);
		longDivideRoutine.addBinaryCode(0x7d, 0x84, 0x30, 0x38);
		longDivideRoutine.addBinaryCode(0x7c, 0x63, 0x23, 0x79);
		longDivideRoutine.addBinaryCode(0x40, 0x82, 0x00, 0x18);
		longDivideRoutine.addBinaryCode(0x55, 0x6b, 0x40, 0x2e);
		longDivideRoutine.addBinaryCode(0x51, 0x8b, 0x46, 0x3e);
		longDivideRoutine.addBinaryCode(0x55, 0x8c, 0x40, 0x2e);
		longDivideRoutine.addBinaryCode(0x39, 0x4a, 0x00, 0x08);
		longDivideRoutine.addBinaryCode(0x4b, 0xff, 0xff, 0xe0);
		longDivideRoutine.addBinaryCode(0x3c, 0x60, 0x80, 0x00);
		longDivideRoutine.addBinaryCode(0x7f, 0x44, 0x18, 0x39);
		longDivideRoutine.addBinaryCode(0x41, 0x82, 0x00, 0x48);
		longDivideRoutine.addBinaryCode(0x7d, 0x64, 0x18, 0x39);
		longDivideRoutine.addBinaryCode(0x40, 0x82, 0x00, 0x18);
		longDivideRoutine.addBinaryCode(0x55, 0x6b, 0x08, 0x3c);
		longDivideRoutine.addBinaryCode(0x51, 0x8b, 0x0f, 0xfe);
		longDivideRoutine.addBinaryCode(0x55, 0x8c, 0x08, 0x3c);
		longDivideRoutine.addBinaryCode(0x39, 0x4a, 0x00, 0x01);
		longDivideRoutine.addBinaryCode(0x4b, 0xff, 0xff, 0xe8);
		longDivideRoutine.addBinaryCode(0x3c, 0x60, 0x00, 0x00);
		longDivideRoutine.addBinaryCode(0x3c, 0x80, 0x00, 0x00);
		longDivideRoutine.addBinaryCode(0x7c, 0x1a, 0x58, 0x40);
		longDivideRoutine.addBinaryCode(0x40, 0x82, 0x00, 0x08);
		longDivideRoutine.addBinaryCode(0x7c, 0x1f, 0x60, 0x40);
		longDivideRoutine.addBinaryCode(0x41, 0x80, 0x00, 0x40);
		longDivideRoutine.addBinaryCode(0x7f, 0xec, 0xf8, 0x10);
		longDivideRoutine.addBinaryCode(0x7f, 0x4b, 0xd1, 0x10);
		longDivideRoutine.addBinaryCode(0x60, 0x84, 0x00, 0x01);
		longDivideRoutine.addBinaryCode(0x48, 0x00, 0x00, 0x30);
		longDivideRoutine.addBinaryCode(0x3c, 0x60, 0x00, 0x00);
		longDivideRoutine.addBinaryCode(0x3c, 0x80, 0x00, 0x00);
		longDivideRoutine.addBinaryCode(0x7c, 0x0b, 0xd0, 0x40);
		longDivideRoutine.addBinaryCode(0x40, 0x82, 0x00, 0x08);
		longDivideRoutine.addBinaryCode(0x7c, 0x0c, 0xf8, 0x40);
		longDivideRoutine.addBinaryCode(0x41, 0x81, 0x00, 0x18);
		longDivideRoutine.addBinaryCode(0x55, 0x6b, 0x08, 0x3c);
		longDivideRoutine.addBinaryCode(0x51, 0x8b, 0x0f, 0xfe);
		longDivideRoutine.addBinaryCode(0x55, 0x8c, 0x08, 0x3c);
		longDivideRoutine.addBinaryCode(0x39, 0x4a, 0x00, 0x01);
		longDivideRoutine.addBinaryCode(0x4b, 0xff, 0xff, 0xe0);
		longDivideRoutine.addBinaryCode(0x7d, 0x45, 0x53, 0x79);
		longDivideRoutine.addBinaryCode(0x41, 0x82, 0x00, 0x40);
		longDivideRoutine.addBinaryCode(0x39, 0x4a, 0xff, 0xff);
		longDivideRoutine.addBinaryCode(0x55, 0x8c, 0xf8, 0x7e);
		longDivideRoutine.addBinaryCode(0x51, 0x6c, 0xf8, 0x00);
		longDivideRoutine.addBinaryCode(0x55, 0x6b, 0xf8, 0x7e);
		longDivideRoutine.addBinaryCode(0x54, 0x63, 0x08, 0x3c);
		longDivideRoutine.addBinaryCode(0x50, 0x83, 0x0f, 0xfe);
		longDivideRoutine.addBinaryCode(0x54, 0x84, 0x08, 0x3c);
		longDivideRoutine.addBinaryCode(0x7c, 0x1a, 0x58, 0x40);
		longDivideRoutine.addBinaryCode(0x40, 0x82, 0x00, 0x08);
		longDivideRoutine.addBinaryCode(0x7c, 0x1f, 0x60, 0x40);
		longDivideRoutine.addBinaryCode(0x41, 0x80, 0xff, 0xd0);
		longDivideRoutine.addBinaryCode(0x7f, 0xec, 0xf8, 0x10);
		longDivideRoutine.addBinaryCode(0x7f, 0x4b, 0xd1, 0x10);
		longDivideRoutine.addBinaryCode(0x60, 0x84, 0x00, 0x01);
		longDivideRoutine.addBinaryCode(0x4b, 0xff, 0xff, 0xc0);
		longDivideRoutine.addBinaryCode(0x7c, 0x9f, 0x23, 0x78);
		longDivideRoutine.addBinaryCode(0x7c, 0x7a, 0x1b, 0x78);

		return longDivideRoutine;
	}

	/**
	 * fromAddress points two bytes into a branch word, at its displacement half, so adding 2 turns
	 * the distance into one measured from the start of the instruction. Only the low 16 bits are
	 * written, so the offset must fit there. The & 0xfc keeps the word's two low bits clear, which
	 * are the absolute and link flags in PowerPC branches. For example, with bne at bytes 12 to
	 * 15, fromAddress is 14; if the code then ends at 44, distance = 30, 30 + 2 = 32 = 0x20, and
	 * the branch becomes bne +32.
	 */
	private void patchBranch(int fromAddress, int toAddress) {
		int branchDistance = toAddress - fromAddress;
		int[] branchDistanceBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, branchDistance + 2);
		_binaryCode.patchCode(fromAddress, branchDistanceBytes[2], branchDistanceBytes[3] & 0xfc);
	}

}
