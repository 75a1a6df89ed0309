package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * The type class of a type not known (yet).
 */
public class ClassUndefined extends Any {

	private static final ClassUndefined INSTANCE = new ClassUndefined();

	protected ClassUndefined() {
	}

	public static ClassUndefined getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean isUndefined() {
		return true;
	}
}
