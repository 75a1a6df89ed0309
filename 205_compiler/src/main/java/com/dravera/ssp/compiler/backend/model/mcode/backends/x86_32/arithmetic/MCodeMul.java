package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.arithmetic;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.arithmetic.AMCodeMul;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandlerAX;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.JmpUtil;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.MulICode;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

/**
 * Emits x86 code for multiplication. Types up to 32 bits multiply the operands in ecx and edx and
 * leave the product in ecx. 64-bit and floating-point types work on the ebp-relative accu and temp
 * slots and leave the result in accu.
 */
public class MCodeMul extends AMCodeMul {


    private static final long serialVersionUID = 1722432909313077817L;

    @Override
    public void generateCodeForTime(AICodeWithDatatype instruction) {
        emitTimeCode(instruction);
    }

    @Override
    public void generateCodeForUDInt(AICodeWithDatatype instruction) {
        emitUDIntCode();
    }

    /**
     * DINT: imul writes the high half of the product into edx, so edx is pushed and popped around
     * it. Only the low 32 bits reach ecx, and bits beyond that are dropped without a check.
     */
    @Override
    public void generateCodeForDInt(AICodeWithDatatype instruction) {
        // 52             push dx
        _binaryCode.addBinaryCode( 0x52);
        // 8b c1          movw ax,cx
        _binaryCode.addBinaryCode( 0x8b, 0xc1);
        // f7 ea          imul dx
        _binaryCode.addBinaryCode( 0xf7, 0xea);
        // 8b c8          movw cx,ax
        _binaryCode.addBinaryCode( 0x8b, 0xc8);
        // 5a             pop dx
        _binaryCode.addBinaryCode( 0x5a);
        _location.setLength(_binaryCode.size());
    }

    /**
     * INT: the 16-bit imul splits the product across dx:ax. dx goes into cx, is shifted into the
     * upper half of ecx, and then ax fills cx, giving the full 32-bit product in ecx. The shift
     * must come between the two moves. Example: 300 * 300 = 90000 gives dx=0x0001 and ax=0x5F90,
     * so ecx=0x00015F90.
     */
    @Override
    public void generateCodeForInt(AICodeWithDatatype instruction) {
        // 66 52             push dx
        _binaryCode.addBinaryCode( 0x66, 0x52);
        // 66 8b c1          mov eax,ecx
        _binaryCode.addBinaryCode( 0x66, 0x8b, 0xc1);
        // 66 f7 ea          imul edx
        _binaryCode.addBinaryCode( 0x66, 0xf7, 0xea);
        // 66 8b ca          mov ecx,edx
        _binaryCode.addBinaryCode( 0x66, 0x8b, 0xca);
        // c1 e1 10          shl ecx,0x10
        _binaryCode.addBinaryCode( 0xc1, 0xe1, 0x10);
        // 66 8b c8          mov ecx,eax
        _binaryCode.addBinaryCode( 0x66, 0x8b, 0xc8);
        // 66 5a             pop dx
        _binaryCode.addBinaryCode( 0x66, 0x5a);
        _location.setLength(_binaryCode.size());
    }

    /**
     * SINT: the 8-bit imul writes its 16-bit product to ax only and leaves dx untouched, so no
     * push/pop is needed. Example: -3 * 100 leaves cx=0xFED4 (-300). The upper half of ecx is not
     * written.
     */
    @Override
    public void generateCodeForSInt(AICodeWithDatatype instruction) {
        // b4 00          mov ah,0x0
        _binaryCode.addBinaryCode( 0xb4, 0x00);
        // 8a c1          mov al,cl
        _binaryCode.addBinaryCode( 0x8a, 0xc1);
        // f6 ea          imul dl
        _binaryCode.addBinaryCode( 0xf6, 0xea);
        // 66 8b c8       mov cx,ax
        _binaryCode.addBinaryCode( 0x66, 0x8b, 0xc8);
        _location.setLength(_binaryCode.size());
    }

