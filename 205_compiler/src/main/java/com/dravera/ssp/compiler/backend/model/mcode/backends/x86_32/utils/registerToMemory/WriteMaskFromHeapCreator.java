/*
 * Emits x86-32 code that loads a value from a heap variable slot, tests it for zero and, only when
 * it is non-zero, stores an all-ones pattern of the requested width. Every template begins with
 * the same six-byte load, whose displacement at PATCH_INDEX patchAddress fills from the variable
 * offset plus ADDRESS_SIZE. The byte after each je equals the number of store bytes that follow
 * it, so a zero value skips the entire store.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteMaskICode;

import java.nio.ByteOrder;

public class WriteMaskFromHeapCreator implements IReadAndWriteCodeCreator<WriteMaskICode> {

    /**
     * The displacement placeholder starts right after the two leading load bytes.
     */
    private static final int PATCH_INDEX = 2;
    private static final int ADDRESS_SIZE = 4; //4 bytes

    @Override
    public IMCodeBinary makeCodeFor8Bit(WriteMaskICode iCode) {
        MCodeBinary binary = new MCodeBinary(
                0x8B, 0x86, 0x00, 0x00, 0x00, 0x00, //mov eax, [variable + baseMemory]
                0x0B, 0xC0,                         //or eax, eax
                0x74, 0x03,                         //je (jump equal) 3 bytes further
                0xC6, 0x00, 0xFF                    //mov byte [var], FF
        );

        patchAddress(binary, iCode);

        return binary;
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(WriteMaskICode iCode) {
        MCodeBinary binary = new MCodeBinary(
                0x8B, 0x86, 0x00, 0x00, 0x00, 0x00, //mov eax, [variable + baseMemory]
                0x0B, 0xC0,                         //or eax, eax
                0x74, 0x05,                         //je (jump equal) 5 bytes further
                0x66, 0xC7, 0x00, 0xFF, 0xFF        //mov word [var], FFFF
        );

        patchAddress(binary, iCode);

        return binary;
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(WriteMaskICode iCode) {
        MCodeBinary binary = new MCodeBinary(
                0x8B, 0x86, 0x00, 0x00, 0x00, 0x00, //mov eax, [variable + baseMemory]
                0x0B, 0xC0,                         //or eax, eax
                0x74, 0x06,                         //je (jump equal) 6 bytes further
                0xC7, 0x00, 0xFF, 0xFF, 0xFF, 0xFF  //mov dword [var], FFFFFFFF
        );

        patchAddress(binary, iCode);

        return binary;
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(WriteMaskICode iCode) {
        // The jump distance 0x0D is 13, the six plus seven store bytes after it, so a zero value
        // skips both stores.
        MCodeBinary binary = new MCodeBinary(
                0x8B, 0x86, 0x00, 0x00, 0x00, 0x00,
                0x0B, 0xC0,
                0x74, 0x0D,
                0xC7, 0x00, 0xFF, 0xFF, 0xFF, 0xFF,
                0xC7, 0x40, 0x04, 0xFF, 0xFF, 0xFF, 0xFF
        );

        patchAddress(binary, iCode);

        return binary;
    }

    /**
     * Only the load's displacement is patched, and the store bytes stay fixed. The value written
     * is variableOffset + 4: for variable offset 16 the load reads from 20.
     */
    private void patchAddress(IMCodeBinary binary, WriteMaskICode iCode) {
        binary.patchCode(PATCH_INDEX, ByteOrderer.orderBytes(
                ByteOrder.LITTLE_ENDIAN,iCode.getVariableOffset() + ADDRESS_SIZE)
        );
    }

    @Override
    public IMCodeBinary makeCodeForFloat(WriteMaskICode iCode) {
        return null;
    }

    @Override
    public IMCodeBinary makeCodeForDouble(WriteMaskICode iCode) {
        return null;
    }
}
