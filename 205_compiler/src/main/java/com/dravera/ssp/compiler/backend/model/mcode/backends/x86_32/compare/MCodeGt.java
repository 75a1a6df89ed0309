package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.compare;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGt;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * Emits x86-32 machine code for "greater than". CL = 1 only when the accu side is strictly greater
 * than the temp side, otherwise 0. It differs from the "greater or equal" emitter only in the jump
 * conditions and, for floats, in the masked status value tested.
 */
public class MCodeGt extends AMCodeGt {

	/** The fingerprint */
	private static final long	fingerprint = -2020270317319579826L;

    /**
     * Date, date-and-time, time and time-of-day take the signed 64-bit path like LInt.
     */
    @Override
    public void generateCodeForDate(AICodeWithDatatype dt) {
        compareSigned64();
    }

    @Override
    public void generateCodeForDateAndTime(AICodeWithDatatype dt) {
        compareSigned64();
    }

    @Override
    public void generateCodeForDWord(AICodeWithDatatype dt) {
        compareUnsigned32();
    }

    @Override
    public void generateCodeForTime(AICodeWithDatatype dt) {
        compareSigned64();
    }

    @Override
    public void generateCodeForTimeOfDay(AICodeWithDatatype dt) {
        compareSigned64();
    }

    /**
     * Unsigned ja: ECX = 0xFFFFFFFF against EDX = 1 gives CL = 1. The DInt form reads ECX as -1
     * and gives 0.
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
     * jg +4 skips xor cl,cl and jmp (2 bytes each) and lands on mov cl,1. jmp +2 skips it. Equal
     * operands fall through to the xor, so CL = 0.
     */
    @Override
    public void generateCodeForDInt(AICodeWithDatatype dt) {
        // Compare ECX with EDX, CL holds the result.
        _binaryCode.addBinaryCode( 0x3b, 0xca, 0x7f, 0x04, 0x32,    // cmp ecx,edx / jg +4 / xor cl,cl
                                   0xc9, 0xeb, 0x02, 0xb1, 0x01);   // jmp +2 / mov cl,1
        _location.setLength(_binaryCode.size());
    }

    /**
     * The 0x66 prefix narrows the compare to 16 bits. The jump distances are unchanged.
     */
    @Override
    public void generateCodeForInt(AICodeWithDatatype dt) {
        // Compare CX with DX, CL holds the result.
        _binaryCode.addBinaryCode( 0x66, 0x3b, 0xca, 0x7f, 0x04, 0x32,  // cmp cx,dx / jg +4 / xor cl,cl
                                   0xc9, 0xeb, 0x02, 0xb1, 0x01);       // jmp +2 / mov cl,1
        _location.setLength(_binaryCode.size());
    }