    /**
     * UINT: same layout as INT but with unsigned mul. Example: 0xFFFF * 0xFFFF leaves
     * ecx=0xFFFE0001.
     */
    @Override
    public void generateCodeForUInt(AICodeWithDatatype instruction) {
        // 66 52             push dx
        _binaryCode.addBinaryCode( 0x66, 0x52);
        // 66 8b c1          mov eax,ecx
        _binaryCode.addBinaryCode( 0x66, 0x8b, 0xc1);
        // 66 f7 e2          mul dx
        _binaryCode.addBinaryCode( 0x66, 0xf7, 0xe2);
        // 66 8b ca          mov ecx,edx
        _binaryCode.addBinaryCode( 0x66, 0x8b, 0xca);
        // c1 e1 10          shl ecx,0x10
        _binaryCode.addBinaryCode( 0xc1, 0xe1, 0x10);
        // 66 8b c8          mov ecx,eax
        _binaryCode.addBinaryCode( 0x66, 0x8b, 0xc8);
        // 66 5a             pop dx
        _binaryCode.addBinaryCode( 0x66, 0x5a);
        _location.setLength(_binaryCode.size());
    }

    /**
     * USINT: unsigned counterpart of SINT. Example: 200 * 200 leaves cx=0x9C40.
     */
    @Override
    public void generateCodeForUSInt(AICodeWithDatatype instruction) {
        // b4 00          mov ah,0x0
        _binaryCode.addBinaryCode( 0xb4, 0x00);
        // 8a c1          mov al,cl
        _binaryCode.addBinaryCode( 0x8a, 0xc1);
        // f6 e2          mul dl
        _binaryCode.addBinaryCode( 0xf6, 0xe2);
        // 66 8b c8       mov cx,ax
        _binaryCode.addBinaryCode( 0x66, 0x8b, 0xc8);
        _location.setLength(_binaryCode.size());
    }

    /**
     * generates the code for multiplying the Accu register with the register ac1 for the {@link DataTypes#DATE} datatype.
     *
     * @param instruction the instruction passed to the error system function handler
     * @throws com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException never
     */
    @Override
    public void generateCodeForDate(AICodeWithDatatype instruction) throws InternalCompilerBackendException {
        emitTimeCode(instruction);
    }

    /**
     * generates the code for multiplying the Accu register with the register ac1 for the {@link DataTypes#DATE_AND_TIME} datatype.
     *
     * @param instruction the instruction passed to the error system function handler
     * @throws com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException never
     */
    @Override
    public void generateCodeForDateAndTime(AICodeWithDatatype instruction) throws InternalCompilerBackendException {
        emitTimeCode(instruction);
    }

    /**
     * generates the code for multiplying the Accu register with the register ac1 for the {@link DataTypes#TIME_OF_DAY} datatype.
     *
     * @param instruction the instruction passed to the error system function handler
     * @throws com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException never
     */
    @Override
    public void generateCodeForTimeOfDay(AICodeWithDatatype instruction) throws InternalCompilerBackendException {
        emitTimeCode(instruction);
    }

    /**
     * generates the code for multiplying the Accu register with the register ac1 for the {@link DataTypes#LINT} datatype.
     *
     * @param instruction not used
     * @throws com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException never
     */
    @Override
    public void generateCodeForLInt(AICodeWithDatatype instruction) throws InternalCompilerBackendException {
        emitLIntCode();
    }

    /**
     * generates the code for multiplying the Accu register with the register ac1 for the {@link DataTypes#ULINT} datatype.
     *
     * @param instruction passed on to the super implementation
     * @throws com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException never
     */
    @Override
    public void generateCodeForULInt(AICodeWithDatatype instruction) throws InternalCompilerBackendException {
        super.generateCodeForULInt(instruction);
        emitLIntCode();
    }

