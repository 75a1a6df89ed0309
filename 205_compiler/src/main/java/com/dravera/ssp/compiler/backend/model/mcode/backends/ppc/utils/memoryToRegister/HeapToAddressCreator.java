/*
 * Builds PowerPC code that loads one 32-bit word into r30 from the address in r24 plus the
 * intermediate code's variable offset. Every operand size produces the same code, so all six
 * makeCodeFor methods delegate to buildCode. When the offset fits a signed 16-bit displacement, a
 * single lwz is emitted. Otherwise the offset is built in r11 with lis and ori and read with lwzx,
 * which overwrites r11.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;

import java.nio.ByteOrder;

/**
 * This class implements the code creation for heap to address moves
 *
 */
public class HeapToAddressCreator implements IReadAndWriteCodeCreator<ReadMemoryToRegisterICode> {


    /**
     * The requested size does not change the output: even 8-bit and double requests load a full
     * word into r30.
     */
    @Override
    public IMCodeBinary makeCodeFor8Bit(ReadMemoryToRegisterICode icode) {
        return buildCode(icode);
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(ReadMemoryToRegisterICode icode) {
        return buildCode(icode);
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(ReadMemoryToRegisterICode icode) {
        return buildCode(icode);
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(ReadMemoryToRegisterICode icode) {
        return buildCode(icode);
    }


    @Override
    public IMCodeBinary makeCodeForFloat(ReadMemoryToRegisterICode icode) {
        return buildCode(icode);
    }

    @Override
    public IMCodeBinary makeCodeForDouble(ReadMemoryToRegisterICode icode) {
        return buildCode(icode);
    }


    /**
     * An offset such as 70000 fails the 16-bit check and takes the three-instruction form.
     */
    private IMCodeBinary buildCode(ReadMemoryToRegisterICode icode) {

        long location = icode.getVariableOffset();
        IMCodeBinary binary = new MCodeBinary();

        if(location >= Short.MIN_VALUE && location <= Short.MAX_VALUE) {
            binary.addBinaryCode(
                    0x83, 0xD8, 0x00, 0x00);    // lwz r30, offset(r24)

            // Position 2 is the displacement field of lwz.
            patchLowHalf(binary, 2, location);
        }else{

            binary.addBinaryCode(
                    0x3D, 0x60, 0x00, 0x00,	// lis r11,offset@h
                    0x61, 0x6B, 0x00, 0x00,    // ori r11,r11,offset@l
                    0x7F, 0xD8, 0x58, 0x2E);    // lwzx r30,r24,r11

            patchHighAndLow(binary, 2, location);
        }

        return binary;
    }


    /**
     * Writes the low 16 bits of the ordered offset into the immediate at pos.
     */
    private void patchLowHalf(IMCodeBinary binary, int pos, long location) {
        int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, location);
        binary.patchCode(pos, bytes[2], bytes[3]);
    }

    /**
     * The high half goes to pos for lis and the low half to pos + 4 for ori.
     */
    private void patchHighAndLow(IMCodeBinary binary, int pos, long location) {
        // byte order is: 0x 11 22 33 44
        int[] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, location);

        binary.patchCode(pos,     bytes[0], bytes[1]);
        binary.patchCode(pos + 4, bytes[2], bytes[3]);
    }
}
