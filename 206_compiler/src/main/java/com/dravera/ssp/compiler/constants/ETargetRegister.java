package com.dravera.ssp.compiler.constants;

/**
 * The register a load or store of the intermediate code uses: the accumulator, the temporary
 * register or the address register. Stored in the code listing by name (valueOf).
 */
public enum ETargetRegister {
	ACCU,
	TEMP,
	ADDRESS
}
