package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.CommonFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.ImplicitTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.StandardFBEnum;

/**
 * This visitor walks the AST to detect functions which should
 * be considered Inline functions.
 * 
 */
public class ExtractInlineFunctionVisitor extends StateControlledVisitor
{
	// Attributes required to pass data between Visitor Methods
	
	private TypeConvertEnum conversion;
	/**
	 * Both fields are overwritten by every resolveInlineFunction call, so they only describe the
	 * most recently looked-up name.
	 */
	private InlineFuctionEnum inlineFunction;
	
	// The POU methods below ensure the names are not the same
	// as standard functions, standard FBs or reserved names
	
	@Override
	public void actOnRedefinedTypeBegin(RedefinedType type)
	{
		// The match ignores case and covers only the DIAG_ITEM and DIAG_ID type names.
		if (isReservedName(type.getTypeName()))
		{
			error((AAstNode) type, EProblemType.DUPLICATE_TYPE_NAME, "User defined TYPE uses reserved TYPE name: " + type.getTypeName());
		}
	}

	/**
     * Method_Specification for actOnFunctionCallInstruction
     * 
     * @param node
     *            the function call who's name will be used
     * 
     *            The result of this visitor is the inlineFunction
     *            attribute may be set
     * 
     */
	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction node)
	{
		checkInlineCall(new CommonFunctionCall(node));
	}

	/**
     * Method_Specification for actOnFunctionCallExpression
     * 
     * @param node
     *            the function call who's name will be used
     * 
     *            The result of this visitor is the inlineFunction
     *            attribute may be set
     * 
     */
	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression node)
	{
		checkInlineCall(new CommonFunctionCall(node));
	}

	/**
	 * A call is marked inline when its name is a type conversion or an inline function. The
	 * matched entry is then copied onto the node and the parameter list is checked.
	 */
	private void checkInlineCall(CommonFunctionCall commonNode)
	{
		FunctionReference id = commonNode.getReferencedFunction();
		try
		{
			// This must run before inlineFunction or conversion is read, because it resets and
			// sets both fields.
			if (resolveInlineFunction(id.getTypeName()))
			{
				commonNode.setInline();
				commonNode.setInlineFunction(inlineFunction);
				// conversion is non-null only for type conversion names, so other inline functions
				// never get a conversion set.
				if (conversion != null)
				{
					commonNode.setConversion(conversion);
				}
				// Outside STL, an informal call is always reported. The argument count below is
				// checked only for STL calls or formal calls.
				if ( ( commonNode.getLanguage() != CommonFunctionCall.ECodeLanguage.STL ) && !commonNode.isFormal() ) 
				{
			        if ( this.inlineFunction.isInformal() )
			        {
			            callError(commonNode, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
			                "Informal parameter lists are not allowed in STEP1A" );
			        }
			        else
			        {
			            callError(commonNode, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
			                "Informal parameter lists are not allowed in STEP1A" );
			        }
			    }
				else if (inlineFunction.isInfinite())
				{
					if ( commonNode.getParameterAssignments().size() < inlineFunction.getMinNoOfParameters() )
					{
						callError(commonNode, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
								String.format("The function %s contains an incorrect number of arguments", inlineFunction.getFunctionName()));
					}
				}
				else if ((commonNode.getParameterAssignments().size() < inlineFunction.getMinNoOfParameters())
						|| (commonNode.getParameterAssignments().size() > inlineFunction.getMaxNoOfParameters()))
				{
					callError(commonNode, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
							String.format("The function %s contains an incorrect number of arguments", inlineFunction.getFunctionName()));
				}
			}
		}
		catch (InternalCompilerException e)
		{
			// A failing name lookup leaves the call unmarked, and the exception is reported
			// without a node.
			e.printStackTrace();
			reportException(e, null);
		}
	}
	
	/**
	 * Method_Specification for actOnIec61131Function
	 * 
	 * @param node The POU of type Function
	 * 
	 * The POU is checked to determine if the name used in the 
	 * function is valid.
	 * 
	 */	
	@Override
	public void actOnIec61131FunctionBegin(Iec61131Function node)
	{
		String name = node.getPouName();
		// The checks do not stop at the first match, so one name can produce several errors.
		if ( resolveInlineFunction(name) )
		{
			error( node, EProblemType.DUPLICATE_TYPE_NAME, "Cannot Redefine Standard Functions: "+name );
		}
		if ( isStandardFbName(name) ) {
			error( node, EProblemType.DUPLICATE_TYPE_NAME, "Cannot name a function the same name as a Standard FB: "+name );
		}
		if ( isReservedName(name) )
		{
			error(node, EProblemType.DUPLICATE_TYPE_NAME, "The following function uses a reserved name: "+name);
		}		
	}

	/**
	 * Method_Specification for actOnIec61131FunctionBlock
	 * 
	 * @param node The POU to be checked
	 * 
	 * The POU is checked to determine if the name used in 
	 * the function block is valid.
	 * 
	 */	
	@Override
	public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock node)
	{
		String name = node.getPouName();
		// Function blocks are checked against standard function names and reserved names only.
		if ( resolveInlineFunction(name) )
		{
			error( node, EProblemType.DUPLICATE_TYPE_NAME, "Cannot name a FB the same name as a Standard Function: "+name );
		}
		if ( isReservedName(name) )
		{
			error(node, EProblemType.DUPLICATE_TYPE_NAME, "The following FB uses a reserved name: "+name);
		}		
	}

	/**
	 * Method_Specification for actOnIec61131Program
	 * 
	 * @param node The POU to be checked
	 * 
	 * The POU is checked to determine if the name used in
	 * the program is valid.
	 * 
	 */	
	@Override
	public void actOnIec61131ProgramBegin(Iec61131Program node)
	{
		String name = node.getPouName();
		if ( resolveInlineFunction(name) )
		{
			error( node, EProblemType.DUPLICATE_TYPE_NAME, "Cannot name a program the same name as a Standard Function: "+name );
		}
		if ( isStandardFbName(name) ) {
			error( node, EProblemType.DUPLICATE_TYPE_NAME, "Cannot name a program the same name as a Standard FB: "+name );
		}
		if ( isReservedName(name) )
		{
			error(node, EProblemType.DUPLICATE_TYPE_NAME, "The following Program uses a reserved name: "+name);
		}
	}

	/**
     * Method_specification for resolveInlineFunction
     * 
     * @param qualifier
     *            the function name to look up.
     * 
     * This method sets the inlineFuction attribute
     */
	private boolean resolveInlineFunction(String qualifier)
	{
		// Resetting first ensures a failed lookup leaves no values from an earlier name behind.
		conversion = null;
		inlineFunction = null;
		// Type conversion names are tried first, so a name matching both tables resolves as
		// TYPE_CONVERSION.
		TypeConvertEnum tce = ImplicitTypes.matchTypeConvertFunction(qualifier);
		if (tce != null)
		{
			conversion = tce;
			inlineFunction = InlineFuctionEnum.TYPE_CONVERSION;
			return true;
		}
		InlineFuctionEnum ife = ImplicitTypes.matchInlineFunction(qualifier);
		if (ife != null)
		{
			inlineFunction = ife;
			return true;
		}
		return false;
	}

	/**
	 * Name_Specification for isStandardFbName
	 * 
	 * @param qualifier Checks the string to see if it is a Standard Function Block
	 * 
	 */ 
	private boolean isStandardFbName(String qualifier) {
		StandardFBEnum[] fbitems = StandardFBEnum.values();
		
		for (StandardFBEnum item : fbitems)
		{
			// The comparison ignores case, so "ton" and "TON" are treated alike.
			if (item.getName().equalsIgnoreCase(qualifier))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Name_Specification for isReservedName
	 * 
	 * @param qualifier Checks the string to see if it is a TYPE Sematics reserved item
	 * 
	 */
	private boolean isReservedName(String qualifier)
	{
		if ( qualifier.equalsIgnoreCase(ETypeData.DIAG_ITEM.getTypeName()) || qualifier.equalsIgnoreCase(ETypeData.DIAG_ID.getTypeName()) )
		{
			return true;
		}
		return false;
	}
}