    /**
     * generates the code for multiplying the Accu register with the register ac1 for the {@link DataTypes#LREAL} datatype
     *
     * @param instruction to retrieve error system function number from.
     * @throws com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException never
     */
    @Override
    public void generateCodeForLReal(AICodeWithDatatype instruction) throws InternalCompilerBackendException {
        // The instruction must implement IErrorSystemFunctionProvider, otherwise this cast throws
        // ClassCastException.
        IErrorSystemFunctionProvider provider = (IErrorSystemFunctionProvider) instruction;
        _binaryCode.addBinaryCode( 0xdd, 0x45, 0x00 ); // fld qword ptr [ebp+ac1]
        _binaryCode.addBinaryCode( 0xdd, 0x45, 0x00 ); // fld qword ptr [ebp+ac2]
        _binaryCode.addBinaryCode( 0xde, 0xc9 ); // fmulp         st(1),st(0)
        _binaryCode.addBinaryCode( 0xdd, 0x5d, 0x00 ); // fstp qword ptr [ebp+ac1]
        _binaryCode.addBinaryCode( 0xdf, 0xe0 ); // fnstsw ax
        // Bit 3 of the x87 status word is the overflow exception flag. When it is clear, jnc skips
        // the error code.
        _binaryCode.addBinaryCode( 0x66, 0x0f, 0xba, 0xe0, 0x03 ); // bt ax,0x3
        _binaryCode.addBinaryCode( 0x73, 0x06 ); // jnc +6
        _binaryCode.addBinaryCode( 0x66, 0xb8, 0x0e, 0x00 ); // mov ax,0xe

        // After the 4-byte mov ax this index is the displacement byte of the jnc. It is retargeted
        // below to the end of the error-handler code.
        int jmpPosition = getBinarySize() - 5;

        // patch memory writings

        int temp ;
        // patchCode takes an absolute index into _binaryCode, so this code assumes the buffer is
        // empty when the method starts. Indices 2, 5 and 10 are the disp8 bytes of the two loads
        // and the store. Only byte 0 of the little-endian offset is used, so each offset must fit
        // a sign-extended 8-bit displacement (-128..127).
        final int[] valueOfAccu64BitLow   = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        temp = valueOfAccu64BitLow[0];
        _binaryCode.patchCode(2,temp);

        final int[] valueOfTemp64BitLow   = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset());
        temp = valueOfTemp64BitLow[0];
        _binaryCode.patchCode(5, temp);

        final int[] valueOfAccu64BitLow2  = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        temp = valueOfAccu64BitLow2[0];
        _binaryCode.patchCode(10, temp);

        final ErrorSystemFunctionHandlerAX errorSystemFunctionHandler = new ErrorSystemFunctionHandlerAX(this);
        errorSystemFunctionHandler.createCode(provider);

