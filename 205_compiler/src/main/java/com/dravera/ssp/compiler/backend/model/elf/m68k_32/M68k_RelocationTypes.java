/*
 * Translates a raw M68K ELF relocation type code into the shared algorithm enum: 1 gives R_68K_32,
 * 4 gives R_68K_PC32, and any other code, for example 2, gives null, which callers must handle.
 */
package com.dravera.ssp.compiler.backend.model.elf.m68k_32;

import com.dravera.ssp.compiler.backend.model.elf.core.EElfAlgorithmTypes;

/**
 * Relocation codes for the MOTOROLA M68K CPU family with 32 Bit architecture.
 */
public class M68k_RelocationTypes {

	public static final int RELOC_68K_32 = 1;
	public static final int RELOC_68K_PC32 = 4;

	public static EElfAlgorithmTypes getAlgorithm(int relocationType) {
		EElfAlgorithmTypes algorithmType = null;
		switch (relocationType) {
		case RELOC_68K_32:
			algorithmType = EElfAlgorithmTypes.R_68K_32;
			break;
		case RELOC_68K_PC32:
			algorithmType = EElfAlgorithmTypes.R_68K_PC32;
			break;
		}
		return algorithmType;
	}
}
