/*
 * Emits PowerPC machine code for a less-than comparison, picking one of seven byte sequences by
 * operand data type and appending it to the shared _binaryCode buffer. Each sequence leaves 1 in
 * r31 when the first operand is below the second and 0 otherwise, then sets _location's length to
 * the buffer's full size. Narrow signed types are sign-extended before a signed word compare,
 * unsigned and bit-string types use an unsigned word compare, and 64-bit types compare upper
 * halves first, using the lower halves only on a tie.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.compare;

import com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeLt;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeLt extends AMCodeLt {
    private static final long serialVersionUID = -107096769362780825L;

        /**
         * BOOL, BYTE, DWORD, UDINT, UINT, USINT and WORD all go to emitWordLessThan, so they are
         * ordered as unsigned 32-bit values with no extension step.
         */
        public void generateCodeForBool(final AICodeWithDatatype aIBaseStructBody_) {
            emitWordLessThan();
        }

        public void generateCodeForByte(final AICodeWithDatatype aIBaseStructBody_) {
            emitWordLessThan();
        }

        /**
         * DATE, DATE_AND_TIME, TIME and TIME_OF_DAY use the signed 64-bit routine without the
         * superclass call that generateCodeForLInt makes first.
         */
        public void generateCodeForDate(final AICodeWithDatatype aIBaseStructBody_) {
            emitLIntLessThan();
        }

        public void generateCodeForDateAndTime(final AICodeWithDatatype aIBaseStructBody_){
            emitLIntLessThan();
        }

        public void generateCodeForDInt(final AICodeWithDatatype aIBaseStructBody_) {
            emitDIntLessThan();
        }

        public void generateCodeForDWord(final AICodeWithDatatype aIBaseStructBody_) {
            emitWordLessThan();
        }

        public void generateCodeForInt(final AICodeWithDatatype aIBaseStructBody_) {
            emitIntLessThan();
        }

        public void generateCodeForReal(final AICodeWithDatatype aIBaseStructBody_) {
            emitRealLessThan();
        }

        public void generateCodeForSInt(final AICodeWithDatatype aIBaseStructBody_) {
            emitSIntLessThan();
        }

        public void generateCodeForTime(final AICodeWithDatatype aIBaseStructBody_) {
            emitLIntLessThan();
        }

        public void generateCodeForTimeOfDay(final AICodeWithDatatype aIBaseStructBody_) {
            emitLIntLessThan();
        }

        public void generateCodeForUDInt(final AICodeWithDatatype aIBaseStructBody_) {
            emitWordLessThan();
        }

        public void generateCodeForUInt(final AICodeWithDatatype aIBaseStructBody_){
            emitWordLessThan();
        }

        public void generateCodeForUSInt(final AICodeWithDatatype aIBaseStructBody_) {
            emitWordLessThan();
        }

        public void generateCodeForWord(final AICodeWithDatatype aIBaseStructBody_) {
            emitWordLessThan();
        }

        public void generateCodeForLReal(final AICodeWithDatatype aIBaseStructBody_) {
            emitLRealLessThan();
        }

        /**
         * LWORD takes the same path as ULINT: the superclass's ULInt handler runs first, so
         * whatever it contributes precedes the compare bytes.
         */
        public void generateCodeForLWord(final AICodeWithDatatype aIBaseStructBody_) throws InternalCompilerBackendException {
            super.generateCodeForULInt(aIBaseStructBody_);
            emitULIntLessThan();
        }

        public void generateCodeForULInt(final AICodeWithDatatype aIBaseStructBody_) throws InternalCompilerBackendException {
            super.generateCodeForULInt(aIBaseStructBody_);
            emitULIntLessThan();
        }

        public void generateCodeForLInt(final AICodeWithDatatype aIBaseStructBody_) throws InternalCompilerBackendException {
            super.generateCodeForULInt(aIBaseStructBody_);
            emitLIntLessThan();
        }

       /***** insert binary codes */
       private void emitSIntLessThan(){
           // Sign-extending both low bytes lets the signed cmpw see true SINT values: r31's low
           // byte 0xFF against 1 in r0 compares as -1 < 1 and yields 1, where an unsigned view
           // would read 255. r12 is scratch, so r0 is not overwritten.
           _binaryCode.addBinaryCode( 0x7F, 0xFF, 0x07, 0x74, // extsb r31, r31
                                      0x7C, 0x0C, 0x07, 0x74, // extsb r12, r0
                                      0x7C, 0x1F, 0x60, 0x00, // cmpw r31, r12
                                      0x3B, 0xE0, 0x00, 0x01, // .. r31 <- 1
                                      0x41, 0x80, 0x00, 0x08, // .. BLT: skip next instruction
                                      0x3B, 0xE0, 0x00, 0x00 ); // .. r31 <- 0
           // Set after the append, because the length is the buffer's whole size, including any
           // bytes it held before.
           _location.setLength(_binaryCode.size());
       }

       private void emitIntLessThan(){
           // Same shape as emitSIntLessThan but extends from the low halfword, so INT values keep
           // their sign.
           _binaryCode.addBinaryCode( 0x7F, 0xFF, 0x07, 0x34, // extsh r31, r31
                                      0x7C, 0x0C, 0x07, 0x34, // extsh r12, r0
                                      0x7C, 0x1F, 0x60, 0x00, // cmpw r31, r12
                                      0x3B, 0xE0, 0x00, 0x01, // .. r31 <- 1
                                      0x41, 0x80, 0x00, 0x08, // .. BLT: skip next instruction
                                      0x3B, 0xE0, 0x00, 0x00 ); // .. r31 <- 0
           _location.setLength(_binaryCode.size());
       }

       private void emitDIntLessThan(){
           // DINT values already fill the word, so the signed compare runs without extension.
           _binaryCode.addBinaryCode( 0x7C, 0x1F, 0x00, 0x00, // .. cmp
                                      0x3B, 0xE0, 0x00, 0x01, // .. r31 <- 1
                                      0x41, 0x80, 0x00, 0x08, // .. BLT
                                      0x3B, 0xE0, 0x00, 0x00 ); // .. r31 <- 0
           _location.setLength(_binaryCode.size());
       }

       private void emitWordLessThan(){
           // Unsigned: 0xFFFFFFFF against 1 gives r31 = 0, since as an unsigned word it is the
           // larger.
           _binaryCode.addBinaryCode( 0x7C, 0x1F, 0x00, 0x40, // cmplw
                                      0x3B, 0xE0, 0x00, 0x01, // r31 <- 1
                                      0x41, 0x80, 0x00, 0x08, // BLT
                                      0x3B, 0xE0, 0x00, 0x00 ); // r31 <- 0
           _location.setLength(_binaryCode.size());
       }

       private void emitLRealLessThan(){
           // Inverts the integer pattern: r31 starts at 0 and BGE skips the store of 1.
           _binaryCode.addBinaryCode( 0xFC, 0x9F, 0x00, 0x00, // .. fcmpu
                                      0x3B, 0xE0, 0x00, 0x00, // .. r31 <- 0
                                      0x40, 0x84, 0x00, 0x08, // .. bge
                                      0x3B, 0xE0, 0x00, 0x01 ); // .. r31 <- 1
           _location.setLength(_binaryCode.size());
       }

       private void emitRealLessThan(){
           // Same bytes as emitLRealLessThan, so REAL and LREAL share one floating-point compare.
           _binaryCode.addBinaryCode( 0xFC, 0x9F, 0x00, 0x00, // .. fcmpu
                                      0x3B, 0xE0, 0x00, 0x00, // .. r31 <- 0
                                      0x40, 0x84, 0x00, 0x08, // .. bge
                                      0x3B, 0xE0, 0x00, 0x01 ); // .. r31 <- 1
           _location.setLength(_binaryCode.size());
       }

        private void emitULIntLessThan() {
            // If the upper halves differ, BNE skips the lower compare so BGE acts on the unsigned
            // upper result. BGE lands on the store of 0; otherwise r31 becomes 1 and B hops over
            // that store.
            _binaryCode.addBinaryCode( 0x7c, 0x1A, 0xC8, 0x40, // compare upper 32bit Integers (unsigned)
                                       0x40, 0x82, 0x00, 0x08, //  bne
                                       0x7C, 0x1F, 0x00, 0x40, // cmp lower part of Long
                                       0x40, 0x80, 0x00, 0x0C, // .. BGE
                                       0x3B, 0xE0, 0x00, 0x01, // .. r31 <- 1
                                       0x48, 0x00, 0x00, 0x08, // .. B
                                       0x3B, 0xE0, 0x00, 0x00); // .. r31 <- 0
            _location.setLength(_binaryCode.size());
        }

        private void emitLIntLessThan() {
            // Only the upper compare is signed; the lower halves use the same bytes as
            // emitWordLessThan's cmplw, since the low word carries no sign. Equal upper halves
            // with lower 1 against 0xFFFFFFFF give r31 = 1.
            _binaryCode.addBinaryCode( 0x7c, 0x1A, 0xC8, 0x00, // compare upper 32bit Integers
                                       0x40, 0x82, 0x00, 0x08, // bne
                                       0x7C, 0x1F, 0x00, 0x40, // cmp lower part of Long
                                       0x40, 0x80, 0x00, 0x0C, // .. BGE
                                       0x3B, 0xE0, 0x00, 0x01, // .. r31 <- 1
                                       0x48, 0x00, 0x00, 0x08, // .. B to PCV (PC + 8)
                                       0x3B, 0xE0, 0x00, 0x00); // .. r31 <- 0
            _location.setLength(_binaryCode.size());
        }
}
