/*
 * Emits x86 bytes that read a value from a memory location into a register, with the width picked
 * by the instruction's datatype. Each datatype hook casts the icode to ReadMemoryToRegisterICode
 * and passes it to an 8-bit, 16-bit, 32-bit, 64-bit or float emitter. The emitters get a creator
 * from CreatorFactory keyed by this object, the instruction's memory location and its register.
 * They append that creator's output to the inherited _binaryCode buffer and then reset the
 * inherited _location length to the buffer's new total size.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.CreatorFactory;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeReadMemoryToRegister;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;

public class MCodeReadMemoryToRegister extends AMCodeReadMemoryToRegister{

	// SUID for serialization
	private final static long serialVersionUID = -9158273903977658423L;

	// ##########################################################################
	// ### Public methods
	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Bool is emitted as a one-byte read, like Byte, USInt and SInt. A wrong icode class fails
		// at the cast before any bytes are added.
		emitCodeFor8Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor8Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Word, like UInt and Int, is read as two bytes.
		emitCodeFor16Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// DWord, like UDInt and DInt, is read as four bytes.
		emitCodeFor32Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// The base-class LWord hook runs before any bytes are emitted. An exception from it leaves
		// the buffer and the length unchanged.
		super.generateCodeForLWord(icode);
		emitCodeFor64Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor8Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor8Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor16Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor16Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor32Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor32Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Time, TimeOfDay, Date and DateAndTime all take the 64-bit path, as do ULInt, LInt and
		// LReal.
		emitCodeFor64Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// As with LWord, the base ULInt hook must return normally before the 64-bit read is
		// appended.
		super.generateCodeForULInt(icode);
		emitCodeFor64Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((ReadMemoryToRegisterICode) icode);
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeFor64Bit((ReadMemoryToRegisterICode) icode);
	}

	/**
	 * Real goes to the float emitter, while LReal is handled by the 64-bit emitter.
	 */
	@Override
	public void generateCodeForReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitCodeForFloat((ReadMemoryToRegisterICode) icode);
	}

	// ##########################################################################
	// ### Private methods

	private void emitCodeFor8Bit(ReadMemoryToRegisterICode icode) {
		// Unlike the register-indirect classes, the creator here also depends on the memory
		// location, so the encoding can vary with both the source location and the target
		// register.
		IMCodeBinary binary = CreatorFactory.getCreator(this, icode.getMemoryLocation(), icode.getRegister()).makeCodeFor8Bit(icode);

		// Add new code to binary and update Location
		_binaryCode.addBinaryCode(binary);
		// The length is taken from the whole buffer after the append. If bytes were emitted
		// earlier, the length grows by the size of this read; for example, 6 existing bytes plus 6
		// new bytes gives 12.
		_location.setLength(_binaryCode.size());
	}

	private void emitCodeFor16Bit(ReadMemoryToRegisterICode icode) {
		// Same flow as the 8-bit emitter, using the creator's 16-bit output.
		IMCodeBinary binary = CreatorFactory.getCreator(this, icode.getMemoryLocation(), icode.getRegister()).makeCodeFor16Bit(icode);

		// Add new code to binary and update Location
		_binaryCode.addBinaryCode(binary);
		_location.setLength(_binaryCode.size());
	}

	private void emitCodeFor32Bit(ReadMemoryToRegisterICode icode) {
		// Same flow, using the creator's 32-bit output.
		IMCodeBinary binary = CreatorFactory.getCreator(this, icode.getMemoryLocation(), icode.getRegister()).makeCodeFor32Bit(icode);

		// Add new code to binary and update Location
		_binaryCode.addBinaryCode(binary);
		_location.setLength(_binaryCode.size());
	}

	private void emitCodeFor64Bit(ReadMemoryToRegisterICode icode) {
		// Same flow, using the creator's 64-bit output. Most of the datatypes reach this emitter.
		IMCodeBinary binary = CreatorFactory.getCreator(this, icode.getMemoryLocation(), icode.getRegister()).makeCodeFor64Bit(icode);

		// Add new code to binary and update Location
		_binaryCode.addBinaryCode(binary);
		_location.setLength(_binaryCode.size());
	}

	private void emitCodeForFloat(ReadMemoryToRegisterICode icode) {
		// Same flow, using the creator's float output. Only Real reaches it.
		IMCodeBinary binary = CreatorFactory.getCreator(this, icode.getMemoryLocation(), icode.getRegister()).makeCodeForFloat(icode);

		// Add new code to binary and update Location
		_binaryCode.addBinaryCode(binary);
		_location.setLength(_binaryCode.size());
	}
}
