/*
 * Marker for relocation entries with an addend, a subtype of the plain relocation entry.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

public interface IElfRelaEntry extends IElfRelEntry {
}
