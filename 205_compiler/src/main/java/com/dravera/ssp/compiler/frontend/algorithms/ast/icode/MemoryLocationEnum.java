/*
 * Eight memory location categories: local, local indirect, global and IO, each also with a
 * context-change variant.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icode;

public enum MemoryLocationEnum {

    MEMORY_LOCAL, MEMORY_LOCAL_INDIRECT, MEMORY_GLOBAL, MEMORY_IO, MEMORY_CONTEXT_CHANGE_LOCAL,
    MEMORY_CONTEXT_CHANGE_LOCAL_INDIRECT, MEMORY_CONTEXT_CHANGE_GLOBAL, MEMORY_CONTEXT_CHANGE_IO;
}