        // create sub of jmp address.
        JmpUtil.create8BitJmp(_binaryCode, jmpPosition, _binaryCode.size());
        _location.setLength(_binaryCode.size());
    }

    /**
     * generates the code for multiplying the Accu register with the register ac1 for the {@link DataTypes#REAL} datatype.
     *
     * @param instruction to retrieve error system function number from.
     * @throws com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException never
     */
    @Override
    public void generateCodeForReal(AICodeWithDatatype instruction) throws InternalCompilerBackendException {
        // Same layout and patch indices as LREAL, using dword loads and stores instead of qword.
        IErrorSystemFunctionProvider provider = (IErrorSystemFunctionProvider) instruction;
        _binaryCode.addBinaryCode( 0xd9, 0x45, 0x00 ); // fld dword ptr [ebp+ac1]
        _binaryCode.addBinaryCode( 0xd9, 0x45, 0x00 ); // fld dword ptr [ebp+ac2]
        _binaryCode.addBinaryCode( 0xde, 0xc9 ); // fmulp         st(1),st(0)
        _binaryCode.addBinaryCode( 0xd9, 0x5d, 0x00 ); // fstp dword ptr [ebp+ac1]
        _binaryCode.addBinaryCode( 0xdf, 0xe0 ); // fnstsw ax
        _binaryCode.addBinaryCode( 0x66, 0x0f, 0xba, 0xe0, 0x03 ); // bt ax,0x3
        _binaryCode.addBinaryCode( 0x73, 0x06 ); // jnc +6
        _binaryCode.addBinaryCode( 0x66, 0xb8, 0x0e, 0x00 ); // mov ax,0xe

        int jmpPosition = getBinarySize() - 5;

        // patch memory writings

        int temp ;
        final int[] valueOfAccu64BitLow   = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        temp = valueOfAccu64BitLow[0];
        _binaryCode.patchCode(2,temp);

        final int[] valueOfTemp64BitLow   = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset());
        temp = valueOfTemp64BitLow[0];
        _binaryCode.patchCode(5, temp);

        final int[] valueOfAccu64BitLow2  = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        temp = valueOfAccu64BitLow2[0];
        _binaryCode.patchCode(10, temp);

        final ErrorSystemFunctionHandlerAX errorSystemFunctionHandler = new ErrorSystemFunctionHandlerAX(this);
        errorSystemFunctionHandler.createCode(provider);

        // create sub of jmp address.
        JmpUtil.create8BitJmp(_binaryCode, jmpPosition, _binaryCode.size());
        _location.setLength(_binaryCode.size());
    }

    /**
     * UDINT: unsigned counterpart of DINT. edx is saved because mul overwrites it, and only the
     * low 32 bits reach ecx.
     */
    private void emitUDIntCode() {
        // 52             push dx
        _binaryCode.addBinaryCode( 0x52);
        // 8b c1          movw ax,cx
        _binaryCode.addBinaryCode( 0x8b, 0xc1);
        // f7 e2          mul dx
        _binaryCode.addBinaryCode( 0xf7, 0xe2);
        // 8b c8          movw cx,ax
        _binaryCode.addBinaryCode( 0x8b, 0xc8);
        // 5a             pop dx
        _binaryCode.addBinaryCode( 0x5a);
        _location.setLength(_binaryCode.size());
    }

    /**
     * Computes the low 64 bits of accu * temp and stores them back in accu: low(a)*low(t) in full,
     * plus the low words of low(a)*high(t) and high(a)*low(t) added to the high half. The low 64
     * bits are the same for signed and unsigned operands, so LINT and ULINT share this code.
     * Example: accu=0x1_00000002, temp=3 gives 6 in the low word and 3 in the high word. Nothing
     * checks for overflow. eax is pushed before edx so the pops return the partial sums in the
     * order the additions need them.
     */
    private void emitLIntCode() {
        // 52             push edx
        _binaryCode.addBinaryCode( 0x52);
        // 8b 45 xx       mov eax,[ebp+accu low]
        _binaryCode.addBinaryCode( 0x8b, 0x45, 0x00);
        // f7 65 xx       mul [ebp+temp low]
        _binaryCode.addBinaryCode( 0xf7, 0x65, 0x00);
        // 50             push eax
        _binaryCode.addBinaryCode( 0x50 );
        // 52             push edx
        _binaryCode.addBinaryCode( 0x52);
        // 8b 45 xx       mov eax,[ebp+accu low]
        _binaryCode.addBinaryCode( 0x8b, 0x45, 0x00);
        // f7 65 xx       mul [ebp+temp high]
        _binaryCode.addBinaryCode( 0xf7, 0x65, 0x00);
        // 5a             pop edx
        _binaryCode.addBinaryCode( 0x5a);
        // 03 c2 50       add eax,edx; push eax
        _binaryCode.addBinaryCode( 0x03, 0xc2, 0x50);
        // 8b 45 xx       mov eax,[ebp+accu high]
        _binaryCode.addBinaryCode( 0x8b, 0x45, 0x00);
        // f7 65 xx       mul [ebp+temp low]
        _binaryCode.addBinaryCode( 0xf7, 0x65, 0x00 );
        // 5a             pop edx
        _binaryCode.addBinaryCode( 0x5a);
        // 03 c2 89       add eax,edx; mov [ebp+accu high],eax ...
        _binaryCode.addBinaryCode( 0x03, 0xc2, 0x89);
        // 45 xx 58       ... ; pop eax
        _binaryCode.addBinaryCode( 0x45, 0x00, 0x58);
        // 89 45 xx       mov [ebp+accu low],eax
        _binaryCode.addBinaryCode( 0x89, 0x45, 0x00);
        // 5a             pop edx
        _binaryCode.addBinaryCode( 0x5a);

        // The indices are the disp8 bytes of the eight memory operands (3, 6, 11, 14, 21, 24, 30,
        // 34), counted from the start of _binaryCode. The buffer must therefore be empty when this
        // method starts.
        int temp ;
        final int[] valueOfAcc64bitOffsetLow   = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        temp = valueOfAcc64bitOffsetLow[0];
        _binaryCode.patchCode(3,temp);

        final int[] valueOfTemp64bitOffsetLow   = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset());
        temp = valueOfTemp64bitOffsetLow[0];
        _binaryCode.patchCode(6, temp);

        final int[] valueOfAcc64bitOffsetLow2   = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        temp = valueOfAcc64bitOffsetLow2[0];
        _binaryCode.patchCode(11, temp);

        final int[] valueOfTemp64bitOffsetHigh   = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset());
        temp = valueOfTemp64bitOffsetHigh[0];
        _binaryCode.patchCode(14,temp);

        final int[] valueOfAcc64BitOffsetHigh   = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset());
        temp = valueOfAcc64BitOffsetHigh[0];
        _binaryCode.patchCode(21, temp);

        final int[] valueOfTemp64bitOffsetLow2   = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset());
        temp = valueOfTemp64bitOffsetLow2[0];
        _binaryCode.patchCode(24, temp);

        final int[] valueOfAcc64BitOffsetHigh2   = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset());
        temp = valueOfAcc64BitOffsetHigh2[0];
        _binaryCode.patchCode(30, temp);

        final int[] valueOfAcc64bitOffsetLow3   = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
        temp = valueOfAcc64bitOffsetLow3[0];
        _binaryCode.patchCode(34, temp);

        _location.setLength(_binaryCode.size());
    }

    /**
     * generates the code for the multiplication of a TIME, TOD, DT, DATE of AC1 with the number val of AC2.
     *
     * @param instruction the instruction passed to the error system function handler
     */
    private void emitTimeCode(AICodeWithDatatype instruction) {
        // Throws ClassCastException unless the instruction is a MulICode.
        MulICode mcode = (MulICode) instruction;

        // Only the first little-endian byte of each offset is used as an [ebp+disp8] displacement,
        // so every offset must lie in -128..127.
        final int valueOfAccu64BitLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        final int valueOfAccu64BitHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        final int valueOfTemp64BitLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        final int valueOfTemp64BitHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];

        // 60                pusha
        // 8b 45 xx          mov eax,[ebp+temp high]
        // 8b 5d xx          mov ebx,[ebp+temp low]
        // 53                push ebx
        // 50                push eax
        // be 00 00 00 00    mov esi,0x0 -- sign counter
        // 0b c0             or  eax,eax
        // 7d 0e             jge +14
        // 46                inc esi
        // f7 d8             neg eax
        // f7 db             neg ebx
        // 83 d8 00          sbb eax,0x0
        // 89 45 xx          mov [ebp+temp high],eax
        // 89 5d xx          mov [ebp+temp low],ebx
        // 8b 45 xx          mov eax,[ebp+accu high]
        // 8b 5d xx          mov ebx,[ebp+accu low]
        // 0b c0             or  eax,eax
        // 7d 0e             jge +14
        // 46                inc esi
        // f7 d8             neg eax
        // f7 db             neg ebx
        // 83 d8 00          sbb eax,0x0
        // 89 45 xx          mov [ebp+accu high],eax
        // 89 5d xx          mov [ebp+accu low],ebx
        // 8b 45 xx          mov eax,[ebp+accu low]
        // f7 65 xx          mul [ebp+temp low]
        // 50                push eax
        // 52                push edx
        // 8b 45 xx          mov eax,[ebp+accu high]
        // f7 65 xx          mul [ebp+temp low]
        // 5b                pop ebx
        // 03 c3             add eax,ebx
        // 83 d2 00          adc edx,0x0
        // 50                push eax
        // 52                push edx
        // 8b 45 xx          mov eax,[ebp+accu low]
        // f7 65 xx          mul [ebp+temp high]
        // bf 00 00 00 00    mov edi,0x0
        // 59                pop ecx
        // 5b                pop ebx
        // 03 c3             add eax,ebx
        // 13 ca             adc ecx,edx
        // 83 d7 00          adc edi,0x0
        // 50                push eax
        // 51                push ecx
        // 57                push edi
        // 8b 45 xx          mov eax,[ebp+accu high]
        // f7 65 xx          mul [ebp+temp high]
        // 59                pop ecx
        // 5b                pop ebx
        // 03 c3             add eax,ebx
        // 13 d1             adc edx,ecx
        // 72 0e             jc +14 -- overflow
        // 5b                pop ebx
        // 59                pop ecx
        // 83 f8 00          cmp eax,0x0
        // 75 09             jne +9 -- overflow
        // 83 fa 00          cmp edx,0x0
        // 75 04             jne +4 -- overflow
        // eb xx             jmp (patched) -- no overflow
        // 5b                pop ebx
        // 59                pop ecx

        _binaryCode.addBinaryCode(0x60, 0x8b, 0x45, 0x00, 0x8b, 0x5d, 0x00, 0x53, 0x50,
                0xbe, 0, 0, 0, 0, 0x0b, 0xc0, 0x7d, 0x0e, 0x46, 0xf7, 0xd8, 0xf7, 0xdb, 0x83, 0xd8, 0x00,
                0x89, 0x45, 0x00, 0x89, 0x5d, 0x00, 0x8b, 0x45, 0x00, 0x8b, 0x5d, 0x00, 0x0b, 0xc0, 0x7d,
                0x0e, 0x46, 0xf7, 0xd8, 0xf7, 0xdb, 0x83, 0xd8, 0x00, 0x89, 0x45, 0x00, 0x89, 0x5d, 0x00,
                0x8b, 0x45, 0x00, 0xf7, 0x65, 0x00, 0x50, 0x52,
                0x8b, 0x45, 0x00, 0xf7, 0x65, 0x00, 0x5b, 0x03, 0xc3, 0x83, 0xd2, 0x00, 0x50, 0x52,
                0x8b, 0x45, 0x00, 0xf7, 0x65, 0x00, 0xbf, 0x00, 0x00, 0x00, 0x00, 0x59, 0x5b, 0x03, 0xc3,
                0x13, 0xca, 0x83, 0xd7, 0x00, 0x50, 0x51, 0x57,
                0x8b, 0x45, 0xf4, 0xf7, 0x65, 0xec, 0x59, 0x5b, 0x03, 0xc3, 0x13, 0xd1, 0x72, 0x0e, 0x5b, 0x59,
                0x83, 0xf8, 0x00, 0x75, 0x09, 0x83, 0xfa, 0x00, 0x75, 0x04, 0xeb, 0x3b, 0x5b, 0x59);

        // Index of the displacement of the final "eb xx". Read it before the error handler appends
        // code, since it is taken from the current end. The jump lets the no-overflow path skip
        // the error handler.
        final int _lrhigh_fixup_loc = _binaryCode.size() - 3;

        // Absolute indices of the disp8 bytes in the block above; the buffer must be empty when
        // this method starts. The literal displacements in that block are overwritten here. The
        // original temp was pushed first and is restored before popa, because temp is overwritten
        // with its magnitude when it is negative.
        _binaryCode.patchCode(3,valueOfTemp64BitHigh);
        _binaryCode.patchCode(6, valueOfTemp64BitLow);
        _binaryCode.patchCode(28, valueOfTemp64BitHigh);
        _binaryCode.patchCode(31, valueOfTemp64BitLow);
        _binaryCode.patchCode(34,valueOfAccu64BitHigh);
        _binaryCode.patchCode(37,valueOfAccu64BitLow);
        _binaryCode.patchCode(52, valueOfAccu64BitHigh);
        _binaryCode.patchCode(55, valueOfAccu64BitLow);
        _binaryCode.patchCode(58, valueOfAccu64BitLow);
        _binaryCode.patchCode(61,valueOfTemp64BitLow);
        _binaryCode.patchCode(66, valueOfAccu64BitHigh);
        _binaryCode.patchCode(69,valueOfTemp64BitLow);
        _binaryCode.patchCode(80,valueOfAccu64BitLow);
        _binaryCode.patchCode(83, valueOfTemp64BitHigh);
        _binaryCode.patchCode(103, valueOfAccu64BitHigh);
        _binaryCode.patchCode(106,valueOfTemp64BitHigh);

        // overflow: report the error and clear the result registers
        ErrorSystemFunctionHandler errorSystemFunctionHandler = new ErrorSystemFunctionHandler(this);
        errorSystemFunctionHandler.createCode(mcode);

        // The overflow path zeroes the result registers. The zero test that follows then sends it
        // straight to the store, so accu ends up 0.
        _binaryCode.addBinaryCode(0xb8, 0, 0, 0, 0, 0xba, 0, 0, 0, 0, 0xb9, 0, 0, 0, 0, 0xbb, 0, 0, 0, 0);

        // create sub of jmp address.
        JmpUtil.create8BitJmp(_binaryCode, _lrhigh_fixup_loc, _binaryCode.size());

        // Index 5 of the next block is the jz displacement.
        final int _lllow_fixup_loc = _binaryCode.size() + 5;


        // esi counts negative operands (0, 1 or 2). A zero result skips the sign handling. After
        // dec, esi is zero only for a count of 1, and then the 128-bit value edx:eax:ebx:ecx is
        // negated by not plus 1 with carry. A negated result that is not negative means the
        // magnitude exceeded 2^63, so it falls into the error code. A non-negative result with the
        // sign bit of ebx set exceeds 2^63-1 and falls into the error code too. -2^63 is accepted
        // because its negation keeps the sign bit.
        _binaryCode.addBinaryCode(0x8b, 0xc3, 0x0b, 0xc1, 0x74, 0x00,    // mov eax,ebx; or eax,ecx; jz (patched)
                0x4e, 0x75, 0x1a, // dec esi; jne +26
                0xf7, 0xd0, // not eax/ebx/ecx/edx and add 1: negate the result
                0xf7, 0xd3,
                0xf7, 0xd1,
                0xf7, 0xd2,
                0x83, 0xc1, 0x01,
                0x83, 0xd3, 0x00,
                0x83, 0xd0, 0x00,
                0x83, 0xd2, 0x00,
                0x0b, 0xdb, 0x79, 0x06, 0xeb, 0x00, // or ebx,ebx; jns +6; jmp (patched)
                0x0b, 0xdb, 0x79, 0x0e); // or ebx,ebx; jns (patched)

        // Displacement of the "eb 00" jump taken by a valid negative result. The next index is the
        // displacement of the last jns, taken by a valid non-negative result.
        final int _llplus_lrhigh_fixup_loc = _binaryCode.size() - 5;
        int llhigh_same_fixup_loc = _binaryCode.size() - 1;

        // sign overflow: report the error and clear the result registers
        new ErrorSystemFunctionHandler(this).createCode(mcode);
        // The out-of-range path also zeroes the result before reaching the store.
        _binaryCode.addBinaryCode(0xb8, 0, 0, 0, 0, 0xba, 0, 0, 0, 0, 0xb9, 0, 0, 0, 0, 0xbb, 0, 0, 0, 0);

        // create sub of jmp address.
        JmpUtil.create8BitJmp(_binaryCode, _llplus_lrhigh_fixup_loc, _binaryCode.size());
        // create sub of jmp address.
        JmpUtil.create8BitJmp(_binaryCode, llhigh_same_fixup_loc, _binaryCode.size());
        // create sub of jmp address.
        JmpUtil.create8BitJmp(_binaryCode, _lllow_fixup_loc, _binaryCode.size());

        // store the result and restore the registers

        IMCodeBinary popBinary = new MCodeBinary(0x89, 0x5d, Integer.valueOf( 0 ), 0x89, 0x4d, Integer.valueOf( 0 ), 0x58,
                0x5b, 0x89, 0x45, Integer.valueOf( 0 ), 0x89, 0x5d, Integer.valueOf( 0 ), 0x61 );
        // Stores ebx as accu high and ecx as accu low. It then pops the original temp (high into
        // eax, low into ebx), writes it back, and ends with popa. This works only if every path
        // reaches it with just those two words above the pusha frame. That is why jc enters before
        // the trailing "pop ebx; pop ecx", while the two jne land just after it.
        popBinary.patchCode(2,valueOfAccu64BitHigh);
        popBinary.patchCode(5,valueOfAccu64BitLow);
        popBinary.patchCode(10, valueOfTemp64BitHigh);
        popBinary.patchCode(13, valueOfTemp64BitLow);
        _binaryCode.addBinaryCode( popBinary );
        _location.setLength(_binaryCode.size());
    }


}
