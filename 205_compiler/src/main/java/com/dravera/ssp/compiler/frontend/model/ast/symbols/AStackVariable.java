package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Base of the symbols the compiler keeps on the stack of a POU call, such as its temporary
 * variables.
 */
public abstract class AStackVariable extends ASymbol {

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
