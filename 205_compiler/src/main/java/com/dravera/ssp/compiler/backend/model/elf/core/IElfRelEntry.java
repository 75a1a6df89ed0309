/*
 * Marker type for relocation entries, which ElfRelocationTable requires.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

public interface IElfRelEntry {
}
