package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.memoryToRegister;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadRegisterIndirectICode;

import java.nio.ByteOrder;

/**
 * Emits loads through the address held in edi. Narrow widths land in dl, dx or edx; 64-bit and
 * float values are copied through eax into the temp slots addressed from ebp, so eax is
 * overwritten.
 */
public class LoadTempIndirectCreator implements IReadAndWriteCodeCreator<LoadRegisterIndirectICode> {
    @Override
    public IMCodeBinary makeCodeFor8Bit(LoadRegisterIndirectICode iCode) {
        IMCodeBinary result = new MCodeBinary(
                 // mov dl, [edi]		; short reg/mem
                0x8A, 0b00010111
        );

        return result;
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(LoadRegisterIndirectICode iCode) {
        IMCodeBinary result = new MCodeBinary(
                // mov dx, [edi]		; short reg/mem
                0x66, 0x8B, 0b00010111
        );

        return result;
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(LoadRegisterIndirectICode iCode) {
        IMCodeBinary result = new MCodeBinary(
                // MOV edx, [edi]
                0x8B, 0b00010111  //mov edx, memory ptr of edi
        );

        return result;
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(LoadRegisterIndirectICode iCode) {

        // Each 0x89 with ModRM 0b01000101 stores eax at ebp plus a one-byte displacement; those
        // bytes sit at indices 4 and 10 and are patched below. The high word is read from [edi+4]
        // because the value is laid out low word first.
        IMCodeBinary result = new MCodeBinary(
                //Load low mov eax, [edi]
                0x8B, 0b00000111,
                //Save low mov [ebp + TEMP_LOW_OFFSET], eax
                0x89, 0b01000101, 0x00,
                //Load high mov eax, [edi+4]
                0x8B, 0b01000111, 0x04,
                // Save high mov [ebp + TEMP_HIGH_OFFSET], eax
                0x89, 0b01000101, 0x00
        );

        //patch temp low address
        int[] tempLowAddress = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset());
        // Only element 0 of the ordered offset is written, so each temp offset must fit a signed
        // byte, -128 to 127.
        result.patchCode(4, tempLowAddress[0]);

        //patch temp high address
        int[] tempHighAddress = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset());
        result.patchCode(10, tempHighAddress[0]);

        return result;
    }

    @Override
    public IMCodeBinary makeCodeForFloat(LoadRegisterIndirectICode iCode) {

        // A float fills one 32-bit word, so only the low temp slot is written.
        IMCodeBinary result = new MCodeBinary(

                //Load low mov eax, [edi]
                0x8B, 0b00000111,
                //Save low mov [ebp + TEMP_LOW_OFFSET], eax
                0x89, 0b01000101, 0x00

        );

        //patch temp low address
        int[] tempLowAddress = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset());
        result.patchCode(4, tempLowAddress[0]);

        return result;
    }

    @Override
    public IMCodeBinary makeCodeForDouble(LoadRegisterIndirectICode iCode) {
        //TODO: implement
        return null;
    }
}
