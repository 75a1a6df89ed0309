package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.compare;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeNe;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * Emits x86 code for the not-equal comparison of two operands. Every variant leaves 1 in cl when
 * the operands differ and 0 when they are equal. The width chosen for each data type decides which
 * sequence is used.
 */
public class MCodeNe extends AMCodeNe {
    private static final long serialVersionUID = 1469222336876842032L;

    /**
     * Date, date-and-time, time and time-of-day are compared as 64-bit values held in the frame
     * slots, not in registers.
     */
    @Override
    public void generateCodeForDate(final AICodeWithDatatype iCode) {
        emitQWordNeCode();
    }

    @Override
    public void generateCodeForDateAndTime(final AICodeWithDatatype iCode) {
        emitQWordNeCode();
    }

    @Override
    public void generateCodeForDInt(final AICodeWithDatatype iCode) {
        emitDWordNeCode();
    }

    @Override
    public void generateCodeForDWord(final AICodeWithDatatype iCode) {
        emitDWordNeCode();
    }

    @Override
    public void generateCodeForTime(final AICodeWithDatatype iCode) {
        emitQWordNeCode();
    }

    @Override
    public void generateCodeForTimeOfDay(final AICodeWithDatatype iCode) {
        emitQWordNeCode();
    }

    @Override
    public void generateCodeForUDInt(final AICodeWithDatatype iCode) {
        emitDWordNeCode();
    }

    @Override
    public void generateCodeForInt(final AICodeWithDatatype iCode) {
        emitWordNeCode();
    }

    @Override
    public void generateCodeForUInt(final AICodeWithDatatype iCode) {
        emitWordNeCode();
    }

    @Override
    public void generateCodeForWord(final AICodeWithDatatype iCode) {
        emitWordNeCode();
    }

    @Override
    public void generateCodeForBool(final AICodeWithDatatype iCode) {
        emitByteNeCode();
    }

    @Override
    public void generateCodeForByte(final AICodeWithDatatype iCode) {
        emitByteNeCode();
    }

    @Override
    public void generateCodeForSInt(final AICodeWithDatatype iCode) {
        emitByteNeCode();
    }

    @Override
    public void generateCodeForUSInt(final AICodeWithDatatype iCode) {
        emitByteNeCode();
    }

    @Override
    public void generateCodeForLWord(final AICodeWithDatatype iCode) throws InternalCompilerBackendException {
        super.generateCodeForULInt(iCode);
        emitQWordNeCode();
    }

    @Override
    public void generateCodeForULInt(final AICodeWithDatatype iCode) throws InternalCompilerBackendException {
        super.generateCodeForULInt(iCode);
        emitQWordNeCode();
    }

    @Override
    public void generateCodeForLInt(final AICodeWithDatatype iCode) throws InternalCompilerBackendException {
        super.generateCodeForULInt(iCode);
        emitQWordNeCode();
    }

    @Override
    public void generateCodeForLReal(final AICodeWithDatatype iCode)
            throws InternalCompilerBackendException {
        emitLRealNeCode();
    }

    @Override
    public void generateCodeForReal(final AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitRealNeCode();
    }

    /** Compares two 32bit values, the saves the boolean result in the accumulator. */
    private void emitDWordNeCode() {
        // Both jump distances count bytes. jne 04h skips the xor and the jmp (2 + 2 bytes) and
        // lands on mov cl, 01h. jmp 02h skips that 2-byte mov. Changing the length of any of these
        // instructions breaks the targets.
        _binaryCode.addBinaryCode(
                0x3B, 0xCA,                         // cmp ecx, edx
                0x75, 0x04,                         // jne to mov cl, 01h
                0x32, 0xC9,                         // xor cl, cl (equal -> false)
                0xEB, 0x02,                         // jmp to end
                0xB1, 0x01                          // mov cl, 01h (not equal -> true)
        );
        _location.setLength(_binaryCode.size());
    }
    
    /** Compares two 16bit values, the saves the boolean result in the accumulator. */
    private void emitWordNeCode() {
        // The 66h prefix turns the 32-bit cmp into cmp cx, dx. Only the bytes before the jne grow,
        // so the jump distances stay the same.
        _binaryCode.addBinaryCode(
                0x66, 0x3B, 0xCA,                   // cmp cx, dx
                0x75, 0x04,                         // jne to mov cl, 01h
                0x32, 0xC9,                         // xor cl, cl (equal -> false)
                0xEB, 0x02,                         // jmp to end
                0xB1, 0x01                          // mov cl, 01h (not equal -> true)
        );
        _location.setLength(_binaryCode.size());
    }
    
    /** Compares two 8bit values, the saves the boolean result in the accumulator. */
    private void emitByteNeCode() {
        // 3Ah is the 8-bit form of cmp, so only cl and dl are compared.
        _binaryCode.addBinaryCode(
                0x3A, 0xCA,                         // cmp cl, dl
                0x75, 0x04,                         // jne to mov cl, 01h
                0x32, 0xC9,                         // xor cl, cl (equal -> false)
                0xEB, 0x02,                         // jmp to end
                0xB1, 0x01                          // mov cl, 01h (not equal -> true)
        );
        _location.setLength(_binaryCode.size());
    }

