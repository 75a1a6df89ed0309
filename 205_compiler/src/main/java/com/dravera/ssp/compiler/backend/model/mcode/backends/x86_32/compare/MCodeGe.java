package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.compare;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGe;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * Emits x86-32 machine code for "greater or equal". Every variant leaves CL = 1 when the accu side
 * is at least the temp side and CL = 0 otherwise. Signed types use signed jumps; unsigned,
 * bit-string and Bool types use unsigned jumps.
 */
public class MCodeGe extends AMCodeGe {

	/** The fingerprint */
	private static final long	fingerprint = 3604342597786715883L;

    /**
     * Date, date-and-time, time and time-of-day all take the signed 64-bit path, the same as LInt.
     */
    @Override
    public void generateCodeForDate(AICodeWithDatatype dt) {
        makeCodeForS64Bit();
    }

    @Override
    public void generateCodeForDateAndTime(AICodeWithDatatype dt) {
        makeCodeForS64Bit();
    }

    @Override
    public void generateCodeForDWord(AICodeWithDatatype dt) {
        compareUnsigned32();
    }

    @Override
    public void generateCodeForTime(AICodeWithDatatype dt) {
        makeCodeForS64Bit();
    }

    @Override
    public void generateCodeForTimeOfDay(AICodeWithDatatype dt) {
        makeCodeForS64Bit();
    }

    /**
     * Unsigned jnb: ECX = 0xFFFFFFFF against EDX = 1 gives CL = 1, where the DInt form reads ECX
     * as -1 and gives 0.
     */
    @Override
    public void generateCodeForUDInt(AICodeWithDatatype dt) {
        compareUnsigned32();
    }

    @Override
    public void generateCodeForUInt(AICodeWithDatatype dt) {
        compareUnsigned16();
    }

    @Override
    public void generateCodeForWord(AICodeWithDatatype dt) {
        compareUnsigned16();
    }

    @Override
    public void generateCodeForBool(AICodeWithDatatype dt) {
        compareUnsigned8();
    }

    @Override
    public void generateCodeForByte(AICodeWithDatatype dt) {
        compareUnsigned8();
    }

    @Override
    public void generateCodeForUSInt(AICodeWithDatatype dt) {
        compareUnsigned8();
    }

    /**
     * jge +4 skips the 2-byte xor and the 2-byte jmp and lands on mov cl,1. jmp +2 skips that mov.
     * Equal operands take the jump, so CL = 1.
     */
    @Override
    public void generateCodeForDInt(AICodeWithDatatype dt) {
        // Compare ECX with EDX, CL holds the result.
        _binaryCode.addBinaryCode( 0x3b, 0xca, 0x7d, 0x04, 0x32,    // cmp ecx,edx / jge +4 / xor cl,cl
                                   0xc9, 0xeb, 0x02, 0xb1, 0x01);   // jmp +2 / mov cl,1
        // The length is the whole buffer size, so it must be set after the last byte is appended.
        _location.setLength(_binaryCode.size());
    }

