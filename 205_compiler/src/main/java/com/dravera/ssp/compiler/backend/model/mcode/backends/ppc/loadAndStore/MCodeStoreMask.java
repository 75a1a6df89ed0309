/*
 * Emits PowerPC code that writes an all-ones mask to the address in r30, sized by the datatype: 1,
 * 2, 4 or 8 bytes. Every generateCodeFor* override picks one of four store helpers, and the
 * helpers do not read the icode. Each helper first tests r30 and branches past the store when it
 * is zero. It then writes the mask and updates _location's length to the total size of
 * _binaryCode.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeStoreMask;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeStoreMask extends AMCodeStoreMask {

    private static final long serialVersionUID = -1988230663037655028L;

    @Override
    public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        // Bool masks a single byte, like Byte, USInt and SInt.
        store8Bit();
    }

    @Override
    public void generateCodeForByte(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        store8Bit();
    }

    @Override
    public void generateCodeForWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        store16Bit();
    }

    @Override
    public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        store32Bit();
    }

    @Override
    public void generateCodeForUSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        store8Bit();
    }

    @Override
    public void generateCodeForSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        store8Bit();
    }

    @Override
    public void generateCodeForUInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        store16Bit();
    }

    @Override
    public void generateCodeForInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        store16Bit();
    }

    @Override
    public void generateCodeForUDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        store32Bit();
    }

    @Override
    public void generateCodeForDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        store32Bit();
    }

    @Override
    public void generateCodeForDate(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        // Date and time types mask 8 bytes through the two-word store.
        store64Bit();
    }

    @Override
    public void generateCodeForDateAndTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        store64Bit();
    }

    @Override
    public void generateCodeForTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        store64Bit();
    }

    @Override
    public void generateCodeForTimeOfDay(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        store64Bit();
    }

    @Override
    public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        super.generateCodeForULInt(icode);
        store64Bit();

    }

    @Override
    public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        super.generateCodeForULInt(icode);
        store64Bit();
    }

    @Override
    public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        super.generateCodeForULInt(icode);
        store64Bit();
    }

    @Override
    public void generateCodeForLReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        // LReal masks 8 bytes and Real 4, matching the widths of double and single floats.
        store64Bit();
    }

    @Override
    public void generateCodeForReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        store32Bit();
    }

    /*
     * 
     * Utils
     */

    // The mask address is in r30; the store is skipped when r30 is zero.
    private void store8Bit() {
        // or. of r30 with itself leaves r30 unchanged but sets CR0, so beq can test for zero. The
        // branch sits at byte 4 and jumps 12 bytes to byte 16, just past the stb, giving a 16-byte
        // sequence.
        _binaryCode.addBinaryCode(
                127, 222, 243, 121, 65, 130, 0, 12, // or. r30, r30, r30; beq +12
                57, 96, 0, 255, 153, 126, 0, 0); // li r11, 0xFF; stb r11, 0(r30)
        _location.setLength(_binaryCode.size());
    }

    private void store16Bit() {
        // li -1 sign-extends to all ones in r11, so sth writes 0xFFFF; the branch layout matches
        // the 8-bit case.
        _binaryCode.addBinaryCode(
                127, 222, 243, 121, 65, 130, 0, 12, // or. r30, r30, r30; beq +12
                57, 96, 255, 255, 177, 126, 0, 0); // li r11, -1; sth r11, 0(r30)
        _location.setLength(_binaryCode.size());
    }

    private void store32Bit() {
        // Same 16-byte shape as the 16-bit case, with stw writing all four bytes of the -1.
        _binaryCode.addBinaryCode(
                127, 222, 243, 121, 65, 130, 0, 12, // or. r30, r30, r30; beq +12
                57, 96, 255, 255, 145, 126, 0, 0); // li r11, -1; stw r11, 0(r30)
        _location.setLength(_binaryCode.size());
    }

    private void store64Bit() {
        // The 8-byte mask is two stw of -1 at offsets 0 and 4. The extra word makes the sequence
        // 20 bytes, so beq jumps 16 from byte 4 to byte 20.
        _binaryCode.addBinaryCode(
                127, 222, 243, 121, 65, 130, 0, 16, // or. r30, r30, r30; beq +16
                57, 96, 255, 255, 145, 126, 0, 0, // li r11, -1; stw r11, 0(r30)
                145, 126, 0, 4); // stw r11, 4(r30)
        _location.setLength(_binaryCode.size());
    }
}