    /**
     * Signed byte compare: CL = 0x80 (-128) against DL = 0x7F gives 0. The unsigned variant gives
     * 1 for the same bytes.
     */
    @Override
    public void generateCodeForSInt(AICodeWithDatatype dt) {
        // Compare CL with DL, CL holds the result.
        _binaryCode.addBinaryCode( 0x3a, 0xca, 0x7f, 0x04, 0x32,      // cmp cl,dl / jg +4 / xor cl,cl
                                   0xc9, 0xeb, 0x02, 0xb1, 0x01);   // jmp +2 / mov cl,1
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForLWord(AICodeWithDatatype dt) throws InternalCompilerBackendException {
        // The base-class ULInt handling runs before the comparison bytes are appended, for LWord,
        // ULInt and LInt alike.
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
        compareSigned64();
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
        _binaryCode.addBinaryCode( 0x3b, 0xca,       // cmp ecx,edx
                                   0x77, 0x04,      // ja +4
                                   0x32, 0xc9,      // xor cl,cl
                                   0xeb, 0x02,      // jmp +2
                                   0xb1, 0x01);     // mov cl,1
        _location.setLength(_binaryCode.size());
    }

    private void compareUnsigned16() {
        // Compare CX with DX unsigned, CL holds the result.
        _binaryCode.addBinaryCode( 0x66, 0x3b, 0xca,  // cmp cx,dx
                                   0x77, 0x04,        // ja +4
                                   0x32, 0xc9,        // xor cl,cl
                                   0xeb, 0x02,        // jmp +2
                                   0xb1, 0x01);       // mov cl,1
        _location.setLength(_binaryCode.size());
    }

    private void compareUnsigned8() {
        // Compare CL with DL unsigned, CL holds the result.
        _binaryCode.addBinaryCode( 0x3a, 0xca,       // cmp cl,dl
                                   0x77, 0x04,      // ja +4
                                   0x32, 0xc9,      // xor cl,cl
                                   0xeb, 0x02,      // jmp +2
                                   0xb1, 0x01);     // mov cl,1
        _location.setLength(_binaryCode.size());
    }

    /**
     * jg +10 on the high dwords lands on mov cl,1. jl +10 lands past the end with CL = 0. The low
     * dwords are compared only when the high dwords are equal, unsigned. jna then skips mov cl,1,
     * so equal low halves give CL = 0. Example: accu = 0x1_00000000, temp = 0x0_FFFFFFFF: the high
     * dwords decide (1 > 0) and CL = 1.
     */
    private void compareSigned64() {
      // Signed 64-bit comparison of the accu with the temp, CL holds the result.
      _binaryCode.addBinaryCode(
            0xb1, 0x00,                   // mov cl,0
            0x8b, 0x45, 0x00,             // mov eax,dword ptr [ebp + 0X00].accu_64Bit
            0x3b, 0x45, 0x00,             // cmp eax, dword ptr [ebp + 0x00].temp_64Bit
            0x7f, 0x0a,                   // jg +10
            0x7c, 0x0a,                   // jl +10
            0x8b, 0x45, 0x00,             // mov eax,dword ptr [ebp + 0X00].accu_64Bit
            0x3b, 0x45, 0x00,             // cmp eax, dword ptr [ebp + 0x00].temp_64Bit
            0x76, 0x02,                   // jna +2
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
     * Same layout as compareSigned64, but ja/jb on the high dwords treat the top bit as magnitude.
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
              0x76, 0x02,                   // jna +2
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
     * After fcomp and fnstsw, the status word masked with 0x4500 is 0x0000 only when the accu is
     * above the temp. jne skips mov cl,1 for every other combination. The trailing 0x66 on the and
     * row prefixes the following cmp ax,imm16.
     */
    private void compareLReal() {
        // FPU comparison of the 64-bit accu with the 64-bit temp, CL holds the result.
        _binaryCode.addBinaryCode(
              0xdd, 0x45, 0x00,             // fld qword ptr [ebp+00]
              0xdc, 0x5d, 0x00,             // fcomp qword ptr [ebp+00]
              0xb1, 0x00,                   // mov cl,0
              0xdf, 0xe0,                   // fnstsw ax
              0x66, 0x25, 0x00, 0x45, 0x66,// and ax,4500
              0x3D, 0x00, 0x00,             // cmp ax,0000
              0x75, 0x02,                   // jne +2
              0xb1, 0x01);                  // mov cl,1
        _location.setLength(_binaryCode.size());

        // The temp parameters, access the low byte of the 64-Bit comparison => Endianness compatible.
        int accuTempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(2, accuTempLow);
        int highTempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(5, highTempLow);
    }

    /**
     * Single-precision variant (0xd9/0xd8). It reads 32-bit operands at the low-dword offsets of
     * the accu and the temp.
     */
    private void compareReal() {
        // FPU comparison of the 32-bit accu with the 32-bit temp, CL holds the result.
        _binaryCode.addBinaryCode(
              0xd9, 0x45, 0x00,             // fld dword ptr [ebp+00]
              0xd8, 0x5d, 0x00,             // fcomp dword ptr [ebp+00]
              0xb1, 0x00,                   // mov cl,0
              0xdf, 0xe0,                   // fnstsw ax
              0x66, 0x25, 0x00, 0x45, 0x66,// and ax,4500
              0x3D, 0x00, 0x00,             // cmp ax,0000
              0x75, 0x02,                   // jne +2
              0xb1, 0x01);                  // mov cl,1
        _location.setLength(_binaryCode.size());

        // The temp parameters, access the low byte of the comparison => Endianness compatible.
        int accuTempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(2, accuTempLow);
        int highTempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(5, highTempLow);
    }

	
}
