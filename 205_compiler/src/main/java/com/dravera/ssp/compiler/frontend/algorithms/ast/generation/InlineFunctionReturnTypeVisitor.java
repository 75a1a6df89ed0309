package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.CommonTypesVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.CommonFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

/**
 * This visitor walks the AST to determine the common type for Standard 
 * Functions and Type Conversions.
 * 
 */
public class InlineFunctionReturnTypeVisitor extends StateControlledVisitor
{
	// This will be the return type variable accessor from the visitor
	private IType resultType = null;

	/**
	 * Behaviour_Specification for actOnFunctionCallInstruction
	 * 
	 * @param node The FunctionCallInstruction to be evaluated
	 * 
	 * This visitor sets the current result type based on the current type
	 * of the instruction.
	 * 
	 */
	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction node)
	{
		resolveReturnType(new CommonFunctionCall(node));
	}

	/**
	 * Behaviour_Specification for actOnFunctionCallExpression
	 * 
	 * @param node The FunctionCallExpression to be evaluated
	 * 
	 * This visitor sets the current result type based on the current type
	 * of the expression.
	 * 
	 */
	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression node)
	{
		resolveReturnType(new CommonFunctionCall(node));
	}

	/**
	 * Dependent_Behaviour_Specification for resolveReturnType
	 * 
	 * @param commonNode The CommonFunctionCall to be evaluated
	 * 
	 * This method sets the current result type based on the current
	 * type conversion or implicit function. For any implicit functions
	 * the input operands are evaluated and the highest level of precedence
	 * from the TypeConversion is set. 
	 * 
	 */	
	private void resolveReturnType(CommonFunctionCall commonNode)
	{
		// A conversion takes precedence over the inline function, and its result is always the
		// destination type.
		if ( commonNode.getConversion() != null )
		{
			setResultType2(commonNode, TypeFactory.createElementaryType(commonNode.getConversion().getDestinationType()));
		}
		else if ( commonNode.getInlineFunction() != null )
		{
			// Date and Time Return types
			if ( (commonNode.getInlineFunction().getId() >= 10) && (commonNode.getInlineFunction().getId() <=20))
			{
				// Every id from 10 to 20 maps to a fixed result type whatever the arguments are,
				// so the result is always set in this range.
				switch ( commonNode.getInlineFunction().getId())
				{
				case 10:
				case 11:
					setResultType2(commonNode, TypeFactory.createElementaryType(TypeEnumeration.TIME_OF_DAY));
					break;
				case 16:
				case 18:
				case 19:
					setResultType2(commonNode, TypeFactory.createElementaryType(TypeEnumeration.DATE_AND_TIME));
					break;
				case 12:
				case 13:
				case 14:
				case 15:
				case 17:
					setResultType2(commonNode, TypeFactory.createElementaryType(TypeEnumeration.TIME));
					break;
				case 20:
					setResultType2(commonNode, TypeFactory.createElementaryType(TypeEnumeration.DINT));
					break;
				}
			}
			else
			{
				// The parameters k, g and n do not take part in the common type
				IType resultType = null;
				// The first counted argument decides the mode. If it is derived, every later
				// argument must have the same interface name. Otherwise the elementary types are
				// widened pairwise.
				boolean derivedAllowed = false;
				for (ParameterAssignment assignment : commonNode.getParameterAssignments())
				{
					// Parameter names are compared ignoring case.
					if (assignment.getParameterName().equalsIgnoreCase("k") || assignment.getParameterName().equalsIgnoreCase("g") || assignment.getParameterName().equalsIgnoreCase("n"))
					{
						continue;
					}
					if (resultType == null)
					{
						resultType = getExpressionType(assignment.getSource());
						if (resultType.isAnyDerived())
						{
							if (resultType instanceof PouType)
							{
								// Derived POU types cannot feed a standard function, so the whole
								// resolution aborts.
								throw new InternalCompilerException("PouType not supported for standard functions");
							}
							else
							{
								derivedAllowed = true;
							}
						}
					}
					else
					{
						if (derivedAllowed)
						{
							String resultName = resultType.getInterfaceString();
							String acceptName = getExpressionType(assignment.getSource()).getInterfaceString();
							if(!resultName.equalsIgnoreCase(acceptName))
							{
								throw new InternalCompilerException("Derived types in Standard Function inputs must match exactly.");
							}
						}
						else
						{
							// The common type is folded left to right. For three inputs t1, t2 and
							// t3, the result is common(common(t1,t2),t3).
							TypeEnumeration ct = TypeConversion.getCommonType(resultType.getTypeQualifier(), getExpressionType(assignment.getSource()).getTypeQualifier());
							if (ct == TypeEnumeration.UNDEFINED)
							{
								throw new InternalCompilerException("Types in Standard Function inputs are not implicitly convertible.");
							}
							else
							{
								// The widened type is looked up again by its name to get an IType.
								resultType = InternalTypes.lookupType(ct.getName());
							}
						}
					}
				}
				// If there are no arguments, or all arguments are named k, g or n, resultType
				// stays null and null is stored.
				setResultType2(commonNode, resultType);
			}
		}
	}
	
	/**
	 * Dependent_Behaviour_Specification for setResultType2
	 * 
	 * @param commonNode The CommonFunctionCall to be updated
	 * @param resultType The resolved result type
	 * 
	 * This method stores the result type and, if the call is an
	 * expression, sets it as the result type of the expression.
	 * 
	 */	
	private void setResultType2(CommonFunctionCall commonNode, IType resultType)
	{
		// The field keeps only the last call resolved. Instruction nodes get no type attached, so
		// callers read it through getResultType.
		this.resultType = resultType;
		if ( commonNode.getNode() instanceof FunctionCallExpression ) {
			FunctionCallExpression fce = (FunctionCallExpression)commonNode.getNode();
			fce.setResultType(resultType);
		}
	}

	/**
	 * Dependent_Behaviour_Specification for getExpressionType
	 * 
	 * @param expr The expression to be checked
	 * 
	 * This method retrieves the type from the supplied expression. For
	 * operands the type of the operand is used, otherwise the CommonTypesVisitor
	 * is used to further evaluate the expression and include any function calls
	 * which may be required. 
	 * 
	 */	
	private IType getExpressionType(Expression expr)
	{
		if (expr instanceof OperandExpression)
		{
			OperandExpression operand = (OperandExpression)expr;
		
			// The error flag is set before throwing so the failure stays recorded after the
			// exception is handled.
			if (operand.getOperand().getType() == null)
			{
				String error;
				setErrorFlag();
				if (operand.getOperand() instanceof VariableReference)
				{
					error = String.format("InlineFunctionTacGenerator - Variable %s does not exist in POU", ((VariableReference)operand.getOperand()).getName());
				}
				else
				{
					error = "InlineFunctionTacGenerator - Datatype of parameter is undefined";
				}
				throw new InternalCompilerException(error);
			}
			IType type = operand.getOperand().getType();
			
			// A redefined type is unwrapped one level so that aliases take part in the common type
			// as their underlying type.
			if ( type instanceof RedefinedType ) {
				type = ((RedefinedType)type).getUnderlyingType();
			}
			return type;
		}
		else
		{
			// A fresh visitor walks the subexpression, and the type is then read from the
			// expression itself.
			CommonTypesVisitor ctv = new CommonTypesVisitor();
			expr.acceptWalker(ctv);
			return expr.getResultType();
		}
	}

	/**
	 * Getter_Specification for getResultType
	 * 
	 * Provides the result type from the visitor
	 * 
	 */	
	public IType getResultType()
	{
		return this.resultType;
	}

}
