/*
 * Builds PowerPC code that loads a variable into r31 from the address in r24 plus the intermediate
 * code's variable offset. The 64-bit case loads into r26 and r31, and the float and double cases
 * load into f31. Each method emits a single displacement-form load when the offset fits a signed
 * 16-bit field. Otherwise it builds the offset in r11 with lis and ori and uses the indexed load,
 * which overwrites r11. The two patch helpers copy bytes of the big-endian ordered offset into the
 * zeroed immediate fields after the instructions are appended.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;

import java.nio.ByteOrder;

/**
 * This class implements the code creation for heap to accu movings
 *
 */
public class HeapToAccuCreator implements IReadAndWriteCodeCreator<ReadMemoryToRegisterICode> {


    /**
     * lbz zero-extends the byte into r31. The range check matches the signed 16-bit displacement
     * of the short form.
     */
    @Override
    public IMCodeBinary makeCodeFor8Bit(ReadMemoryToRegisterICode icode) {
        IMCodeBinary binary = new MCodeBinary();
        long location = icode.getVariableOffset();
        
        if(location >= Short.MIN_VALUE && location <= Short.MAX_VALUE) {
            binary.addBinaryCode(
                    0x8B, 0xF8, 0x00, 0x00);    // lbz r31, offset(r24)

            // Position 2 is the 16-bit displacement field of the single 4-byte instruction.
            patchLowHalf(binary, 2, location);
        }else{

            // An offset such as 40000 exceeds 32767 and lands here, so the index is assembled in
            // r11 from its two halves.
            binary.addBinaryCode(
                    0x3D, 0x60, 0x00, 0x00,	// lis r11,offset@h
                    0x61, 0x6B, 0x00, 0x00,    // ori r11,r11,offset@l
                    0x7F, 0xF8, 0x58, 0xAE);    // lbzx r31,r24,r11

            // Positions 2 and 6 are the immediates of lis and ori.
            patchHighAndLow(binary, 2, location);
        }


        return binary;
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(ReadMemoryToRegisterICode icode) {
        IMCodeBinary binary = new MCodeBinary();
        long location = icode.getVariableOffset();

        if(location >= Short.MIN_VALUE && location <= Short.MAX_VALUE) {
            binary.addBinaryCode(
                    0xA3, 0xF8, 0x00, 0x00);    // lhz r31, offset(r24)

            patchLowHalf(binary, 2, location);
        }else{

            binary.addBinaryCode(
                    0x3D, 0x60, 0x00, 0x00,	// lis r11,offset@h
                    0x61, 0x6B, 0x00, 0x00,    // ori r11,r11,offset@l
                    0x7F, 0xF8, 0x5A, 0x2E);    // lhzx r31,r24,r11

            patchHighAndLow(binary, 2, location);
        }

        return binary;
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(ReadMemoryToRegisterICode icode) {
        IMCodeBinary binary = new MCodeBinary();
        long location = icode.getVariableOffset();

        if(location >= Short.MIN_VALUE && location <= Short.MAX_VALUE){
            binary.addBinaryCode(
                    0x83, 0xF8, 0x00, 0x00);    // lwz r31, offset(r24)

            patchLowHalf(binary, 2, location);
        }else{

            binary.addBinaryCode(
                    0x3D, 0x60, 0x00, 0x00,	// lis r11,offset@h
                    0x61, 0x6B, 0x00, 0x00,    // ori r11,r11,offset@l
                    0x7F, 0xF8, 0x58, 0x2E);    // lwzx r31,r24,r11

            patchHighAndLow(binary, 2, location);
        }

        return binary;
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(ReadMemoryToRegisterICode icode) {
        long location = icode.getVariableOffset();
        IMCodeBinary binary = new MCodeBinary();

        // The upper bound is lowered by 4 so that location + 4 also fits the second displacement.
        // For example, 32765 would need 32769 for its second word, so it takes the long form.
        if(location >= Short.MIN_VALUE && location <= Short.MAX_VALUE - 4){
            binary.addBinaryCode(
                    0x83, 0x58, 0x00, 0x00,	    // lwz r26, offset(r24)
                    0x83, 0xF8, 0x00, 0x00);    // lwz r31, offset+4(r24)

            patchLowHalf(binary, 2, location);
            // The second word has its own displacement, 4 bytes past the first: r26 receives the
            // word at location and r31 the word after it.
            patchLowHalf(binary, 6, location + 4);
        }else{

            binary.addBinaryCode(
                    0x3D, 0x60, 0x00, 0x00,	    // lis r11,offset@h
                    0x61, 0x6B, 0x00, 0x00,     // ori r11,r11,offset@l
                    0x7F, 0x58, 0x58, 0x2E,     // lwzx r26,r24,r11
                    0x39, 0x6B, 0x00, 0x04,	    // addi 	r11,r11,+4
                    0x7F, 0xF8, 0x58, 0x2E);    // lwzx 	r31,r24,r11

            // Only the lis and ori immediates are patched. The step to the second word comes from
            // the addi on r11 at run time.
            patchHighAndLow(binary, 2, location);
        }

        return binary;
    }


    /**
     * Writes bytes[2] and bytes[3], the low half of the ordered offset, into the code at pos.
     */
    private void patchLowHalf(IMCodeBinary binary, int pos, long location) {
        int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, location);
        binary.patchCode(pos, bytes[2], bytes[3]);
    }

    /**
     * The high half goes to pos and the low half to pos + 4, the immediates of two consecutive
     * instructions. With bytes 11 22 33 44, lis receives 0x1122 and ori receives 0x3344.
     */
    private void patchHighAndLow(IMCodeBinary binary, int pos, long location) {
        // byte order is: 0x 11 22 33 44
        int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, location);

        binary.patchCode(pos,     bytes[0], bytes[1]);
        binary.patchCode(pos + 4, bytes[2], bytes[3]);
    }

    /**
     * Single-precision load into f31, with the same short-or-long offset choice as the integer
     * loads.
     */
    @Override
    public IMCodeBinary makeCodeForFloat(ReadMemoryToRegisterICode icode) {
        IMCodeBinary binary = new MCodeBinary();
        long location = icode.getVariableOffset();

        if(location >= Short.MIN_VALUE && location <= Short.MAX_VALUE) {
            binary.addBinaryCode(
                    0xC3, 0xF8, 0x00, 0x00);    // lfs f31, offset(r24)

            patchLowHalf(binary, 2, location);
        }else{

            binary.addBinaryCode(
                    0x3D, 0x60, 0x00, 0x00,	// lis r11,offset@h
                    0x61, 0x6B, 0x00, 0x00,    // ori r11,r11,offset@l
                    0x7F, 0xF8, 0x5C, 0x2E);    // lfsx f31,r24,r11

            patchHighAndLow(binary, 2, location);
        }


        return binary;
    }

    /**
     * Unlike the 64-bit case, the whole 8 bytes arrive in one instruction, so the full 16-bit
     * range check applies.
     */
    @Override
    public IMCodeBinary makeCodeForDouble(ReadMemoryToRegisterICode icode) {
        IMCodeBinary binary = new MCodeBinary();
        long location = icode.getVariableOffset();

        if(location >= Short.MIN_VALUE && location <= Short.MAX_VALUE) {
            binary.addBinaryCode(
                    0xCB, 0xF8, 0x00, 0x00);    // lfd f31, offset(r24)

            patchLowHalf(binary, 2, location);
        }else{

            binary.addBinaryCode(
                    0x3D, 0x60, 0x00, 0x00,	    // lis r11,offset@h
                    0x61, 0x6B, 0x00, 0x00,     // ori r11,r11,offset@l
                    0x7F, 0xF8, 0x5C, 0xAE);    // lfdx f31,r24,r11

            patchHighAndLow(binary, 2, location);
        }

        return binary;
    }
}
