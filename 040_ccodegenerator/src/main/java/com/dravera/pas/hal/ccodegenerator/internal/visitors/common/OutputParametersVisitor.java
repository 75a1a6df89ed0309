package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.ccodegenerator.internal.common.Parameter;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CDataType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping.OperatorModifier;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.AccumulatorType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILMapping;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.il.ILInstructionsTranslatorVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.ExpressionsVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.CInstanceBuilderVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.IPouSignatureGetter;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.POUSignatureGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.HashMap;

/**
 * This class performs an explicit assignment in case of:
 * <ul>
 * 		<li>output parameter of a function (builtin or user defined)
 * 		<li>explicit or implicit output parameter of a function block
 * </ul>
 * The output parameter value is assigned to the variable on the right of the
 * parameter association operator.
 */

@SuppressWarnings("rawtypes")
public class OutputParametersVisitor extends DepthFirstAdapter
{
	/**
	 * Set when the variable receiving an output value cannot be resolved; no code is emitted for
	 * that parameter.
	 */
	private boolean hasError = false;
	
	private SourceCreatorController sourceCreator;
	
	private AstController astController;
	
	// index of the call
	private int callIndex;
	
	private String pouName;
	
	private String instanceName;
	
	// the node to which the generated C code is traced
	private TextNode sourceNode;
	
	// to store each temporary variable by nesting level
	private HashMap<Integer, HashMap<String, TextNode>> tempVarsByLevel = null;
	
	// translator visitor used in IL, needed to create temporary variables
	private ILInstructionsTranslatorVisitor ilTranslator = null;
	
	/** nesting level, used by visitor to set up indentation of output code **/
	private int nestedLevel;


	/**
	 * Constructor initializes the visitor's internal fields
	 *
	 * @param database the AST representation of the PLC project
	 * @param sourceOutw the object used to output the generated code
	 */
	// constructor used for IL code
	public OutputParametersVisitor(
		AstController database,
		SourceCreatorController sourceOutw,
		String instanceName,
		String pouName,
		int callIndex,
		IPouSignatureGetter childPouVisitor,
		TextNode sourceNode,
		ILInstructionsTranslatorVisitor ilTranslator)
	{
		this.astController = database;
		this.callIndex = callIndex;
		this.pouName = pouName;
		this.instanceName = instanceName;
		this.sourceCreator = sourceOutw;		
		this.sourceNode = sourceNode;
		this.ilTranslator = ilTranslator;
		// IL output assignments are always emitted at nesting level 1.
		this.nestedLevel = 1;
	}
	
	// constructor used for IL code
	public OutputParametersVisitor(
		AstController database,
		SourceCreatorController sourceOutw,
		String instanceName,
		String pouName,
		int callIndex,
		POUSignatureGetter childPouVisitor,
		TextNode sourceNode,
		HashMap<Integer, HashMap<String, TextNode>> tempVarsByLevel,
		ILInstructionsTranslatorVisitor ilTranslator)
	{
		this(
			database,
			sourceOutw,
			instanceName,
			pouName,
			callIndex,
			childPouVisitor,
			sourceNode,
			ilTranslator);
			
		this.nestedLevel = 1;
		// Assigned after the delegating call, which leaves this field null.
		this.tempVarsByLevel = tempVarsByLevel; 
	}
	
	/**
	 * Constructor initializes the visitor's internal fields
	 *
	 * @param database the AST representation of the PLC project
	 * @param sourceOutw the object used to output the generated code
	 */
	public OutputParametersVisitor(
		AstController database,
		SourceCreatorController sourceOutw,
		String instanceName,
		String pouName, 
		POUSignatureGetter childPouVisitor,
		TextNode sourceNode)
	{
		// ST calls without an explicit nesting level are emitted at level 1.
		this(1, database, sourceOutw, instanceName, pouName, childPouVisitor, sourceNode);
	}
	
