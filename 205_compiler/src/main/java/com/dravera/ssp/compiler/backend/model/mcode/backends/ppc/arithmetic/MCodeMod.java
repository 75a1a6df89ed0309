package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.arithmetic;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.arithmetic.AMCodeMod;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

/**
 * Emits PowerPC code for the MOD operator. 32-bit and narrower types take the dividend in r31 and
 * the divisor in r0, and leave the remainder in r31. 64-bit types take the dividend in r26:r31 and
 * the divisor in r25:r0 (high word first), and leave the remainder in r26:r31. A zero divisor
 * yields 0 and runs the error system function.
 */
public class MCodeMod extends AMCodeMod {

	/** serial Version UID */
	private static final long serialVersionUID = 9153906612421113207L;

	@Override
	public void generateCodeForDInt(AICodeWithDatatype icode) {
		emitDWordModCheck(icode);
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype icode) {
		emitSignedWordMod(icode);
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) {
		emitSignedByteMod(icode);
	}
	
	@Override
	public void generateCodeForUDInt(AICodeWithDatatype icode) {
		emitUnsignedDWordModCheck(icode);
	}
	
	@Override
	public void generateCodeForUInt(AICodeWithDatatype icode) {
		emitUnsignedWordMod(icode);
	}
	
	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) {
		emitUnsignedByteMod(icode);
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype icode)
			throws InternalCompilerBackendException {
		emitLIntModCheck(icode);
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype icode)
			throws InternalCompilerBackendException {
		emitLIntModCheck(icode);
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype icode)
			throws InternalCompilerBackendException {
		emitLIntModCheck(icode);
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype icode)
			throws InternalCompilerBackendException {
		emitLIntModCheck(icode);
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype icode)
			throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		emitULIntModCheck(icode);
	}

	@Override
	public void generateCodeForLInt(AICodeWithDatatype icode)
			throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		emitLIntModCheck(icode);
	}

	private void emitUnsignedByteMod(AICodeWithDatatype icode) {
		// Check division by Zero
		emitUnsignedDWordModCheck(icode);
		// andi. r31, r31, 0xFF
		_binaryCode.addBinaryCode(0x73, 0xFF, 0x00, 0xFF);
		// The length is set again here because the and-mask comes after the length that the check
		// already recorded.
		_location.setLength(_binaryCode.size());
	}
	
	private void emitUnsignedWordMod(AICodeWithDatatype icode) {
		// Check division by Zero
		emitUnsignedDWordModCheck(icode);				
		// andi. r31, r31, 0xFFFF
		_binaryCode.addBinaryCode(0x73, 0xFF, 0xFF, 0xFF); 
		_location.setLength(_binaryCode.size());
	}
	
	private void emitUnsignedDWordModCheck(AICodeWithDatatype icode) {		
		// Check division by Zero
		IErrorSystemFunctionProvider esfProvider = (IErrorSystemFunctionProvider) icode;
		// 2C 00 00 00     cmpwi   r0,0
		_binaryCode.addBinaryCode(0x2C, 0x00, 0x00, 0x00);
		// 41 82 00 14     beq     Div0
		_binaryCode.addBinaryCode(0x41, 0x82, 0x00, 0x14);
		// 7D 9F 03 96     divwu   r12,r31,r0
		_binaryCode.addBinaryCode(0x7D, 0x9F, 0x03, 0x96);
		// 7D 8C 01 D6     mullw   r12,r12,r0
		_binaryCode.addBinaryCode(0x7D, 0x8C, 0x01, 0xD6);
		// 7F EC F8 50     subf    r31,r12,r31		
		_binaryCode.addBinaryCode(0x7F, 0xEC, 0xF8, 0x50);
		// 40 A2 00 27     bne     end (offset patched below)
		_binaryCode.addBinaryCode(0x40, 0xA2, 0x00, 0x27);
		// Div0:
		// 3B E0 00 00     li      r31,0
		_binaryCode.addBinaryCode(0x3B, 0xE0, 0x00, 0x00);
		
		// The bne sits 8 bytes before the end, so size-6 is its third byte, the start of its
		// 16-bit displacement field.
		int addr = _binaryCode.size()-6; // patch dest
		// division by zero error handling
		ErrorSystemFunctionHandler esfh = new ErrorSystemFunctionHandler(this);
		esfh.createCode(esfProvider);
		// After the patch, the bne jumps past the error handler. Because subf leaves CR0 alone,
		// CR0 still holds "not equal" from cmpwi, so this bne is always taken on the non-zero
		// path.
		patchBranchOffset(addr, _binaryCode.size());
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * Sign-extending first lets divw see signed values. For example, -7 mod 3 gives -7 - (-2*3) =
	 * -1, which is then masked to 0xFF. The remainder keeps the dividend's sign because divw
	 * truncates toward zero.
	 */
	private void emitSignedByteMod(AICodeWithDatatype icode) {	
		// 7F FF 07 74         extsb r31,r31
		_binaryCode.addBinaryCode(0x7F, 0xFF, 0x07, 0x74);
		// 7C 00 07 74         extsb r0,r0
		_binaryCode.addBinaryCode(0x7C, 0x00, 0x07, 0x74);
		// Check division by Zero
		emitDWordModCheck(icode);
		// andi. r31, r31, 0xFF
		_binaryCode.addBinaryCode(0x73, 0xFF, 0x00, 0xFF);
		// andi. r0, r0, 0xFF
		_binaryCode.addBinaryCode(0x70, 0x00, 0x00, 0xFF);
		_location.setLength(_binaryCode.size());
	}
	
	private void emitSignedWordMod(AICodeWithDatatype icode) {	
		// 7F FF 07 34         extsh r31,r31
		_binaryCode.addBinaryCode(0x7F, 0xFF, 0x07, 0x34);
		// 7C 00 07 34         extsh r0,r0
		_binaryCode.addBinaryCode(0x7C, 0x00, 0x07, 0x34);
		// Check division by Zero
		emitDWordModCheck(icode);
		// andi. r31, r31, 0xFFFF
		_binaryCode.addBinaryCode(0x73, 0xFF, 0xFF, 0xFF);
		// andi. r0, r0, 0xFFFF
		_binaryCode.addBinaryCode(0x70, 0x00, 0xFF, 0xFF);
		_location.setLength(_binaryCode.size());
	}
	
	private void emitDWordModCheck(AICodeWithDatatype icode) {
		// The icode must implement IErrorSystemFunctionProvider, or this cast throws
		// ClassCastException.
		IErrorSystemFunctionProvider esfProvider = (IErrorSystemFunctionProvider) icode;
		// 2C 00 00 00     cmpwi   r0,0
		_binaryCode.addBinaryCode(0x2c, 0x00, 0x00, 0x00);
		// 41 82 00 14     beq     Div0
		_binaryCode.addBinaryCode(0x41, 0x82, 0x00, 0x14);
		// 7D 9F 03 D6     divw    r12,r31,r0
		_binaryCode.addBinaryCode(0x7D, 0x9F, 0x03, 0xD6);
		// 7D 8C 01 D6     mullw   r12,r12,r0
		_binaryCode.addBinaryCode(0x7D, 0x8C, 0x01, 0xD6);
		// 7F EC F8 50     subf    r31,r12,r31
		_binaryCode.addBinaryCode(0x7F, 0xEC, 0xF8, 0x50);
		// 40 A2 00 27     bne     end (offset patched below)
		_binaryCode.addBinaryCode(0x40, 0xA2, 0x00, 0x27);
		// Div0:
		// 3B E0 00 00     li      r31,0
		_binaryCode.addBinaryCode(0x3B, 0xE0, 0x00, 0x00);
		// The patch destination is the displacement of the bne, as in the unsigned variant.
		int addr = _binaryCode.size()-6; // patch dest
		// division by zero error handling
		
		ErrorSystemFunctionHandler esfh = new ErrorSystemFunctionHandler(this);
		
		esfh.createCode(esfProvider);
		patchBranchOffset(addr,_binaryCode.size());
		_location.setLength(_binaryCode.size());
	}
	
	private void emitULIntModCheck(AICodeWithDatatype icode) {		
		// Check division by Zero
		IErrorSystemFunctionProvider esfProvider = (IErrorSystemFunctionProvider) icode;
		// 7F 39 CB 79     mr.     r25,r25
		_binaryCode.addBinaryCode(0x7F, 0x39, 0xCB, 0x79);		
		// 40 82 00 0C     bne     +12
		_binaryCode.addBinaryCode(0x40, 0x82, 0x00, 0x0C);
		// 7C 00 03 79     mr.     r0,r0
		_binaryCode.addBinaryCode(0x7C, 0x00, 0x03, 0x79);
		// 41 82 01 3C     beq     Div0
		_binaryCode.addBinaryCode(0x41, 0x82, 0x01, 0x3C);
		// 7F 2B CB 78     mr      r11,r25
		// 7C 0C 03 78     mr      r12,r0
		_binaryCode.addBinaryCode(0x7F, 0x2B, 0xCB, 0x78, 0x7C, 0x0C, 0x03, 0x78);
		
		// The helper is 75 instructions, or 300 bytes. The beq Div0 displacement of 0x13C (12 +
		// 316 = 328) assumes exactly this size, so any change to the helper must update that
		// constant.
		IMCodeBinary helper = buildMod64Helper();
		_binaryCode.addBinaryCode(helper);
			
		// 48 00 00 0C     b       end (offset patched below)
		// Div0:
		// 3B E0 00 00     li      r31,0
		// 3B 40 00 00     li      r26,0
		_binaryCode.addBinaryCode(0x48, 0x00, 0x00, 0x0C, 0x3B, 0xE0, 0x00, 0x00, 0x3B, 0x40, 0x00, 0x00);
				
		// The last 12 bytes are b, li and li, so size-10 is the displacement field of the b. Only
		// its low 16 bits are patched, so the handler plus the tail must stay below 64 KiB.
		int addr = _binaryCode.size()-10; // patch dest
		// division by zero error handling		
		ErrorSystemFunctionHandler esfh = new ErrorSystemFunctionHandler(this);		
		esfh.createCode(esfProvider);		
		patchBranchOffset(addr,_binaryCode.size());
		_location.setLength(_binaryCode.size());
	}

	/**
	 * The remainder takes the sign of the dividend. Both operands are made non-negative, the
	 * unsigned helper runs, and r7 then decides whether the result is negated.
	 */
	private void emitLIntModCheck(AICodeWithDatatype icode) {		
		// Check division by Zero
		IErrorSystemFunctionProvider esfProvider = (IErrorSystemFunctionProvider) icode;
		// 7F 39 CB 79     mr.     r25,r25
		_binaryCode.addBinaryCode(0x7F, 0x39, 0xCB, 0x79);	
		// 40 82 00 0C     bne     +12
		_binaryCode.addBinaryCode(0x40, 0x82, 0x00, 0x0C);
		// 7C 00 03 79     mr.     r0,r0
		_binaryCode.addBinaryCode(0x7C, 0x00, 0x03, 0x79);
		// 41 82 01 64     beq     Div0
		_binaryCode.addBinaryCode(0x41, 0x82, 0x01, 0x64);
				
		// negate a negative dividend in r26:r31, r7 marks the sign
		// 3C E0 00 00     lis     r7,0
		_binaryCode.addBinaryCode(0x3C, 0xE0, 0x00, 0x00);
		// 77 48 80 00     andis.  r8,r26,0x8000
		_binaryCode.addBinaryCode(0x77, 0x48, 0x80, 0x00);
		// 41 82 00 10     beq     +16
		_binaryCode.addBinaryCode(0x41, 0x82, 0x00, 0x10);
		// 23 FF 00 00     subfic  r31,r31,0
		_binaryCode.addBinaryCode(0x23, 0xFF, 0x00, 0x00);
		// 7F 5A 01 90     subfze  r26,r26
		_binaryCode.addBinaryCode(0x7F, 0x5A, 0x01, 0x90);
		// 38 E7 00 01     addi    r7,r7,1
		_binaryCode.addBinaryCode(0x38, 0xE7, 0x00, 0x01);
		
		// copy the divisor to r11:r12 and negate it when negative
		// 7F 2B CB 78     mr      r11,r25
		_binaryCode.addBinaryCode(0x7F, 0x2B, 0xCB, 0x78);
		// 7C 0C 03 78     mr      r12,r0
		_binaryCode.addBinaryCode(0x7C, 0x0C, 0x03, 0x78);
		// 77 28 80 00     andis.  r8,r25,0x8000
		_binaryCode.addBinaryCode(0x77, 0x28, 0x80, 0x00);
		// 41 82 00 0C     beq     +12
		_binaryCode.addBinaryCode(0x41, 0x82, 0x00, 0x0C);
		// 21 80 00 00     subfic  r12,r0,0
		_binaryCode.addBinaryCode(0x21, 0x80, 0x00, 0x00);
		// 7D 79 01 90     subfze  r11,r25
		_binaryCode.addBinaryCode(0x7D, 0x79, 0x01, 0x90);
		
		// The beq Div0 displacement of 0x164 (12 + 356 = 368) assumes the 300-byte helper plus the
		// 12 sign-handling instructions in front of it.
		IMCodeBinary or = buildMod64Helper();
		_binaryCode.addBinaryCode(or.getBinaryCode());			
			
		// 48 00 00 0C     b       end (offset patched below)
		// Div0:
		// 3B E0 00 00     li      r31,0
		// 3B 40 00 00     li      r26,0
		_binaryCode.addBinaryCode(0x48, 0x00, 0x00, 0x0C, 0x3B, 0xE0, 0x00, 0x00, 0x3B, 0x40, 0x00, 0x00);
		
		int addr = _binaryCode.size()-10; // patch dest
		// division by zero error handling		
		ErrorSystemFunctionHandler esfh = new ErrorSystemFunctionHandler(this);		
		esfh.createCode(esfProvider);		
		// The b end lands on the sign fix-up below. The Div0 path also reaches it after the
		// handler, where r26:r31 is 0 and negating it leaves 0 whatever r7 holds.
		patchBranchOffset(addr,_binaryCode.size());
		
		// end: negate the remainder when the dividend was negative
		// 7C E7 3B 79     mr.     r7,r7
		_binaryCode.addBinaryCode(0x7C, 0xE7, 0x3B, 0x79);
		// 41 82 00 0C     beq     +12
		_binaryCode.addBinaryCode(0x41, 0x82, 0x00, 0x0C);
		// 23 FF 00 00     subfic  r31,r31,0
		_binaryCode.addBinaryCode(0x23, 0xFF, 0x00, 0x00);
		// 7F 5A 01 90     subfze  r26,r26
		_binaryCode.addBinaryCode(0x7F, 0x5A, 0x01, 0x90);
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * Unsigned 64 bit remainder of r26:r31 by r11:r12, result in r26:r31.
	 */
	private IMCodeBinary buildMod64Helper() {		
		// Every exit to end is a branch to byte 300, just past the helper, where the caller's b
		// end follows. Inserting or removing instructions here breaks these targets and the
		// callers' Div0 offsets.
		IMCodeBinary or = new MCodeBinary();
		
		// r3:r4 = divisor - 1, test for a power of two
		// 30 8C FF FF   addic  r4,r12,-1
		// 7C 6B 01 D4   addme  r3,r11
		// 7C 65 58 38   and    r5,r3,r11
		// 7C 86 60 38   and    r6,r4,r12
		or.addBinaryCode(0x30, 0x8C, 0xFF, 0xFF,0x7C, 0x6B, 0x01, 0xD4,0x7C, 0x65, 0x58, 0x38,0x7C,0x86,0x60,0x38);
		// 7C A5 33 79   or.    r5,r5,r6
		or.addBinaryCode(0x7C, 0xA5, 0x33, 0x79);
		
		// power of two: mask the dividend
		// 40 82 00 10   bne    +16
		// 7F 5A 18 38   and    r26,r26,r3
		// 7F FF 20 38   and    r31,r31,r4
		// 48 00 01 0C   b      end
		or.addBinaryCode(0x40, 0x82, 0x00, 0x10);
		// Divisor minus 1 is the mask. For example, a divisor of 8 gives a remainder of dividend &
		// 7.
		or.addBinaryCode(0x7F, 0x5A, 0x18, 0x38);
		or.addBinaryCode(0x7F, 0xFF, 0x20, 0x38);
		// This branch sits at byte 32; adding 0x10C gives 300, the end of the helper.
		or.addBinaryCode(0x48, 0x00, 0x01, 0x0C);
		
		// both high words zero: 32 bit remainder
		// 7F 43 CB 78   or     r3,r26,r25
		// 3C 80 FF FF   lis    r4,-1
		// 60 84 FF FF   ori    r4,r4,0xFFFF
		// 7C 64 20 39   and.   r4,r3,r4
		// 40 82 00 14   bne    +20
		// 7C 9F 63 96   divwu  r4,r31,r12
		// 7C 84 61 D6   mullw  r4,r4,r12
		// 7F E4 F8 50   subf   r31,r4,r31
		// 48 00 00 E8   b      end
		or.addBinaryCode(0x7F, 0x43, 0xCB, 0x78);
		// lis and ori together form 0xFFFFFFFF, so the and. that follows tests whether either high
		// word is non-zero.
		or.addBinaryCode(0x3C, 0x80, 0xFF, 0xFF);
		or.addBinaryCode(0x60, 0x84, 0xFF, 0xFF);
		or.addBinaryCode(0x7C, 0x64, 0x20, 0x39);
		or.addBinaryCode(0x40, 0x82, 0x00, 0x14);
		or.addBinaryCode(0x7C, 0x9F, 0x63, 0x96);
		or.addBinaryCode(0x7C, 0x84, 0x61, 0xD6);
		or.addBinaryCode(0x7F, 0xE4, 0xF8, 0x50);
		// This branch sits at byte 68; adding 0xE8 gives 300, the end of the helper.
		or.addBinaryCode(0x48, 0x00, 0x00, 0xE8);
		
		// choose a byte mask from the highest non-zero byte of the high words
		or.addBinaryCode(0x3C, 0x80, 0xFF, 0x00);
		or.addBinaryCode(0x7C, 0x65, 0x20, 0x39);
		or.addBinaryCode(0x40, 0x82, 0x00, 0x20);
		or.addBinaryCode(0x7C, 0x84, 0x46, 0x70);
		or.addBinaryCode(0x7C, 0x65, 0x20, 0x39);
		or.addBinaryCode(0x40, 0x82, 0x00, 0x14);
		or.addBinaryCode(0x7C, 0x84, 0x46, 0x70);
		or.addBinaryCode(0x7C, 0x65, 0x20, 0x39);
		or.addBinaryCode(0x40, 0x82, 0x00, 0x08);
		or.addBinaryCode(0x7C, 0x84, 0x46, 0x70);
		
		// shift the divisor left by bytes up to that mask, shift count in r3
		or.addBinaryCode(0x3C, 0x60, 0x00, 0x00);
		or.addBinaryCode(0x7D, 0x65, 0x20, 0x39);
		or.addBinaryCode(0x40, 0x82, 0x00, 0x18);
		or.addBinaryCode(0x55, 0x6B, 0x40, 0x2E);
		or.addBinaryCode(0x51, 0x8B, 0x46, 0x3E);
		or.addBinaryCode(0x55, 0x8C, 0x40, 0x2E);
		or.addBinaryCode(0x38, 0x63, 0x00, 0x08);
		// This branch goes back to the mask test, repeating the byte shifts until the divisor
		// reaches the chosen byte.
		or.addBinaryCode(0x4B, 0xFF, 0xFF, 0xE8);

		// dividend top bit set: shift the divisor left by bits up to it
		or.addBinaryCode(0x3C, 0x80, 0x80, 0x00);
		or.addBinaryCode(0x7F, 0x45, 0x20, 0x39);
		or.addBinaryCode(0x41, 0x82, 0x00, 0x3C);
		or.addBinaryCode(0x7D, 0x65, 0x20, 0x39);
		or.addBinaryCode(0x40, 0x82, 0x00, 0x18);
		or.addBinaryCode(0x55, 0x6B, 0x08, 0x3C);
		or.addBinaryCode(0x51, 0x8B, 0x0F, 0xFE);
		or.addBinaryCode(0x55, 0x8C, 0x08, 0x3C);
		or.addBinaryCode(0x38, 0x63, 0x00, 0x01);
		or.addBinaryCode(0x4B, 0xFF, 0xFF, 0xE8);
		// subtract the divisor when it fits
		or.addBinaryCode(0x7C, 0x1A, 0x58, 0x40);
		or.addBinaryCode(0x40, 0x82, 0x00, 0x08);
		or.addBinaryCode(0x7C, 0x1F, 0x60, 0x40);
		or.addBinaryCode(0x41, 0x80, 0x00, 0x34);
		or.addBinaryCode(0x7F, 0xEC, 0xF8, 0x10);
		or.addBinaryCode(0x7F, 0x4B, 0xD1, 0x10);
		or.addBinaryCode(0x48, 0x00, 0x00, 0x28);
		
		// shift the divisor left by bits while it is not above the dividend
		or.addBinaryCode(0x7C, 0x0B, 0xD0, 0x40);
		or.addBinaryCode(0x40, 0x82, 0x00, 0x08);
		or.addBinaryCode(0x7C, 0x0C, 0xF8, 0x40);
		or.addBinaryCode(0x41, 0x81, 0x00, 0x18);
		or.addBinaryCode(0x55, 0x6B, 0x08, 0x3C);
		or.addBinaryCode(0x51, 0x8B, 0x0F, 0xFE);
		or.addBinaryCode(0x55, 0x8C, 0x08, 0x3C);
		or.addBinaryCode(0x38, 0x63, 0x00, 0x01);
		or.addBinaryCode(0x4B, 0xFF, 0xFF, 0xE0);
		
		// while r3 != 0: shift the divisor right and subtract it when it fits
		or.addBinaryCode(0x7C, 0x63, 0x1B, 0x79);
		or.addBinaryCode(0x41, 0x82, 0x00, 0x30);
		or.addBinaryCode(0x38, 0x63, 0xFF, 0xFF);
		or.addBinaryCode(0x55, 0x8C, 0xF8, 0x7E);
		or.addBinaryCode(0x51, 0x6C, 0xF8, 0x00);
		or.addBinaryCode(0x55, 0x6B, 0xF8, 0x7E);
		or.addBinaryCode(0x7C, 0x1A, 0x58, 0x40);
		or.addBinaryCode(0x40, 0x82, 0x00, 0x08);
		or.addBinaryCode(0x7C, 0x1F, 0x60, 0x40);
		// When the divisor does not fit, this branch goes back to the loop test without
		// subtracting.
		or.addBinaryCode(0x41, 0x80, 0xFF, 0xDC);
		or.addBinaryCode(0x7F, 0xEC, 0xF8, 0x10);
		or.addBinaryCode(0x7F, 0x4B, 0xD1, 0x10);
		// After subtracting, this branch returns to the r3 test. The loop ends when r3, the number
		// of shifts still to undo, reaches 0.
		or.addBinaryCode(0x4B, 0xFF, 0xFF, 0xD0);
		
		return or;
	}

	private void patchBranchOffset(int addr, int targetPc) {
		// The displacement counts from the start of the branch, which lies 2 bytes before addr.
		// For example, a branch at 20 with addr 22 and a target of 40 gives 40 - 22 + 2 = 18 + 2 =
		// 20.
		int offset = (targetPc-addr)+2;
		int[] effectiveAddress = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, offset);
		// Only the low halfword is written. 0xFC clears the two low bits, which in PowerPC branch
		// forms are the AA and LK flags, so the branch stays relative and does not link.
		_binaryCode.patchCode(addr, effectiveAddress[2], effectiveAddress[3] & 0xFC);
	}
}
