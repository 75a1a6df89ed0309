package com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

import java.util.Vector;

/**
 * This class represents a function call as expression in the ast tree.
 *
 */
public class FunctionCallExpression extends Expression
{
	/**
	 * flag marks this call as inlined
	 */
	private boolean inlined = false;

	/**
	 * conversion
	 */
	private TypeConvertEnum conversion;

	/**
	 * inline function
	 */
	private InlineFuctionEnum inlineFunction;

	/**
	 * local storage for parameter assignments
	 */
	private final Vector<ParameterAssignment> parameterAssignments = new Vector<>();

	/**
	 * Reference to the called function
	 */
	private FunctionReference referencedFunction;

	@Override
	public void setResultType(IType resultType)
	{
		super.setResultType(resultType);
	}

	@Override
	public IType getResultType()
	{
		// A null result type is looked up from the return type of the referenced function and
		// cached, so later calls skip the lookup.
		IType result = super.getResultType();
		if(result == null)
		{
			//retrieve the return type of the called function...
			try
			{
				// referencedFunction must be set before the result type is first read.
				result = this.referencedFunction.getReferencedType().getReturnType().getReferencedType();
				super.setResultType(result);
			}
			catch (InternalCompilerException e)
			{
				//add problem to the current function call node
				this.addExceptionProblem(e);
			}

		}
		// If the lookup failed, the result is still null, the problem is attached to this node,
		// and the next call tries again because nothing was cached.
		return result;
	}

	/**
	 * add an parameter to the function call
	 * @param assignment parameter to be added
	 */
	public void addParameter(ParameterAssignment assignment)
	{
		this.parameterAssignments.add(assignment);
	}

	/**
	 * get the parameter for that index
	 * @param index position of the parameter, starting with zero as first parameter
	 * @return parameter assignment for that index or null
	 */
	public ParameterAssignment getParameter(int index)
	{
		ParameterAssignment param = null;
		try
		{
			// Vector.elementAt throws for a negative index or one at or beyond the size, and both
			// cases give null. With two parameters, for example, index 2 returns null.
			param = this.parameterAssignments.elementAt(index);
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			//unknown parameter, no assignemnt...
		}

		return param;
	}

	/**
	 * @return the parameterAssignments
	 */
	public Vector<ParameterAssignment> getParameterAssignments()
	{
		// The live Vector is returned, so a caller's changes alter this call's parameters
		// directly.
		return parameterAssignments;
	}

	/**
	 * remove parameter from the call
	 * @param assignmentToRemove parameter to be removed
	 */
	public void removeParameter(ParameterAssignment assignmentToRemove)
	{
		// Removes the first element equal to the argument; nothing happens if it is absent.
		this.parameterAssignments.removeElement(assignmentToRemove);
	}

	/**
	 * @return the referencedFunction
	 */
	public FunctionReference getReferencedFunction()
	{
		return referencedFunction;
	}

	/**
	 * @param referencedFunction the referencedFunction to set
	 */
	public void setReferencedFunction(FunctionReference referencedFunction)
	{
		this.referencedFunction = referencedFunction;
	}

	/**
	 * mark this node as inlined
	 */
	public void setInline()
	{
		// There is no setter back to false once a call is marked inlined.
		this.inlined = true;
	}

	/**
	 * check whether this call is marked as inlined
	 * @return true or false
	 */
	public boolean isInline()
	{
		return this.inlined;
	}

	/**
	 * Set the conversion command for this ast node
	 * @param conv desired conversion command
	 */
	public void setConversion(TypeConvertEnum conv)
	{
		this.conversion = conv;
	}

	/**
	 * get the conversion command for this ast node
	 * @return conversion command
	 */
	public TypeConvertEnum getConversion()
	{
		return this.conversion;
	}

	/**
	 * get the inline function for this ast node
	 * @return inline function
	 */
	public InlineFuctionEnum getInlineFunction()
	{
		return this.inlineFunction;
	}

	/**
	 * set the inline function for this ast node
	 * @param inlineFuction inline function
	 */
	public void setInlineFunction(InlineFuctionEnum inlineFuction)
	{
		this.inlineFunction = inlineFuction;
	}

	/**
	 * method to select the correct visiting method
	 * @param walker the walker for processing the node
	 */
	@Override
	public void acceptWalker(IAstWalker walker)
	{

		//-----------------------------------
		// walker must implement AstWalker
		if(walker instanceof IAstBaseWalker)
		{
			((IAstBaseWalker)walker).traverseFunctionCallExpression(this);
		}
		//-----------------------------------
	}

	/**
	 * Debug vstring
	 * @return Debug vstring
	 */
	@Override
	public String toString()
	{
		String result = "[FunctionCallExpression]\n";
		result += this.getClass().toString() + "\n";

		result += this.describeLocation();

		return result;
	}

	/**
	 * Change an existing child node to a new node
	 * @param oldNode existing child node
	 * @param newNode new child node
	 */
	@Override
	public void replaceChildNode(IAstNode oldNode, IAstNode newNode)
	{
		// Unlike the other expression nodes, which only log, this throws, so a caller trying to
		// replace a child here stops with an exception.
		throw new InternalCompilerException("Function call is leaf node, no node replacement possible");
	}

}