	public OutputParametersVisitor(
		int nestingLevel,
		AstController database,
		SourceCreatorController sourceOutw,
		String instanceName,
		String pouName, 
		POUSignatureGetter childPouVisitor,
		TextNode sourceNode)
	{
		this.nestedLevel = nestingLevel;
		this.astController = database;
		this.instanceName = instanceName;
		this.pouName = pouName;
		this.sourceCreator = sourceOutw;
		this.sourceNode = sourceNode;
	}
	
	
	/**
	 * Returns the nesting level of the actual instruction
	 * 
	 *  @return the current level of nested elements in the actual instruction
	 */
	public int getNestedLevel()
	{
		return this.nestedLevel;
	}
	
	
	// Generates the code associated to an explicit assignment
	private void appendOutputAssignment(
		Parameter param,
		OperatorModifier negated)
	{
		// Builds the assignment of the output value, wraps it with assignment checks keyed to the
		// source line, and appends it traced to sourceNode.
		String instructionString =
				POUMapping.getInitializeOutputCallParameter(
					this.getNestedLevel(),
					this.pouName,
					this.instanceName,
					this.callIndex,				
					param, 
					negated);
		
		//Adds checks to the instruction
		instructionString = ILMapping.addChecksToInstr(getNestedLevel(),
				instructionString,
				CommonOperationType.ASSIGN, null, null,
				new Integer(this.sourceNode.getLine()).toString(),
				param.getOperandVisitor().getInstance());
		this.sourceCreator.append(
				instructionString,
			CommonMapping.getHeaderComment(
				this.getNestedLevel(),
				CommonOperationType.ASSIGN,
				VarContextGetter.VariableContext.OUTPUT_VAR.getKeyword() + " " + param.getName(),
				this.sourceNode),
				null,
				this.sourceNode);
			}
	
	
	/**
	 * If required verifies if a temporary variable used for the expression 
	 * evaluation exists
	 * 
	 * @param nestedLevel the level from which the lower levels are searched
	 */
	private String findTempVarName(int nestedLevel, AInstanceVisitor instanceVisitor)
	{
		// The search starts one level below the given level and walks down to level 1; level 0 is
		// never searched. For example, with a level of 3 it checks 2 and then 1. It returns the
		// name from the highest level that contains it, or null if no level does.
		String name = null;
		nestedLevel--;
		
		while (nestedLevel > 0 && this.tempVarsByLevel != null)
		{
			if (this.tempVarsByLevel.get(nestedLevel) != null)
			{
				if (this.tempVarsByLevel.get(nestedLevel).containsKey(
					POUMapping.getTempVarNameWithinExpression(instanceVisitor.getValue(), nestedLevel)))
				{
					name = POUMapping.getTempVarNameWithinExpression(instanceVisitor.getValue(), nestedLevel);
					break;
				}
			}
			nestedLevel--;
			
		}	
		return name;
	}
	
	
	private OperatorModifier negationFor(AccumulatorType type) 
	{
		// BOOL and SAFEBOOL get boolean negation; every other type gets NEGATED.
		if(type.toString().equals(Consts.BOOL.get()) || type.toString().equals(Consts.SAFEBOOL.get())) 
		{
			return OperatorModifier.BOOLEAN_NEGATED;
		}
		else return OperatorModifier.NEGATED;
	}

	/**
	 * Generates the code associated to an IL output parameter
	 *
	 * @param valueNode the node of the variable that receives the output value
	 * @param assignedVariable the output parameter variable
	 * @param parameterName the name of the output parameter
	 * @param modifier the negation operator in case of negated output parameters
	 */
	private void visitOutputParam(TextNode valueNode, PVariable assignedVariable,
			String parameterName, OperatorModifier modifier)
	{
		VariableReferenceVisitor operVisitor = 
			new ParameterVariableReferenceVisitor(this.astController);
		
		// The receiving variable is resolved first. If that fails, only hasError is set and
		// nothing is generated.
		valueNode.apply(operVisitor);
		if (operVisitor.errorOccurred())
		{
			this.hasError = true;
		}
		else
		{
			CInstanceBuilderVisitor outParam = new CInstanceBuilderVisitor(this.astController);
			outParam.setVarReferenceName(parameterName);
			assignedVariable.apply(outParam);

			// creates a temporary variable if necessary
			this.createTempVar((TextNode)valueNode.parent(), operVisitor);
			
			boolean instanceHasBeenSubstituted = false;
			String operand;
			// If a temporary exists at a lower level, its name replaces the variable instance, and
			// the Parameter records the substitution.
			if (this.findTempVarName(this.callIndex, operVisitor) == null)
			{
				operand = operVisitor.getInstance().getAsValue();
			}
			else
			{
				operand = this.findTempVarName(this.callIndex, operVisitor);
				instanceHasBeenSubstituted = true;
			}
			
			Parameter initializedParm = new Parameter(
					POUMapping.getFunctionInstanceName(pouName, instanceName) + outParam.getUncastedString(), 
					parameterName,
					operand, operVisitor, instanceHasBeenSubstituted);
			
			// Any negation is replaced by the variant matching the elementary type of the output
			// parameter. For example, NEGATED on a BOOL output becomes BOOLEAN_NEGATED.
			if (modifier.equals(OperatorModifier.NEGATED) || modifier.equals(OperatorModifier.BOOLEAN_NEGATED))
			{
				UserDefinedResolver typeResolver = new UserDefinedResolver(this.astController);
				
				assignedVariable.getType().recogniseType(typeResolver);
				modifier = negationFor(AccumulatorType.GET_INSTANCE.valueOf(typeResolver.getElementaryIType()));
			}
			this.appendOutputAssignment(initializedParm, modifier);
		}
	}

