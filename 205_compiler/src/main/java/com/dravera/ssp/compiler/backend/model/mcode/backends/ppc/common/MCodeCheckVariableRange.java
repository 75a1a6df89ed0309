/*
 * Emits machine code that checks a value against the lower and upper limits of a
 * CheckVariableRangeICode and, when a limit is crossed, sends control into generated error-handler
 * code with the matching error code. Each generateCodeFor override picks one of two emitters by
 * type: a narrow path for a value in one 32-bit register, or a wide path for a value in a register
 * pair compared against eight-entry limits. The unsigned flag changes only one byte of each
 * compare word. Both emitters append to the shared _binaryCode, leave branch displacements as
 * zeros until their targets are known, patch them afterwards and finally record the total size in
 * _location.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandlerR11;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeCheckVariableRange;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.common.CheckVariableRangeICode;

import java.nio.ByteOrder;

public class MCodeCheckVariableRange extends AMCodeCheckVariableRange
{
    private static final long classStamp = 184464522433544357L;

    @Override
    public void generateCodeForBool(AICodeWithDatatype data)
    {emitRangeCheck((CheckVariableRangeICode)data, true);}

    @Override
    public void generateCodeForByte(AICodeWithDatatype data){
        emitRangeCheck((CheckVariableRangeICode)data, true);
    }

    @Override
    public void generateCodeForDate(AICodeWithDatatype data){
        emitRangeCheckWide((CheckVariableRangeICode)data, false);
    }

    @Override
    public void generateCodeForDateAndTime(AICodeWithDatatype data){
        emitRangeCheckWide((CheckVariableRangeICode)data, false);
    }

    @Override
    public void generateCodeForDInt(AICodeWithDatatype data){
        emitRangeCheck((CheckVariableRangeICode)data, false);
    }

    @Override
    public void generateCodeForInt(AICodeWithDatatype data){
        emitRangeCheck((CheckVariableRangeICode)data, false);
    }

    @Override
    public void generateCodeForSInt(AICodeWithDatatype data){
        emitRangeCheck((CheckVariableRangeICode)data, false);
    }

    @Override
    public void generateCodeForTime(AICodeWithDatatype data){
        emitRangeCheckWide((CheckVariableRangeICode)data, false);
    }

    @Override
    public void generateCodeForTimeOfDay(AICodeWithDatatype data){
        emitRangeCheckWide((CheckVariableRangeICode)data, false);
    }

    @Override
    public void generateCodeForUDInt(AICodeWithDatatype data){
        emitRangeCheck((CheckVariableRangeICode)data, true);
    }

    @Override
    public void generateCodeForUInt(AICodeWithDatatype data){
        emitRangeCheck((CheckVariableRangeICode)data, true);
    }

    @Override
    public void generateCodeForUSInt(AICodeWithDatatype data){
        emitRangeCheck((CheckVariableRangeICode)data, true);
    }

    @Override
    public void generateCodeForWord(AICodeWithDatatype data){
        emitRangeCheck((CheckVariableRangeICode)data, true);
    }

    @Override
    public void generateCodeForDWord(AICodeWithDatatype data){
        emitRangeCheck((CheckVariableRangeICode)data, true);
    }

    /**
     * LWord, ULInt and LInt first run the superclass generator, which may throw and so stop
     * emission, and only then append the wide check.
     */
    @Override
    public void generateCodeForLWord(AICodeWithDatatype data) throws InternalCompilerBackendException {
        super.generateCodeForLWord(data);
        emitRangeCheckWide((CheckVariableRangeICode)data, true);
    }

    @Override
    public void generateCodeForULInt(AICodeWithDatatype data) throws InternalCompilerBackendException {
        super.generateCodeForULInt(data);
        emitRangeCheckWide((CheckVariableRangeICode)data, true);
    }

    @Override
    public void generateCodeForLInt(AICodeWithDatatype data) throws InternalCompilerBackendException {
        super.generateCodeForLInt(data);
        emitRangeCheckWide((CheckVariableRangeICode)data, false);
    }

    // Range check for a value held in a single 32-bit register
    private void emitRangeCheck(CheckVariableRangeICode icode, boolean isUnsigned) {
        // Entries 0 and 1 of this ordered limit select the compare form below, and entries 2 and 3
        // are always used.
        int [] intelMaxOrderedBytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN,icode.getMaxValue().longValue());

        // When entries 0 and 1 are both zero, one compare word whose last two bytes take entries 2
        // and 3 is enough. Otherwise the limit is built in two words, with entries 0–1 at offset 2
        // and entries 2–3 at offset 6, and then compared by a third word. These offsets are
        // absolute positions in _binaryCode, so they only land in this sequence when it is the
        // first code emitted.
        if (intelMaxOrderedBytes[0] > 0 || intelMaxOrderedBytes[1] > 0) {
            _binaryCode.addBinaryCode(0x3D,0x80,0,0,
                    0x61,0x8C,0,0);
            if (isUnsigned) {
                _binaryCode.addBinaryCode(0x7C,0x1F,0x60,0x40);
            } else {
                _binaryCode.addBinaryCode(0x7C,0x1F,0x60,0x00);
            }
            _binaryCode.patchCode(2, intelMaxOrderedBytes[0], intelMaxOrderedBytes[1]);
            _binaryCode.patchCode(6, intelMaxOrderedBytes[2], intelMaxOrderedBytes[3]);
        } else {
            if (isUnsigned) {
                _binaryCode.addBinaryCode(0x28,0x1F,0x00,0x00);
            } else {
                _binaryCode.addBinaryCode(0x2C, 0x1F, 0x00, 0x00);
            }
            _binaryCode.patchCode(2, intelMaxOrderedBytes[2], intelMaxOrderedBytes[3]);
        }

        //compare value maximum
        int branchPositionMax = _binaryCode.size();
        // branchPositionMax marks the conditional word that opens this block, and its displacement
        // stays zero until the block's end is known. The two words after it take the limit's
        // entries in the same way as the load above, and they run only on fall-through.
        _binaryCode.addBinaryCode(0x40,0xA1,0,0,
                0x3F,0xE0,0,0,
                0x63,0xFF,0,0);
        _binaryCode.patchCode(_binaryCode.size()-6, intelMaxOrderedBytes[0], intelMaxOrderedBytes[1]);
        _binaryCode.patchCode(_binaryCode.size()-2, intelMaxOrderedBytes[2], intelMaxOrderedBytes[3]);

        //Error Code max
        int[] intelErrorCodeHighMax = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, icode.getErrorCodeMax().getErrorCode());
        // The one-word load is used when entries 0 and 1 are zero and entry 2 is at most 0x7F. For
        // example, entries 0,0,0x12,0x34 take the short form, while 0,0,0x80,0x00 need the
        // two-word form. Both forms end with a word whose displacement is filled in later.
        if (intelErrorCodeHighMax[0] <= 0 && intelErrorCodeHighMax[1] <= 0 && intelErrorCodeHighMax[2] <= 0x7F) {
            _binaryCode.addBinaryCode(0x39,0x60,0,0,
                    0x48,0x00,0,0);
            _binaryCode.patchCode(_binaryCode.size()-6,intelErrorCodeHighMax[2],intelErrorCodeHighMax[3]);
        } else {
            _binaryCode.addBinaryCode(0x3D,0x60,0,0,
                    0x61,0x6B,0,0,
                    0x48,0x00,0,0);
            _binaryCode.patchCode(_binaryCode.size()-10, intelErrorCodeHighMax[0], intelErrorCodeHighMax[1]);
            _binaryCode.patchCode(_binaryCode.size()-6,intelErrorCodeHighMax[2],intelErrorCodeHighMax[3]);
        }
        // This marks the start of the trailing jump word of the max error block.
        int branchEndPositionMax = _binaryCode.size()-4;

        //replacement of swf branch
        intelErrorCodeHighMax = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, _binaryCode.size()-branchPositionMax);
        // The max conditional jumps by the length of its own block and so lands on the minimum
        // comparison. For example, a block starting at 8 and ending at 28 gives offset 20, written
        // into the word's last two bytes.
        _binaryCode.patchCode(branchPositionMax+2,intelErrorCodeHighMax[2], intelErrorCodeHighMax[3]);


        //compare value to minimum
        int[] intelMin = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN,icode.getMinValue().longValue());
        // Same choice between one and two words as for the maximum. Here the patch offsets are
        // measured back from the current end, so they hold wherever this sequence lands.
        if (intelMin[0] > 0 || intelMin[1] > 0) {
            _binaryCode.addBinaryCode(0x3D,0x80,0,0,
                    0x61,0x8C,0,0);
            if (isUnsigned) {
                _binaryCode.addBinaryCode(0x7C, 0x1F, 0x60, 0x40);
            } else {
                _binaryCode.addBinaryCode(0x7C, 0x1F, 0x60, 0x00);
            }
            _binaryCode.patchCode(_binaryCode.size() - 10, intelMin[0], intelMin[1]);
            _binaryCode.patchCode(_binaryCode.size() - 6, intelMin[2], intelMin[3]);
        } else {
            if (isUnsigned) {
                _binaryCode.addBinaryCode(0x28, 0x1F, 0, 0);
            } else {
                _binaryCode.addBinaryCode(0x2C, 0x1F, 0, 0);
            }
            _binaryCode.patchCode(_binaryCode.size()-2, intelMin[2], intelMin[3]);
        }


        //compare value minimum
        int branchPositionMin = _binaryCode.size();
        // The minimum conditional mirrors the maximum one. Its displacement is patched only after
        // the error-handler code exists, since that code's length sets the jump.
        _binaryCode.addBinaryCode(0x40,0x80,0,0,
                0x3F,0xE0,0,0,
                0x63,0xFF,0,0);
        _binaryCode.patchCode(_binaryCode.size()-6, intelMin[0], intelMin[1]);
        _binaryCode.patchCode(_binaryCode.size()-2, intelMin[2], intelMin[3]);

        //Error Code min
        int[] intelErrorCodeHighMin = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, icode.getErrorCodeMin().getErrorCode());
        // Unlike the max block, this block has no trailing jump. Control falls straight into the
        // error-handler code that both failure paths share.
        if (intelErrorCodeHighMin[0] <= 0 && intelErrorCodeHighMin[1] <= 0 && intelErrorCodeHighMin[2] <= 0x7F) {
            _binaryCode.addBinaryCode(0x39, 0x60, 0, 0);
            _binaryCode.patchCode(_binaryCode.size()-2,intelErrorCodeHighMin[2],intelErrorCodeHighMin[3]);
        } else {
            _binaryCode.addBinaryCode(0x3D, 0x60, 0, 0,
                    0x61, 0x6B, 0, 0);
            _binaryCode.patchCode(_binaryCode.size()-6, intelErrorCodeHighMin[0], intelErrorCodeHighMin[1]);
            _binaryCode.patchCode(_binaryCode.size()-2,intelErrorCodeHighMin[2],intelErrorCodeHighMin[3]);
        }

        //replacement of swf branch
        int[] swfOffset = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, _binaryCode.size() - branchEndPositionMax);
        // The forward offset is merged into the jump word already stored there. Only the two low
        // bits of entry 0 are ORed into the existing first byte, and the two low bits of entry 3
        // are cleared. For example, a start at 40 and an end at 56 give offset 16, so the last
        // byte becomes 16 and the first byte keeps its stored bits. The max failure path thereby
        // skips the min error-code load and keeps its own code.
        swfOffset[0] = swfOffset[0]&0x03;
        swfOffset[0] = _binaryCode.getBinaryCode().get(branchEndPositionMax)|swfOffset[0];
        swfOffset[3] = swfOffset[3]&0xFC;
        _binaryCode.patchCode(branchEndPositionMax, swfOffset);


        // Generate a system function object
        ErrorSystemFunctionHandlerR11 errorSWF = new ErrorSystemFunctionHandlerR11(this);
        errorSWF.createCode(icode);

        //replacement of swf branch
        intelErrorCodeHighMin = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, _binaryCode.size() - branchPositionMin);
        // Positions taken after createCode include whatever it emitted. The minimum conditional
        // therefore jumps past the handler, so a value within range skips it, and the low two bits
        // are cleared as in patchBranch.
        _binaryCode.patchCode(branchPositionMin+2,intelErrorCodeHighMin[2], (intelErrorCodeHighMin[3]&0xFC));

        //update location end
        _location.setLength(_binaryCode.size());
    }

    // Range check for a 64-bit value held in a register pair
    private void emitRangeCheckWide(CheckVariableRangeICode icode, boolean isUnsigned) {
        // Both limits are ordered into eight entries each, placed two per field across four words.
        int [] intelMaxValue = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, icode.getMaxValue());
        int [] intelMinValue = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, icode.getMinValue());
        // Offsets 2–14 here are absolute in _binaryCode. Later sequences are built as separate
        // MCodeBinary objects, so their own offsets 2–14 stay relative to themselves.
        _binaryCode.addBinaryCode(0x3D, 0x60, 0, 0,
                0x61, 0x6B, 0, 0,
                0x3D, 0x80, 0, 0,
                0x61, 0x8C, 0, 0);
        _binaryCode.patchCode(2, intelMaxValue[0], intelMaxValue[1]);
        _binaryCode.patchCode(6, intelMaxValue[2], intelMaxValue[3]);
        _binaryCode.patchCode(10, intelMaxValue[4], intelMaxValue[5]);
        _binaryCode.patchCode(14, intelMaxValue[6], intelMaxValue[7]);
        // Program_max_value vs value max
        if (isUnsigned) {
            _binaryCode.addBinaryCode(0x7C, 0x1A, 0x58, 0x40);
        } else {
            _binaryCode.addBinaryCode(0x7C, 0x1A, 0x58, 0x00);
        }
        // The first conditional word is complete as written. Only the last word's final two bytes
        // are left open, and branchPositionMax points at them.
        _binaryCode.addBinaryCode(0x40, 0x82, 0, 0x08,
                0x7C, 0x1F, 0x60, 0x40,
                0x40, 0x81, 0, 0);
        int branchPositionMax = _binaryCode.size() - 2;
        //go on, handle the error
        icode.getErrorSystemFunction().setErrorCode(icode.getErrorCodeMax());
        ErrorSystemFunctionHandler errorSWF = new ErrorSystemFunctionHandler(this);
        errorSWF.createCode(icode);
        //handled error, return mcodebinaries
        MCodeBinary returnMax = new MCodeBinary(0x3F, 0x40,0,0,
                                                0x63,0x5A,0,0,
                                                0x3F, 0xE0,0,0,
                                                0x63,0xFF,0,0,
                                                0x48, 0, 0,0);
        // returnMax runs after the max handler. Its trailing jump is later patched through
        // branchPositionMin to reach the very end, so a value above the maximum skips the minimum
        // check.
        returnMax.patchCode(2, intelMaxValue[0], intelMaxValue[1]);
        returnMax.patchCode(6, intelMaxValue[2], intelMaxValue[3]);
        returnMax.patchCode(10, intelMaxValue[4], intelMaxValue[5]);
        returnMax.patchCode(14, intelMaxValue[6], intelMaxValue[7]);
        _binaryCode.addBinaryCode(returnMax);
        //replace branch jump lower byte
        patchBranch(branchPositionMax, _binaryCode.size());

        // Despite its name, this points into returnMax's trailing word, not into the minimum
        // comparison.
        int branchPositionMin = _binaryCode.size()-2;
        IMCodeBinary returnMin = new MCodeBinary(0x3D, 0x60, 0, 0,
                0x61, 0x6B, 0, 0,
                0x3D, 0x80, 0, 0,
                0x61, 0x8C, 0, 0);
        returnMin.patchCode(2, intelMinValue[0], intelMinValue[1]);
        returnMin.patchCode(6, intelMinValue[2], intelMinValue[3]);
        returnMin.patchCode(10, intelMinValue[4], intelMinValue[5]);
        returnMin.patchCode(14, intelMinValue[6], intelMinValue[7]);
        if (isUnsigned) {
            returnMin.addBinaryCode(0x7C, 0x1A, 0x58, 0x40);
        } else {
            returnMin.addBinaryCode(0x7C, 0x1A, 0x58, 0x0);
        }
        returnMin.addBinaryCode(0x40, 0x82, 0, 0x08,
                0x7C, 0x1F, 0x60, 0x40,
                0x40, 0x80, 0, 0);
        // The last conditional word of returnMin has its displacement field at swfBranch. Once
        // patched, it sends a value that passes over the min handler straight to the end.
        _binaryCode.addBinaryCode(returnMin);
        //swf branch,placeholder
        int swfBranch = _binaryCode.size()-2;
        //error code
        icode.getErrorSystemFunction().setErrorCode(icode.getErrorCodeMin());
        //create the swf call
        errorSWF = new ErrorSystemFunctionHandler(this);
        errorSWF.createCode(icode);
        //go on
        IMCodeBinary returnBackMin = new MCodeBinary( 0x3f, 0x40,0,0,
                0x63, 0x5A,0,0,
                0x3F, 0xE0,0,0,
                0x63, 0xFF,0,0);
        returnBackMin.patchCode(2, intelMinValue[0], intelMinValue[1]);
        returnBackMin.patchCode(6, intelMinValue[2], intelMinValue[3]);
        returnBackMin.patchCode(10, intelMinValue[4], intelMinValue[5]);
        returnBackMin.patchCode(14, intelMinValue[6], intelMinValue[7]);
        _binaryCode.addBinaryCode(returnBackMin);
        // Both forward jumps target the same end position, after the min handler's return
        // sequence.
        patchBranch(branchPositionMin, _binaryCode.size());
        //return error handling
        patchBranch(swfBranch, _binaryCode.size());
        //return from error handling
        _location.setLength(_binaryCode.size());
    }

    /**
     * The position given is two bytes into a jump word, so adding 2 measures the distance from the
     * word's start. For example, a position of 30 and a target of 70 give 42, measured from 28.
     * Only the last two bytes are written, with the two lowest bits cleared.
     */
    private void patchBranch(int branchPositionMax, int size) {
        int[] swfOffset = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN,size - branchPositionMax +2);  //replace branch jump lower byte
        _binaryCode.patchCode(branchPositionMax,swfOffset[2], (swfOffset[3]&0xFC));
    }
}
