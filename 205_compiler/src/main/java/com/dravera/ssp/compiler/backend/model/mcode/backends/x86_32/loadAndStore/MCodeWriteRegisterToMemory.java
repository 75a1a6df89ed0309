/*
 * Emits x86-32 machine code that stores a register's value to memory for a
 * WriteRegisterToMemoryICode, choosing the operand width from the data type. Each override casts
 * its argument and calls one of five helpers. The helper gets a creator from CreatorFactory keyed
 * by this instance, the memory location and the source register, and asks it for 8-, 16-, 32-,
 * 64-bit or float code. The result is appended to the inherited _binaryCode, and _location's
 * length is updated to the buffer size. Real is the only type routed to the float helper, and only
 * LWord and ULInt run the superclass handler first.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.CreatorFactory;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeWriteRegisterToMemory;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;

public class MCodeWriteRegisterToMemory extends AMCodeWriteRegisterToMemory {

    private static final long serialVersionUID = 4974373968424139394L;

    @Override
    public void generateCodeForBool(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // Bool, Byte, USInt and SInt are stored as 8-bit values. A mismatched ICode type fails the
        // cast with ClassCastException.
        emit8BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForByte(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit8BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForWord(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // Word, UInt and Int use the 16-bit store.
        emit16BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForDWord(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // DWord, UDInt and DInt use the 32-bit store. Real does not; it goes through emitFloatCode
        // instead.
        emit32BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForLWord(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // The superclass handler runs before the 64-bit store. If it throws
        // InternalCompilerBackendException, nothing is appended.
        super.generateCodeForLWord(datatype);

        emit64BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForUSInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit8BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForSInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit8BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForUInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit16BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit16BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForUDInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit32BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForDInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit32BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForTime(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // Time, TimeOfDay, Date and DateAndTime are stored as 64-bit values with no superclass
        // call.
        emit64BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForTimeOfDay(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit64BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForDate(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit64BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForDateAndTime(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit64BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForULInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // Like LWord, ULInt runs the superclass handler before the store.
        super.generateCodeForULInt(datatype);

        emit64BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForLInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // LInt goes straight to the 64-bit store, without the superclass call that LWord and ULInt
        // make.
        emit64BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForLReal(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // LReal is stored through the 64-bit path, while the 32-bit Real uses the float path.
        emit64BitCode((WriteRegisterToMemoryICode) datatype);
    }

    @Override
    public void generateCodeForReal(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // Real is the only data type routed to makeCodeForFloat.
        emitFloatCode((WriteRegisterToMemoryICode) datatype);
    }

    private void emit8BitCode(WriteRegisterToMemoryICode iCode) {
        // The register is passed to the factory along with the memory location, so the chosen
        // creator can depend on both operands.
        IMCodeBinary binary = CreatorFactory.getCreator(this, iCode.getMemoryLocation(), iCode.getRegister()).makeCodeFor8Bit(iCode);
        _binaryCode.addBinaryCode(binary);
        // The length counts the whole buffer after the append, as in every helper here.
        _location.setLength(_binaryCode.size());
    }

    private void emit16BitCode(WriteRegisterToMemoryICode iCode) {
        // Same creator selection as the 8-bit helper, asking for 16-bit code.
        IMCodeBinary binary = CreatorFactory.getCreator(this, iCode.getMemoryLocation(), iCode.getRegister()).makeCodeFor16Bit(iCode);
        _binaryCode.addBinaryCode(binary);
        _location.setLength(_binaryCode.size());
    }

    private void emit32BitCode(WriteRegisterToMemoryICode iCode) {
        // Same creator selection, asking for 32-bit code. Real never reaches this helper.
        IMCodeBinary binary = CreatorFactory.getCreator(this, iCode.getMemoryLocation(), iCode.getRegister()).makeCodeFor32Bit(iCode);
        _binaryCode.addBinaryCode(binary);
        _location.setLength(_binaryCode.size());
    }

    private void emit64BitCode(WriteRegisterToMemoryICode iCode) {
        // Same creator selection, asking for 64-bit code for the long, time, date and LReal types.
        IMCodeBinary binary = CreatorFactory.getCreator(this, iCode.getMemoryLocation(), iCode.getRegister()).makeCodeFor64Bit(iCode);
        _binaryCode.addBinaryCode(binary);
        _location.setLength(_binaryCode.size());
    }

    private void emitFloatCode(WriteRegisterToMemoryICode iCode) {
        // Differs from emit32BitCode only in calling makeCodeForFloat on the same creator
        // selection.
        IMCodeBinary binary = CreatorFactory.getCreator(this, iCode.getMemoryLocation(), iCode.getRegister()).makeCodeForFloat(iCode);
        _binaryCode.addBinaryCode(binary);
        _location.setLength(_binaryCode.size());
    }
}
