/*
 * Converts an x86 ELF relocation type number into the shared algorithm enum: 1 becomes R_386_32, 2
 * becomes R_386_PC32, and every other number, such as 4, comes back as null.
 */
package com.dravera.ssp.compiler.backend.model.elf.x86_32;

import com.dravera.ssp.compiler.backend.model.elf.core.EElfAlgorithmTypes;

/**
 * Relocation codes for the INTEL X86 CPU family with 32 Bit architecture.
 */
public class X86_32RelocationTypes {

	public static final int RELOC_386_32 = 1;
	public static final int RELOC_386_PC32 = 2;

	public static EElfAlgorithmTypes getAlgorithm(int relocationType) {
		EElfAlgorithmTypes algorithmType = null;
		switch (relocationType) {
		case RELOC_386_32:
			algorithmType = EElfAlgorithmTypes.R_386_32;
			break;
		case RELOC_386_PC32:
			algorithmType = EElfAlgorithmTypes.R_386_PC32;
		}
		return algorithmType;
	}
}
