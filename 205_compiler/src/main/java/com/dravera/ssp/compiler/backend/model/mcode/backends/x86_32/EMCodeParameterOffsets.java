/*
 * Fixed byte offsets for the x86-32 backend: three non-negative pointer slots and four negative
 * slots, each HIGH four bytes above its LOW.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32;

public enum EMCodeParameterOffsets {
    LOCAL_RAM_PTR(0x04),
    TASK_DATA_PTR(0x00),
    DEBUG_PTR(0x08),
    ACCU_64BIT_HIGH(-0x0c),
    ACCU_64BIT_LOW(-0x10),
    TEMP_64BIT_HIGH(-0x14),
    TEMP_64BIT_LOW(-0x18);

    private final int offset;

    private EMCodeParameterOffsets(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }
}
