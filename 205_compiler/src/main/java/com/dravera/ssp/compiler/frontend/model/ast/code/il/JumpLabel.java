package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.tools.HashCodeUtil;

/**
 * Represents a jump label in the AST.
 */
public class JumpLabel
	extends AAstNode
{

	/** Name of the jump label. */
	private String labelName;

	/**
	 * Sets the name of the jump label.
	 *
	 * @param labelName
	 *            Name of the jump label.
	 */
	public void setJumpLabel(String labelName)
	{
		// This name is what equals compares, ignoring case.
		this.labelName = labelName;
	}

	/**
	 * Returns the name of the jump label.
	 *
	 * @return Jump label name.
	 */
	public String getLabelName()
	{
		return labelName;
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
			((IAstBaseWalker) walker).traverseJumpLabel(this);
		}
	}

	/**
	 * Equals method, checks only from this object to the given object, not the other way round
	 */
	@Override
	public boolean equals(Object o)
	{
		// Check if the parameter is a JumpLabel too
		if (o.getClass() != this.getClass())
		{
			// The problem is recorded on this label, not on the argument. Because classes are
			// compared exactly, an instance of a subclass also ends up here.
			this.addProblem(EProblemType.INTERNAL_ERROR, "Equals on a JumpLabel not called with another JumpLabel");
			return false;
		}

		// Compare the jump label names
		if (((JumpLabel) o).getLabelName().equalsIgnoreCase(this.getLabelName()))
		{
			// Names match case-insensitively, e.g. "Loop" equals "LOOP".
			return true;
		}
		else
		{
			return false;
		}

	}

	/**
	 * Hash code consistent with equals, ignoring the case of the label name.
	 */
	@Override
	public int hashCode()
	{
		return HashCodeUtil.hashIgnoreCase(0, labelName);
	}

	/**
	 * Concatenates the text representation of the statement
	 *
	 * @return Detailed textual description of the statement.
	 */
	@Override
	public String toString()
	{

		StringBuffer sb = new StringBuffer();

		sb.append("[JumpLabel]\n");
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
