package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * This class represents a temporary variable.
 */
public class TemporaryVariable extends AStackVariable {

	private static final long serialVersionUID = 6735127969256014241L;

	/**
	 * Default constructor.
	 */
	public TemporaryVariable() {
		super();
	}

	/**
	 * Constructor with name.
	 */
	public TemporaryVariable(String name) {
		super(name);
	}

	/**
	 * Constructor with name and source location.
	 */
	public TemporaryVariable(String name, CToken token) {
		// The token must not be null here, because its A-only flag is read right after the
		// superclass constructor. The flag is only ever set, never cleared.
		super(name, token);

		/* a-only channel */
		if (token.isChannelAOnly()) {
			setChannelAonly();
		}
	}

	@Override
	public void acceptWalker(IAstWalker astWalker) {
		// Walkers that do not implement IAstBaseWalker skip this node without an error.
		if (astWalker instanceof IAstBaseWalker) {
			((IAstBaseWalker)astWalker).traverseTemporaryVariable(this);
		}
	}
}
