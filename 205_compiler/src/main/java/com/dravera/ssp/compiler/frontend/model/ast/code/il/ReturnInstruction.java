package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Represents a return instruction in the AST.
 */
public class ReturnInstruction
	extends AInstruction
{

	/**
	 * A modifier flag that indicates a conditional execution conditioned by the accu in the prior instruction.
	 */
	private boolean modC = false;

	/**
	 * A modifier flag that indicates a conditional execution conditioned by the inverted accu in the prior instruction.
	 */
	private boolean modCN = false;

	/** Symbol for the return condition */
	private ISymbol returnCondition;

	/**
	 * Default constructor.
	 */
	public ReturnInstruction()
	{
	}

	/**
	 * Only the text coordinates are taken from the token. The modifiers stay false and the
	 * condition stays null.
	 */
	public ReturnInstruction(CToken ct)
	{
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
	 * @return the unconditional
	 */
	public boolean isUnconditional()
	{
		// Unconditional means neither modifier is set. The setters do not stop both from being
		// true.
		return !modC && !modCN;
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
			((IAstBaseWalker) walker).traverseReturnInstruction(this);
		}
	}

	/**
	 * Sets the symbol for the return condition.
	 *
	 * @param returnCondition
	 *            Return condition to be set.
	 */
	public void setReturnCondition(ISymbol returnCondition)
	{
		// Stored as given. It is null until set.
		this.returnCondition = returnCondition;
	}

	/**
	 * Gets the symbol for the return condition.
	 *
	 * @return Return condition.
	 */
	public ISymbol getReturnCondition()
	{
		return returnCondition;
	}

	/**
	 * Concatenates the text representation of the statement
	 *
	 * @return Detailed textual description of the statement.
	 */
	@Override
	public String toString()
	{

		// Only the header and the location are printed. The modifiers and condition are left out.
		StringBuffer sb = new StringBuffer();

		sb.append("[ReturnInstruction]\n");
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

}
