/*
 * Emits x86-32 code that loads a value from a stack slot, tests it for zero and, only when it is
 * non-zero, stores an all-ones pattern of the requested width. Each width's template shares the
 * same leading six-byte load, patched at PATCH_INDEX by patchStackAddress. That displacement is
 * the ICode's variable offset, shifted by fixed frame sizes and the stack size, plus ADDRESS_SIZE.
 * The byte after each je matches the length of the store that follows, so a zero value falls past
 * it.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.utils.registerToMemory;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.IReadAndWriteCodeCreator;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteMaskICode;

import java.nio.ByteOrder;

public class WriteMaskFromStackCreator implements IReadAndWriteCodeCreator<WriteMaskICode> {

    /**
     * This is where the four-byte displacement of the load begins, after its two opcode bytes.
     */
    private static final int PATCH_INDEX = 2;
    private static final int ADDRESS_SIZE = 4; // 4 byte

    @Override
    public IMCodeBinary makeCodeFor8Bit(WriteMaskICode iCode) {
        // Differs from the heap variant only in the addressing byte (0x85 instead of 0x86) and in
        // how the displacement is computed.
        MCodeBinary binary = new MCodeBinary(
                0x8B, 0x85, 0x00, 0x00, 0x00, 0x00, //mov eax, [variable + stackSize]
                0x0B, 0xC0,                         //or eax, eax
                0x74, 0x03,                         //je (jump equal) 3 bytes further
                0xC6, 0x00, 0xFF                    //mov byte [var], FF
        );

        patchStackAddress(binary, iCode);

        return binary;
    }

    @Override
    public IMCodeBinary makeCodeFor16Bit(WriteMaskICode iCode) {
        MCodeBinary binary = new MCodeBinary(
                0x8B, 0x85, 0x00, 0x00, 0x00, 0x00, //mov eax, [variable + stackSize]
                0x0B, 0xC0,                         //or eax, eax
                0x74, 0x05,                         //je (jump equal) 5 bytes further
                0x66, 0xC7, 0x00, 0xFF, 0xFF        //mov word [var], FFFF
        );

        patchStackAddress(binary, iCode);

        return binary;
    }

    @Override
    public IMCodeBinary makeCodeFor32Bit(WriteMaskICode iCode) {
        MCodeBinary binary = new MCodeBinary(
                0x8B, 0x85, 0x00, 0x00, 0x00, 0x00, //mov eax, [variable + stackSize]
                0x0B, 0xC0,                         //or eax, eax
                0x74, 0x06,                         //je (jump equal) 6 bytes further
                0xC7, 0x00, 0xFF, 0xFF, 0xFF, 0xFF  //mov dword [var], FFFFFFFF
        );

        patchStackAddress(binary, iCode);

        return binary;
    }

    @Override
    public IMCodeBinary makeCodeFor64Bit(WriteMaskICode iCode) {
        // 0x0D = 13 covers both trailing stores (six plus seven bytes), so a zero value skips the
        // whole 64-bit write.
        MCodeBinary binary = new MCodeBinary(
                0x8B, 0x85, 0x00, 0x00, 0x00, 0x00,
                0x0B, 0xC0,
                0x74, 0x0D,
                0xC7, 0x00, 0xFF, 0xFF, 0xFF, 0xFF,
                0xC7, 0x40, 0x04, 0xFF, 0xFF, 0xFF, 0xFF
        );

        patchStackAddress(binary, iCode);

        return binary;
    }

    private void patchStackAddress(IMCodeBinary binary, WriteMaskICode iCode) {
        // The stack size is subtracted here, whereas TempToStackCreator adds it. For variable
        // offset 4 and stack size 32: 4 - 8 - 16 - 32 = -52, and adding ADDRESS_SIZE gives -48,
        // which is written little-endian at PATCH_INDEX.
        int RBP_BACKUP = 8;
        long offset = iCode.getVariableOffset() - RBP_BACKUP - 8 * 2 - iCode.getStackSize();
        binary.patchCode(PATCH_INDEX, ByteOrderer.orderBytes(
                ByteOrder.LITTLE_ENDIAN,offset + ADDRESS_SIZE)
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
