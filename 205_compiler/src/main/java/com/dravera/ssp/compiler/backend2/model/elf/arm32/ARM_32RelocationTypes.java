package com.dravera.ssp.compiler.backend2.model.elf.arm32;

import com.dravera.ssp.compiler.backend.model.elf.core.EElfAlgorithmTypes;

/**
 * The ARM relocation types (the codes of the ARM ELF supplement) that the code generator resolves.
 */
public class ARM_32RelocationTypes {

	public static final int RELOC_ARM_ABS32 = 2;
	public static final int RELOC_ARM_CALL = 28;
	public static final int RELOC_ARM_JUMP24 = 29;
	public static final int RELOC_ARM_MOVW_ABS_NC = 43;
	public static final int RELOC_ARM_MOVT_ABS = 44;

	/**
	 * The resolution of the relocation type, or null for a type not resolved here.
	 */
	public static EElfAlgorithmTypes getAlgorithm(int relocationType) {
		switch (relocationType) {
		case RELOC_ARM_ABS32:
			return EElfAlgorithmTypes.R_ARM_ABS32;
		case RELOC_ARM_CALL:
			return EElfAlgorithmTypes.R_ARM_CALL;
		case RELOC_ARM_JUMP24:
			return EElfAlgorithmTypes.R_ARM_JMP24;
		case RELOC_ARM_MOVW_ABS_NC:
			return EElfAlgorithmTypes.R_ARM_MOVW_ABS_NC;
		case RELOC_ARM_MOVT_ABS:
			return EElfAlgorithmTypes.R_ARM_MOVT_ABS;
		default:
			return null;
		}
	}
}
