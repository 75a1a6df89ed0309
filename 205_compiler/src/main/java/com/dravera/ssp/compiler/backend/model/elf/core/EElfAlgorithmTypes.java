package com.dravera.ssp.compiler.backend.model.elf.core;

/**
 * Relocation kinds numbered 0 to 5 in declaration order; getId returns that number.
 */
public enum EElfAlgorithmTypes {
	R_386_32 (0),
	R_386_PC32 (1),
	R_68K_32 (2),
	R_68K_PC32 (3),
	R_PPC_ADDR16_HA(4),
	R_PPC_ADDR16_LO(5);
	private int id;
	EElfAlgorithmTypes(int id){
		this.id = id;
	}
	
	public int getId(){
		return this.id;
	}
}
