package com.dravera.ssp.compiler.frontend.algorithms.ast.icode;

/**
 * This enum describe the context of a icode generation, for example: when we are generating code for
 * an assignment, then we have two parts of it. First, we need read values and load them to the memory
 * or push them to the expression stack. Second, we need to write the result back to the memory.
 */
public enum GenerationContextEnum {

    /**
     * NONE marks no assignment phase; the other two mark the read and write phases.
     */
    NONE, ASSIGN_READ_VALUES, ASSIGN_WRITE_VALUES;
}
