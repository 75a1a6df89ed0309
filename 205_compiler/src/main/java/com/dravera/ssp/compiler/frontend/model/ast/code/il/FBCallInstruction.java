package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;

import java.util.Vector;

/**
 * Represents a function block call in the AST.
 */
public class FBCallInstruction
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

	/** Reference to the function block. */
	private PouReference fbReference;

	/** Formal parameters. */
	private Vector<ParameterAssignment> parameterAssignments;

	/** Operand list of non formal call */
	private Vector<Expression> operandList;

	/** Symbol for the call condition */
	private ISymbol callCondition;

	/** Signals if this is a formal or non-formal call */
	private boolean formal = true;

	/**
	 * Default constructor.
	 */
	public FBCallInstruction()
	{
		// Both lists start empty rather than null, so callers can add to them directly. The
		// setters can later replace them, with null as well.
		super();
		parameterAssignments = new Vector<ParameterAssignment>();
		operandList = new Vector<Expression>();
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
		// A call counts as unconditional only if neither modifier is set. The setters do not keep
		// the two flags exclusive, so both can be true at once.
		return !modC && !modCN;
	}

	/**
	 * @return the formal
	 */
	public boolean isFormal()
	{
		// Defaults to true here. FunctionCallInstruction defaults to non-formal.
		return formal;
	}

	/**
	 * @param formal
	 *            the formal to set
	 */
	public void setFormal(boolean formal)
	{
		this.formal = formal;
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
			((IAstBaseWalker) walker).traverseFBCallInstruction(this);
		}
	}

	/**
	 * Null until setFBReference is called.
	 */
	public PouReference getFBReference()
	{
		return fbReference;
	}

	/**
	 * Sets the reference to the function block.
	 *
	 * @param reference
	 *            Reference to the function block type.
	 */
	public void setFBReference(PouReference reference)
	{
		this.fbReference = reference;
	}

	/**
	 * Sets the list of all parameter assignments. Outgoing parameters must be already sorted and mapped to the according target expressions.
	 *
	 * @param parameterAssignments
	 *            List of all parameter assignments.
	 */
	public void setParameterAssignments(Vector<ParameterAssignment> parameterAssignments)
	{
		// The vector is stored as given, so outgoing parameters must already be sorted and mapped
		// before this call.
		this.parameterAssignments = parameterAssignments;
	}

	/**
	 * @return List of all parameter assignments.
	 */
	public Vector<ParameterAssignment> getParameterAssignments()
	{
		return parameterAssignments;
	}

	/**
	 * Sets the operand list.
	 *
	 * @param operandList
	 *            The operand list
	 */
	public void setOperandList(Vector<Expression> operandList)
	{
		// Used for non-formal calls. Formal calls carry their arguments in the parameter
		// assignments instead.
		this.operandList = operandList;
	}

	/**
	 * @return The operand list
	 */
	public Vector<Expression> getOperandList()
	{
		return operandList;
	}

	/**
	 * Concatenates the text representation of a function block call
	 *
	 * @return Detailed textual description of a function block call
	 */
	@Override
	public String toString()
	{
		// Only the header and the location are printed. The reference, parameters and modifiers
		// are left out.
		StringBuffer sb = new StringBuffer();

		sb.append("[FBCallInstruction]\n");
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
	 * Sets the symbol for the call condition.
	 *
	 * @param callCondition
	 *            the new call condition
	 */
	public void setCallCondition(ISymbol callCondition)
	{
		this.callCondition = callCondition;
	}

	/**
	 * Returns the symbol of the call condition.
	 *
	 * @return the call condition
	 */
	public ISymbol getCallCondition()
	{
		return callCondition;
	}

}
