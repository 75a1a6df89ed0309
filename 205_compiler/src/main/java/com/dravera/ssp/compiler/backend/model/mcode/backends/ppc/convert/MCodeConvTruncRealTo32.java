package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandlerR11;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvTruncRealTo32;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

/**
 * This truncates a REAL or LREAL value to a 32-bit integer, with a range check.
 */
public class MCodeConvTruncRealTo32 extends AMCodeConvTruncRealTo32
{
	private final static long truncRealKey = 3073720843693108103L;

	/**
	 * f31 must lie in the open range (-2147483649.0, 2147483648.0) before fctiwz truncates toward
	 * zero. Example: -2147483648.7 passes and becomes -2147483648, while 2147483648.0 fails.
	 */
	@Override
	public void generateCodeForLReal(AICodeWithDatatype icode) throws InternalCompilerBackendException
	{
		IErrorSystemFunctionProvider errorSystemFunctionGenerator = (IErrorSystemFunctionProvider)icode;
		// The upper limit 0x41E00000_00000000 is 2^31. bge branches whenever f31 is not less than
		// the limit, including an unordered compare, so NaN also fails. For the lower limit
		// 0xC1E00000_00200000, the low word 2^21 adds 2^21 / 2^52 * 2^31 = 1, giving -(2^31 + 1).
		// Both bge (+56) and ble (+20) land on the li after the b, so the instruction count in
		// between must stay fixed. fctiwz leaves its result in the low word, so lwz reads 12(r1).
		_binaryCode.addBinaryCode(0x3D,0x80,0x41,0xE0,  							// lis				r12, 0x41E0
				0x61,0x8C,0x00,0x00,												// ori				r12, r12, 0x0000
				0x91,0x81,0x00,0x04,   												// stw				r12, 4(r1)
				0x3D,0x80,0x00,0x00,   												// lis				r12, 0x0000
				0x61,0x8C,0x00,0x00,												// ori				r12, r12, 0x0000
				0x91,0x81,0x00,0x08,   												// stw				r12, 8(r1)
				
				0xC8,0x01,0x00,0x04,												// lfd				f0, 4(r1)			# upper limit 2147483648.0
				0xFC,0x9F,0x00,0x00,												// fcmpu			cr1, f31, f0
				0x40,0x84,0x00,0x38,												// bge				cr1, error(14)
				
				0x3D,0x80,0xC1,0xE0,								 				// lis				r12, 0xC1E0
				0x61,0x8C,0x00,0x00,												// ori				r12, r12, 0x0000
				0x91,0x81,0x00,0x04,   												// stw				r12, 4(r1)
				0x3D,0x80,0x00,0x20,   												// lis				r12, 0x0020
				0x61,0x8C,0x00,0x00,												// ori				r12, r12, 0x0000
				0x91,0x81,0x00,0x08,   												// stw				r12, 8(r1)
				
				0xC8,0x01,0x00,0x04,												// lfd				f0, 4(r1)			# lower limit -2147483649.0
				0xFC,0x9F,0x00,0x00,   												// fcmpu 			cr1,f31,f0
				0x40,0x85,0x00,0x14,   												// ble				cr1, error(5)
				
				0xFF,0xE0,0xF8,0x1E,												// fctiwz			f31, f31
				0xDB,0xE1,0x00,0x08,												// stfd				f31, 8(r1)
				0x83,0xE1,0x00,0x0C,   												// lwz				r31, 12(r1)
				0x48,0x00,0x00,0x00,								 				// b				skip
				
				0x39,0x60,0x00,0x09													// li				r11, 9				# error: value passed in r11 to the error handling code
		);
		
		// The li fills the last four bytes, so the b starts at size - 8 and its third byte is size
		// - 6.
		int branchOffset = _binaryCode.size() - 6;	// third byte of the branch command
		// This code is reached only through the two range-check branches with r11 already set; the
		// normal path jumps over it.
		new ErrorSystemFunctionHandlerR11(this).createCode(errorSystemFunctionGenerator);

		// patch branch, skip points to here
		patchBranchOffset(branchOffset, _binaryCode.size());
		// This is set last so the length covers the handler.
		_location.setLength(_binaryCode.size());
	}	
	
	/**
	 * PowerPC floating-point registers hold single values in double format, so the same sequence
	 * and limits as for LREAL apply.
	 */
	@Override
	public void generateCodeForReal(AICodeWithDatatype icode) throws InternalCompilerBackendException
	{
		IErrorSystemFunctionProvider errorSystemFunctionGenerator = (IErrorSystemFunctionProvider)icode;
		_binaryCode.addBinaryCode(0x3D,0x80,0x41,0xE0,  							// lis				r12, 0x41E0
				0x61,0x8C,0x00,0x00,												// ori				r12, r12, 0x0000
				0x91,0x81,0x00,0x04,   												// stw				r12, 4(r1)
				0x3D,0x80,0x00,0x00,   												// lis				r12, 0x0000
				0x61,0x8C,0x00,0x00,												// ori				r12, r12, 0x0000
				0x91,0x81,0x00,0x08,   												// stw				r12, 8(r1)
				
				0xC8,0x01,0x00,0x04,												// lfd				f0, 4(r1)			# upper limit 2147483648.0
				0xFC,0x9F,0x00,0x00,												// fcmpu			cr1, f31, f0
				0x40,0x84,0x00,0x38,												// bge				cr1, error(14)
				
				0x3D,0x80,0xC1,0xE0,								 				// lis				r12, 0xC1E0
				0x61,0x8C,0x00,0x00,												// ori				r12, r12, 0x0000
				0x91,0x81,0x00,0x04,   												// stw				r12, 4(r1)
				0x3D,0x80,0x00,0x20,   												// lis				r12, 0x0020
				0x61,0x8C,0x00,0x00,												// ori				r12, r12, 0x0000
				0x91,0x81,0x00,0x08,   												// stw				r12, 8(r1)
				
				0xC8,0x01,0x00,0x04,												// lfd				f0, 4(r1)			# lower limit -2147483649.0
				0xFC,0x9F,0x00,0x00,   												// fcmpu 			cr1,f31,f0
				0x40,0x85,0x00,0x14,   												// ble				cr1, error(5)
				
				0xFF,0xE0,0xF8,0x1E,												// fctiwz			f31, f31
				0xDB,0xE1,0x00,0x08,												// stfd				f31, 8(r1)
				0x83,0xE1,0x00,0x0C,   												// lwz				r31, 12(r1)
				0x48,0x00,0x00,0x00,								 				// b				skip
				
				0x39,0x60,0x00,0x09													// li				r11, 9				# error: value passed in r11 to the error handling code
		);
		
		int branchOffset = _binaryCode.size() - 6;	// third byte of the branch command
		new ErrorSystemFunctionHandlerR11(this).createCode(errorSystemFunctionGenerator);

		// patch branch, skip points to here
		patchBranchOffset(branchOffset, _binaryCode.size());
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * The distance must fit in the two patched bytes, since the first two instruction bytes are
	 * left unchanged.
	 */
	private void patchBranchOffset(final int branchCodeAddress, final int targetAddress)
	{
		final int offset = targetAddress - branchCodeAddress + 2;	// distance is counted from the start of the branch instruction
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, offset);
		_binaryCode.patchCode(branchCodeAddress, bytes[2], bytes[3] & 0xFC);	// the two lowest bits (AA, LK) stay cleared
	}
}
