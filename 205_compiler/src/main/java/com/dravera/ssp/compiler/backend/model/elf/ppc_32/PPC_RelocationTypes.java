/*
 * Maps a PowerPC ELF relocation type code to the shared algorithm enum: 4 yields R_PPC_ADDR16_LO,
 * 6 yields R_PPC_ADDR16_HA, and other codes yield null. Code 4 means a different relocation here
 * than in the M68K mapping, so the caller must use the mapping for the file's architecture.
 */
package com.dravera.ssp.compiler.backend.model.elf.ppc_32;

import com.dravera.ssp.compiler.backend.model.elf.core.EElfAlgorithmTypes;

/**
 * Relocation codes for the PowerPC 32-Bit architectures.
 */
public class PPC_RelocationTypes {
	public static final int RELOC_PPC_ADDR16_LO = 4;
	public static final int RELOC_PPC_ADDR16_HA = 6;

	public static EElfAlgorithmTypes getAlgorithm(int relocationType) {
		EElfAlgorithmTypes algorithmType = null;
		switch (relocationType) {
		case RELOC_PPC_ADDR16_LO:
			algorithmType = EElfAlgorithmTypes.R_PPC_ADDR16_LO;
			break;
		case RELOC_PPC_ADDR16_HA:
			algorithmType = EElfAlgorithmTypes.R_PPC_ADDR16_HA;
			break;
		}
		return algorithmType;
	}
}
