/*
 * Emits x86-32 machine code that checks a value against the minimum and maximum carried by a
 * CheckVariableRangeICode. When a bound is crossed, it calls the error system function with that
 * bound's error code and then overwrites the value with the bound. Values of 8, 16 and 32 bits are
 * tested in CL, CX or ECX, and 64-bit values are tested as two 32-bit halves held in EBP-relative
 * accumulator slots. Each datatype hook picks a width and signedness and delegates to one emitter,
 * which appends a compare with a branch, the error call and the clamping move, then resolves the
 * branch through JmpUtil so the in-range path lands after the clamp. Bytes go into the inherited
 * _binaryCode, and the final size is stored in _location.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.JmpUtil;
import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeCheckVariableRange;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.common.CheckVariableRangeICode;

import java.nio.ByteOrder;

/**
 * In every emitter the compare-and-branch comes first so the index of its displacement byte can be
 * recorded; that branch is resolved only after the error call and the clamp have been appended.
 */
public class MCodeCheckVariableRange extends AMCodeCheckVariableRange {

    private static final long serialVersionUID = -6160231064087381752L;

    @Override
    public void generateCodeForBool(AICodeWithDatatype icode) {
        // Bool shares the unsigned 8-bit check in CL with Byte and USInt.
        checkUnsignedByteRange(icode);
    }

    @Override
    public void generateCodeForByte(AICodeWithDatatype icode) {
        checkUnsignedByteRange(icode);
    }

    @Override
    public void generateCodeForDate(AICodeWithDatatype icode) {
        // Date is checked as a signed 64-bit accumulator value, the same way as LInt, Time and the
        // other date and time hooks.
        checkSigned64BitRange(icode);
    }

    @Override
    public void generateCodeForDateAndTime(AICodeWithDatatype icode) {
        checkSigned64BitRange(icode);
    }