    /**
     * The 0x66 operand-size prefix makes this a 16-bit compare. The jumps follow the cmp, so their
     * distances stay as in the 32-bit form.
     */
    @Override
    public void generateCodeForInt(AICodeWithDatatype dt) {
        // Compare CX with DX, CL holds the result.
        _binaryCode.addBinaryCode( 0x66, 0x3b, 0xca, 0x7d, 0x04, 0x32,  // cmp cx,dx / jge +4 / xor cl,cl
                                   0xc9, 0xeb, 0x02, 0xb1, 0x01);       // jmp +2 / mov cl,1
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForSInt(AICodeWithDatatype dt) {
        // Compare CL with DL, CL holds the result.
        _binaryCode.addBinaryCode( 0x3A, 0xCA, 0x7D, 0x04, 0x32,    // cmp cl,dl / jge +4 / xor cl,cl
                                   0xC9, 0xEB, 0x02, 0xB1, 0x01);   // jmp +2 / mov cl,1
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForLWord(AICodeWithDatatype dt) throws InternalCompilerBackendException {
        // The base-class ULInt handling runs before any comparison bytes are appended. An
        // exception from it stops generation before they are added.
        super.generateCodeForULInt(dt);
        compareUnsigned64();
    }

    @Override
    public void generateCodeForULInt(AICodeWithDatatype dt) throws InternalCompilerBackendException {
        super.generateCodeForULInt(dt);
        compareUnsigned64();

    }

    @Override
    public void generateCodeForLInt(AICodeWithDatatype dt) throws InternalCompilerBackendException {
        super.generateCodeForULInt(dt);
        makeCodeForS64Bit();
    }

    @Override
    public void generateCodeForLReal(AICodeWithDatatype dt) throws InternalCompilerBackendException {
        compareLReal();
    }

    @Override
    public void generateCodeForReal(AICodeWithDatatype dt) throws InternalCompilerBackendException {
        compareReal();
    }

    // ---------------------------------------------------------------------------------------

    private void compareUnsigned32() {
        // Compare ECX with EDX unsigned, CL holds the result.
        _binaryCode.addBinaryCode( 0x3b, 0xca, 0x73, 0x04, 0x32,    // cmp ecx,edx / jnb +4 / xor cl,cl
                                   0xc9, 0xeb, 0x02, 0xb1, 0x01);   // jmp +2 / mov cl,1
        _location.setLength(_binaryCode.size());
    }

    private void compareUnsigned16() {
        // Compare CX with DX unsigned, CL holds the result.
        _binaryCode.addBinaryCode( 0x66, 0x3b, 0xca, 0x73, 0x04, 0x32,  // cmp cx,dx / jnb +4 / xor cl,cl
                                   0xc9, 0xeb, 0x02, 0xb1, 0x01);       // jmp +2 / mov cl,1
        _location.setLength(_binaryCode.size());
    }

    private void compareUnsigned8() {
        // Compare CL with DL unsigned, CL holds the result.
        _binaryCode.addBinaryCode( 0x3a, 0xca, 0x73, 0x04, 0x32,    // cmp cl,dl / jnb +4 / xor cl,cl
                                   0xc9, 0xeb, 0x02, 0xb1, 0x01);   // jmp +2 / mov cl,1
        _location.setLength(_binaryCode.size());
    }

    /**
     * The high dwords are compared signed. jg +10 skips jl, mov, cmp and jb (2+3+3+2 bytes) and
     * lands on mov cl,1. jl +10 lands past the end, leaving CL = 0. The low dwords are compared
     * only when the high dwords are equal, and always unsigned, since the low half carries no
     * sign. In that case jb skips mov cl,1. Example: accu = 1 (high 0), temp = -1 (high
     * 0xFFFFFFFF): jg is taken and CL = 1.
     */
    public void makeCodeForS64Bit() {
        // Signed 64-bit comparison of the accu with the temp, CL holds the result.
        _binaryCode.addBinaryCode(
              0xb1, 0x00,                   // mov cl,0
              0x8b, 0x45, 0x00,             // mov eax,dword ptr [ebp + 0X00].accu_64Bit
              0x3b, 0x45, 0x00,             // cmp eax, dword ptr [ebp + 0x00].temp_64Bit
              0x7f, 0x0a,                   // jg +10
              0x7c, 0x0a,                   // jl +10
              0x8b, 0x45, 0x00,             // mov eax,dword ptr [ebp + 0X00].accu_64Bit
              0x3b, 0x45, 0x00,             // cmp eax, dword ptr [ebp + 0x00].temp_64Bit
              0x72, 0x02,                   // jb +2
              0xb1, 0x01);                  // mov cl,1
        // The patches below only overwrite displacement bytes, so the length is already final
        // here.
        _location.setLength(_binaryCode.size());

        // The temp parameters, access the high byte of the 64-Bit comparison => Endianness compatible.
        int accuTemp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        _binaryCode.patchCode(4, accuTemp);
        int highTemp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
        _binaryCode.patchCode(7, highTemp);

        // The temp parameters, access the low byte of the 64-Bit comparison => Endianness compatible.
        int accuTempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(14, accuTempLow);
        int highTempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(17, highTempLow);
    }

    /**
     * Same byte layout as makeCodeForS64Bit, but the high dwords use ja/jb, so their top bit
     * counts as magnitude. Example: accu = 1 against temp = 0xFFFFFFFF_FFFFFFFF takes jb and
     * leaves CL = 0.
     */
    private void compareUnsigned64() {
        // Unsigned 64-bit comparison of the accu with the temp, CL holds the result.
        _binaryCode.addBinaryCode(
              0xb1, 0x00,                   // mov cl,0
              0x8b, 0x45, 0x00,             // mov eax,dword ptr [ebp + 0X00].accu_64Bit
              0x3b, 0x45, 0x00,             // cmp eax, dword ptr [ebp + 0x00].temp_64Bit
              0x77, 0x0a,                   // ja +10
              0x72, 0x0a,                   // jb +10
              0x8b, 0x45, 0x00,             // mov eax,dword ptr [ebp + 0X00].accu_64Bit
              0x3b, 0x45, 0x00,             // cmp eax, dword ptr [ebp + 0x00].temp_64Bit
              0x72, 0x02,                   // jb +2
              0xb1, 0x01);                  // mov cl,1
        _location.setLength(_binaryCode.size());

        // The temp parameters, access the high byte of the 64-Bit comparison => Endianness compatible.
        int accuTemp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        _binaryCode.patchCode(4, accuTemp);
        int highTemp = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
        _binaryCode.patchCode(7, highTemp);

        // The temp parameters, access the low byte of the 64-Bit comparison => Endianness compatible.
        int accuTempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(14, accuTempLow);
        int highTempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(17, highTempLow);

    }

    /**
     * fcomp compares ST0 (the accu) with the temp and pops it, so the FPU stack is left as before.
     * Masking the status word with 0x4500 keeps C3, C2 and C0: 0x0000 means above, 0x0100 below,
     * 0x4000 equal. CL stays 0 only for 0x0100. The last 0x66 on the and row is the operand-size
     * prefix of the following cmp ax.
     */
    private void compareLReal() {
        // FPU comparison of the 64-bit accu with the 64-bit temp, CL holds the result.
        _binaryCode.addBinaryCode(
              0xdd, 0x45, 0x00,             // fld qword ptr [ebp+00]
              0xdc, 0x5d, 0x00,             // fcomp qword ptr [ebp+00]
              0xb1, 0x00,                   // mov cl,0
              0xdf, 0xe0,                   // fnstsw ax
              0x66, 0x25, 0x00, 0x45, 0x66,// and ax,4500
              0x3D, 0x00, 0x01,             // cmp ax,0100
              0x74, 0x02,                   // je +2
              0xb1, 0x01);                  // mov cl,1
        _location.setLength(_binaryCode.size());

        // The temp parameters, access the low byte of the 64-Bit comparison => Endianness compatible.
        int accuTempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(2, accuTempLow);
        int highTempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(5, highTempLow);
    }

    /**
     * Same as compareLReal but with single-precision fld/fcomp (0xd9/0xd8). The 32-bit operands
     * are read at the low-dword offsets of the accu and the temp.
     */
    private void compareReal() {
        // FPU comparison of the 32-bit accu with the 32-bit temp, CL holds the result.
        _binaryCode.addBinaryCode(
              0xd9, 0x45, 0x00,             // fld dword ptr [ebp+00]
              0xd8, 0x5d, 0x00,             // fcomp dword ptr [ebp+00]
              0xb1, 0x00,                   // mov cl,0
              0xdf, 0xe0,                   // fnstsw ax
              0x66, 0x25, 0x00, 0x45, 0x66,// and ax,4500
              0x3D, 0x00, 0x01,             // cmp ax,0100
              0x74, 0x02,                   // je +2
              0xb1, 0x01);                  // mov cl,1
        _location.setLength(_binaryCode.size());

        // The temp parameters, access the low byte of the comparison => Endianness compatible.
        int accuTempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(2, accuTempLow);
        int highTempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(5, highTempLow);
    }

	
}
