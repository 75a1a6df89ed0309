/*
 * Emits fixed x86 code that fills a mask with all-ones bits through the address held in edi. The
 * code skips the store when edi is zero. Each datatype hook picks one of four emitters by byte
 * width: 1, 2, 4 or 8. The icode argument is not read, because the emitted bytes do not depend on
 * it. Each emitter appends a test of edi, a short conditional jump over the store, and the store
 * itself, then sets the inherited _location length to the buffer's total size.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeStoreMask;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeStoreMask extends AMCodeStoreMask{
	// SUID for serialization
	private final static long serialVersionUID = 2610920854097757628L;

	// ##########################################################################
	// ### Public methods
	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Bool, Byte, USInt and SInt are one byte wide, so a single byte of the mask is set.
		emitStore8Bit();
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitStore8Bit();
	}

	@Override
	public void generateCodeForWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Word, UInt and Int set two bytes of the mask.
		emitStore16Bit();
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// DWord, UDInt and DInt set four bytes.
		emitStore32Bit();
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitStore8Bit();
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitStore8Bit();
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitStore16Bit();
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitStore16Bit();
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitStore32Bit();
	}

	@Override
	public void generateCodeForDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitStore32Bit();
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Date, DateAndTime, Time, TimeOfDay, the L-types and LReal all set eight bytes.
		emitStore64Bit();
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitStore64Bit();
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitStore64Bit();
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitStore64Bit();
	}

	@Override
	public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		emitStore64Bit();
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		emitStore64Bit();
	}

	@Override
	public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		emitStore64Bit();
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitStore64Bit();
	}

	@Override
	public void generateCodeForReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Real is four bytes wide, so it shares the 32-bit store, while LReal uses the 64-bit
		// store.
		emitStore32Bit();
	}

	// ##########################################################################
	// ### Private methods
	private void emitStore8Bit() {
		// OR-ing edi with itself sets the zero flag only when edi is 0. The jump distance must
		// equal the length of the following store: C6 07 FF is 3 bytes, so the jump is 0x03.
		// Changing the store bytes without changing this distance would make the jump land inside
		// an instruction.
		_binaryCode.addBinaryCode(0x0B, 0xFF,						// or edi, edi
									0x74, 0x03,						// jz location(after next instr)
									0xC6, 0x07, 0xFF);				// mov byte ptr [edi], 255
		// The length must be updated after the append so that it includes these 7 bytes, which are
		// 2 for the or, 2 for the jz and 3 for the store.
		_location.setLength(_binaryCode.size());
		
	}

	private void emitStore16Bit() {
		// The operand-size prefix 0x66 makes the store 16-bit. The store is 66 C7 07 FF FF, 5
		// bytes, so the jump skips 0x05.
		_binaryCode.addBinaryCode(0x0B, 0xFF,						// or edi, edi
									0x74, 0x05,						// jz location(after next instr)
									0x66, 0xC7, 0x07, 0xFF, 0xFF);	// mov word ptr [edi], 65535
		_location.setLength(_binaryCode.size());
	}
	
	private void emitStore32Bit() {
		// The 32-bit store C7 07 followed by four FF bytes is 6 bytes, so the jump skips 0x06.
		_binaryCode.addBinaryCode(0x0B, 0xFF,						// or edi, edi
									0x74, 0x06,						// jz location(after next instr)
									0xC7, 0x07, 0xFF, 0xFF, 0xFF, 0xFF);	// mov dword ptr [edi], FFFFFFFF
		
		_location.setLength(_binaryCode.size());
	}
	private void emitStore64Bit() {
		// Eight bytes are written as two dword stores at [edi] and [edi+4], because a 32-bit x86
		// move takes at most a 32-bit immediate. The stores are 6 and 7 bytes long, so the jump
		// skips 13, which is 0x0D.
		_binaryCode.addBinaryCode(0x0B, 0xFF,						// or edi, edi
									0x74, 0x0D,						// jz location(after next instr)
									0xC7, 0x07, 0xFF, 0xFF, 0xFF, 0xFF,	// mov dword ptr [edi], FFFFFFFF
									0xC7, 0x47, 0x04, 0xFF, 0xFF, 0xFF, 0xFF);	// mov dword ptr [edi+4], FFFFFFFF
		_location.setLength(_binaryCode.size());
	}

}
