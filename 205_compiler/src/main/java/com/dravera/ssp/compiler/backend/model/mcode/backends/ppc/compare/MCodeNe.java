/*
 * Emits PowerPC machine code for a not-equal comparison, picking one of four byte sequences by
 * data type, appending it to the shared _binaryCode buffer and then setting _location's length to
 * the buffer's full size. Each sequence leaves 1 in r31 when the operands differ and 0 when they
 * match. Types up to 32 bits compare register bits with a recording XOR, REAL and LREAL use a
 * floating-point compare, and 64-bit and date/time types test upper halves before lower ones.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.compare;

import com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeNe;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeNe extends AMCodeNe {
    private static final long serialVersionUID = 6821124294766065385L;

    public MCodeNe() { }

    /**
     * Every type up to 32 bits, signed or unsigned, shares emitIntNotEqual, which compares raw
     * register bits.
     */
    public void generateCodeForBool(AICodeWithDatatype aIBaseStructBody_) {
      emitIntNotEqual();
    }

    public void generateCodeForByte(AICodeWithDatatype aIBaseStructBody_) {
      emitIntNotEqual();
    }

    /**
     * Date and time types use the two-word routine without the superclass call the LWORD, ULINT
     * and LINT handlers make.
     */
    public void generateCodeForDate(AICodeWithDatatype aIBaseStructBody_) {
      emitLongNotEqual();
    }

    public void generateCodeForDateAndTime(AICodeWithDatatype aIBaseStructBody_) {
      emitLongNotEqual();
    }

    public void generateCodeForDInt(AICodeWithDatatype aIBaseStructBody_) {
      emitIntNotEqual();
    }

    public void generateCodeForDWord(AICodeWithDatatype aIBaseStructBody_) {
      emitIntNotEqual();
    }

    public void generateCodeForInt(AICodeWithDatatype aIBaseStructBody_) {
      emitIntNotEqual();
    }

    public void generateCodeForReal(AICodeWithDatatype aIBaseStructBody_) {
        emitRealNotEqual();
    }

    public void generateCodeForSInt(AICodeWithDatatype aIBaseStructBody_){
      emitIntNotEqual();
    }

    public void generateCodeForTime(AICodeWithDatatype aIBaseStructBody_) {
      emitLongNotEqual();
    }

    public void generateCodeForTimeOfDay(AICodeWithDatatype aIBaseStructBody_) {
      emitLongNotEqual();
    }

    public void generateCodeForUDInt(AICodeWithDatatype aIBaseStructBody_){
        emitIntNotEqual();
    }

    public void generateCodeForUInt(AICodeWithDatatype aIBaseStructBody_) {
      emitIntNotEqual();
    }

    public void generateCodeForUSInt(AICodeWithDatatype aIBaseStructBody_) {
      emitIntNotEqual();
    }

    public void generateCodeForWord(AICodeWithDatatype aIBaseStructBody_){
      emitIntNotEqual();
    }

    /**
     * The superclass's ULInt handler runs first, so its output precedes the not-equal bytes; ULINT
     * and LINT keep the same order.
     */
    public void generateCodeForLWord(AICodeWithDatatype aIBaseStructBody_) throws InternalCompilerBackendException {
        super.generateCodeForULInt(aIBaseStructBody_);
        emitLongNotEqual();
    }

    public void generateCodeForULInt(AICodeWithDatatype aIBaseStructBody_) throws InternalCompilerBackendException {
        super.generateCodeForULInt(aIBaseStructBody_);
        emitLongNotEqual();
    }

    public void generateCodeForLInt(AICodeWithDatatype aIBaseStructBody_) throws InternalCompilerBackendException {
        super.generateCodeForULInt(aIBaseStructBody_);
        emitLongNotEqual();
    }

    public void generateCodeForLReal(AICodeWithDatatype aIBaseStructBody_) {
        emitLRealNotEqual();
    }

    /***** insert binary codes */

        private void emitIntNotEqual() {
            // The recording XOR sets EQ only when all bits match, and beq then skips the store of
            // 1: 7 and 7 leave r31 = 0, while 7 and 5 XOR to 2 and give r31 = 1.
            _binaryCode.addBinaryCode( 0x7f, 0xff, 0x02, 0x79, // .. xor. regs(AccuIndex-2) , regs(AccuIndex-1)
                                       0x3b, 0xe0, 0x00, 0x00, // .. r31 <- 0
                                       0x41, 0x82, 0x00, 0x08, // skip instruction if beq
                                       0x3b, 0xe0, 0x00, 0x01  // .. r31 <- 1
                                      );
            _location.setLength(_binaryCode.size());
        }

        private void emitLRealNotEqual() {
            _binaryCode.addBinaryCode( 0xfc, 0x9f, 0x00, 0x00, // .. cmpu
                                       0x3b, 0xe0, 0x00, 0x00, // .. r31 <- 0
                                       0x41, 0x86, 0x00, 0x08, // skip instruction if beq
                                       0x3b, 0xe0, 0x00, 0x01  // .. r31 <- 1
                                      );
            _location.setLength(_binaryCode.size());
        }

        private void emitRealNotEqual() {
            // Same bytes as emitLRealNotEqual, so REAL and LREAL share one compare.
            _binaryCode.addBinaryCode( 0xfc, 0x9f, 0x00, 0x00, // .. cmpu
                                       0x3b, 0xe0, 0x00, 0x00, // .. r31 <- 0
                                       0x41, 0x86, 0x00, 0x08, // skip instruction if beq
                                       0x3b, 0xe0, 0x00, 0x01  // .. r31 <- 1
                                      );
            _location.setLength(_binaryCode.size());
        }

        private void emitLongNotEqual() {
            // A difference in the upper halves jumps straight to the store of 1 without reading
            // the lower halves; on a tie the lower XOR decides. Upper 0/0 with lower 3/3 gives r31
            // = 0, and upper 1/0 gives 1 whatever the lower halves hold.
            _binaryCode.addBinaryCode( 0x7f, 0x4c, 0xca, 0x79, // .. compare regs(AccuIndex - 4) , regs(AccuIndex - 3) (upper part of the 64 bit value)
                                       0x40, 0x82, 0x00, 0x0c, // .. if bne: branch to r31 <- 1
                                       0x7f, 0xec, 0x02, 0x79, // .. if not bne: compare regs(AccuIndex - 2) , regs(AccuIndex - 1) (lower part)
                                       0x41, 0x82, 0x00, 0x0c, // if beq: branch to r31 <- 0
                                       0x3b, 0xe0, 0x00, 0x01, // .. r31 <- 1 (= not Equal = true if NE = Not Equal)
                                       0x48, 0x00, 0x00, 0x08, // .. skip next instruction
                                       0x3b, 0xe0, 0x00, 0x00  // .. r31 <-0
                                      );
            // Taken after the append so the length covers the bytes just added.
            _location.setLength(_binaryCode.size());
        }
}