    /** Compares two 64bit values, the saves the boolean result in the accumulator. */
    private void emitQWordNeCode() {
        // cl is preset to 1 and reset to 0 only when both halves are equal. mov does not change
        // the flags, so the preset before the compares does not disturb them. jne 0Ah skips the 10
        // bytes of the low-half compare plus the final mov, so a difference in the high half ends
        // with cl = 1.
        _binaryCode.addBinaryCode(
                0xB1, 0x01,                           // mov cl, 01h
                0x8B, 0x45, 0x00,                     // mov eax, [ebp+ACCU_64BIT_HIGH]
                0x3B, 0x45, 0x00,                     // cmp eax, [ebp+TEMP_64BIT_HIGH]
                0x75, 0x0A,                           // jne to end
                0x8B, 0x45, 0x00,                     // mov eax, [ebp+ACCU_64BIT_LOW]
                0x3B, 0x45, 0x00,                     // cmp eax, [ebp+TEMP_64BIT_LOW]
                0x75, 0x02,                           // jne to end
                0xB1, 0x00                            // mov cl, 00h
        );
        _location.setLength(_binaryCode.size());

        // fill variable address in code:
        int patchCode = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        _binaryCode.patchCode(4, patchCode); // ACCU_64BIT_HIGH
        patchCode = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
        _binaryCode.patchCode(7, patchCode); // TEMP_64BIT_HIGH
        patchCode = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(12, patchCode); // ACCU_64BIT_LOW
        patchCode = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(15, patchCode); // TEMP_64BIT_LOW
    }

	/** Compares two 64 bit real values, the saves the result in the accumulator.
	 *  Also see emitRealNeCode() */
	private void emitLRealNeCode() {
        // fcomp pops the loaded value, so the FPU stack is left as it was. Masking the status word
        // with 4500h keeps C3, C2 and C0, and only C3 alone (4000h) means equal. An unordered
        // compare with a NaN sets all three (4500h), so it gives cl = 1.
        _binaryCode.addBinaryCode(
                0xDD, 0x45, 0x00,                   // fld qword ptr [ebp+ACCU_64BIT_LOW]
                0xDC, 0x5D, 0x00,                   // fcomp qword ptr [ebp+TEMP_64BIT_LOW]
                0xB1, 0x00,                         // mov cl, 00h
                0xDF, 0xE0,                         // fnstsw ax
                0x66, 0x25, 0x00, 0x45,             // and ax, 4500h (keep C3, C2, C0)
                0x66, 0x3D, 0x00, 0x40,             // cmp ax, 4000h (equal)
                0x75, 0x04,                         // jne to mov cl, 01h
                0x32, 0xC9,                         // xor cl, cl (equal -> false)
                0xEB, 0x02,                         // jmp to end
                0xB1, 0x01                          // mov cl, 01h (not equal -> true)
        );
        _location.setLength(_binaryCode.size());
        // Indexes 2 and 5 are the displacement bytes of fld and fcomp. The same one-byte limit on
        // the offsets applies.
        int patchCodeAccu = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        int patchCodeTemp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(2, patchCodeAccu); // ACCU_64BIT_LOW
        _binaryCode.patchCode(5, patchCodeTemp); // TEMP_64BIT_LOW
	}

	/** Compares two 32 bit real values, the saves the result in the accumulator.
	 *  Compare to emitLRealNeCode().
	 * */
	private void emitRealNeCode() {
        // This is the same sequence with D9h/D8h, which load and compare a 32-bit float. The
        // operands are read from the start of the ACCU_64BIT_LOW and TEMP_64BIT_LOW slots.
        _binaryCode.addBinaryCode(
                0xD9, 0x45, 0x00,                   // fld dword ptr [ebp+ACCU_64BIT_LOW]
                0xD8, 0x5D, 0x00,                   // fcomp dword ptr [ebp+TEMP_64BIT_LOW]
                0xB1, 0x00,                         // mov cl, 00h
                0xDF, 0xE0,                         // fnstsw ax
                0x66, 0x25, 0x00, 0x45,             // and ax, 4500h (keep C3, C2, C0)
                0x66, 0x3D, 0x00, 0x40,             // cmp ax, 4000h (equal)
                0x75, 0x04,                         // jne to mov cl, 01h
                0x32, 0xC9,                         // xor cl, cl (equal -> false)
                0xEB, 0x02,                         // jmp to end
                0xB1, 0x01                          // mov cl, 01h (not equal -> true)
        );
        _location.setLength(_binaryCode.size());
        int patchCodeAccu = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        int patchCodeTemp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(2, patchCodeAccu); // ACCU_64BIT_LOW
        _binaryCode.patchCode(5, patchCodeTemp); // TEMP_64BIT_LOW
    } 
}
