package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Represents an empty instruction in the AST.
 */
public class EmptyInstruction
	extends AInstruction
{

	/**
	 * Default constructor.
	 */
	public EmptyInstruction()
	{
	}

	/**
	 * Only the token's text coordinates are taken. An empty instruction holds no further data.
	 */
	public EmptyInstruction(CToken ct)
	{
		this.setTextCoordinates(ct);
	}

	/**
	 * Part of the visitor pattern.
	 *
	 * @param walker
	 *            The walker to be called.
	 */
	@Override
	public void acceptWalker(IAstWalker walker)
	{
		// Other walker types ignore this node.
		if (walker instanceof IAstBaseWalker)
		{
			((IAstBaseWalker) walker).traverseEmptyInstruction(this);
		}
	}

}
