/*
 * Turns a load-register-indirect intermediate instruction into x86 machine bytes, and picks the
 * operand width from the instruction's datatype. Each datatype hook casts the incoming icode to
 * LoadRegisterIndirectICode and passes it to one of five width emitters: 8-bit, 16-bit, 32-bit,
 * 64-bit or float. Each emitter asks CreatorFactory for a creator chosen by this object and the
 * instruction's register. It appends the creator's bytes to the inherited _binaryCode buffer, then
 * sets the inherited _location length to the buffer's total size, so that length covers every byte
 * emitted so far.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.CreatorFactory;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeLoadRegisterIndirect;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadRegisterIndirectICode;

public class MCodeLoadRegisterIndirect extends AMCodeLoadRegisterIndirect {

	// SUID for serialization
	private final static long serialVersionUID = -3123184094929659425L;

	// ##########################################################################
	// ### Public methods
	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Bool, Byte, USInt and SInt all share the 8-bit path. The cast throws ClassCastException
		// if the icode is of another class, and in that case nothing is appended.
		emitCodeFor8Bit((LoadRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor8Bit((LoadRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor8Bit((LoadRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor8Bit((LoadRegisterIndirectICode) icode);
	}

	/**
	 * Word, UInt and Int are two bytes wide, so they take the 16-bit creator output.
	 */
	@Override
	public void generateCodeForWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor16Bit((LoadRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor16Bit((LoadRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor16Bit((LoadRegisterIndirectICode) icode);
	}

	/**
	 * DWord, UDInt and DInt take the 32-bit path.
	 */
	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor32Bit((LoadRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor32Bit((LoadRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor32Bit((LoadRegisterIndirectICode) icode);
	}

	/**
	 * Time, TimeOfDay, Date and DateAndTime are handled as eight-byte values, the same as the
	 * L-types and LReal below.
	 */
	@Override
	public void generateCodeForTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((LoadRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((LoadRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((LoadRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((LoadRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// The base-class hook runs first. If it throws, the exception propagates and no bytes are
		// added here.
		super.generateCodeForLWord(icode);
		emitCodeFor64Bit((LoadRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		emitCodeFor64Bit((LoadRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((LoadRegisterIndirectICode) icode);
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((LoadRegisterIndirectICode) icode);
	}

	/**
	 * Real is the only datatype routed to the float emitter. LReal goes through the 64-bit emitter
	 * instead.
	 */
	@Override
	public void generateCodeForReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeForFloat((LoadRegisterIndirectICode) icode);
	}

	// ##########################################################################
	// ### Private methods

	private void emitCodeFor8Bit(LoadRegisterIndirectICode icode) {
		// The creator is looked up on every call from the instruction's register, so one object
		// can produce different encodings for different registers.
		IMCodeBinary binary = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeFor8Bit(icode);
		
		// Add new code to binary and update Location
		_binaryCode.addBinaryCode(binary);
		// Appending before setting the length keeps the length equal to the full buffer. For
		// example, 3 bytes already present plus 2 new bytes gives 5; setting it first would leave
		// the location 2 bytes short.
		_location.setLength(_binaryCode.size());
	}

	private void emitCodeFor16Bit(LoadRegisterIndirectICode icode) {
		// Same flow as the 8-bit emitter, but it asks the creator for its 16-bit encoding.
		IMCodeBinary binary = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeFor16Bit(icode);
		
		// Add new code to binary and update Location
		_binaryCode.addBinaryCode(binary);
		_location.setLength(_binaryCode.size());
	}
	
	private void emitCodeFor32Bit(LoadRegisterIndirectICode icode) {
		// Same flow, but it asks for the 32-bit encoding.
		IMCodeBinary binary = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeFor32Bit(icode);
		
		// Add new code to binary and update Location
		_binaryCode.addBinaryCode(binary);
		_location.setLength(_binaryCode.size());
	}
	

	private void emitCodeFor64Bit(LoadRegisterIndirectICode icode) {
		// Same flow, but it asks for the 64-bit encoding. The LWord and ULInt hooks reach this
		// only after their base-class call returns normally.
		IMCodeBinary binary = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeFor64Bit(icode);
		
		// Add new code to binary and update Location
		_binaryCode.addBinaryCode(binary);
		_location.setLength(_binaryCode.size());
	}
	
	private void emitCodeForFloat(LoadRegisterIndirectICode icode) {
		// Same flow, but it asks for the float encoding, which only Real uses.
		IMCodeBinary binary = CreatorFactory.getCreator(this, icode.getRegister()).makeCodeForFloat(icode);
		
		// Add new code to binary and update Location
		_binaryCode.addBinaryCode(binary);
		_location.setLength(_binaryCode.size());
	}
	
	
}
