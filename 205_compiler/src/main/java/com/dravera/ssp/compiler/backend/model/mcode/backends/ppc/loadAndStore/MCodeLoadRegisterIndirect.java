/*
 * Emits PowerPC code that loads a value through an address held in a register, choosing the load
 * by the datatype's width: 8, 16, 32 or 64 bits, or single or double float. Each generateCodeFor*
 * override casts the icode to LoadRegisterIndirectICode and calls one emitter. The emitter asks
 * CreatorFactory for a creator keyed on this object and the icode's register, appends the bytes
 * that creator builds, and sets _location's length to the total size of _binaryCode. The
 * instruction bytes themselves come from the creator, not from this class.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.CreatorFactory;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeLoadRegisterIndirect;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadRegisterIndirectICode;

public class MCodeLoadRegisterIndirect extends AMCodeLoadRegisterIndirect {

    private static final long serialVersionUID = 6742190917710361464L;

    /*
     * 8-Bit load
     */

    @Override
    public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        // Bool, Byte, USInt and SInt all share the 8-bit emitter, so the exact datatype reaches
        // the creator only through the icode itself.
        emitIndirect8Bit((LoadRegisterIndirectICode) icode);
    }

    @Override
    public void generateCodeForByte(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        emitIndirect8Bit((LoadRegisterIndirectICode) icode);
    }

    @Override
    public void generateCodeForUSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        emitIndirect8Bit((LoadRegisterIndirectICode) icode);
    }

    @Override
    public void generateCodeForSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        emitIndirect8Bit((LoadRegisterIndirectICode) icode);
    }

    /*
     * 16-Bit load
     */

    @Override
    public void generateCodeForWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        // Word, UInt and Int all load 16 bits through the same emitter.
        emitIndirect16Bit((LoadRegisterIndirectICode) icode);
    }

    @Override
    public void generateCodeForUInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        emitIndirect16Bit((LoadRegisterIndirectICode) icode);
    }

    @Override
    public void generateCodeForInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        emitIndirect16Bit((LoadRegisterIndirectICode) icode);
    }

    /*
     * 32-Bit load
     */

    @Override
    public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        // DWord, UDInt and DInt all use the 32-bit emitter.
        emitIndirect32Bit((LoadRegisterIndirectICode) icode);
    }

    @Override
    public void generateCodeForUDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        emitIndirect32Bit((LoadRegisterIndirectICode) icode);
    }

    @Override
    public void generateCodeForDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        emitIndirect32Bit((LoadRegisterIndirectICode) icode);
    }

    /*
     * 64-Bit load
     */

    @Override
    public void generateCodeForTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        // Time, TimeOfDay, Date and DateAndTime are all treated as 64-bit integers here.
        emitIndirect64Bit((LoadRegisterIndirectICode) icode);
    }

    @Override
    public void generateCodeForTimeOfDay(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        emitIndirect64Bit((LoadRegisterIndirectICode) icode);
    }

    @Override
    public void generateCodeForDate(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        emitIndirect64Bit((LoadRegisterIndirectICode) icode);
    }

    @Override
    public void generateCodeForDateAndTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        emitIndirect64Bit((LoadRegisterIndirectICode) icode);
    }

    @Override
    public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        // The base class handler runs first and the 64-bit emit follows, so any bytes or checks it
        // adds come before the load in _binaryCode.
        super.generateCodeForLWord(icode);
        emitIndirect64Bit((LoadRegisterIndirectICode) icode);
    }

    @Override
    public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        // Same order as LWord: superclass handling, then the 64-bit load.
        super.generateCodeForULInt(icode);
        emitIndirect64Bit((LoadRegisterIndirectICode) icode);
    }

    @Override
    public void generateCodeForLReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        // LReal uses the double emitter rather than the 64-bit integer one, although both are 64
        // bits wide.
        emitIndirectDouble((LoadRegisterIndirectICode) icode);
    }

    /*
     * Float load
     */

    @Override
    public void generateCodeForReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        // Real goes to the single float emitter, not the 32-bit integer one.
        emitIndirectFloat((LoadRegisterIndirectICode) icode);
    }

    @Override
    public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        // Unlike LWord and ULInt, LInt emits the 64-bit load without calling the superclass
        // handler first.
        emitIndirect64Bit((LoadRegisterIndirectICode) icode);
    }

    /*
     * Emitters
     */

    private void emitIndirect8Bit(LoadRegisterIndirectICode icode) {
        // The creator is chosen from this object and the source register only; the memory location
        // plays no part, unlike the read-to-register variant.
        IMCodeBinary mcode = CreatorFactory
                .getCreator(this, icode.getRegister())
                .makeCodeFor8Bit(icode);
        _binaryCode.addBinaryCode(mcode);
        // Length is set to the whole _binaryCode size after appending, so it reflects every byte
        // this object has emitted, not just this call's.
        _location.setLength(_binaryCode.size());
    }

    private void emitIndirect16Bit(LoadRegisterIndirectICode icode) {
        IMCodeBinary mcode = CreatorFactory
                .getCreator(this, icode.getRegister())
                .makeCodeFor16Bit(icode);
        _binaryCode.addBinaryCode(mcode);
        _location.setLength(_binaryCode.size());
    }

    private void emitIndirect32Bit(LoadRegisterIndirectICode icode) {
        IMCodeBinary mcode = CreatorFactory
                .getCreator(this, icode.getRegister())
                .makeCodeFor32Bit(icode);
        _binaryCode.addBinaryCode(mcode);
        _location.setLength(_binaryCode.size());
    }

    private void emitIndirect64Bit(LoadRegisterIndirectICode icode) {
        IMCodeBinary mcode = CreatorFactory
                .getCreator(this, icode.getRegister())
                .makeCodeFor64Bit(icode);
        _binaryCode.addBinaryCode(mcode);
        _location.setLength(_binaryCode.size());
    }

    /**
     * Float and double have their own creator methods, separate from the integer-width ones.
     */
    private void emitIndirectFloat(LoadRegisterIndirectICode icode) {
        IMCodeBinary mcode = CreatorFactory
                .getCreator(this, icode.getRegister())
                .makeCodeForFloat(icode);
        _binaryCode.addBinaryCode(mcode);
        _location.setLength(_binaryCode.size());
    }

    private void emitIndirectDouble(LoadRegisterIndirectICode icode) {
        IMCodeBinary mcode = CreatorFactory
                .getCreator(this, icode.getRegister())
                .makeCodeForDouble(icode);
        _binaryCode.addBinaryCode(mcode);
        _location.setLength(_binaryCode.size());
    }
}
