package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvToReal;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

/**
 * This converts a Bool, an integer or a DWord value in r31 to REAL.
 * <br>Integer values are converted with the 0x43300000 magic number on the stack, a DWord is
 * reinterpreted as REAL after checking that it is not NaN or infinity.
 */
public class MCodeConvToReal extends AMCodeConvToReal
{
	private final static long realConvKey = 417863237476620820L;
	
	/**
	 * The bool path keeps only bit 0 of r31, so higher bits are ignored and the result is exactly
	 * 0.0 or 1.0. The bias goes into f0 before the operand overwrites 8(r1), because both use the
	 * same stack slot.
	 */
	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException
	{
		// This is the bias trick. The double with high word 0x43300000 and low word x equals 2^52
		// + x for an unsigned 32-bit x. Flipping the sign bit turns a signed v into v + 2^31, so
		// subtracting 2^52 + 2^31 leaves exactly v. The eight bytes at 4(r1) are scratch and are
		// overwritten.
		_binaryCode.addBinaryCode(0x3D,0x80,0x43,0x30,			// lis		r12, 0x4330                    # load high word of real value magic number 0x43300000
				0x91,0x81,0x00,0x04,						// stw		r12, 4(r1)                     # store magic number as high word of real operand (= 4.503599627370496E15) 
				0x3D,0x80,0x80,0x00,						// lis		r12, 0x8000                    # load low word 0x80000000 (bias for the sign bit)
				0x91,0x81,0x00,0x08,						// stw		r12, 8(r1)                     # store as low word of real operand (= 2^52 + 2^31) 
				
				0xC8,0x01,0x00,0x04,						// lfd		f0,  4(r1)                     # load bias as floating point double
				0x73,0xFF,0x00,0x01,						// andi.	r31, r31, 0x0001               # getting bool value at r31 and assign to r31 = r31&1
				0x6F,0xFF,0x80,0x00,						// xoris	r31, r31, 0x8000               # flip sign bit of r31
				0x93,0xE1,0x00,0x08,						// stw		r31, 8(r1)                     # store as low word of double
				0xCB,0xE1,0x00,0x04,						// lfd		f31,  4(r1)                    # load floating point double
				0xFF,0xFF,0x00,0x28							// fsub     f31, f31, f0                   # subtract bias -> value of r31 as double 
		);
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * The whole 32-bit r31 is taken as signed. Example: v = -1 = 0xFFFFFFFF becomes 0x7FFFFFFF
	 * after xoris, the double is 2^52 + 2^31 - 1, and subtracting the bias gives -1.0. Every
	 * 32-bit value fits the 52-bit mantissa, so nothing is rounded.
	 */
	@Override
	public void generateCodeForDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
	{
		_binaryCode.addBinaryCode(0x3D,0x80,0x43,0x30,			// lis		r12, 0x4330                    # load high word of real value magic number 0x43300000
				0x91,0x81,0x00,0x04,						// stw		r12, 4(r1)                     # store magic number as high word of real operand (= 4.503599627370496E15) 
				0x3D,0x80,0x80,0x00,						// lis		r12, 0x8000                    # load low word 0x80000000 (bias for the sign bit)
				0x91,0x81,0x00,0x08,						// stw		r12, 8(r1)                     # store as low word of real operand (= 2^52 + 2^31) 
				
				0xC8,0x01,0x00,0x04,						// lfd		f0,  4(r1)                     # load bias as floating point double
				0x6F,0xFF,0x80,0x00,						// xoris	r31, r31, 0x8000               # flip sign bit of r31
				0x93,0xE1,0x00,0x08,						// stw		r31, 8(r1)                     # store as low word of double
				0xCB,0xE1,0x00,0x04,						// lfd		f31,  4(r1)                    # load floating point double
				0xFF,0xFF,0x00,0x28							// fsub     f31, f31, f0                   # subtract bias -> value of r31 as double 
		);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * The bit pattern is reinterpreted, not converted numerically. Only a pattern with all eight
	 * exponent bits set (NaN or infinity) is rejected; zero, subnormal and negative patterns load
	 * unchanged.
	 */
	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException
	{
		// check that the DWORD bit pattern is a valid REAL (exponent bits not all set)
		IErrorSystemFunctionProvider errorSystemFunctionGenerator = (IErrorSystemFunctionProvider)icode;
		// The beq offset of 12 skips the lfs and the b, so the error handling code must follow the
		// b directly. Any instruction inserted between them needs a new beq offset.
		_binaryCode.addBinaryCode(0x93,0xE1,0x00,0x04,		// stw		r31, 4(r1)                  # store dword on stack
				0x3D,0x80,0x7F,0x80,						// lis		r12, 0x7f80                 # load exponent mask 0x7F800000
				0x7D,0x8B,0xF8,0x38,						// and		r11, r12, r31               # mask the exponent bits of the input value
				0x7D,0x8C,0x5A,0x79,						// xor.		r12, r12, r11               # zero if all exponent bits are set (NaN or infinity)
				0x41,0x82,0x00,0x0C,						// beq		error(12)                   # invalid value -> error handling code
				0xC3,0xE1,0x00,0x04,						// lfs		f31, 4(r1)                  # load REAL value
				0x48,0x00,0x00,0x00);						// b		skip                        # skip the error handling code
		// The b placeholder 0x48000000 starts at size - 4, so size - 2 is its third byte, which
		// patchBranchOffset expects.
		int branchOffset = _binaryCode.size() - 2;		// the last integer contains the branch command		 
		// The handler's length is known only after this call, so the skip branch can only be
		// patched afterwards.
		new ErrorSystemFunctionHandler(this).createCode(errorSystemFunctionGenerator);
		
		// patch branch
		patchBranchOffset(branchOffset, _binaryCode.size()); 	// the skip points to here -> skip over error handling code
		
		// This is set last so the length also covers the error handling code.
		_location.setLength(_binaryCode.size());
	}

	/**
	 * extsh sign-extends the low 16 bits before the bias trick and ignores the upper bits.
	 * Example: 0x0000FFFF becomes -1 and yields -1.0.
	 */
	@Override
	public void generateCodeForInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
	{
		_binaryCode.addBinaryCode(0x3D,0x80,0x43,0x30,			// lis				r12, 0x4330                    # load high word of real value magic number 0x43300000
				0x91,0x81,0x00,0x04,						// stw				r12, 4(r1)                     # store magic number as high word of real operand (= 4.503599627370496E15) 
				0x3D,0x80,0x80,0x00,						// lis				r12, 0x8000                    # load low word 0x80000000 (bias for the sign bit)
				0x91,0x81,0x00,0x08,						// stw				r12, 8(r1)                     # store as low word of real operand (= 2^52 + 2^31) 
				0xC8,0x01,0x00,0x04,						// lfd				f0,  4(r1)                     # load bias as floating point double
				
				0x7F,0xFF,0x07,0x34,						// extsh			r31, r31					   # sign extension
				0x6F,0xFF,0x80,0x00,						// xoris			r31, r31, 0x8000               # flip sign bit of r31
				0x93,0xE1,0x00,0x08,						// stw				r31, 8(r1)                     # store as low word of double
				0xCB,0xE1,0x00,0x04,						// lfd				f31,  4(r1)                    # load floating point double
				0xFF,0xFF,0x00,0x28);						// fsub             f31, f31, f0                   # subtract bias -> value of r31 as double 
		_location.setLength(_binaryCode.size());
	}

	/**
	 * extsb sign-extends the low 8 bits. Example: 0x00000080 becomes -128 and yields -128.0.
	 */
	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
	{
		_binaryCode.addBinaryCode(0x3D,0x80,0x43,0x30,			// lis				r12, 0x4330                    # load high word of real value magic number 0x43300000
				0x91,0x81,0x00,0x04,						// stw				r12, 4(r1)                     # store magic number as high word of real operand (= 4.503599627370496E15) 
				0x3D,0x80,0x80,0x00,						// lis				r12, 0x8000                    # load low word 0x80000000 (bias for the sign bit)
				0x91,0x81,0x00,0x08,						// stw				r12, 8(r1)                     # store as low word of real operand (= 2^52 + 2^31) 
				0xC8,0x01,0x00,0x04,						// lfd				f0,  4(r1)                     # load bias as floating point double
				
				0x7F,0xFF,0x07,0x74,						// extsb			r31, r31					   # sign extension
				0x6F,0xFF,0x80,0x00,						// xoris			r31, r31, 0x8000               # flip sign bit of r31
				0x93,0xE1,0x00,0x08,						// stw				r31, 8(r1)                     # store as low word of double
				0xCB,0xE1,0x00,0x04,						// lfd				f31,  4(r1)                    # load floating point double
				0xFF,0xFF,0x00,0x28);						// fsub             f31, f31, f0                   # subtract bias -> value of r31 as double 
		_location.setLength(_binaryCode.size());
	}

	/**
	 * The andi. keeps only the low 16 bits, so the value is never negative. Example: 0xFFFF yields
	 * 65535.0, not -1.0.
	 */
	@Override
	public void generateCodeForUInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
	{
		_binaryCode.addBinaryCode(0x3D,0x80,0x43,0x30,			// lis				r12, 0x4330                    # load high word of real value magic number 0x43300000
				0x91,0x81,0x00,0x04,						// stw				r12, 4(r1)                     # store magic number as high word of real operand (= 4.503599627370496E15) 
				0x3D,0x80,0x80,0x00,						// lis				r12, 0x8000                    # load low word 0x80000000 (bias for the sign bit)
				0x91,0x81,0x00,0x08,						// stw				r12, 8(r1)                     # store as low word of real operand (= 2^52 + 2^31) 
				0xC8,0x01,0x00,0x04,						// lfd				f0,  4(r1)                     # load bias as floating point double
				
				0x73,0xFF,0xFF,0xFF,						// andi.			r31, r31, 0xFFFF               # zero extension
				0x6F,0xFF,0x80,0x00,						// xoris			r31, r31, 0x8000               # flip sign bit of r31
				0x93,0xE1,0x00,0x08,						// stw				r31, 8(r1)                     # store as low word of double
				0xCB,0xE1,0x00,0x04,						// lfd				f31,  4(r1)                    # load floating point double
				0xFF,0xFF,0x00,0x28);						// fsub             f31, f31, f0                   # subtract bias -> value of r31 as double 
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Only the low 8 bits are kept. Example: 0x000000FF yields 255.0.
	 */
	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException
	{
		_binaryCode.addBinaryCode(0x3D,0x80,0x43,0x30,			// lis				r12, 0x4330                    # load high word of real value magic number 0x43300000
				0x91,0x81,0x00,0x04,						// stw				r12, 4(r1)                     # store magic number as high word of real operand (= 4.503599627370496E15) 
				0x3D,0x80,0x80,0x00,						// lis				r12, 0x8000                    # load low word 0x80000000 (bias for the sign bit)
				0x91,0x81,0x00,0x08,						// stw				r12, 8(r1)                     # store as low word of real operand (= 2^52 + 2^31) 
				0xC8,0x01,0x00,0x04,						// lfd				f0,  4(r1)                     # load bias as floating point double
				
				0x73,0xFF,0x00,0xFF,						// andi.			r31, r31, 0x00FF               # zero extension
				0x6F,0xFF,0x80,0x00,						// xoris			r31, r31, 0x8000               # flip sign bit of r31
				0x93,0xE1,0x00,0x08,						// stw				r31, 8(r1)                     # store as low word of double
				0xCB,0xE1,0x00,0x04,						// lfd				f31,  4(r1)                    # load floating point double
				0xFF,0xFF,0x00,0x28);						// fsub             f31, f31, f0                   # subtract bias -> value of r31 as double 
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * Patches the jump distance into a branch instruction.
	 * 
	 * @param branchCodeAddress index of the third byte of the branch instruction
	 * @param targetAddress index the branch jumps to
	 */
	private void patchBranchOffset(final int branchCodeAddress, final int targetAddress)
	{
		// Example: a b starting at 40 has its third byte at 42; with target 100 the offset is 100
		// - 42 + 2 = 60.
		final int offset = targetAddress - branchCodeAddress + 2;	// distance is counted from the start of the branch instruction
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, offset);
		// Only the two low offset bytes are written, and the first two instruction bytes stay as
		// placed. The distance must therefore fit in those two bytes and be a multiple of 4.
		_binaryCode.patchCode(branchCodeAddress, bytes[2], bytes[3] & 0xFC);	// the two lowest bits (AA, LK) stay cleared
	}
}
