package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Represents an instruction using an expression as contained element in the AST.
 */
public class ExpressionInstruction
	extends AInstruction
{

	/** The contained instruction list. */
	private InstructionList instructionList;

	/**
	 * Operator of this instruction, set separately from the nested instruction list. It is null
	 * until setOperator is called.
	 */
	private AOperator operator;

	/**
	 * Default constructor.
	 */
	public ExpressionInstruction()
	{
	}

	/**
	 * Only the text coordinates come from the token. The operator and the nested list stay null
	 * until set.
	 */
	public ExpressionInstruction(CToken ct)
	{
		this.setTextCoordinates(ct);
	}

	/**
	 * The list is stored as given, so later changes made by the caller are visible through this
	 * instruction.
	 */
	public void setInstructionList(InstructionList instructionList)
	{
		this.instructionList = instructionList;
	}

	public InstructionList getInstructionList()
	{
		return instructionList;
	}

	public void setOperator(AOperator operator)
	{
		this.operator = operator;
	}

	public AOperator getOperator()
	{
		return this.operator;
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
			((IAstBaseWalker) walker).traverseExpressionInstruction(this);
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

		// Only the header and the source location are printed. The operator and the nested list
		// are left out.
		StringBuffer sb = new StringBuffer();

		sb.append("[ExpressionInstruction]\n");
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
