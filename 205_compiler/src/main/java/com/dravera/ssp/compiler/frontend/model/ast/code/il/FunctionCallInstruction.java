package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

import java.util.List;
import java.util.Vector;

/**
 * Represents a function call in the AST.
 */
public class FunctionCallInstruction
	extends AInstruction
{

	/** Conversion to be applied when this call executed */
	private TypeConvertEnum conversion;

	/** Inline function to be applied when this call is executed */
	private InlineFuctionEnum inlineFunction;

	/**
	 * False until setInline is called. It is kept apart from inlineFunction: setting one does not
	 * set the other.
	 */
	private boolean inline = false;

	/** Formal parameters. */
	private List<ParameterAssignment> parameterAssignments;

	/** Reference to the function. */
	private FunctionReference referencedFunction;

	/** Signals if this is a formal or non-formal call */
	private boolean formal = false;

	/**
	 * Sets the list of all parameter assignments. Outgoing parameters must be already sorted and mapped to the according target expressions.
	 *
	 * @param parameterAssignments
	 *            List of all parameter assignments.
	 */
	public void setParameterAssignments(Vector<ParameterAssignment> parameterAssignments)
	{
		// Accepts a Vector but keeps it as a List. The field stays null until this is called,
		// unlike FBCallInstruction, which starts with empty lists.
		this.parameterAssignments = parameterAssignments;
	}

	/**
	 * @return List of all parameter assignments.
	 */
	public List<ParameterAssignment> getParameterAssignments()
	{
		return parameterAssignments;
	}

	/**
	 * Sets the reference to the function.
	 *
	 * @param referencedFunction
	 *            Reference to the called function.
	 */
	public void setReferencedFunction(FunctionReference referencedFunction)
	{
		this.referencedFunction = referencedFunction;
	}

	/**
	 * @return Reference to the called function.
	 */
	public FunctionReference getReferencedFunction()
	{
		return referencedFunction;
	}

	/**
	 * Marks the called function as an inline function.
	 */
	public void setInline()
	{
		// One-way: once set, the inline mark cannot be cleared on this instance.
		this.inline = true;
	}

	/**
	 * Returns true if the function is an inline function.
	 *
	 * @return true if the call is marked as inline
	 */
	public boolean isInline()
	{
		return this.inline;
	}

	/**
	 * Set a conversion that will be applied when this call is executed
	 *
	 * @param conversion
	 *            to set
	 */
	public void setConversion(TypeConvertEnum conversion)
	{
		// Stays null until set. It is independent of inlineFunction and of the inline flag.
		this.conversion = conversion;
	}

	/**
	 * @return the conversion enum
	 */
	public TypeConvertEnum getConversion()
	{
		return this.conversion;
	}

	/**
	 * @return the inlineFunction
	 */
	public InlineFuctionEnum getInlineFunction()
	{
		return inlineFunction;
	}

	/**
	 * @param inlineFunction
	 *            the inlineFunction to set
	 */
	public void setInlineFunction(InlineFuctionEnum inlineFunction)
	{
		this.inlineFunction = inlineFunction;
	}

	/**
	 * @return the formal
	 */
	public boolean isFormal()
	{
		// Defaults to false, the opposite of FBCallInstruction.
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
			((IAstBaseWalker) walker).traverseFunctionCallInstruction(this);
		}
	}


	/**
	 * Concatenates the text representation of a function call
	 *
	 * @return Detailed textual description of a function call
	 */
	@Override
	public String toString()
	{
		// Only the header and the location are printed. The referenced function and parameters are
		// left out.
		StringBuffer sb = new StringBuffer();

		sb.append("[FunctionCallInstruction]\n");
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
