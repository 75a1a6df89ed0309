package com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ABaseStatement;

import org.apache.log4j.Logger;

/**
 * This class represents the assignment to a parameter of a called function or
 * function block.
 * It can be set to PARAM_IN or PARAM_OUT depending on the
 * direction of the data flow.
 *
 */
public class ParameterAssignment extends ABaseStatement implements IParameterAssignment
{

	/**
	 * static logger instance of this class
	 */
	private static final Logger logger = Logger.getLogger( ParameterAssignment.class );

	/**
	 * Default constructor
	 */
	public ParameterAssignment()
	{
		super();
	}

	/**
	 * Accept Walker for this node
	 * @param actWalker calling walker object
	 */
	@Override
	public void acceptWalker(IAstWalker actWalker)
	{
		//-----------------------------------
		// walker must implement AstWalker
		if(actWalker instanceof IAstBaseWalker)
		{
			IAstBaseWalker walker = (IAstBaseWalker) actWalker;
			   // Walkers see a plain call parameter through this method. The task and program
			   // configuration subclasses dispatch to their own methods.
			   walker.traverseParameterAssignment(this);
		}
		//-----------------------------------
	}

	/**
	 * Direction of the data flow
	 */
	private DirectionEnum direction = DirectionEnum.UNDEFINED;



	/**
	 * Formal parameter
	 */
	private AParamVariableReference target = null;


	/**
	 * Direction of the data flow
	 * @return data flow direction
	 */
	public DirectionEnum getDirection()
	{
		return direction;
	}

	/**
	 * Set the direction of the data flow
	 * @param newDirection direction of the data flow
	 */
	public void setDirection(DirectionEnum newDirection)
	{
		this.direction = newDirection;
	}

	/**
	 * Source part of the assignment
	 */
	private Expression source;

	/**
	 * Source part as an instruction list
	 */
	private InstructionList sourceList;

	/**
	 * @return the sourceList
	 */
	public InstructionList getSourceList()
	{
		return sourceList;
	}

	/**
	 * @param sourceList the sourceList to set
	 */
	public void setSource(InstructionList sourceList)
	{
		// This overload fills only sourceList. getSource keeps returning the Expression set
		// through the other overload, and neither setter clears the other field.
		this.sourceList = sourceList;
	}

	/**
	 * @param newSource source for the data flow
	 */
	public void setSource(Expression newSource)
	{
		this.source = newSource;
	}

	/**
	 * Retrieve the name of the assigned parameter
	 * @return name of the parameter
	 */
	public String getParameterName()
	{
		// An empty string is returned for UNDEFINED direction, for a PARAM_OUT source of any other
		// shape, and when reading the name fails.
		String paramName = "";

		if(this.direction == DirectionEnum.PARAM_IN)
		{

			try
			{
				// For PARAM_IN the name comes from the target, the formal parameter being written.
				paramName = this.getTarget().getName();
			}
			catch (InternalCompilerException e)
			{
				// A failure here is only printed, unlike the PARAM_OUT branches, which also record
				// a problem on this node.
				e.printStackTrace();
			}
		}
		else if(this.direction == DirectionEnum.PARAM_OUT)
		{
			// For PARAM_OUT the name is read from the variable in the source, either a bare
			// operand or one wrapped in a unary expression.
			Expression source = this.getSource();
			if(source instanceof OperandExpression)
			{
				IOperand sourceOperand = ((OperandExpression)source).getOperand();
				if(sourceOperand instanceof VariableReference)
				{
					try
					{
						paramName = ((VariableReference)sourceOperand).getName();
					}
					catch (InternalCompilerException e)
					{
						e.printStackTrace();
						this.addExceptionProblem(e);
					}
				}
			}
			//----------------------------------------
			// unary expression wrapping an operand
			else if(source instanceof UnaryExpression)
			{
				Expression leftExpression = ((UnaryExpression)source).getChildExpression();
				if(leftExpression instanceof OperandExpression)
				{
					IOperand sourceOperand = ((OperandExpression)leftExpression).getOperand();
					if(sourceOperand instanceof VariableReference)
					{
						try
						{
							paramName = ((VariableReference)sourceOperand).getName();
						}
						catch (InternalCompilerException e)
						{
							e.printStackTrace();
							this.addExceptionProblem(e);
						}
					}
				}
			}
			//----------------------------------------
		}

		return paramName;
	}

	/**
	 * flag for a formal assignment
	 */
	private boolean formality = false;

	/**
	 * Check if this parameter is a formal assignment
	 * @return true or false
	 */
	public boolean isFormalAssignment()
	{
		return this.formality;
	}

	/**
	 * Set the formality of this assignment
	 * @param isFormal new state for formality
	 */
	public void setFormality(boolean isFormal)
	{
		this.formality = isFormal;
	}

	/**
	 * @return the target
	 * @throws InternalCompilerException
	 */
	@Override
	public AParamVariableReference getFormalParameter() throws InternalCompilerException
	{
		// Stays null for UNDEFINED direction and for a unary source that does not wrap a variable
		// reference.
		AParamVariableReference paramReference = null;

		switch (this.direction)
		{
			case PARAM_IN:
				// May be null if no target has been set.
				paramReference = this.target;
				break;
			case PARAM_OUT:
				Expression source = this.getSource();
				ParameterReference paramVariable = null;

				if(source instanceof UnaryExpression)
				{

					Expression leftExpression = ((UnaryExpression)source).getChildExpression();

					if(leftExpression instanceof OperandExpression)
					{
						IOperand sourceOperand = ((OperandExpression)leftExpression).getOperand();
						if(sourceOperand instanceof VariableReference)
						{
							// A new ParameterReference with the same segments is built on every
							// call. It is not attached to this node, so changing it does not alter
							// the source.
							paramVariable = new ParameterReference();
							paramVariable.getContainedSegments().addAll(((VariableReference)sourceOperand).getContainedSegments());
							paramReference = paramVariable;
						}
					}
				}
				else if(source instanceof OperandExpression)
				{
					IOperand sourceOperand = ((OperandExpression)source).getOperand();

					// A bare operand must already be a ParameterReference. Any other operand, a
					// literal for example, is rejected.
					if(sourceOperand instanceof ParameterReference)
					{
						paramReference = (ParameterReference)sourceOperand;
					}
					else
					{
						throw new InternalCompilerException("Operand must not be a Literal value");
					}
				}
				else
				{
					// Other expression kinds, such as binary or call expressions, cannot name a
					// formal parameter.
					throw new InternalCompilerException("Invalid formal parameter format");

				}

			// PARAM_OUT reaches here by falling through, which only leaves the switch.
			case UNDEFINED:
			default:
				break;
		}

		return paramReference;
	}

	/**
	 * @return the target
	 */
	public AParamVariableReference getTarget()
	{
		return target;
	}

	/**
	 * @param target target variable in case PARAM_IN
	 */
	public void setTarget(AParamVariableReference target)
	{
		this.target = target;
	}

	/**
	 * @return the source
	 */
	public Expression getSource()
	{
		return source;
	}

	/**
	 * Change an existing child node to a new node
	 * @param oldNode existing child node
	 * @param newNode new child node
	 */
	@Override
	public void replaceChildNode(IAstNode oldNode, IAstNode newNode)
	{
		// Only the Expression source can be swapped, matched by identity. Target and sourceList
		// are never replaced here, and other requests are only logged.
		if(newNode instanceof Expression && this.source == oldNode )
		{
			this.source = (Expression) newNode;
		}
		else
		{
			ParameterAssignment.logger.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, node can not be replaced", null);
		}
	}

}
