package com.dravera.ssp.compiler.frontend.model.ast.symbols;

/**
 * The access an access path grants: none given, READ_ONLY or READ_WRITE.
 */
public enum AccessDirectionEnum {
	NONE,
	READ_ONLY,
	READ_WRITE
}
