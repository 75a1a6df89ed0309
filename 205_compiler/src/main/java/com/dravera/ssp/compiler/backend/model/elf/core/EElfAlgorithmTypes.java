/*
 * Names the relocation kinds by architecture, each with its own small integer id.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

public enum EElfAlgorithmTypes {
	R_386_32 (0),
	R_386_PC32 (1),
	R_68K_32 (2),
	R_68K_PC32 (3),
	R_PPC_ADDR16_HA(4),
	R_PPC_ADDR16_LO(5),
	R_ARM_ABS32(6),
	R_ARM_CALL(7),
	R_ARM_JMP24(8),
	R_ARM_MOVW_ABS_NC(9),
	R_ARM_MOVT_ABS(10);
	private int id;
	EElfAlgorithmTypes(int id){
		this.id = id;
	}
	
	public int getId(){
		return this.id;
	}
}
