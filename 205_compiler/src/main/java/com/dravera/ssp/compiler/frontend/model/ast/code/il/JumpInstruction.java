package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Represents an jump instruction in the AST.
 */
public class JumpInstruction
	extends AInstruction
{

	/** Contains the target of the jump. */
	public JumpLabel jumpLabel;

	/**
	 * A modifier flag that indicates a conditional execution conditioned by the accu in the prior instruction.
	 */
	private boolean modC = false;

	/**
	 * A modifier flag that indicates a conditional execution conditioned by the inverted accu in the prior instruction.
	 */
	private boolean modCN = false;

	/** Symbol for the jump condition */
	private ISymbol jumpCondition;

	/**
	 * Default constructor.
	 */
	public JumpInstruction()
	{
	}

	/**
	 * Constructor.
	 *
	 * @param ct
	 *            The token corresponding to this statement.
	 */
	public JumpInstruction(CToken ct)
	{
		// Only the text coordinates come from the token. The target label has to be set
		// separately.
		this.setTextCoordinates(ct);
	}

	/**
	 * @return the modC
	 */
	public boolean isModC()
	{
		return modC;
	}

	/**
	 * @param modC
	 *            the modC to set
	 */
	public void setModC(boolean modC)
	{
		this.modC = modC;
	}

	/**
	 * @return the unconditional
	 */
	public boolean isUnconditional()
	{
		// Unconditional means neither modifier is set. The setters do not stop both from being
		// true.
		return !modC && !modCN;
	}

	/**
	 * @return the modCN
	 */
	public boolean isModCN()
	{
		return modCN;
	}

	/**
	 * @param modCN
	 *            the modCN to set
	 */
	public void setModCN(boolean modCN)
	{
		this.modCN = modCN;
	}

	/**
	 * Sets the target of the jump.
	 *
	 * @param jumpLabel
	 *            Target to be jumped to.
	 */
	public void setJumpLabel(JumpLabel jumpLabel)
	{
		// The public field can also be written directly, which bypasses this setter.
		this.jumpLabel = jumpLabel;
	}

	/**
	 * Gets the target of the jump.
	 *
	 * @return Gets the jump target.
	 */
	public JumpLabel getJumpLabel()
	{
		// Null until a label is set.
		return jumpLabel;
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
		if (walker instanceof IAstBaseWalker)
		{
			((IAstBaseWalker) walker).traverseJumpInstruction(this);
		}
	}

	/**
	 * Concatenates the text representation of the statement
	 *
	 * @return Detailed textual description of the statement.
	 */
	@Override
	public String toString()
	{

		// Only the header and the location are printed. The target and modifiers are left out.
		StringBuffer sb = new StringBuffer();

		sb.append("[JumpInstruction]\n");
		sb.append(this.getClass().toString() + "\n");

		SourceLocation sl = this.getLocation();
		if (sl != null)
		{
			sb.append(sl.toString());
		}
		else
		{
			sb.append("[No source location available]");
		}

		return sb.toString();
	}

	/**
	 * Sets the symbol for the jump condition.
	 *
	 * @param jumpCondition
	 *            the new jump condition
	 */
	public void setJumpCondition(ISymbol jumpCondition)
	{
		this.jumpCondition = jumpCondition;
	}

	/**
	 * Returns the symbol of the jump condition.
	 *
	 * @return the jump condition
	 */
	public ISymbol getJumpCondition()
	{
		return jumpCondition;
	}

}
