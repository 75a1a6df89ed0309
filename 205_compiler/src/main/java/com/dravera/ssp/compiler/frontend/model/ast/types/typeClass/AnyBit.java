package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * The type class ANY_BIT: BOOL, BYTE, WORD, DWORD and LWORD.
 */
public class AnyBit extends AnyElementary {

	private static final AnyBit INSTANCE = new AnyBit();

	protected AnyBit() {
	}

	public static AnyBit getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean isAnyBit() {
		return true;
	}
}
