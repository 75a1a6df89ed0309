package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeLdConst;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LdConstICode;

import java.nio.ByteOrder;

/**
 * A PPC specific wrapper for loading a direct const value
 * 
 */
public class MCodeLdConst extends AMCodeLdConst {
	
	private static final long serialVersionUID = -92138966316417523L;

	/**
	 * load a const for type LINT
	 * 
	 * @throws InternalCompilerBackendException
	 */
	@Override
	public void generateCodeForLInt(final AICodeWithDatatype icode)
			throws InternalCompilerBackendException {
		this.loadLongConst(icode);
	}

	
	/**
	 * load a const for type real
	 * @throws InternalCompilerBackendException 
	 */
	@Override
	public void generateCodeForReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		Number floatValue = ((LdConstICode) icode).getConstantDoubleValue();
		// Four words. The first two build the 32-bit pattern in a register, the third stores it at
		// displacement 8, and the fourth reloads it from there, so the trailing 8 in both words
		// must match.
		int bytes[];
		// The double constant is narrowed to float before its raw bits are taken, so it rounds to
		// single precision. For example, 1.5 gives 0x3FC00000, patched as 0x3FC0 at offset 2 and
		// 0x0000 at offset 6.
		bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, Float.floatToRawIntBits(floatValue.floatValue()));
		
		// LIS R12,.....
		_binaryCode.addBinaryCode((Integer) (0x3D), // ADDIS R12
															(Integer) (0x80), // 32 bit word addr
															(Integer) (0), // high word of src addr ?
															(Integer) (0) // low word of src addr ?
															);
		// LD R12, 32(R12)		
		_binaryCode.addBinaryCode((Integer) (0x61),
															(Integer) (0x8C),
															(Integer) (0),
															(Integer) (0)
															);
		// STW R12 , ...(r1)
		_binaryCode.addBinaryCode((Integer) (0x91),
															(Integer) (0x81),
															(Integer) (0),
															(Integer) (8));

		// LWZ r15,0(R12)
		_binaryCode.addBinaryCode((Integer) (0xC0),
				                                      (Integer) (0x01),
				                                      (Integer) (0),
				                                      (Integer) (8));
		
		//high word of const value
		_binaryCode.patchCode(2, bytes[0], bytes[1]);
		// low word of const value
		_binaryCode.patchCode(6, bytes[2], bytes[3]);

			
		_location.setLength(_binaryCode.size());

		
	}
	
	
	/**
	 * load a const for type lreal
	 * 
	 * @throws InternalCompilerBackendException
	 */
	@Override
	public void generateCodeForLReal(final AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Seven words. Each 32-bit half is built in a register and stored, the first at
		// displacement 8 and the second at 12, and the last word reads 8 bytes back from
		// displacement 8, so these three numbers must stay in step.
		int bytes[];
		
		Double lfloatValue = ((LdConstICode) icode).getConstantDoubleValue();
		// Offsets 2 and 6, the immediates of the first two words, take their bytes from the raw
		// bits shifted right by 32.
		bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, Double.doubleToRawLongBits(lfloatValue) >> 32);

		
		// LIS R12,.....
		_binaryCode.addBinaryCode((Integer) (0x3D), // ADDIS R12
															(Integer) (0x80), // 32 bit word addr
															(Integer) (0), // high word of src addr ?
															(Integer) (0) // low word of src addr ?
															);
		// LD R12, 32(R12)		
		_binaryCode.addBinaryCode((Integer) (0x61),
															(Integer) (0x8C),
															(Integer) (0),
															(Integer) (0)
															);
		// STW R12 , ...(r1)
		_binaryCode.addBinaryCode((Integer) (0x91),
															(Integer) (0x81),
															(Integer) (0),
															(Integer) (8));

		// LIS R12,.....
		_binaryCode.addBinaryCode((Integer) (0x3D), // ADDIS R12
				(Integer) (0x80), // 32 bit word addr 2nd word
				(Integer) (0), // high word of src addr ?
				(Integer) (0) // low word of src addr ?
				);
		
		// LD R12, 32(R12)		
		_binaryCode.addBinaryCode((Integer) (0x61),
															(Integer) (0x8C),
															(Integer) (0),
															(Integer) (0)
															);
		
		// STW R12 , ...(r1)
		_binaryCode.addBinaryCode((Integer) (0x91),
				                                      (Integer) (0x81),
				                                      (Integer) (0),
				                                      (Integer) (12));

		// LD R15 , ...(r1)
		_binaryCode.addBinaryCode((Integer) (0xC8),
				                                      (Integer) (0x01),
				                                      (Integer) (0),
				                                      (Integer) (8));
		
		//4th word of const value
		_binaryCode.patchCode(2, bytes[0], bytes[1]);
		// 3rd word of const value
		_binaryCode.patchCode(6, bytes[2], bytes[3]);
		//2nd word of const value
		bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, Double.doubleToRawLongBits(lfloatValue));
		// Offsets 14 and 18 are the immediates of the fourth and fifth words, the pair stored at
		// displacement 12. Since bytes is reassigned just above, the patches at 2 and 6 must come
		// first.
		_binaryCode.patchCode(14, bytes[0], bytes[1]);
		// 1st word of const value
		_binaryCode.patchCode(18, bytes[2], bytes[3]);

			
		// Seven words, so the length is 28 bytes.
		_location.setLength(_binaryCode.size());

	}

	/**
	 * load a const for type LWORD
	 * 
	 * @throws InternalCompilerBackendException
	 */
	@Override
	public void generateCodeForLWord(final AICodeWithDatatype icode)
			throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		this.loadLongConst(icode);
	}

	/**
	 * load a const for type ULINT
	 * 
	 * @throws InternalCompilerBackendException
	 */
	@Override
	public void generateCodeForULInt(final AICodeWithDatatype icode)
			throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		this.loadLongConst(icode);
	}

	/**
	 * Builds a 64-bit constant in four words, used for LINT, ULINT, LWORD, TIME and the date
	 * types. Offsets 2, 6, 10 and 14 get the value's bytes 0-1, 2-3, 4-5 and 6-7, most significant
	 * first, so 0x0011223344556677 is patched as 0x0011, 0x2233, 0x4455 and 0x6677.
	 */
	private void loadLongConst(final AICodeWithDatatype icode) {
		LdConstICode theIcode = (LdConstICode) icode;
		int theBytes[] = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, theIcode
				.getConstantValue());
		// addi R15,R0,...(r01)
		_binaryCode.addBinaryCode((Integer) (0x3F), // ADDIS R15
				(Integer) (0x20),
				(Integer) (0), // high word of src addr ?
				(Integer) (0) // low word of src addr ?
				);

		// rld r15,r15, 0, 32
		_binaryCode.addBinaryCode((Integer) (0x63),
				(Integer) (0x39),
				(Integer) (0),
				(Integer) (0));

		// oris r15,R15,...
		_binaryCode.addBinaryCode((Integer) (0x3C),
				                                      (Integer) (0x00),
				                                      (Integer) (0),
				                                      (Integer) (0));
		// ORI R15,R15,...
		_binaryCode.addBinaryCode((Integer) (0x60),
				                                      (Integer) (0x00),
				                                      (Integer) (0),
				                                      (Integer) (0));
		
		//high word of const value
		_binaryCode.patchCode(2, theBytes[0], theBytes[1]);
		// 2nd word of const value
		_binaryCode.patchCode(6, theBytes[2], theBytes[3]);
		// 3rd word of const value
		_binaryCode.patchCode(10, theBytes[4], theBytes[5]);
		// low word of const value
		_binaryCode.patchCode(14, theBytes[6], theBytes[7]);

		
		_location.setLength(_binaryCode.size());

	}

	/**
	 * load a const for type TIME
	 */
	@Override
	public void generateCodeForTime(final AICodeWithDatatype icode) {
		this.loadLongConst(icode);
	}

	/**
	 * load a const for type DWORD
	 */
	@Override
	public void generateCodeForDWord(final AICodeWithDatatype icode) {
		this.loadDWordConst(icode);
	}

	/**
	 * load a const for type TIME_OF_DAY
	 * 
	 */
	@Override
	public void generateCodeForTimeOfDay(final AICodeWithDatatype icode)
			throws InternalCompilerBackendException {
		this.loadLongConst(icode);
	}

	/**
	 * load a const for type DATE
	 * 
	 */
	@Override
	public void generateCodeForDate(final AICodeWithDatatype icode)
			throws InternalCompilerBackendException {
		this.loadLongConst(icode);
	}

	/**
	 * load a const for type DATE_AND_TIME
	 * 
	 */
	@Override
	public void generateCodeForDateAndTime(final AICodeWithDatatype icode)
			throws InternalCompilerBackendException {
		this.loadLongConst(icode);
	}

	/**
	 * load a const for type DINT
	 */
	@Override
	public void generateCodeForDInt(final AICodeWithDatatype icode) {
		this.loadDWordConst(icode);
	}

	/**
	 * load a const for type BOOL
	 * 
	 */
	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) {
		this.loadByteConst(icode);

	}

	/**
	 * load a const for type BYTE
	 * 
	 */
	@Override
	public void generateCodeForByte(AICodeWithDatatype icode) {
		this.loadByteConst(icode);
	}

	/**
	 * load a const for type SINT
	 * 
	 */
	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) {
		// Two words. Only the first word's immediate at offset 2 is patched, and the second word,
		// including its trailing 0xFF, stays fixed.
		_binaryCode.addBinaryCode((Integer) (0x38), // LI
				(Integer) (0), // dest addr (always R0)
				(Integer) (0), // high word of src addr
				(Integer) (0), // low word of src addr
				
				(Integer) (0x70),
				(Integer) (0),
				(Integer) (0),
				(Integer) (0xFF)
				);
		_location.setLength(_binaryCode.size());
		LdConstICode theIcode = (LdConstICode) icode;
		// Bit 7 of the constant alone decides the immediate's high byte, 0xFF or 0x00, which
		// extends the 8-bit value to 16 bits. For example, -3 (0xFD) gives 0xFFFD and 0x7F gives
		// 0x007F.
		int theBytes[] = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, theIcode
				.getConstantValue().longValue() & 0xFFFF);
		// CheckForNegative
		if ((theIcode.getConstantValue().longValue() & 0x80) != 0) {
			// 1s to high word
			theBytes[2] |= 0xFF;
		} else {
			// Both branches overwrite byte 2, so bits above the low 8 never reach the immediate;
			// 0x017F still loads 0x007F.
			theBytes[2] = 0x00;
		}
		_binaryCode.patchCode(2, theBytes[2], theBytes[3]);

	}

	/**
	 * load a const for type INT
	 * 
	 */
	@Override
	public void generateCodeForInt(AICodeWithDatatype icode) {
		LdConstICode theIcode = (LdConstICode) icode;
		// Only the low 16 bits are kept, and LI sign-extends them, so 0xFFFE loads as -2 and
		// 0x7FFF as 32767.
		int theBytes[] = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, theIcode
				.getConstantValue().longValue() & 0xFFFF);
		// The second word is fixed, including its 0xFFFF immediate, and only offset 2 is patched.
		_binaryCode.addBinaryCode((Integer) (0x38), // LI
				(Integer) (0), // dest addr (always R0)
				(Integer) (0), // high word of src addr
				(Integer) (0), // low word of src addr
				
				(Integer) (0x70),
				(Integer) (0),
				(Integer) (0xFF),
				(Integer) (0xFF)
				);
		_binaryCode.patchCode(2, theBytes[2], theBytes[3]);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * load a const for type UDINT
	 * 
	 */
	@Override
	public void generateCodeForUDInt(AICodeWithDatatype icode) {

		this.loadDWordConst(icode);
	}

	/**
	 * load a const for type UINT
	 * 
	 */
	@Override
	public void generateCodeForUInt(AICodeWithDatatype icode) {
		this.loadWordConst(icode);
	}

	/**
	 * load a const for type USINT
	 * 
	 */
	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) {
		this.loadByteConst(icode);
	}

	/**
	 * load a const for type WORD
	 * 
	 */
	@Override
	public void generateCodeForWord(AICodeWithDatatype icode) {
		this.loadWordConst(icode);
	}

	
	/**
	 * Used for UINT and WORD.
	 */
	private void loadWordConst(AICodeWithDatatype icode) {
		LdConstICode theIcode = (LdConstICode) icode;
		int theBytes[] = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, theIcode
				.getConstantValue().longValue() & 0xFFFF);
		// LI sign-extends its 16-bit immediate, so the one-word form is taken only for 0..0x7FFF.
		// Larger values use ADDIS 0 plus ORI, for example 0xABCD gives immediates 0x0000 and
		// 0xABCD.
		if ((theBytes[1] == 0) && (theBytes[0] == 0) && (theBytes[2] <= 0x7f)) {
			_binaryCode.addBinaryCode((Integer) (0x38), // LI
					(Integer) (0), // dest addr (always R0)
					(Integer) (0), // high word of src addr
					(Integer) (0) // low word of src addr
					);
			_binaryCode.patchCode(2, theBytes[2], theBytes[3]);
		}
		else {
			_binaryCode.addBinaryCode((Integer) (0x3C), // ADDIS
					(Integer) (0), // dest addr (always R0)
					(Integer) (0), // high word of src addr
					(Integer) (0), // low word of src addr
					
					(Integer) (0x60), // ORI
					(Integer) (0), // dest addr
					(Integer) (0), // high word of src addr
					(Integer) (0) // low word of src addr
					);
			// Offset 2 is the ADDIS immediate and holds the upper 16 bits, and offset 6 is the ORI
			// immediate and holds the lower 16 bits.
			_binaryCode.patchCode(2, theBytes[0], theBytes[1]);
			_binaryCode.patchCode(6, theBytes[2], theBytes[3]);
		}

		_location.setLength(_binaryCode.size());

	}
	
	
	
	/**
	 * Used for DWORD, DINT and UDINT. The choice works as in loadWordConst but on the unmasked
	 * value, so 0x12345678 gives ADDIS 0x1234 and then ORI 0x5678.
	 */
	private void loadDWordConst(AICodeWithDatatype icode) {
		LdConstICode theIcode = (LdConstICode) icode;
		int theBytes[] = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, theIcode
				.getConstantValue().longValue());
		// The one-word LI form is used only when the upper 16 bits are zero and bit 15 is clear.
		if ((theBytes[1] == 0) && (theBytes[0] == 0) && (theBytes[2] <= 0x7f)) {
			_binaryCode.addBinaryCode((Integer) (0x38), // LI
					(Integer) (0), // dest addr (always R0)
					(Integer) (0), // high word of src addr
					(Integer) (0) // low word of src addr
					);
			_binaryCode.patchCode(2, theBytes[2], theBytes[3]);
		}
		else {
			_binaryCode.addBinaryCode((Integer) (0x3C), // ADDIS
					(Integer) (0), // dest addr (always R0)
					(Integer) (0), // high word of src addr
					(Integer) (0), // low word of src addr
					
					(Integer) (0x60), // ORI
					(Integer) (0), // dest addr
					(Integer) (0), // high word of src addr
					(Integer) (0) // low word of src addr
					);
			_binaryCode.patchCode(2, theBytes[0], theBytes[1]);
			_binaryCode.patchCode(6, theBytes[2], theBytes[3]);
		}

		_location.setLength(_binaryCode.size());

	}
	

	
	/**
	 * Used for BOOL, BYTE and USINT. Only offset 3 is patched and offset 2 stays 0, so the
	 * immediate is 0x00..0xFF and LI never sees it as negative; 0xC8 loads 200.
	 */
	private void loadByteConst(AICodeWithDatatype icode) {
		_binaryCode.addBinaryCode((Integer) (0x38), // LI
				(Integer) (0), // dest addr (always R0)
				(Integer) (0), // high word of src addr
				(Integer) (0) // low word of src addr
		);
		_location.setLength(_binaryCode.size());
		LdConstICode theIcode = (LdConstICode) icode;
		int[] theBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, theIcode
				.getConstantValue().longValue() & 0xFF);
		_binaryCode.patchCode(3, theBytes[3]);
	}
}
