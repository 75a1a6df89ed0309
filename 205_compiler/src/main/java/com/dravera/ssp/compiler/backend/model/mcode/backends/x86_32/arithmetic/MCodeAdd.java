package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.arithmetic;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.arithmetic.AMCodeAdd;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandlerAX;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.JmpUtil;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

/**
 * The MCodeAdd is the Intel 32 bit binary translation of the add function in the IL.
 *
 */
public class MCodeAdd extends AMCodeAdd {
    /** The serial version uid. */
    private static final long serialVersionUID = -2460269812218272481L;

    /**
     * {@inheritDoc}
     */
    @Override
    public void generateCodeForDInt(final AICodeWithDatatype aicode) {
        // Operands are in ECX and EDX, and the sum stays in ECX. UDInt shares this because ADD
        // gives the same bits for signed and unsigned values, and no overflow is checked.
        emitDIntAdd();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void generateCodeForInt(final AICodeWithDatatype aicode) {
        emitIntAdd();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void generateCodeForSInt(final AICodeWithDatatype aicode) {
        emitSIntAdd();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void generateCodeForTime(final AICodeWithDatatype aicode) {
        emitTimeAdd(aicode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void generateCodeForUDInt(final AICodeWithDatatype aicode) {
        emitDIntAdd();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void generateCodeForUInt(final AICodeWithDatatype aicode) {
        emitIntAdd();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void generateCodeForUSInt(final AICodeWithDatatype aicode) {
        emitSIntAdd();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void generateCodeForTimeOfDay(final AICodeWithDatatype aicode) throws InternalCompilerBackendException {
        emitTimeAdd(aicode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void generateCodeForDateAndTime(final AICodeWithDatatype aicode) throws InternalCompilerBackendException {
        emitTimeAdd(aicode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void generateCodeForDate(final AICodeWithDatatype aicode) throws InternalCompilerBackendException {
        emitTimeAdd(aicode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void generateCodeForLInt(final AICodeWithDatatype aicode) throws InternalCompilerBackendException {
        super.generateCodeForLInt(aicode);
        emitLongAdd();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void generateCodeForULInt(final AICodeWithDatatype aicode) throws InternalCompilerBackendException {
        super.generateCodeForULInt(aicode);
        emitLongAdd();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void generateCodeForLReal(final AICodeWithDatatype aicode) throws InternalCompilerBackendException {
        emitLRealAdd(aicode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void generateCodeForReal(final AICodeWithDatatype aicode) throws InternalCompilerBackendException {
        emitRealAdd(aicode);
    }

    /* **************************************** */

    private void emitDIntAdd() {
        // 03 CA: ADD ECX, EDX
        _binaryCode.addBinaryCode(0x03, 0xCA);
        _location.setLength(_binaryCode.size());
    }

    /**
     * The 0x66 operand-size prefix narrows the same ADD to 16 bits. Int and UInt use it.
     */
    private void emitIntAdd() {
        // 66 03 CA: ADD CX, DX
        _binaryCode.addBinaryCode(0x66, 0x03, 0xCA);
        _location.setLength(_binaryCode.size());
    }

    /**
     * Opcode 0x02 is the 8-bit form of ADD. SInt and USInt use it, and the result is in CL.
     */
    private void emitSIntAdd() {
        // 02 CA: ADD CL, DL
        _binaryCode.addBinaryCode(0x02, 0xCA);
        _location.setLength(_binaryCode.size());
    }

    /**
     * For a 64-bit add, ADD works on the low dwords and ADC carries into the high dwords. EDX is
     * used as scratch for the high half, so it is pushed and popped. There is no overflow check,
     * so LInt and ULInt wrap.
     */
    private void emitLongAdd() {

        // (01)52: PUSH EDX
        // (02)8B 45 00 : MOV EAX, [EBP+TEMP64]
        // (05)8B 55 00 : MOV EDX, [EBP+TEMP64+1]
        // (08)01 45 00 : ADD [EBP+ACCU64], EAX
        // (11)11 55 00 : ADC [EBP+ACCU64+1], EDX
        // (14)5A: POP EDX
        // (15): Size
        _binaryCode.addBinaryCode(0x52, 0x8B, 0x45, 0x00, 0x8B, 0x55, 0x00, 0x01, 0x45, 0x00, 0x11, 0x55, 0x00, 0x5A);

        // Patching only rewrites bytes, so the length can be recorded before the fixes.
        _location.setLength(_binaryCode.size());

        // Fix 02: [EBP+TEMP64]
        int nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        // Patch indices are zero-based, while the listing above counts bytes from one, so byte
        // (04) is index 3, the displacement of the first MOV. Only the lowest byte of each offset
        // is written, so every offset must fit a signed 8-bit EBP displacement.
        _binaryCode.patchCode(3, nPatch);

        // Fix 05: [EBP+TEMP64+1]
        nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
        _binaryCode.patchCode(6, nPatch);

        // Fix 08: [EBP+ACCU64]
        nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(9, nPatch);

        // Fix 11: [EBP+ACCU64+1]
        nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        _binaryCode.patchCode(12, nPatch);
    }

    /**
     * Emits the code to add for reals.
     *
     * @param code
     *            for get the error information.
     */
    private void emitRealAdd(final AICodeWithDatatype code) {
        // The sum is built on the x87 stack. Two FLDs push, FADDP and FSTP each pop, so the stack
        // is empty again afterwards. BT AX,3 copies status-word bit 3, the overflow flag, into CF.
        IErrorSystemFunctionProvider aicode = (IErrorSystemFunctionProvider) code;
        // 01: FLD DWORD [EBP+ACCU64]
        // 04: FLD DWORD [EBP+TEMP64]
        // 07: FADDP ST(1), ST(0)
        // 09: FSTP DWORD [EBP+ACCU64]
        // 12: FNSTSW AX
        // 14: BT AX,3
        // 19: JNC end
        // 21: MOV AX,E
        // 25: End:

        _binaryCode.addBinaryCode(0xD9, 0x45, 0x00, 0xD9, 0x45, 0x00, 0xDE, 0xC1, 0xD9, 0x5D, 0x00, 0xDF, 0xE0, 0x66, 0x0F, 0xBA, 0xE0, 0x03, 0x73,
                0x06, 0x66, 0xB8, 0x0E, 0x00);

        // 24 bytes are emitted, so size minus 5 is index 19, the rel8 of the JNC.
        int nJmpPos = getBinarySize() - 5;

        // Fix 01: ACCU
        int nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(2, nPatch);

        // Fix 04: TEMP
        nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(5, nPatch);

        // Fix 09: ACCU
        nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(10, nPatch);

        // This is emitted after MOV AX, so it runs only on overflow. The JNC is patched after this
        // call so that it skips the handler too. With an 8-bit jump, everything it skips must fit
        // in 127 bytes.
        new ErrorSystemFunctionHandlerAX(this).createCode(aicode);

        // Jump relativ
        JmpUtil.create8BitJmp(_binaryCode, nJmpPos, _binaryCode.size());

        // The length is set last so that it covers the handler bytes.
        _location.setLength(_binaryCode.size());

    }

    /**
     * Emits the code for long real add.
     *
     * @param code
     *            for get the error information.
     */
    private void emitLRealAdd(final AICodeWithDatatype code) {
        // The layout matches emitRealAdd. Opcode 0xDD selects the QWORD forms of FLD and FSTP.
        IErrorSystemFunctionProvider aicode = (IErrorSystemFunctionProvider) code;
        // 01: FLD QWORD [EBP+ACCU64]
        // 04: FLD QWORD [EBP+TEMP64]
        // 07: FADDP ST(1), ST(0)
        // 09: FSTP QWORD [EBP+ACCU64]
        // 12: FNSTSW AX
        // 14: BT AX,3
        // 19: JNC end
        // 21: MOV AX,E
        // 25: End:

        _binaryCode.addBinaryCode(0xDD, 0x45, 0x00, 0xDD, 0x45, 0x00, 0xDE, 0xC1, 0xDD, 0x5D, 0x00, 0xDF, 0xE0, 0x66, 0x0F, 0xBA, 0xE0, 0x03, 0x73,
                0x06, 0x66, 0xB8, 0x0E, 0x00);
        int nJmpPos = getBinarySize() - 5;

        // Fix 01: ACCU
        int nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(2, nPatch);

        // Fix 04: TEMP
        nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(5, nPatch);

        // Fix 09: ACCU
        nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(10, nPatch);

        new ErrorSystemFunctionHandlerAX(this).createCode(aicode);

        // Jump relativ
        JmpUtil.create8BitJmp(_binaryCode, nJmpPos, _binaryCode.size());

        _location.setLength(_binaryCode.size());

    }

    /**
     * Emits the code for time addition.
     *
     * @param code
     *            for get the error information.
     */
    private void emitTimeAdd(final AICodeWithDatatype code) {
        // This is the same ADD/ADC sequence as emitLongAdd. JNO tests the signed overflow flag
        // left by ADC on the high dwords, which is the overflow of the whole 64-bit sum.
        IErrorSystemFunctionProvider aicode = (IErrorSystemFunctionProvider) code;

        // (01)52: PUSH EDX
        // (02)8B 45 00 : MOV EAX, [EBP+TEMP64]
        // (05)8B 55 00 : MOV EDX, [EBP+TEMP64+1]
        // (08)01 45 00 : ADD [EBP+ACCU64], EAX
        // (11)11 55 00 : ADC [EBP+ACCU64+1], EDX
        // (14)71 00 : JNO
        // (16): Size
        _binaryCode.addBinaryCode(0x52, 0x8B, 0x45, 0x00, 0x8B, 0x55, 0x00, 0x01, 0x45, 0x00, 0x11, 0x55, 0x00, 0x71, 0x00);

        // Index 14 is the JNO rel8 placeholder. It is filled in once the overflow code is known.
        int nJmpPos = _binaryCode.size() - 1;

        // Fix 02: [EBP+TEMP64]
        int nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(3, nPatch);

        // Fix 05: [EBP+TEMP64+1]
        nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
        _binaryCode.patchCode(6, nPatch);

        // Fix 08: [EBP+ACCU64]
        nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        _binaryCode.patchCode(9, nPatch);

        // Fix 11: [EBP+ACCU64+1]
        nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        _binaryCode.patchCode(12, nPatch);

        // This code runs only on overflow. After it, the accumulator is set to zero.
        new ErrorSystemFunctionHandler(this).createCode(aicode);

        // On overflow: MOV DWORD [EBP+ACCU64], 0 and MOV DWORD [EBP+ACCU64+1], 0
        IMCodeBinary fix = new MCodeBinary(0xC7, 0x45, 0x00, 0x00, 0x00, 0x00, 0x00, 0xC7, 0x45, 0x00, 0x00, 0x00, 0x00, 0x00);

        // Fix 02: [EBP+ACCU64]
        nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        // Each C7 45 disp imm32 is 7 bytes, so the second displacement is at index 9.
        fix.patchCode(2, nPatch);

        // Fix 09: [EBP+ACCU64+1]
        nPatch = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        fix.patchCode(9, nPatch);

        // The JNO target falls after this zeroing block and before POP EDX, so both paths restore
        // the EDX pushed at the start.
        _binaryCode.addBinaryCode(fix);
        // Jump relativ
        JmpUtil.create8BitJmp(_binaryCode, nJmpPos, _binaryCode.size());

        // (01)5A: POP EDX
        _binaryCode.addBinaryCode(0x5A);

        _location.setLength(_binaryCode.size());
    }
}
