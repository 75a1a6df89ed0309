/*
 * Builds x86-32 machine code that reads a stack variable into the temporary. For 8-, 16- and
 * 32-bit values the target is edx, dl or dx. For 64-bit and float values the data is copied
 * through eax into the TEMP_64BIT slots of EMCodeParameterOffsets. It follows the same
 * template-then-patch steps as the accumulator reader and differs only in the register field and
 * the target slots.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;

import java.nio.ByteOrder;

public class StackToTempCreator implements IReadAndWriteCodeCreator<ReadMemoryToRegisterICode> {

    @Override
    public IMCodeBinary makeCodeFor8Bit(ReadMemoryToRegisterICode iCode) {

        // ModRM 0x95 encodes mod 10, reg edx and base ebp, so the 32-bit displacement fills bytes
        // 2 to 5.
        MCodeBinary result = new MCodeBinary(
                0x8A, 0x95, 0x0,0x0,0x0,0x0            // mov dl, [ebp+XX]	; short reg mem/reg
        );

        patchStackOffset(result, iCode, 2);

        return result;
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(ReadMemoryToRegisterICode iCode) {

        MCodeBinary result = new MCodeBinary(
                0x66, 0x8B, 0x95, 0x0,0x0,0x0,0x0     //mov dx, [ebp+xx]
        );

        // The displacement starts at index 3 because the 0x66 prefix comes before opcode and
        // ModRM.
        patchStackOffset(result, iCode, 3);

        return result;
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(ReadMemoryToRegisterICode iCode) {

        // mov edx, [ebp+XX]
        MCodeBinary result = new MCodeBinary(
                0x8B, 0x95, 0x0,0x0,0x0,0x0
        );

        patchStackOffset(result, iCode, 2);

        return result;
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(ReadMemoryToRegisterICode iCode) {
        // The bytes to patch sit at index 2 (low read), 8 (low store, one byte), 11 (high read)
        // and 17 (high store, one byte).
        MCodeBinary result = new MCodeBinary(
                0x8B, 0b10000101, 0x00,0x00,0x00,0x00,             //mov eax, [ebp+x] 				; low
                0x89, 0b01000101, 0x00,    		                //mov [ebp+x], eax
                0x8B, 0b10000101, 0x00,0x00,0x00,0x00,             //mov eax, [ebp+x] 				; high
                0x89, 0b01000101, 0x00    		                //mov [ebp+x], eax
        );

        int[] tempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset());
        int[] tempHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset());
        long stackOffset = computeStackOffset(iCode);
        int[] offsetLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, stackOffset);
        // The high half is read four bytes above the low half.
        int[] offsetHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, stackOffset+4);

        result.patchCode(2, offsetLow);
        // Each store takes an 8-bit displacement, so only the first element of each ordered temp
        // offset is written.
        result.patchCode(8, tempLow[0]);
        result.patchCode(11, offsetHigh);
        result.patchCode(17, tempHigh[0]);

        return result;
    }

    /**
     * Writes the computed displacement into the template starting at the given byte index.
     */
    private void patchStackOffset(IMCodeBinary result, ReadMemoryToRegisterICode iCode, int offset) {
        final long stackOffset = computeStackOffset(iCode);
        int[] offsetBytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, stackOffset);
        result.patchCode(offset, offsetBytes);
    }

    private long computeStackOffset(ReadMemoryToRegisterICode iCode) {
        // For example, a variable offset of 32 with a stack size of 0 gives 32 - 8 - 16 - 0 = 8.
        return iCode.getVariableOffset() - 8 - 4 * 4 - iCode.getStackSize();
    }

    @Override
    public IMCodeBinary makeCodeForFloat(ReadMemoryToRegisterICode iCode) {
        // A float occupies one word, so only the low read and the store into the low temp slot are
        // emitted.
        MCodeBinary result = new MCodeBinary(
                0x8B, 0b10000101, 0x00,0x00,0x00,0x00,             //mov eax, [ebp+x] 				; low
                0x89, 0b01000101, 0x00    		                //mov [ebp+x], eax
        );

        int[] tempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
                EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset());
        long stackOffset = computeStackOffset(iCode);
        int[] offset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, stackOffset);

        result.patchCode(2, offset);
        result.patchCode(8, tempLow[0]);

        return result;
    }

    @Override
    public IMCodeBinary makeCodeForDouble(ReadMemoryToRegisterICode iCode) {
        //TODO: implement
        return null;
    }
}
