/*
 * Emits x86-32 machine code for a write-mask intermediate instruction by mapping each data type to
 * an operand width and leaving the byte generation to a creator. Each generateCodeFor* override
 * casts its argument to WriteMaskICode and calls one of four emit helpers chosen by width. The
 * helper asks CreatorFactory for a creator matched to this instance and the instruction's memory
 * location. It then appends the returned binary to the inherited _binaryCode buffer and sets
 * _location's length to the buffer size. Only the LWord, LInt and ULInt overrides run the
 * superclass handler before emitting.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.CreatorFactory;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeWriteMask;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteMaskICode;

public class MCodeWriteMask extends AMCodeWriteMask {

    private static final long serialVersionUID = 4136034212399712475L;

    @Override
    public void generateCodeForBool(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // Bool, Byte, SInt and USInt all take the 8-bit path. An argument that is not a
        // WriteMaskICode fails the cast with ClassCastException before anything is appended.
        emit8BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForByte(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit8BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForSInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit8BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForUSInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit8BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForWord(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // Word, Int and UInt share the 16-bit path.
        emit16BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit16BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForUInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit16BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForDWord(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // DWord, DInt and UDInt share the 32-bit path.
        emit32BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForDInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit32BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForUDInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit32BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForLWord(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // The superclass handler runs first. If it throws InternalCompilerBackendException, the
        // cast and the 64-bit emission never happen.
        super.generateCodeForLWord(datatype);

        emit64BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForLInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // LInt runs the same superclass-then-emit sequence as LWord.
        super.generateCodeForLInt(datatype);

        emit64BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForULInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // ULInt completes the trio of 64-bit integer types that call the superclass before
        // emitting.
        super.generateCodeForULInt(datatype);

        emit64BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForTime(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // Time, TimeOfDay, Date, DateAndTime and LReal take the 64-bit path directly, with no
        // superclass call.
        emit64BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForTimeOfDay(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit64BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForDate(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit64BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForDateAndTime(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        emit64BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForLReal(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // LReal is masked through the 64-bit integer creator method, like the time types.
        emit64BitCode((WriteMaskICode) datatype);
    }

    @Override
    public void generateCodeForReal(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
        // Real goes through makeCodeFor32Bit like DWord, because this class has no separate float
        // path.
        emit32BitCode((WriteMaskICode) datatype);
    }

    private void emit8BitCode(WriteMaskICode iCode) {
        // The creator is selected only from this instruction object and the memory location.
        // Across the four helpers, only the makeCodeFor* method called differs.
        IMCodeBinary binary = CreatorFactory.getCreator(this, iCode.getMemoryLocation()).makeCodeFor8Bit(iCode);
        _binaryCode.addBinaryCode(binary);
        // The length is the size of the whole buffer after the append, not just this binary. For
        // example, 3 entries already present plus 4 appended gives a length of 7.
        _location.setLength(_binaryCode.size());
    }

    private void emit16BitCode(WriteMaskICode iCode) {
        // Same selection as the 8-bit helper, asking the creator for 16-bit code.
        IMCodeBinary binary = CreatorFactory.getCreator(this, iCode.getMemoryLocation()).makeCodeFor16Bit(iCode);
        _binaryCode.addBinaryCode(binary);
        _location.setLength(_binaryCode.size());
    }

    private void emit32BitCode(WriteMaskICode iCode) {
        // Same selection, asking for 32-bit code. DWord, DInt, UDInt and Real all arrive here.
        IMCodeBinary binary = CreatorFactory.getCreator(this, iCode.getMemoryLocation()).makeCodeFor32Bit(iCode);
        _binaryCode.addBinaryCode(binary);
        _location.setLength(_binaryCode.size());
    }

    private void emit64BitCode(WriteMaskICode iCode) {
        // Same selection, asking for 64-bit code. This serves the long integer, time, date and
        // LReal types.
        IMCodeBinary binary = CreatorFactory.getCreator(this, iCode.getMemoryLocation()).makeCodeFor64Bit(iCode);
        _binaryCode.addBinaryCode(binary);
        _location.setLength(_binaryCode.size());
    }

}
