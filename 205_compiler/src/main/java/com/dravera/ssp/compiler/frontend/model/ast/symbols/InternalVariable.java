/*
 * An ASymbol built from a name only, without a source token; IAstBaseWalker implementations visit
 * it through traverseInternalVariable, and other walkers skip it.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

public class InternalVariable extends ASymbol {
	public InternalVariable(final String identifier){
		super(identifier);
	}

	@Override
	public void acceptWalker(final IAstWalker walker) {
		if(walker instanceof IAstBaseWalker) {
			((IAstBaseWalker) walker).traverseInternalVariable(this);
		}
	}
}
