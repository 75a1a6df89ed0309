package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeLdConstToAccu;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LdConstToAccuICode;

import java.nio.ByteOrder;

/**
 * A PPC specific wrapper for loading a direct const value into Accu
 * 
 */
public class MCodeLdConstToAccu extends AMCodeLdConstToAccu {

	

	private static final long serialVersionUID = 5768777925362661042L;

	/**
	 * load a const for type LREAL to accu
	 * @throws InternalCompilerBackendException 
	 */
	@Override
	public void generateCodeForLReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Seven words. Each 32-bit half is built in a register and stored, the first at
		// displacement 8 and the second at 12, and the last word reads from displacement 8, so
		// these three numbers must stay in step.
		int bytes[];

		Double lfloatValue =((LdConstToAccuICode) icode).getConstantDoubleValue();

		// Offsets 2 and 6, the immediates of the first two words, take their bytes from the raw
		// bits shifted right by 32.
		bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN,
				Double.doubleToRawLongBits(lfloatValue) >> 32);

		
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
		
		// LD R12, 0(R12)
		_binaryCode.addBinaryCode((Integer) (0x61),
				                                      (Integer) (0x8C),
				                                      (Integer) (0),
				                                      (Integer) (0));
		
		// STW R12 , ...(r1)
		_binaryCode.addBinaryCode((Integer) (0x91),
				                                      (Integer) (0x81),
				                                      (Integer) (0),
				                                      (Integer) (12));

		// LL R15 , ...(r1)
		_binaryCode.addBinaryCode((Integer) (0xCB),
				                                      (Integer) (0xE1),
				                                      (Integer) (0),
				                                      (Integer) (8));
		
		
		//high word of const value
		_binaryCode.patchCode(2, bytes[0], bytes[1]);
		// 2nd word of const value
		_binaryCode.patchCode(6, bytes[2], bytes[3]);
		
		// bytes is reassigned here, so the patches at 2 and 6 must already be done. Offsets 14 and
		// 18 are the immediates of the fourth and fifth words, whose result is stored at
		// displacement 12.
		bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN,
				Double.doubleToRawLongBits(lfloatValue));
		
		// 3rd word of const value
		_binaryCode.patchCode(14, bytes[0], bytes[1]);
		// low word of const value
		_binaryCode.patchCode(18, bytes[2], bytes[3]);

			
			
		// Seven words, so the length is 28 bytes.
		_location.setLength(_binaryCode.size());

	}

	
	
	
	
	
	/**
	 * load a const for type REAL to accu
	 * @throws InternalCompilerBackendException 
	 */
	@Override
	public void generateCodeForReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Four words. The pattern is built in a register, stored at displacement 8 and reloaded
		// from 8 by the fourth word, so both trailing 8s must match.
		int bytes[]; 
		
		Number floatValue = ((LdConstToAccuICode) icode)
				.getConstantDoubleValue();
		
		// The constant is narrowed to float first, so it rounds to single precision. For example,
		// 0.1 gives 0x3DCCCCCD, patched as 0x3DCC at offset 2 and 0xCCCD at offset 6.
		bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, Float
				.floatToRawIntBits(floatValue.floatValue()));
		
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

		// LFS R15 , ...(r1)
		_binaryCode.addBinaryCode((Integer) (0xC3),
				                                      (Integer) (0xE1),
				                                      (Integer) (0),
				                                      (Integer) (8));
		
		//high word of const value

		_binaryCode.patchCode(2, bytes[0], bytes[1]);
		// low word of const value
		_binaryCode.patchCode(6, bytes[2], bytes[3]);

			
		_location.setLength(_binaryCode.size());

	}

	
	/**
	 * load a const for type BOOL to accu
	 */
	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		this.loadByteToAccu((LdConstToAccuICode) icode);
	}

	/**
	 * load a const for type BYTE to accu
	 */
	@Override
	public void generateCodeForByte(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		this.loadByteToAccu((LdConstToAccuICode) icode);
	}

	/**
	 * load a const for type WORD to accu
	 */
	@Override
	public void generateCodeForWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		this.loadWordToAccu((LdConstToAccuICode) icode);
	}

	/**
	 * load a const for type DWORD to accu
	 */
	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		this.loadDWordToAccu((LdConstToAccuICode) icode);
	}

	/**
	 * load a const for type USINT to accu
	 */
	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		this.loadByteToAccu((LdConstToAccuICode) icode);
	}

	/**
	 * load a const for type SINT to accu
	 */
	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// SINT needs sign extension, so it does not share loadByteToAccu with BOOL, BYTE and
		// USINT.
		this.loadSIntToAccu((LdConstToAccuICode) icode);
	}

	/**
	 * load a const for type UINT to accu
	 */
	@Override
	public void generateCodeForUInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		this.loadWordToAccu((LdConstToAccuICode) icode);
	}

	/**
	 * load a const for type INT to accu
	 */
	@Override
	public void generateCodeForInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// INT always goes through a sign-extending LI, unlike UINT and WORD, which switch to ADDIS
		// plus ORI above 0x7FFF.
		this.loadIntToAccu((LdConstToAccuICode) icode);
	}

	/**
	 * load a const for type UDINT to accu
	 */
	@Override
	public void generateCodeForUDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		this.loadDWordToAccu((LdConstToAccuICode) icode);
	}

	/**
	 * load a const for type DINT to accu
	 */
	@Override
	public void generateCodeForDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		this.loadDWordToAccu((LdConstToAccuICode) icode);
	}

	/**
	 * load a const for type TIME to accu
	 * @throws InternalCompilerBackendException 
	 */
	@Override
	public void generateCodeForTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		this.loadLongToAccu((LdConstToAccuICode) icode);
	}

	/**
	 * load a const for type TIME_OF_DAY to accu
	 * @throws InternalCompilerBackendException 
	 */
	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		this.loadLongToAccu((LdConstToAccuICode) icode);
	}

	/**
	 * load a const for type DATE to accu
	 * @throws InternalCompilerBackendException 
	 */
	@Override
	public void generateCodeForDate(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		this.loadLongToAccu((LdConstToAccuICode) icode);
	}

	/**
	 * load a const for type DATE_AND_TIME to accu
	 */
	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		this.loadLongToAccu((LdConstToAccuICode) icode);
	}

	/**
	 * load a const for type ULINT to accu
	 */
	@Override
	public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		this.loadLongToAccu((LdConstToAccuICode) icode);
	}

	/**
	 * load a const for type LINT to accu
	 */
	@Override
	public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		this.loadLongToAccu((LdConstToAccuICode) icode);
	}

	
	
	/**
	 * load a const for type LWORD to accu
	 * @throws InternalCompilerBackendException 
	 */
	@Override
	public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		
		super.generateCodeForULInt(icode);
		this.loadLongToAccu((LdConstToAccuICode) icode);
	}
	
	
	private void loadByteToAccu(LdConstToAccuICode icode) {
		_binaryCode.addBinaryCode((Integer) (0x3B), // LI
				(Integer) (0xE0), // dest addr (always R0)
				(Integer) (0), // high word of src addr
				(Integer) (0) // low word of src addr
		);

		// Masking to 0xFF and patching only offset 3 keeps offset 2 at 0, so the immediate stays
		// in 0..255 and never sign-extends; 0x1C8 loads 0xC8, which is 200.
		long keinByte = (icode).getConstantValue().longValue() & (0xFF + 0);
		int[] tmp = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, keinByte);
		_binaryCode.patchCode(3, tmp[3]);

		_location.setLength(_binaryCode.size());
	}

	
	
	private void loadSIntToAccu(LdConstToAccuICode icode) {

		// Two words. Only the first word's immediate is patched, and the second word, including
		// its 0xFF bytes, stays fixed.
		_binaryCode.addBinaryCode((Integer) (0x3B), // Adi r31,r31,
				(Integer) (0xE0), // 
				(Integer) (0), //
				(Integer) (0), //
				                                      (Integer) (0x73), //ORI
				                                      (Integer) (0xFF),
				                                      (Integer) (0),
				                                      (Integer) (0xFF) 
		);
		
		// CheckForNegative
        int theBytes[] =  ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, icode
				.getConstantValue().longValue() & 0xFFFF);

		// Bit 7 alone sets the immediate's high byte to 0xFF or 0x00, which extends the 8-bit
		// value to 16 bits. For example, -128 (0x80) gives 0xFF80 and 100 gives 0x0064.
		if ((icode.getConstantValue().longValue() & (0x80 + 0)) != 0) {
			// 1s to high word
			theBytes[2] |= 0xFF;
		}else{
			// Both branches overwrite byte 2, so bits above the low 8 never reach the immediate.
			theBytes[2] = 0;
		}
		
		//ORI r29,r25,50010008
		_binaryCode.patchCode(2, theBytes[2], theBytes[3]);
		
		_location.setLength(_binaryCode.size());
	}

	

	private void loadWordToAccu(LdConstToAccuICode icode) {
		int[] theBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, icode
				.getConstantValue().longValue() & 0xFFFF);
		// LI sign-extends, so the one-word form is used only for 0..0x7FFF. For example, 0x8001
		// takes the two-word path, with 0x0000 at offset 2 and 0x8001 at offset 6.
		if ((theBytes[1] == 0) && (theBytes[0] == 0) && (theBytes[2] <= 0x7f)) {
			_binaryCode.addBinaryCode((Integer) (0x3B), // LI
					(Integer) (0xE0), // dest addr (always R0)
					(Integer) (0), // high word of src addr
					(Integer) (0) // low word of src addr
			);
			_binaryCode.patchCode(2, theBytes[2], theBytes[3]);
		}
		else {

			_binaryCode.addBinaryCode((Integer) (0x3F), // ADDIS
					(Integer) (0xE0), // dest addr (always R0)
					(Integer) (0), // high word of src addr
					(Integer) (0), // low word of src addr

					(Integer) (0x63), // ORI SMALL ENDIAN
					(Integer) (0xFF), // dest addr
					(Integer) (0), // high word of src addr
					(Integer) (0) // low word of src addr
			);
			//ADD R31,R0, ... [r0]	
			_binaryCode.patchCode(2, theBytes[0], theBytes[1]);
			//ORI r31,r31,0
			_binaryCode.patchCode(6, theBytes[2], theBytes[3]);
		}
		_location.setLength(_binaryCode.size());

	}

	
	
	
	private void loadIntToAccu(LdConstToAccuICode icode) {

		// Only offset 2, the first word's immediate, is patched. The second word and its 0xFFFF
		// immediate stay fixed.
		_binaryCode.addBinaryCode((Integer) (0x3B), // Adi r31,r31,
				(Integer) (0xE0), // 
				(Integer) (0), //
				(Integer) (0), //
				(Integer) (0x73), //ORI
				(Integer) (0xFF),
				(Integer) (0xFF),
				(Integer) (0xFF)
		);
		

        // Only the low 16 bits are kept, and LI sign-extends them, so 0xFFFF loads as -1 and
        // 0x7FFF as 32767.
        int theBytes[] =  ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, icode
				.getConstantValue().longValue() & 0xFFFF);

		
		//ORI r29,r25,50010008
		_binaryCode.patchCode(2, theBytes[2], theBytes[3]);
		
		_location.setLength(_binaryCode.size());
	}
	
	
	
	
	private void loadDWordToAccu(LdConstToAccuICode icode) {
		int[] theBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, icode
				.getConstantValue().longValue());
		// Applies the same rule to the unmasked value: LI only for 0..0x7FFF, otherwise the upper
		// 16 bits go to offset 2 and the lower 16 to offset 6. For example, 0x00012345 gives
		// 0x0001 and 0x2345.
		if ((theBytes[1] == 0) && (theBytes[0] == 0) && (theBytes[2] <= 0x7f)) {
			_binaryCode.addBinaryCode((Integer) (0x3B), // LI
					(Integer) (0xE0), // dest addr (always R0)
					(Integer) (0), // high word of src addr
					(Integer) (0) // low word of src addr
			);
			_binaryCode.patchCode(2, theBytes[2], theBytes[3]);
		}else{
			
			_binaryCode.addBinaryCode((Integer) (0x3F), // ADDIS
					(Integer) (0xE0), // dest addr (always R0)
					(Integer) (0), // high word of src addr
					(Integer) (0), // low word of src addr
					
					(Integer) (0x63), // ORI SMALL ENDIAN
					(Integer) (0xFF), // dest addr
					(Integer) (0), // high word of src addr
					(Integer) (0) // low word of src addr
					);
			_binaryCode.patchCode(2, theBytes[0], theBytes[1]);
			_binaryCode.patchCode(6, theBytes[2], theBytes[3]);
		}
		
		_location.setLength(_binaryCode.size());

	}
	
	
	/**
	 * Four words, 16 bytes. Offsets 2, 6, 10 and 14 take the constant's bytes 0-1, 2-3, 4-5 and
	 * 6-7, so the most significant 16 bits go into the first word.
	 */
	private void loadLongToAccu(LdConstToAccuICode icode) {
		int[] theBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, icode
				.getConstantValue());

		
		//rld r26,r26,32,0
		_binaryCode.addBinaryCode((Integer) (0x3F), // ORI 
				(Integer) (0x40), // 
				(Integer) (0), //
				(Integer) (0), //
				
				(Integer) (0x63), //rid r26,r26,32,0
				(Integer) (0x5A), //
				(Integer) (0), //
				(Integer) (0), //
				
				(Integer) (0x3F), //ADDIS
				(Integer) (0xE0), //SI
				(Integer) (0), //
				(Integer) (0), //
				
				(Integer) (0x63), // ORI SMALL ENDIAN
				(Integer) (0xFF), // dest addr
				(Integer) (0), // high word of src addr
				(Integer) (0) // low word of src addr
		);
		
		_binaryCode.patchCode(2, theBytes[0], theBytes[1]);
		_binaryCode.patchCode(6, theBytes[2], theBytes[3]);
		_binaryCode.patchCode(10, theBytes[4], theBytes[5]);
		_binaryCode.patchCode(14, theBytes[6], theBytes[7]);
		_location.setLength(_binaryCode.size());

	}
	
}
