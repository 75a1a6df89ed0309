/*
 * Produces x86 bytes that store a register's value through a register-held address, and picks the
 * width from the instruction's datatype. Each datatype hook casts the icode to
 * StoreRegisterIndirectICode and sends it to an 8-bit, 16-bit, 32-bit, 64-bit or float emitter.
 * Each emitter obtains a creator from CreatorFactory keyed by this object and the instruction's
 * register, and appends the creator's bytes to the inherited _binaryCode buffer. It then sets the
 * inherited _location length to that buffer's total size, so repeated emits keep the length
 * cumulative.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.CreatorFactory;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeStoreRegisterIndirect;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.StoreRegisterIndirectICode;

public class MCodeStoreRegisterIndirect extends AMCodeStoreRegisterIndirect {
	// SUID for serialization
	private final static long serialVersionUID = 6963300725067190364L;

	// ##########################################################################
	// ### Public methods
	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Bool is stored as one byte, like Byte, SInt and USInt. The cast fails with
		// ClassCastException for any other icode class, before anything is appended.
		emitCodeFor8Bit((StoreRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor8Bit((StoreRegisterIndirectICode) icode);
	}

	
	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor8Bit((StoreRegisterIndirectICode) icode);
	}

	
	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor8Bit((StoreRegisterIndirectICode) icode);
	}

	
	@Override
	public void generateCodeForWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Word, Int and UInt are stored as two bytes.
		emitCodeFor16Bit((StoreRegisterIndirectICode) icode);
	}

	
	@Override
	public void generateCodeForInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor16Bit((StoreRegisterIndirectICode) icode);
	}
	
	@Override
	public void generateCodeForUInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor16Bit((StoreRegisterIndirectICode) icode);
	}

	
	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// DWord, DInt and UDInt are stored as four bytes.
		emitCodeFor32Bit((StoreRegisterIndirectICode) icode);
	}

	
	@Override
	public void generateCodeForDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor32Bit((StoreRegisterIndirectICode) icode);
	}
	
	@Override
	public void generateCodeForUDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor32Bit((StoreRegisterIndirectICode) icode);
	}

	
	@Override
	public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// The base-class LWord hook is called first. If it throws, the store bytes are not
		// appended and the length keeps its old value.
		super.generateCodeForLWord(icode);
		emitCodeFor64Bit((StoreRegisterIndirectICode) icode);
	}

	
	@Override
	public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((StoreRegisterIndirectICode) icode);
	}
	
	@Override
	public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// The ULInt hook runs its base-class handling first, in the same way as LWord.
		super.generateCodeForULInt(icode);
		emitCodeFor64Bit((StoreRegisterIndirectICode) icode);
	}

	
	@Override
	public void generateCodeForTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Time, TimeOfDay, Date, DateAndTime, LInt and LReal go straight to the 64-bit emitter
		// with no base-class call.
		emitCodeFor64Bit((StoreRegisterIndirectICode) icode);
		
	}

	
	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((StoreRegisterIndirectICode) icode);
	}

	
	@Override
	public void generateCodeForDate(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((StoreRegisterIndirectICode) icode);
		
	}

	
	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((StoreRegisterIndirectICode) icode);
	}

	
	@Override
	public void generateCodeForLReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((StoreRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Real is the only type that uses the float emitter. The other floating type, LReal, is
		// handled as a 64-bit store.
		emitCodeForFloat((StoreRegisterIndirectICode) icode);
	}
	
	// ##########################################################################
	// ### Private methods
	private void emitCodeFor8Bit(StoreRegisterIndirectICode icode) {
		// The creator depends only on this object and the instruction's register, so the register
		// decides which encoding is produced for the store.
		IMCodeBinary binary = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeFor8Bit(icode);
		
		// Add new code to binary and update Location
		_binaryCode.addBinaryCode(binary);
		// The length is read from the buffer after the append. For example, a buffer of 4 bytes
		// that gains 3 bytes reports 7; reversing the two steps would leave the new bytes out of
		// the location.
		_location.setLength(_binaryCode.size());
	}

	private void emitCodeFor16Bit(StoreRegisterIndirectICode icode) {		
		// Same flow as the 8-bit emitter, but with the creator's 16-bit encoding.
		IMCodeBinary binary = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeFor16Bit(icode);
		
		// Add new code to binary and update Location
		_binaryCode.addBinaryCode(binary);
		_location.setLength(_binaryCode.size());
	}
	
	private void emitCodeFor32Bit(StoreRegisterIndirectICode icode) {
		// Same flow, but with the 32-bit encoding.
		IMCodeBinary binary = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeFor32Bit(icode);
		
		// Add new code to binary and update Location
		_binaryCode.addBinaryCode(binary);
		_location.setLength(_binaryCode.size());
	}

	private void emitCodeFor64Bit(StoreRegisterIndirectICode icode) {
		// Same flow, but with the 64-bit encoding. The LWord and ULInt hooks reach this only after
		// their base call returns normally.
		IMCodeBinary binary = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeFor64Bit(icode);
		
		// Add new code to binary and update Location
		_binaryCode.addBinaryCode(binary);
		_location.setLength(_binaryCode.size());
	}
	
	private void emitCodeForFloat(StoreRegisterIndirectICode icode) {
		// Same flow, but with the float encoding, which only Real uses.
		IMCodeBinary binary = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeForFloat(icode);
		
		// Add new code to binary and update Location
		_binaryCode.addBinaryCode(binary);
		_location.setLength(_binaryCode.size());
	}
	
	
}
