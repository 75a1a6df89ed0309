package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Base of the variables the compiler keeps on the stack of a POU call, such as its temporary
 * variables; the walkers visit them as variables, so each becomes an element of its POU's type.
 */
public abstract class AStackVariable extends Variable {

	private static final long serialVersionUID = 1L;

	public AStackVariable() {
		super();
	}

	public AStackVariable(String name) {
		super(name);
	}

	public AStackVariable(String name, CToken token) {
		super(name, token);
	}
}