    /**
     * Erzeugt Maschinencode um die DInt 32-Bit Ganzzahl (signed) auf Bereichsschranken zu prüfen.
     * 
     * @param icode - AICodeWithDatatype, Zwischencode mit Datentyp der geprüft werden soll
     * 
     */
    @Override
    public void generateCodeForDInt(AICodeWithDatatype icode) {
        // The cast throws ClassCastException if the icode is not a CheckVariableRangeICode, and
        // every emitter here relies on the same cast.
        CheckVariableRangeICode sintCode = (CheckVariableRangeICode) icode;
        // The bounds are split into little-endian bytes with element 0 least significant, which
        // matches the byte order of x86 immediates.
        int[] maxBytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, sintCode.getMaxValue().longValue());
        int[] minBytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, sintCode.getMinValue().longValue());

        // Encodes cmp ecx, imm32, where ModRM F9 selects /7 with ECX, followed by a signed jle.
        // The four zero bytes at offsets 2 to 5 are the immediate patched next.
        _binaryCode.addBinaryCode(0x81, 0xF9, 0x00, 0x00, 0x00, 0x00, 0x7E, 0x26); // cmp ecx, max; jle
        // Offset 2 counts from the start of _binaryCode, so this patch hits the immediate only
        // when the compare is the first instruction in the buffer.
        _binaryCode.patchCode(2, maxBytes);

        // This is the index of the jle displacement byte, the last byte appended. It is kept so
        // the branch can be aimed past the error call and the clamp once their length is known.
        int indexMax = _binaryCode.size() - 1;

        // The error system function object is shared by both checks, so its code is set to the max
        // error code just before the handler emits the call.
        sintCode.getErrorSystemFunction().setErrorCode(sintCode.getErrorCodeMax());
        new ErrorSystemFunctionHandler(this).createCode(sintCode);

        // This code is reached only when ECX exceeded the maximum and execution continued after
        // the error call; it clamps ECX to the maximum. B9 is mov ecx, imm32, with the immediate
        // at offset 1.
        IMCodeBinary jleFalse0000 = new MCodeBinary(0xB9, 0x00, 0x00, 0x00, 0x00); // mov ecx, max
        jleFalse0000.patchCode(1, maxBytes);
        _binaryCode.addBinaryCode(jleFalse0000);

        // Resolves the jle so that an in-range value skips the error call and the clamp and falls
        // into the minimum check. As an 8-bit jump, the skipped bytes must fit a signed byte
        // displacement of at most 127.
        JmpUtil.create8BitJmp(_binaryCode, indexMax, _binaryCode.size());

        // MinValueBoundaryCheck
        IMCodeBinary cmpBinaryCode2 = new MCodeBinary(0x81, 0xF9, 0x00, 0x00, 0x00, 0x00, 0x7D, 0x26); // cmp ecx, min; jge
        // Encodes cmp ecx, min followed by jge: a value at or above the minimum jumps past the
        // second error call.
        cmpBinaryCode2.patchCode(2, minBytes);
        _binaryCode.addBinaryCode(cmpBinaryCode2);

        int indexMin = _binaryCode.size() - 1;

        sintCode.getErrorSystemFunction().setErrorCode(sintCode.getErrorCodeMin());
        new ErrorSystemFunctionHandler(this).createCode(sintCode);

        IMCodeBinary jgeFalse0000 = new MCodeBinary(0xB9, 0x00, 0x00, 0x00, 0x00); // mov ecx, min
        jgeFalse0000.patchCode(1, minBytes);
        _binaryCode.addBinaryCode(jgeFalse0000);

        JmpUtil.create8BitJmp(_binaryCode, indexMin, _binaryCode.size());

        // Set last, after every byte has been appended, so that the length covers both checks.
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        checkUnsignedDWordRange(icode);
    }

    /**
     * Erzeugt Maschinencode um die Int 16-Bit Ganzzahl (signed) auf Bereichsschranken zu prüfen.
     * 
     * @param icode - AICodeWithDatatype, Zwischencode mit Datentyp der geprüft werden soll
     * 
     */
    @Override
    public void generateCodeForInt(AICodeWithDatatype icode) {
        // The 16-bit variant uses the same cast and byte split as DInt but keeps only bytes 0 and
        // 1 of each bound.
        CheckVariableRangeICode sintCode = (CheckVariableRangeICode) icode;
        int[] maxBytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, sintCode.getMaxValue().longValue());
        int[] minBytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, sintCode.getMinValue().longValue());

        // The 0x66 operand-size prefix makes this cmp cx, imm16, which moves the immediate to
        // offsets 3 and 4 and the jle displacement to offset 6. For example, a max of 32767 is
        // patched as FF 7F.
        _binaryCode.addBinaryCode(0x66, 0x81, 0xF9, 0x00, 0x00, 0x7E, 0x25); // cmp cx, max; jle
        _binaryCode.patchCode(3, maxBytes[0], maxBytes[1]);

        // MAX_REG_CHECK
        int indexMax = _binaryCode.size() - 1;

        // The max error code is set on the shared error system function before its call is
        // emitted.
        sintCode.getErrorSystemFunction().setErrorCode(sintCode.getErrorCodeMax());
        new ErrorSystemFunctionHandler(this).createCode(sintCode);

        // 66 B9 is mov cx, imm16, with the immediate at offset 2. It clamps CX to the maximum
        // after the error call.
        IMCodeBinary movCx0000 = new MCodeBinary(0x66, 0xB9, 0x00, 0x00); // mov cx, max
        movCx0000.patchCode(2, maxBytes[0], maxBytes[1]);
        _binaryCode.addBinaryCode(movCx0000);

        // Aims the jle at the end of the clamp, so an in-range CX goes straight on to the minimum
        // compare.
        JmpUtil.create8BitJmp(_binaryCode, indexMax, _binaryCode.size());

        // MIN_REG_CHECK
        IMCodeBinary cmpBinaryCode2 = new MCodeBinary(0x66, 0x81, 0xF9, 0x00, 0x00, 0x7D, 0x25); // cmp cx, min; jge
        // Encodes cmp cx, min followed by jge. The jge displacement is the last byte of this
        // 7-byte block.
        cmpBinaryCode2.patchCode(3, minBytes[0], minBytes[1]);
        _binaryCode.addBinaryCode(cmpBinaryCode2);

        // Error Code
        int indexMin = _binaryCode.size() - 1;

        // The code switches to the min error code before the second handler call, because the same
        // error system function object is reused.
        sintCode.getErrorSystemFunction().setErrorCode(sintCode.getErrorCodeMin());
        new ErrorSystemFunctionHandler(this).createCode(sintCode);

        IMCodeBinary jgeFalse0000 = new MCodeBinary(0x66, 0xB9, 0x00, 0x00); // mov cx, min
        jgeFalse0000.patchCode(2, minBytes[0], minBytes[1]);
        _binaryCode.addBinaryCode(jgeFalse0000);

        // An in-range CX jumps past the minimum error call and the clamp.
        JmpUtil.create8BitJmp(_binaryCode, indexMin, _binaryCode.size());

        _location.setLength(_binaryCode.size());
    }

    /**
     * Erzeugt Maschinencode um die SInt 8-Bit Ganzzahl (signed byte) auf Bereichsschranken zu prüfen.
     * 
     * @param icode - AICodeWithDatatype, Zwischencode mit Datentyp der geprüft werden soll
     * 
     */
    @Override
    public void generateCodeForSInt(AICodeWithDatatype icode) {
        CheckVariableRangeICode sintCode = (CheckVariableRangeICode) icode;
        // Only the low byte of each bound is used. For a min of -128, the little-endian bytes
        // start with 0x80, which the signed cmp cl reads as -128.
        int maxValue = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, sintCode.getMaxValue().longValue())[0];
        int minValue = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, sintCode.getMinValue().longValue())[0];

        // Encodes cmp cl, imm8 (opcode 80, ModRM F9) with the immediate at offset 2, followed by
        // jle at offsets 3 and 4.
        _binaryCode.addBinaryCode(0x80, 0xF9, 0x00, 0x7E, 0x23); // cmp cl, max; jle
        _binaryCode.patchCode(2, maxValue);

        int indexMax = _binaryCode.size() - 1;

        sintCode.getErrorSystemFunction().setErrorCode(sintCode.getErrorCodeMax());
        new ErrorSystemFunctionHandler(this).createCode(sintCode);

        // B1 is mov cl, imm8. It replaces CL with the maximum after the error call.
        IMCodeBinary jleFalse0000 = new MCodeBinary(0xB1, 0x00); // mov cl, max
        jleFalse0000.patchCode(1, maxValue);
        _binaryCode.addBinaryCode(jleFalse0000);

        JmpUtil.create8BitJmp(_binaryCode, indexMax, _binaryCode.size());

        // MinValueBoundaryCheck
        IMCodeBinary cmpBinaryCode2 = new MCodeBinary(0x80, 0xF9, 0x00, 0x7D, 0x23); // cmp cl, min; jge
        // Encodes cmp cl, min followed by jge: a CL at or above the signed minimum skips the error
        // call.
        cmpBinaryCode2.patchCode(2, minValue);
        _binaryCode.addBinaryCode(cmpBinaryCode2);

        int indexMin = _binaryCode.size() - 1;

        sintCode.getErrorSystemFunction().setErrorCode(sintCode.getErrorCodeMin());
        new ErrorSystemFunctionHandler(this).createCode(sintCode);

        IMCodeBinary jgeFalse0000 = new MCodeBinary(0xB1, 0x00); // mov cl, min
        jgeFalse0000.patchCode(1, minValue);
        _binaryCode.addBinaryCode(jgeFalse0000);

        JmpUtil.create8BitJmp(_binaryCode, indexMin, _binaryCode.size());

        // The stored length covers everything appended by both checks.
        _location.setLength(_binaryCode.size());
    }

    @Override
    public void generateCodeForTime(AICodeWithDatatype icode) {
        // Time shares the signed 64-bit accumulator check.
        checkSigned64BitRange(icode);
    }

    @Override
    public void generateCodeForTimeOfDay(AICodeWithDatatype icode) {
        checkSigned64BitRange(icode);
    }

    @Override
    public void generateCodeForUDInt(AICodeWithDatatype icode) {
        // UDInt shares the unsigned 32-bit check in ECX with DWord.
        checkUnsignedDWordRange(icode);
    }

    @Override
    public void generateCodeForUInt(AICodeWithDatatype icode) {
        // UInt and Word both use the unsigned 16-bit check in CX.
        checkUnsignedIntRange(icode);
    }

    /**
     * Erzeugt Maschinencode um die USInt 8-Bit Ganzzahl (unsigned byte) auf Bereichsschranken zu prüfen.
     * 
     * @param icode - AICodeWithDatatype, Zwischencode mit Datentyp der geprüft werden soll
     * 
     */
    @Override
    public void generateCodeForUSInt(AICodeWithDatatype icode) {
        checkUnsignedByteRange(icode);
    }

    @Override
    public void generateCodeForWord(AICodeWithDatatype icode) {
        checkUnsignedIntRange(icode);
    }

    @Override
    public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        // The superclass hook runs first. If it throws InternalCompilerBackendException, no range
        // check is appended.
        super.generateCodeForLWord(icode);
        checkUnsigned64BitRange(icode);

    }

    @Override
    public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        super.generateCodeForULInt(icode);
        // The check is unsigned, so the two halves of the accumulator are compared with jb, ja,
        // jbe and jae.
        checkUnsigned64BitRange(icode);

    }

    @Override
    public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
        super.generateCodeForLInt(icode);
        // LInt uses the signed 64-bit check, in which only the high half is compared as signed.
        checkSigned64BitRange(icode);
    }

    /**
     * Erzeugt Maschinencode um die UDWord 32-Bit Ganzzahl (unsigned) auf Bereichsschranken zu prüfen.
     * 
     * @param icode - AICodeWithDatatype, Zwischencode mit Datentyp der geprüft werden soll
     * 
     */
    private void checkUnsignedDWordRange(AICodeWithDatatype icode) {
        // This check keeps the DInt layout but swaps in unsigned branches.
        CheckVariableRangeICode usintCode = (CheckVariableRangeICode) icode;

        int[] maxBytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, usintCode.getMaxValue().longValue());
        int[] minBytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, usintCode.getMinValue().longValue());

        // jbe (0x76) and the later jae (0x73) compare unsigned. For example, an ECX of 0xFFFFFFFF
        // counts as 4294967295, so it exceeds a max of 1000 rather than being read as -1.
        _binaryCode.addBinaryCode(0x81, 0xF9, 0x00, 0x00, 0x00, 0x00, 0x76, 0x26); // cmp ecx, max; jbe

        _binaryCode.patchCode(2, maxBytes);

        // This is the index of the jbe displacement byte, which is resolved after the clamp.
        int indexMax = _binaryCode.size() - 1;

        usintCode.getErrorSystemFunction().setErrorCode(usintCode.getErrorCodeMax());
        new ErrorSystemFunctionHandler(this).createCode(usintCode);

        IMCodeBinary jaeFalse0000 = new MCodeBinary(0xB9, 0x00, 0x00, 0x00, 0x00); // mov ecx, max
        jaeFalse0000.patchCode(1, maxBytes);
        _binaryCode.addBinaryCode(jaeFalse0000);

        JmpUtil.create8BitJmp(_binaryCode, indexMax, _binaryCode.size());

        // The jae branches past the minimum error when ECX is at or above min as an unsigned
        // value. With a min of 0 it is always taken.
        IMCodeBinary ja = new MCodeBinary(0x81, 0xF9, 0x00, 0x00, 0x00, 0x00, 0x73, 0x26); // cmp ecx, min; jae

        ja.patchCode(2, minBytes);
        _binaryCode.addBinaryCode(ja);

        int indexMin = _binaryCode.size() - 1;
        usintCode.getErrorSystemFunction().setErrorCode(usintCode.getErrorCodeMin());
        new ErrorSystemFunctionHandler(this).createCode(usintCode);

        IMCodeBinary jaFalse0000 = new MCodeBinary(0xB9, 0x00, 0x00, 0x00, 0x00); // mov ecx, min
        jaFalse0000.patchCode(1, minBytes);
        _binaryCode.addBinaryCode(jaFalse0000);
        JmpUtil.create8BitJmp(_binaryCode, indexMin, _binaryCode.size());

        // The stored length covers both checks.
        _location.setLength(_binaryCode.size());
    }

    /**
     * Erzeugt Maschinencode um die UInt 16-Bit Ganzzahl (unsigned word) auf Bereichsschranken zu prüfen.
     * 
     * @param icode - AICodeWithDatatype, Zwischencode mit Datentyp der geprüft werden soll
     * 
     */
    private void checkUnsignedIntRange(AICodeWithDatatype icode) {
        CheckVariableRangeICode usintCode = (CheckVariableRangeICode) icode;
        // Only bytes 0 and 1 of each bound are used, because the immediates are 16 bits wide.
        int[] maxBytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, usintCode.getMaxValue().longValue());
        int[] minBytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, usintCode.getMinValue().longValue());

        // This is the unsigned 16-bit variant: 0x66 prefix, immediate at offsets 3 and 4, and the
        // jbe displacement at offset 6.
        _binaryCode.addBinaryCode(0x66, 0x81, 0xF9, 0x00, 0x00, 0x76, 0x25); // cmp cx, max; jbe
        _binaryCode.patchCode(3, maxBytes[0], maxBytes[1]);

        int indexMax = _binaryCode.size() - 1;

        usintCode.getErrorSystemFunction().setErrorCode(usintCode.getErrorCodeMax());
        new ErrorSystemFunctionHandler(this).createCode(usintCode);

        IMCodeBinary movCx0000 = new MCodeBinary(0x66, 0xB9, 0x00, 0x00); // mov cx, max
        movCx0000.patchCode(2, maxBytes[0], maxBytes[1]);
        _binaryCode.addBinaryCode(movCx0000);

        JmpUtil.create8BitJmp(_binaryCode, indexMax, _binaryCode.size());

        // cmp cx, min; jae
        IMCodeBinary jb = new MCodeBinary(0x66, 0x81, 0xF9, 0x00, 0x00, 0x73, 0x25);
        // Only bytes 0 and 1 of the minimum fit the 16-bit immediate at offsets 3 and 4.
        jb.patchCode(3, minBytes[0], minBytes[1]);
        _binaryCode.addBinaryCode(jb);

        int indexMin = _binaryCode.size() - 1;

        usintCode.getErrorSystemFunction().setErrorCode(usintCode.getErrorCodeMin());
        // The handler receives the min error code, which was set just before on the shared error
        // system function.
        new ErrorSystemFunctionHandler(this).createCode(usintCode);

        IMCodeBinary jaFalse0000 = new MCodeBinary(0x66, 0xB9, 0x00, 0x00); // mov cx, min
        jaFalse0000.patchCode(2, minBytes[0], minBytes[1]);
        _binaryCode.addBinaryCode(jaFalse0000);
        JmpUtil.create8BitJmp(_binaryCode, indexMin, _binaryCode.size());
        // The location length is taken after the last jump has been resolved.
        _location.setLength(_binaryCode.size());
    }

    /**
     * Erzeugt Maschinencode um die USInt 8-Bit Ganzzahl (unsigned byte) auf Bereichsschranken zu prüfen.
     * 
     * @param icode - AICodeWithDatatype, Zwischencode mit Datentyp der geprüft werden soll
     * 
     */
    private void checkUnsignedByteRange(AICodeWithDatatype icode) {
        CheckVariableRangeICode uSintCode = (CheckVariableRangeICode) icode;

        // The low byte of each bound becomes the imm8 of cmp cl. For example, a max of 255 gives
        // 0xFF.
        int maxValue = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, uSintCode.getMaxValue().longValue())[0];
        int minValue = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, uSintCode.getMinValue().longValue())[0];

        // PRÜFT OB DER OBERE GRENZWERT ÜBERSCHRITTEN WURDE
        _binaryCode.addBinaryCode(0x80, 0xF9, 0x00, 0x76, 0x23); // cmp cl, max; jbe

        // Patches the imm8 at offset 2 of the cmp cl just appended. The jbe follows at offsets 3
        // and 4.
        _binaryCode.patchCode(2, maxValue);

        int indexMax = _binaryCode.size() - 1;

        uSintCode.getErrorSystemFunction().setErrorCode(uSintCode.getErrorCodeMax());
        new ErrorSystemFunctionHandler(this).createCode(uSintCode);

        IMCodeBinary jaFalse0000 = new MCodeBinary(0xB1, 0x00); // mov cl, max
        jaFalse0000.patchCode(1, maxValue);
        _binaryCode.addBinaryCode(jaFalse0000);

        JmpUtil.create8BitJmp(_binaryCode, indexMax, _binaryCode.size());

        // MINIMUM GRENZWERT
        IMCodeBinary jb = new MCodeBinary(0x80, 0xF9, 0x00, 0x73, 0x23); // cmp cl, min; jae
        jb.patchCode(2, minValue);
        // cmp cl, min followed by jae: an unsigned CL at or above the minimum skips the error
        // call.
        _binaryCode.addBinaryCode(jb);

        int indexMin = _binaryCode.size() - 1;

        uSintCode.getErrorSystemFunction().setErrorCode(uSintCode.getErrorCodeMin());
        new ErrorSystemFunctionHandler(this).createCode(uSintCode);

        IMCodeBinary jaFalse000 = new MCodeBinary(0xB1, 0x00); // mov cl, min
        jaFalse000.patchCode(1, minValue);
        _binaryCode.addBinaryCode(jaFalse000);
        JmpUtil.create8BitJmp(_binaryCode, indexMin, _binaryCode.size());
        // Records the size once both jumps have been resolved.
        _location.setLength(_binaryCode.size());
    }

    /**
     * Erzeugt Maschinencode um die ULInt 64-Bit Ganzzahl (unsigned lword) auf Bereichsschranken zu prüfen.
     * 
     * @param icode - AICodeWithDatatype, Zwischencode mit Datentyp der geprüft werden soll
     * 
     */
    private void checkUnsigned64BitRange(AICodeWithDatatype icode) {
        CheckVariableRangeICode lwordCode = (CheckVariableRangeICode) icode;
        // Only the low byte of each accumulator offset is kept, and it becomes the disp8 of an
        // [ebp+disp8] operand. The offsets must therefore lie in -128..127 to be encoded
        // correctly.
        int accHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        int accLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];

        // Element 0 is the least significant byte, so elements 4 to 7 form the high dword and
        // elements 0 to 3 the low dword.
        int[] minValue = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, lwordCode.getMinValue());
        int[] maxValue = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, lwordCode.getMaxValue());

        // mov eax, maxHigh; cmp [ebp+accHigh], eax; jb; ja; mov eax, maxLow; cmp [ebp+accLow], eax; jbe
        _binaryCode.addBinaryCode(0xB8, 0x00, 0x00, 0x00, 0x00, 0x39, 0x45, 0x00, 0x72, 0x3D, 0x77, 0x0A, 0xB8, 0x00,
                0x00, 0x00, 0x00, 0x39, 0x45, 0x00, 0x76, 0x31);

        // The block is laid out as: mov eax at 0 (imm at 1-4), cmp [ebp+disp8], eax at 5 (disp at
        // 7), jb at 8, ja at 10, mov eax at 12 (imm at 13-16), cmp at 17 (disp at 19) and jbe at
        // 20, 22 bytes in all. The high halves decide unless they are equal.
        _binaryCode.patchCode(1, maxValue[4], maxValue[5], maxValue[6], maxValue[7]);
        _binaryCode.patchCode(13, maxValue[0], maxValue[1], maxValue[2], maxValue[3]);

        // 39 45 is cmp [ebp+disp8], eax, so each accumulator half is compared with the bound half
        // loaded into EAX.
        _binaryCode.patchCode(7, accHigh);
        _binaryCode.patchCode(19, accLow);

        // Sprungweite des ersten bedingten Sprungs (jb)
        int indexSkipLabelMax_1 = _binaryCode.size() - 13;

        // This is offset 21 of the 22-byte block, the jbe displacement; the jb displacement at 9
        // is size - 13. The ja keeps its fixed 0x0A: from its end at 12, ten bytes (mov 5, cmp 3,
        // jbe 2) reach offset 22, where the error call begins.
        int indexMax = _binaryCode.size() - 1;

        // The max error code is set before the handler call, because the error system function is
        // reused for the minimum.
        lwordCode.getErrorSystemFunction().setErrorCode(lwordCode.getErrorCodeMax());
        new ErrorSystemFunctionHandler(this).createCode(lwordCode);

        // ACCU mit dem Maximalwert belegen
        IMCodeBinary movAccMax = new MCodeBinary(0xB8, 0x00, 0x00, 0x00, 0x00, 0x89, 0x45, 0x00, 0xB8, 0x00, 0x00,
                0x00, 0x00, 0x89, 0x45, 0x00);
        // Writes the maximum back as two mov eax, imm32 / mov [ebp+disp8], eax pairs: the high
        // half first (imm at 1, disp at 7), then the low half (imm at 9, disp at 15), 16 bytes in
        // all.
        movAccMax.patchCode(1, maxValue[4], maxValue[5], maxValue[6], maxValue[7]);
        movAccMax.patchCode(9, maxValue[0], maxValue[1], maxValue[2], maxValue[3]);
        movAccMax.patchCode(7, accHigh);
        movAccMax.patchCode(15, accLow);
        _binaryCode.addBinaryCode(movAccMax);

        // Both in-range exits of the maximum check, jb at the high compare and jbe at the low
        // compare, are aimed at the end of the clamp.
        JmpUtil.create8BitJmp(_binaryCode, indexSkipLabelMax_1, _binaryCode.size());
        JmpUtil.create8BitJmp(_binaryCode, indexMax, _binaryCode.size());

        // Minimum Grenzwert
        IMCodeBinary cmpBinaryCodeHigh2 = new MCodeBinary(0xB8, 0x00, 0x00, 0x00, 0x00, 0x39, 0x45, 0x00, 0x77, 0x3D,
                0x72, 0x0A, 0xB8, 0x00, 0x00, 0x00, 0x00, 0x39, 0x45, 0x00, 0x73, 0x31);
        // The minimum block mirrors the maximum one. ja (0x77) skips ahead when the high half is
        // above, jb (0x72) with its fixed 0x0A goes straight to the error call, and on equal high
        // halves jae (0x73) tests the low half.
        cmpBinaryCodeHigh2.patchCode(1, minValue[4], minValue[5], minValue[6], minValue[7]);
        cmpBinaryCodeHigh2.patchCode(13, minValue[0], minValue[1], minValue[2], minValue[3]);

        cmpBinaryCodeHigh2.patchCode(7, accHigh);
        cmpBinaryCodeHigh2.patchCode(19, accLow);
        _binaryCode.addBinaryCode(cmpBinaryCodeHigh2);

        int indexMin = _binaryCode.size() - 1;
        // These positions are relative to the 22-byte block just appended: 21 is the jae
        // displacement and 9 the ja displacement.
        int indexSkipLabelMin_1 = _binaryCode.size() - 13;

        lwordCode.getErrorSystemFunction().setErrorCode(lwordCode.getErrorCodeMin());
        // The min error code replaces the max code on the shared error system function.
        new ErrorSystemFunctionHandler(this).createCode(lwordCode);

        // ACCU mit dem Minimalwert belegen
        IMCodeBinary movAccMin = new MCodeBinary(0xB8, 0x00, 0x00, 0x00, 0x00, 0x89, 0x45, 0x00, 0xB8, 0x00, 0x00,
                0x00, 0x00, 0x89, 0x45, 0x00);
        movAccMin.patchCode(1, minValue[4], minValue[5], minValue[6], minValue[7]);
        movAccMin.patchCode(9, minValue[0], minValue[1], minValue[2], minValue[3]);
        movAccMin.patchCode(7, accHigh);
        movAccMin.patchCode(15, accLow);
        _binaryCode.addBinaryCode(movAccMin);

        // Both jumps are resolved after the clamp, so an in-range value leaves the check without
        // touching the accumulator.
        JmpUtil.create8BitJmp(_binaryCode, indexMin, _binaryCode.size());
        JmpUtil.create8BitJmp(_binaryCode, indexSkipLabelMin_1, _binaryCode.size());
        // The length covers both 64-bit blocks, the error calls and the clamps.
        _location.setLength(_binaryCode.size());
    }

    /**
     * Erzeugt Maschinencode um eine 64-Bit Ganzzahl (signed) auf Bereichsschranken zu prüfen.
     * 
     * @param icode - AICodeWithDatatype, Zwischencode mit Datentyp der geprüft werden soll
     * 
     */
    private void checkSigned64BitRange(AICodeWithDatatype icode) {
        CheckVariableRangeICode checkRangeCode = (CheckVariableRangeICode) icode;
        int accHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
        int accLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
        int[] minValue = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, checkRangeCode.getMinValue());
        // Same byte split as the unsigned variant: elements 4 to 7 form the high dword and
        // elements 0 to 3 the low dword.
        int[] maxValue = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, checkRangeCode.getMaxValue());

        // Maximum Grenzwert LInt
        _binaryCode.addBinaryCode(0xB8, 0x00, 0x00, 0x00, 0x00, 0x39, 0x45, 0x00, 0x7C, 0x3D, 0x7F, 0x0A, 0xB8, 0x00,
                0x00, 0x00, 0x00, 0x39, 0x45, 0x00, 0x76, 0x31);

        // High halves are compared signed with jl (0x7C) and jg (0x7F), and low halves unsigned
        // with jbe. For a max of 0x7FFFFFFF, an accumulator of 0x80000000 has equal high halves of
        // zero and its low half exceeds the max unsigned, so it is rejected; a signed compare
        // would read it as negative.
        _binaryCode.patchCode(1, maxValue[4], maxValue[5], maxValue[6], maxValue[7]);
        _binaryCode.patchCode(13, maxValue[0], maxValue[1], maxValue[2], maxValue[3]);

        _binaryCode.patchCode(7, accHigh);
        _binaryCode.patchCode(19, accLow);

        // This is the jbe displacement at offset 21 of the 22-byte block. The jg keeps its fixed
        // 0x0A, which reaches the error call at offset 22.
        int indexMax = _binaryCode.size() - 1;
        // Sprungweite des ersten bedingten Sprungs (jl)
        int indexSkipLabelMax_1 = _binaryCode.size() - 13;

        // The max error code must be set before this handler call emits the error invocation.
        checkRangeCode.getErrorSystemFunction().setErrorCode(checkRangeCode.getErrorCodeMax());
        new ErrorSystemFunctionHandler(this).createCode(checkRangeCode);

        // ACCU mit dem Maximalwert belegen
        IMCodeBinary movAccMax = new MCodeBinary(0xB8, 0x00, 0x00, 0x00, 0x00, 0x89, 0x45, 0x00, 0xB8, 0x00, 0x00,
                0x00, 0x00, 0x89, 0x45, 0x00);

        // The clamp uses the same 16-byte layout as the unsigned variant: high half imm at 1 and
        // disp at 7, low half imm at 9 and disp at 15.
        movAccMax.patchCode(1, maxValue[4], maxValue[5], maxValue[6], maxValue[7]);
        movAccMax.patchCode(9, maxValue[0], maxValue[1], maxValue[2], maxValue[3]);
        movAccMax.patchCode(7, accHigh);
        movAccMax.patchCode(15, accLow);

        _binaryCode.addBinaryCode(movAccMax);

        // Both the jl exit and the jbe exit land after the clamp.
        JmpUtil.create8BitJmp(_binaryCode, indexMax, _binaryCode.size());
        JmpUtil.create8BitJmp(_binaryCode, indexSkipLabelMax_1, _binaryCode.size());

        // Minimum Grenzwert LInt
        IMCodeBinary cmpBinaryCodeHigh2 = new MCodeBinary(0xB8, 0x00, 0x00, 0x00, 0x00, 0x39, 0x45, 0x00, 0x7F, 0x3D,
                0x7C, 0x0A, 0xB8, 0x00, 0x00, 0x00, 0x00, 0x39, 0x45, 0x00, 0x73, 0x31);

        // In the minimum block, jg skips when the high half is above, jl with displacement 0x0A
        // reaches the error call, and on equal high halves jae tests the low half unsigned.
        cmpBinaryCodeHigh2.patchCode(1, minValue[4], minValue[5], minValue[6], minValue[7]);
        cmpBinaryCodeHigh2.patchCode(13, minValue[0], minValue[1], minValue[2], minValue[3]);

        cmpBinaryCodeHigh2.patchCode(7, accHigh);
        cmpBinaryCodeHigh2.patchCode(19, accLow);
        _binaryCode.addBinaryCode(cmpBinaryCodeHigh2);

        int indexMin = _binaryCode.size() - 1;
        // This is offset 9 of the block just appended, the jg displacement; offset 21 holds the
        // jae displacement.
        int indexSkipLabelMin_1 = _binaryCode.size() - 13;

        checkRangeCode.getErrorSystemFunction().setErrorCode(checkRangeCode.getErrorCodeMin());
        // The error call now carries the min error code.
        new ErrorSystemFunctionHandler(this).createCode(checkRangeCode);

        // ACCU mit dem Minimalwert belegen
        IMCodeBinary movAccMin = new MCodeBinary(0xB8, 0x00, 0x00, 0x00, 0x00, 0x89, 0x45, 0x00, 0xB8, 0x00, 0x00,
                0x00, 0x00, 0x89, 0x45, 0x00);

        movAccMin.patchCode(1, minValue[4], minValue[5], minValue[6], minValue[7]);
        movAccMin.patchCode(9, minValue[0], minValue[1], minValue[2], minValue[3]);
        movAccMin.patchCode(7, accHigh);
        movAccMin.patchCode(15, accLow);

        _binaryCode.addBinaryCode(movAccMin);

        // Both in-range exits of the minimum check land after the clamp.
        JmpUtil.create8BitJmp(_binaryCode, indexMin, _binaryCode.size());
        JmpUtil.create8BitJmp(_binaryCode, indexSkipLabelMin_1, _binaryCode.size());
        // Stored last, so that the length includes the final clamp.
        _location.setLength(_binaryCode.size());
    }
}
