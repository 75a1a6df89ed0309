/*
 * Emits PowerPC code that reads a value from memory into a register, picking the load by the
 * datatype's width: 8, 16, 32 or 64 bits, or single or double float. Each generateCodeFor*
 * override casts the icode to ReadMemoryToRegisterICode and calls one emitter. The emitter gets a
 * creator from CreatorFactory keyed on this object, the icode's memory location and its target
 * register. It appends the bytes that creator makes and then sets _location's length to the full
 * size of _binaryCode.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.CreatorFactory;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeReadMemoryToRegister;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;

public class MCodeReadMemoryToRegister extends AMCodeReadMemoryToRegister {

    private static final long serialVersionUID = -7898814796506172137L;

    @Override
    public void generateCodeForBool(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        // Bool is handled as a plain 8-bit read, the same as Byte, USInt and SInt.
        emitRead8Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForByte(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        emitRead8Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForWord(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        // Word shares the 16-bit emitter with UInt and Int.
        emitRead16Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForDWord(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        // DWord shares the 32-bit emitter with UDInt and DInt.
        emitRead32Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForLWord(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        // The superclass handler runs before the 64-bit read is appended, so anything it emits
        // lands ahead of the load.
        super.generateCodeForLWord(icode);
        emitRead64Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForUSInt(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        emitRead8Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForSInt(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        // Signed and unsigned 8-bit types call the same emitter; only the icode passed on can tell
        // the creator which one it is.
        emitRead8Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForUInt(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        emitRead16Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForInt(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        emitRead16Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForUDInt(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        emitRead32Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForDInt(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        emitRead32Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForTime(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        // The four time and date types are read as 64-bit integers.
        emitRead64Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForTimeOfDay(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        emitRead64Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForDate(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        emitRead64Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForDateAndTime(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        emitRead64Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForULInt(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        // ULInt follows the LWord order: superclass first, then the 64-bit read.
        super.generateCodeForULInt(icode);
        emitRead64Bit((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForLReal(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        // LReal uses the double emitter, so it is loaded as a float value rather than as a 64-bit
        // integer.
        emitReadDouble((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForReal(AICodeWithDatatype icode)
            throws InternalCompilerBackendException {
        // Real uses the single float emitter instead of the 32-bit integer one.
        emitReadFloat((ReadMemoryToRegisterICode) icode);
    }

    @Override
    public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        // LInt skips the superclass call that LWord and ULInt make and goes straight to the 64-bit
        // read.
        emitRead64Bit((ReadMemoryToRegisterICode) icode);
    }

    /*
     * 
     * Emitters
     */

    private void emitRead8Bit(ReadMemoryToRegisterICode icode) {
        // Unlike the register-indirect load, the creator here is also chosen by memory location,
        // so the same width can produce different code for different locations.
        IMCodeBinary mcode = CreatorFactory
                .getCreator(this, icode.getMemoryLocation(), icode.getRegister())
                .makeCodeFor8Bit(icode);
        _binaryCode.addBinaryCode(mcode);
        // Length covers every byte in _binaryCode after the append, so repeated calls on one
        // object accumulate into one block.
        _location.setLength(_binaryCode.size());
    }

    private void emitRead16Bit(ReadMemoryToRegisterICode icode) {
        IMCodeBinary mcode = CreatorFactory
                .getCreator(this, icode.getMemoryLocation(), icode.getRegister())
                .makeCodeFor16Bit(icode);
        _binaryCode.addBinaryCode(mcode);
        _location.setLength(_binaryCode.size());
    }

    private void emitRead32Bit(ReadMemoryToRegisterICode icode) {
        IMCodeBinary mcode = CreatorFactory
                .getCreator(this, icode.getMemoryLocation(), icode.getRegister())
                .makeCodeFor32Bit(icode);
        _binaryCode.addBinaryCode(mcode);
        _location.setLength(_binaryCode.size());
    }

    private void emitRead64Bit(ReadMemoryToRegisterICode icode) {
        IMCodeBinary mcode = CreatorFactory
                .getCreator(this, icode.getMemoryLocation(), icode.getRegister())
                .makeCodeFor64Bit(icode);
        _binaryCode.addBinaryCode(mcode);
        _location.setLength(_binaryCode.size());
    }

    private void emitReadFloat(ReadMemoryToRegisterICode icode) {
        IMCodeBinary mcode = CreatorFactory
                .getCreator(this, icode.getMemoryLocation(), icode.getRegister())
                .makeCodeForFloat(icode);
        _binaryCode.addBinaryCode(mcode);
        _location.setLength(_binaryCode.size());
    }

    /**
     * Each emitter differs only in the make-method it calls; the creator decides the actual
     * instructions and their byte count.
     */
    private void emitReadDouble(ReadMemoryToRegisterICode icode) {
        IMCodeBinary mcode = CreatorFactory
                .getCreator(this, icode.getMemoryLocation(), icode.getRegister())
                .makeCodeForDouble(icode);
        _binaryCode.addBinaryCode(mcode);
        _location.setLength(_binaryCode.size());
    }
}
