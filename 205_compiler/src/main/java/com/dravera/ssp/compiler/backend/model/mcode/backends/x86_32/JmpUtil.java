package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;

import java.nio.ByteOrder;

public class JmpUtil {

    public JmpUtil() {
    }

    /**
     * Patches the 8 Bit displacement of a jump at the given offset, so that it
     * jumps to the given absolute position.
     *
     * @param binary          Binary code containing the jump placeholder
     * @param offset          Offset of the displacement placeholder
     * @param absoluteJmpAddr Jump to this absolute address
     */
    public static void create8BitJmp(IMCodeBinary binary, int offset, int absoluteJmpAddr) {
        // Distance counts from the byte after the one-byte displacement, so a placeholder at 10
        // with target 20 gives 9. Only the least significant byte is kept, so distances outside
        // -128..127 wrap.
        int distance = absoluteJmpAddr - offset - 1;

        // Encode distance to 2s complement binary code
        int displacement = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, distance)[0];

        // Replace Place holder with actual distance
        binary.patchCode(offset, displacement);
    }

    /**
     * Patches the displacement of a jump at the given offset, so that it
     * jumps to the given absolute position.
     *
     * @param binary          Binary code containing the jump placeholder
     * @param offset          Offset of the displacement placeholder
     * @param absoluteJmpAddr Jump to this absolute address
     */
    public static void create16BitJmp(IMCodeBinary binary, int offset, int absoluteJmpAddr) {
        // Distance counts from the end of a four-byte displacement, so a placeholder at 10 with
        // target 30 gives 16. Every byte orderBytes returns is patched, starting at offset.
        int distance = absoluteJmpAddr - offset - 4;

        // Encode distance to 2s complement binary code
        int[] displacement = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, distance);

        // Replace Place holder with actual distance
        binary.patchCode(offset, displacement);
    }
}