	// ---- IL code operations handling ----------------------------------------------------------------
	/**
	 * ANoutputIlParam Nodes: negated output parameter
	 */
	@Override
	public void caseANoutputIlParam(ANoutputIlParam node)
	{
		// Assumes the parameter side is an AParamVariableReference; any other subtype throws
		// ClassCastException.
		String parameterName = 
			((AParamVariableReference)node.getOutp()).getName().getText();
		
		this.visitOutputParam(
			node.getValue(),
			node.getOutp().getVariable(),
			parameterName,
			OperatorModifier.NEGATED);
	}

	/**
	 * AOutputIlParam Nodes: output parameter
	 */
	@Override
	public void caseAOutputIlParam(AOutputIlParam node)
	{
		
		String parameterName = 
			((AParamVariableReference)node.getOutp()).getName().getText();
		
		this.visitOutputParam(
			node.getValue(),
			node.getOutp().getVariable(),
			parameterName,
			OperatorModifier.NORMAL);
	}

	@Override
	public void caseAInputIlParam(AInputIlParam node)
	{
		// Input parameters produce no output assignment.
		;//do nothing
	}


	// ---- ST code operations handling ----------------------------------------------------------------
	// Input parameters are not handled here
	public void caseAInputParamAssignment(AInputParamAssignment node) {
		// do nothing
	}
	
	
	// This method handles mapping of output parameters assigned to variables
	public void caseAOutputParamAssignment(AOutputParamAssignment node)
	{
		String parameterName = 
			((AParamVariableReference)node.getOutp()).getName().getText();
		
		this.visitOutputAssignment(
			node,
			node.getValue(),
			node.getOutp().getVariable(),
			parameterName,
			OperatorModifier.NORMAL);
	}
	
	
	// This method handles mapping of output parameters assigned to inverted variables
	public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
	{
		String parameterName = 
			((AParamVariableReference)node.getOutp()).getName().getText();
		
		this.visitOutputAssignment(
			node,
			node.getValue(),
			node.getOutp().getVariable(),
			parameterName,
			OperatorModifier.NEGATED);
	}
	
	
	/**
	 * Generates the code associated to an explicit assignment
	 *
	 * @param sourceNode the parameter assignment node
	 * @param assignedNode the reference to the variable that receives the output value
	 * @param assignedVariable the output parameter variable
	 * @param parameterName the name of the FB parameter associated with the output value
	 * @param modifier the negation operator in case of inverted output parameters
	 *
	 */
	private void visitOutputAssignment(TextNode sourceNode, PVariableReference assignedNode,
			PVariable assignedVariable, String parameterName, OperatorModifier modifier)
	{

		// used to compute if variable is array, struct., T_TIME
		VariableReferenceVisitor operVisitor = 
			new ParameterVariableReferenceVisitor(this.astController);			
			
		assignedNode.apply(operVisitor);
		if (operVisitor.errorOccurred())
		{
			this.hasError = true;
		}
		else
		{
			CInstanceBuilderVisitor outParam = new CInstanceBuilderVisitor(this.astController);
			outParam.setVarReferenceName(parameterName);
			// builds the 'easy-to-modify' representation of the C instance
			// within the POU
			assignedVariable.apply(outParam);

			// retrieves the operand and creates a temporary variable if necessary
			this.createTempVar((TextNode)assignedNode.parent(), operVisitor);
			
			boolean instanceHasBeenSubstituted = false;
			String operand = "";
			if (	// operand needs to be substituted
				this.findTempVarName(this.callIndex, operVisitor) != null)
			{
				operand = this.findTempVarName(this.callIndex, operVisitor);
				instanceHasBeenSubstituted = true;
			}
			else operand = operVisitor.getInstance().getAsValue();
			
			Parameter initializedParm = new Parameter(
					POUMapping.getFunctionInstanceName(pouName, instanceName) + outParam.getUncastedString(), 
					parameterName,
					operand, operVisitor, instanceHasBeenSubstituted);
			
			if (modifier.equals(OperatorModifier.NEGATED) || modifier.equals(OperatorModifier.BOOLEAN_NEGATED))
			{
				UserDefinedResolver typeResolver = new UserDefinedResolver(this.astController);
				
				assignedVariable.getType().recogniseType(typeResolver);
				modifier = negationFor(AccumulatorType.GET_INSTANCE.valueOf(typeResolver.getElementaryIType()));
				
				// The value goes through a temporary of the output's elementary type only when the
				// target is a simple variable whose type differs from that type. The temporary
				// holds the negated value, so the modifier is reset to NORMAL to avoid negating
				// twice.
				if (operVisitor.getPrimaryKind().equals(PrimaryKind.SIMPLE_VARIABLE) &&
					!typeResolver.getElementaryIType().equals(assignedNode.getVariable().getType()))
				{
					// declares a temporary variable holding the negated output value
					String tempVarName = ExpressionsVisitor.generateTempVarName();
					
					this.sourceCreator.append(CommonMapping.getTabs(
						this.getNestedLevel()) + CommonMapping.getInitializedVarDeclaration(
							CDataType.GET_INSTANCE.valueOf(typeResolver.getElementaryIType()).toString(),
							tempVarName, 
							modifier.get(CDataType.GET_INSTANCE.valueOf(typeResolver.getElementaryIType())) 
								+ POUMapping.getFunctionInstanceName(pouName, instanceName) + outParam.getUncastedString()));
					
					// The temporary is cast to the target variable's data type.
					Parameter initializedParmWithCast = new Parameter(
							CommonMapping.wrap(operVisitor.getDataType().toString()) + tempVarName, 
							parameterName,
							operand, operVisitor, instanceHasBeenSubstituted);
					modifier = OperatorModifier.NORMAL;
					
					initializedParm = initializedParmWithCast;
				}
			}
				
			AFunctionExpression funcExpr = null;
			// Left null unless the assignment is a direct child of a function expression.
			if(sourceNode.parent() instanceof AFunctionExpression)
				funcExpr = (AFunctionExpression) sourceNode.parent();
			this.appendOutputParameter(initializedParm, modifier, funcExpr);
		}
	}

	
	private void createTempVar(TextNode parent, VariableReferenceVisitor operVisitor)
	{
		// Only IL translation creates temporaries here.
		if (this.ilTranslator != null)
		{
			this.ilTranslator.createTempVar(
				parent, CommonOperationType.FUNCTION_CALL, operVisitor);
		}
	}
	
	/**
	 * ExpressionParamAssignment Node
	 *
	 *	Do nothing
	 */
	public void caseAExpressionParamAssignment(AExpressionParamAssignment node)
	{
		// do nothing
	}
	
	private void appendOutputParameter(Parameter initializedParm,
			OperatorModifier modifier, AFunctionExpression parent)
	{
		
		// Unlike the IL path, no checks are added. The header comment and the instruction are
		// appended as two separate pieces.
		String instructionString =
				POUMapping.getInitializeOutputCallParameter(
					this.getNestedLevel(),
					this.pouName,
					this.instanceName,
					this.callIndex,				
					initializedParm, 
					modifier);
		this.sourceCreator.append(	
			CommonMapping.getHeaderComment(
				this.getNestedLevel(),
				CommonOperationType.ASSIGN,
				VarContextGetter.VariableContext.OUTPUT_VAR.getKeyword() + " " + initializedParm.getName(),
				this.sourceNode));
		this.sourceCreator.append(
				instructionString);
	}
}
