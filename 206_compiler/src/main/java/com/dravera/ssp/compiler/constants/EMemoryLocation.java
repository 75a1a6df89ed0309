package com.dravera.ssp.compiler.constants;

/**
 * Where a load or store of the intermediate code addresses its variable: the instance data on the
 * heap or the task's stack. Stored in the code listing by name (valueOf).
 */
public enum EMemoryLocation {
	HEAP,
	STACK
}
