/*
 * Translates Instruction List operations and nested IL expressions into C source text, appending
 * each generated statement with a header or error comment to the shared SourceCreatorController.
 * The depth-first traversal calls one case method per operation, which forwards to an append
 * helper. Most helpers first emit only an unreachable comment when the node carries that error,
 * then run the single reused OperandVisitor to classify the operand and fill an ILMapping or
 * POUMapping template. Nested expressions are tracked by nestingLevel: the in hook stores the
 * outer TypeSet and raises the level, and the out hook emits the combining instruction, lowers the
 * level and copies back TADDRESS operands that inner stores redirected into temporary variables.
 * Function and function block calls hand their parameters to input and output parameter visitors,
 * which also receive this translator, and number repeated calls per lowercased name through
 * callCounts.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CDataType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping.SharedVariablesElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IDataTypeEnum;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping.OperatorModifier;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.VariableMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.AccumulatorType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.IlInstructionTypes;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.TypeSet;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CodeGenUtils;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.InputParametersVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.OperandVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.OutputParametersVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.VariableReferenceVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.CInstanceBuilderVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.POUSignatureGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.internal.visitors.FuncRetTypeGetter;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * This class visits the various different IL operations and expressions
 */
public class ILInstructionsTranslatorVisitor extends DepthFirstAdapter {

	/**
	 * Depth of the expression being translated, 0 at top level. inAIlExpressionIlOperation raises
	 * it and appendExpression or buildAggregateComparison lowers it. Every mapping call receives
	 * it to pick the accumulator and temporary names of that level. Parameter visitors get
	 * nestingLevel+1, so call parameters are handled one level deeper than the call.
	 */
	private int nestingLevel = 0;
	private final AstController astController;
	/**
	 * Output sink; every instruction, header comment and error comment goes through its append
	 * overloads in traversal order.
	 */
	private SourceCreatorController sourceCreator = null;
	/**
	 * Per lowercased callee name, the index of the latest translated call, kept by
	 * incrementCallCount: the first call of a name stores 0, the next 1, and so on. The value is
	 * read right after incrementing to build a distinct call body. Function and function block
	 * calls share this map, so equal lowercased names count together.
	 */
	private final HashMap<String, Integer> callCounts = new HashMap<String, Integer>();

	// stores the current accumulator type (e.g. BOOL, INT, UINT, ...)
	private AccumulatorType currentAccumulatorType;
	
	// stores a stack of allowed datatype sets for the accumulator and operands
	private TypeSet[] expressionTypeSets = new TypeSet[9];
	
	
	/**
	 * Optional map from a node to a C type declaration name. createTempVar uses the entry for a
	 * store node as the temporary's type instead of the operand's kind name. It may be null, and
	 * createTempVar checks for that.
	 */
	private HashMap<TextNode, String> anonArrayTypeDecls;
	/**
	 * HashMap used to contain the temporary expression variable and level for given expression  
	 * key: Integer Indicate the level 
	 * Object: key String, Temp var name
	 * 		   Object => node where the temp var is used in the expression. Mapped to this object if the temp var requires a translation before expression is evaluated     	 
	 */
	private HashMap<Integer, HashMap<String, TextNode> > tempVarsByLevel = new HashMap<Integer, HashMap<String, TextNode> >(9);

	// names of the temporary variables already declared, so no duplicates are generated
	private HashSet<String> declaredTempVars;

	// the operandvisitor visits the operands of any operation to extract the needed data
	private final OperandVisitor operandVisitor;

	public ILInstructionsTranslatorVisitor(final SourceCreatorController sourceCreator, final AstController astController, int nestingLevel, HashMap<TextNode, String> anonArrayTypeDecls){
		// Starts with an empty set of declared temporaries, so duplicate suppression in
		// createTempVar covers only temporaries declared through this instance.
		this(sourceCreator, astController,nestingLevel,anonArrayTypeDecls, new HashSet<String>());
	}

	public ILInstructionsTranslatorVisitor(final SourceCreatorController sourceCreator, final AstController astController, int nestingLevel, HashMap<TextNode, String> anonArrayTypeDecls, HashSet<String> declaredTempVars){
		// The declaredTempVars set is kept by reference, so translators built with the same set
		// never declare one temporary name twice. The OperandVisitor is created once here and
		// reset before each use rather than recreated.
		this.sourceCreator = sourceCreator;
		this.astController = astController;
		this.operandVisitor = new OperandVisitor(this.astController);
		this.nestingLevel = nestingLevel;
		this.anonArrayTypeDecls = anonArrayTypeDecls;
		this.declaredTempVars = declaredTempVars;
	}

	public HashMap<TextNode, String> getAnonArrayTypeDeclMap(){
		// Returns the live map rather than a copy, so entries a caller adds are seen by later
		// createTempVar calls.
		return this.anonArrayTypeDecls;
	}

	/**
	 * @return temporary expression variable where operand variable of load or store IL operation was replaced
	 */
	private String getTempExpressionVarName(){
		// Reads the operand the OperandVisitor visited last, so it must run after
		// node.apply(operandVisitor). At top level it returns null. Inside an expression it
		// returns the name getTempVarNameWithinExpression builds for that operand at the current
		// level if that name is registered there, else the nearest match on an outer level.
		// Example: at level 2, with the operand registered only at level 1, the level 1 name is
		// returned.
		String varName = null;
		
		if ( this.nestingLevel>0 )
		{
			if ( tempVarsByLevel.get(this.nestingLevel)!=null &&
					tempVarsByLevel.get(this.nestingLevel).containsKey(POUMapping.getTempVarNameWithinExpression(this.operandVisitor.getValue(), this.nestingLevel)))
			{
				varName = POUMapping.getTempVarNameWithinExpression(this.operandVisitor.getValue(), this.nestingLevel);
			}
			else
				varName = getTempExpressionVarPreviousLevel(this.nestingLevel);
		}
		return varName;
	}
	
	/**
	 * @brief search parent level for configured temporary expression variables
	 * @return the last found variable from parent levels where the operand variable of load or store IL operation was replaced
	 */
	public String getTempExpressionVarPreviousLevel( int parentLevelId){
		// Scans from parentLevelId-1 down to 1, never checking level 0, and returns the first
		// level's name built from the operand the OperandVisitor holds now; null if none matches
		// or parentLevelId is 1 or less. Example: parentLevelId 3 checks level 2, then level 1.
		// The answer follows the OperandVisitor's state, so reapplying that visitor between calls
		// can change it.
		String varName = null;
		for(int i=parentLevelId-1;i>0;i--)
		{
			if ( tempVarsByLevel.get(i)!=null &&
					tempVarsByLevel.get(i).containsKey(POUMapping.getTempVarNameWithinExpression(this.operandVisitor.getValue(), i)))
			{
				// Writes a trace line to standard output on each match.
				System.out.println("InstructionsTranslator.java  getTempExpressionVarPreviousLevel Match ");
				varName = POUMapping.getTempVarNameWithinExpression(this.operandVisitor.getValue(), i);
				break;
			}
		}
		return varName;
	}
	
	/**
	 * Switches the OperatorModifier of BOOL or SAFEBOOL datatype to BOOLEAN_NEGATED
	 * @param dataType operand datatype
	 * @return The modified OperatorModifier
	 */
	private OperatorModifier getNegatedModifier(IDataTypeEnum dataType)
	{
		// Compares the data type's string with the BOOL and SAFEBOOL constants; those two give
		// BOOLEAN_NEGATED and every other type gives NEGATED. Callers refine a negated modifier
		// with it once the operand type is known, so ANDN on a BOOL operand becomes
		// BOOLEAN_NEGATED while ANDN on an INT stays NEGATED.
		if (dataType.toString().equals(Consts.BOOL.get()) || dataType.toString().equals(Consts.SAFEBOOL.get()))
			return OperatorModifier.BOOLEAN_NEGATED;
		else
			return OperatorModifier.NEGATED;
	}
	
	/**
	 * @brief create a temporary variable for given node if an element of an aggregate type was referenced and the original location is replaced with a corresponding temporary expression variable
	 */
	public void createTempVar( TextNode node, IOperationType operationType, VariableReferenceVisitor visitor){
		
		// Acts only inside an expression and only for operands whose data type is
		// CDataType.TADDRESS; otherwise nothing is declared or registered, so stores at top level
		// never get a temporary.
		if ( this.nestingLevel > 0 && visitor.getDataType().equals(CDataType.TADDRESS))
		{
			// The level's map is created lazily; appendExpression later clears it but never
			// removes it.
			if ( tempVarsByLevel.get(this.nestingLevel) == null )
			{
				HashMap<String, TextNode> itemsMap = new HashMap<String, TextNode>();
				tempVarsByLevel.put(this.nestingLevel, itemsMap);
			}
			
			String tempVarName = POUMapping.getTempVarNameWithinExpression(visitor.getValue(),this.nestingLevel);
			// The declaration is emitted only the first time a name appears in declaredTempVars,
			// but the registration below runs every time, so a second store to the same operand at
			// the same level rebinds the name to the newer node.
			if (!declaredTempVars.contains(tempVarName))
			{
				String instr = null;
				// An anonymous array type recorded for this node takes precedence; otherwise the
				// visitor's operand kind name gives the temporary's type.
				if (this.anonArrayTypeDecls != null && this.anonArrayTypeDecls.get(node)!=null)
					instr = VariableMapping.createTempVar(tempVarName,this.anonArrayTypeDecls.get(node));
				else
					instr = VariableMapping.createTempVar(tempVarName,visitor.getVarKindName());
				
				// The declaration is appended with a header comment attached to the store node
				// that caused it.
				this.sourceCreator.append(instr, CommonMapping.getHeaderComment(operationType, "Declare Temp Variable", node), null, node);
				declaredTempVars.add(tempVarName);
			}
			// Maps the temporary's name to its node at the current level. getTempExpressionVarName
			// finds the key to redirect the store, and appendExpression later re-visits the node
			// to find the original variable to copy back into.
			tempVarsByLevel.get(this.nestingLevel).put(tempVarName, node);
		}
	}

	/**
	 * True when any error attached to the node has code IL_UNREACHABLE_CODE; a null error list
	 * counts as none. Each entry is cast to TextError. The append helpers check this first and
	 * then emit only an unreachable comment, so such instructions produce no C statement.
	 */
	private boolean hasUnreachableErrors(TextNode node){
		if (node.getErrors() != null) {
			Iterator<?> iterator = node.getErrors().iterator();
			while (iterator.hasNext()) {
				if (((TextError) iterator.next()).getCode() == ErrorCodes.IL_UNREACHABLE_CODE) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Translates an FB call and its parameters into C code
	 * @param node Current IL operation
	 * @param variableRef Reference to the FB 
	 * @param parameters Input and In/Out parameters 
	 * @param operationType Current ILOperationType (CAL, CALC, CALCN)
	 * @param negateModifier OperatorModifier (NORMAL, CONDITIONAL, CONDITIONAL_NEGATED)
	 */
	private void appendFbCall(TextNode node, PVariableReference variableRef,
			LinkedList<PIlParam> parameters, ILOperationType operationType,
			OperatorModifier negateModifier) {

		// An unreachable call is not counted and gets no begin or end part.
		if (hasUnreachableErrors(node)) {
			sourceCreator.append("",
					CommonMapping.getUnreachableComment(operationType, node),
					null, node);
			return;
		}

		// The FB reference is cast to AVariableReference and its name lowercased, so Timer1 and
		// TIMER1 share one counter entry and one name in the generated call.
		String name = ((AVariableReference) variableRef).getName().getText().toLowerCase();
		incrementCallCount(name);

		// The type name comes from the local declaration if present, else from an external one; it
		// stays null when neither carries a name, and the parameter visitors then receive null.
		String fbTypeName = null;
		if (variableRef.getVariable() != null
				&& variableRef.getVariable().getType() != null
				&& variableRef.getVariable().getType().getTypeName() != null) {
			fbTypeName = variableRef.getVariable().getType().getTypeName();
		} else if (variableRef.getExternalVariable() != null
				&& variableRef.getExternalVariable().getType() != null
				&& variableRef.getExternalVariable().getType().getTypeName() != null) {
			fbTypeName = variableRef.getExternalVariable().getType()
					.getTypeName();
		}

		// Begin, body and end are appended in this order so the parameter code emitted by the
		// visitors sits between the opening and closing parts, which depend on negateModifier.
		this.sourceCreator.append(
				POUMapping.getFbCallBegin(negateModifier, this.nestingLevel),
				CommonMapping.getHeaderComment(operationType, name, node), null, node);

		// generate C code for input parameters of the FB call
		InputParametersVisitor inputVisitor = new InputParametersVisitor(astController, sourceCreator, name, fbTypeName, this.nestingLevel+1, null, node, this);
		node.apply(inputVisitor);

		// On an input error the body is replaced by an error comment, yet outputs and the end part
		// are still emitted, so begin and end stay paired.
		if (inputVisitor.errorOccurred()) {
			this.sourceCreator.append(null, null,
					CommonMapping.getErrorComment(operationType, name, node), node);
		} else {
			// callCounts.get(name) is the index incrementCallCount just stored, for example 0 for
			// the first call of this name.
			this.sourceCreator.append(POUMapping.getFbCallBody(name, callCounts.get(name), negateModifier), null, null, node);
		}

		// generate C code for output parameters of the FB call
		OutputParametersVisitor outputVisitor = new OutputParametersVisitor(astController, sourceCreator, name, fbTypeName, this.nestingLevel+1, null, node, this);
		node.apply(outputVisitor);

		// Emitted on every reachable path, closing the part opened by getFbCallBegin.
		this.sourceCreator.append(POUMapping.getFbCallEnd(negateModifier), null, null, node);
	}

	/**Translates a function call and its parameters into C code
	 * 
	 * @param node Current IL Operation
	 * @param functionRef Function Reference
	 * @param ILParams List of Input and In/Out parameters
	 * @param getter signature of the respective POU
	 * @param iOperationType Current OperationType
	 */
	private void appendFunctionCall(TextNode node, PFunctionRef functionRef,
			LinkedList<PIlParam> ILParams, POUSignatureGetter getter,
			IOperationType iOperationType) {
		
		// Unreachable function calls emit only a comment and are not counted.
		if (hasUnreachableErrors(node)) {
			sourceCreator.append("",
					CommonMapping.getUnreachableComment(iOperationType, node),
					null, node);
			return;
		}

		// The lowercased name is counted and, with the __instance__ suffix, becomes the instance
		// name handed to both parameter visitors.
		String name = functionRef.getFunctionName().getText().toLowerCase();
		incrementCallCount(name);

		this.sourceCreator.append("",
				CommonMapping.getHeaderComment(iOperationType, name, node), null, node);

		// generate C code for input parameters of the Function call
		InputParametersVisitor inputVisitor = new InputParametersVisitor(astController, sourceCreator, name + "__instance__", name, this.nestingLevel+1, getter, node, tempVarsByLevel, this);
		// Unlike the FB path, the visitors also receive the signature getter and tempVarsByLevel,
		// so parameters can refer to temporaries of the current expression levels.
		node.apply(inputVisitor);

		if (inputVisitor.errorOccurred()) {
			this.sourceCreator.append(null, null,
					CommonMapping.getErrorComment(iOperationType, name, node), node);
		} else {
			// Runs only when no input error occurred: inputs the call leaves out get their initial
			// values before the body is emitted.
			inputVisitor.addInitialValueForMissingInputParameters();

			// Walks the definition's return variable with null checks; if any step is missing,
			// retType stays null and no call body is emitted, though outputs are still translated.
			IType retType = null;

			if(functionRef.getFunctionDefinition() != null) {
				if(functionRef.getFunctionDefinition().getReturnVariable() != null) {
					if(functionRef.getFunctionDefinition().getReturnVariable().getType() != null) {
						retType = functionRef.getFunctionDefinition().getReturnVariable().getType();
					}
				}
			}

			if ( retType != null ){
				// The result goes to the accumulator of the current level, chosen from the return
				// type's accumulator type.
				AccumulatorType accumulatorType = TypeSet.getType(astController, retType);

				// function block and structure return types use the struct call body
				boolean isStruct;
				// UserDefinedResolver reports the aggregate kind of the return type; every kind
				// other than FUNCTION_BLOCK or STRUCTURE, ARRAY included, takes the plain call
				// body.
				UserDefinedResolver userDefinedRes = new UserDefinedResolver(astController);
				retType.recogniseType(userDefinedRes);
				if ( userDefinedRes.getAggregateTypeName().equals(CompositeTypeConstants.FUNCTION_BLOCK) ||
						userDefinedRes.getAggregateTypeName().equals(CompositeTypeConstants.STRUCTURE)
					)
					isStruct = true;
				else
					isStruct = false;
			
				if ( !isStruct )
				{
					this.sourceCreator.append(POUMapping.getFunctionCallBody(1,name, this.callCounts.get(name), ILMapping.getAccumulatorReference(this.nestingLevel, accumulatorType)),
							null, null, node);
				}
				else
					this.sourceCreator.append(POUMapping.getFunctionCallBodyStruct(1,name, this.callCounts.get(name),  ILMapping.getAccumulatorReference(this.nestingLevel, accumulatorType)),
							null, null, node);
			}
		}

		// Generate C code for output parameters of the Function call
		OutputParametersVisitor outputVisitor = new OutputParametersVisitor(astController, sourceCreator, name + "__instance__", name, 
				this.nestingLevel+1, getter, node, tempVarsByLevel, this);
		// Outputs are translated even after an input error, as in the FB path.
		node.apply(outputVisitor);
	}

	private void appendJump(PIlOperation node, String label,
			ILOperationType operationType, OperatorModifier negateModifier) {

		if (hasUnreachableErrors(node)) {
			sourceCreator.append("",
					CommonMapping.getUnreachableComment(operationType, node),
					null, node);
			return;
		}

		// A missing label yields an error comment through the single-argument append instead of a
		// jump. The label text goes unchanged, not lowercased, into the jump template and header.
		if (label == null) {
			sourceCreator.append(CommonMapping.getErrorComment(operationType,
					"LABEL", node));
		} else {
			sourceCreator.append(
					ILMapping.getJmpOperation(label, negateModifier,this.nestingLevel),
					CommonMapping.getHeaderComment(operationType, label, node), null,
					node);
		}
	}

	private void appendLoad(TextNode node, ILOperationType operationType,
			OperatorModifier negateModifier) {

		if (hasUnreachableErrors(node)) {
			sourceCreator.append("",
					CommonMapping.getUnreachableComment(operationType, node),
					null, node);
			return;
		}

		// The OperandVisitor is shared by all helpers, so it must be reset before each apply;
		// later calls such as getTempExpressionVarName read whatever it visited last.
		operandVisitor.reset();
		node.apply(operandVisitor);

		// The accumulator type follows the loaded operand and is set even when the operand has an
		// error. setCurrentAccumulatorType requires the data type's string to be an
		// AccumulatorType constant name.
		this.setCurrentAccumulatorType(operandVisitor.getDataType());
		
		// Switch negated modifier to BOOLEAN_NEGATED for datatype BOOL
		if (negateModifier.equals(OperatorModifier.NEGATED) || negateModifier.equals(OperatorModifier.BOOLEAN_NEGATED))
			negateModifier = getNegatedModifier(operandVisitor.getDataType());
		
		// The error comment always names LD, also for LDN.
		if (operandVisitor.errorOccurred()) {
			sourceCreator.append(null, null,
					CommonMapping.getErrorComment(
							ILOperationType.LD,
							operandVisitor.getValueAsString(), node), node);
		} else {

			String instr = "";
			String comment = "";

			// Literals load a constant; variable kinds load through the temporary of the current
			// or an outer expression level when one exists for this operand, otherwise from the
			// variable itself. Any other kind leaves instr and comment empty, and those empty
			// strings still pass through the checks and append.
			switch (operandVisitor.getPrimaryKind()) {
				case LITERAL:
					instr = ILMapping.getLoadConstant(
							operandVisitor.getValueForLiteral(),
							operandVisitor.getDataType(), this.nestingLevel, negateModifier);
					comment = CommonMapping.getHeaderComment(operationType,
							node.toString(), node);
					break;
				case SIMPLE_VARIABLE:
				case FUNCTION_BLOCK:
				case STRUCTURE:
				case ARRAY:
					if ( getTempExpressionVarName() != null  )
						instr = ILMapping.getLoadVariableForTempExpVar(getTempExpressionVarName(), operandVisitor,this.nestingLevel,negateModifier);
					else
						instr = ILMapping.getLoadVariable(operandVisitor,this.nestingLevel, negateModifier);
					
					comment = CommonMapping.getHeaderComment(operationType, node.toString(), node);
					break;
			default:
				break;
			}

			instr = ILMapping.addChecksToInstr(1, instr, operationType,
					operandVisitor.getValueLast(), null, new Integer(node.getLine()).toString(), operandVisitor.getInstance());
			sourceCreator.append(instr, comment, null, node);
		}
	}

	private void appendReturn(PIlOperation node, ILOperationType operationType,
			final OperatorModifier negateModifier) {
		// The return template depends only on the modifier and level; RETC and RETCN pass the
		// conditional modifiers.
		if (hasUnreachableErrors(node)) {
			sourceCreator.append("",
					CommonMapping.getUnreachableComment(operationType, node),
					null, node);
			return;
		}

		sourceCreator.append(
				ILMapping.getRetOperation( negateModifier,this.nestingLevel),
				CommonMapping.getHeaderComment(operationType, "", node), null, node);
	}

	/**
	 * Generates the corresponding C code to an IL Expression
	 * @param node Current IL Expression
	 * @param operationType Current Operation Type (ADD, AND, ANDN,...)
	 * @param negateModifier OperatorModifier (NORMAL, NEGATED, BOOLEAN_NEGATED)
	 */
	private void appendExpression(final PIlExpression node, final ILOperationType operationType,
			OperatorModifier negateModifier) {

		// Called from an expression's out hook, after every operation inside the parentheses was
		// translated at the raised level. An unreachable expression emits only a comment.
		if (hasUnreachableErrors(node)) {
			sourceCreator.append("",
					CommonMapping.getUnreachableComment(operationType, node),
					null, node);
			return;
		}

		//Switch operator modifier if datatype is BOOL and operation is ANDN,ORN or XORN
		if (negateModifier.equals(OperatorModifier.NEGATED) || negateModifier.equals(OperatorModifier.BOOLEAN_NEGATED))
			negateModifier = getNegatedModifier(this.expressionTypeSets[this.nestingLevel-1].getOperandType());

		// expressionTypeSets[nestingLevel-1] is the TypeSet that inAIlExpressionIlOperation stored
		// for the enclosing operation; its operand type selects both the negation form above and
		// the accumulator of the current level. Example: entering at level 0 filled slot 0 and
		// raised the level to 1, so slot 0 is read here.
		String accumulator = ILMapping.getAccumulatorReference(this.nestingLevel, this.expressionTypeSets[this.nestingLevel-1].getOperandType());
		String instr = null;

		// The last operation inside the parentheses is visited so that later outer-level temporary
		// lookups and the copy-back refer to its operand.
		this.operandVisitor.reset();
		node.getIlOperationList().getIlOperation().getLast().apply(this.operandVisitor);

		// EQ and NE on a TADDRESS accumulator are built as aggregate comparisons
		if ( (operationType.equals(ILOperationType.EQ) || operationType.equals(ILOperationType.NE)) &&
				this.expressionTypeSets[this.nestingLevel-1].getAccumType() == AccumulatorType.TADDRESS )
		{
			// EQ or NE on a TADDRESS enclosing accumulator becomes an aggregate comparison, and
			// buildAggregateComparison lowers nestingLevel itself. Otherwise getExpression
			// receives the inner level through a post-decrement. Both branches leave nestingLevel
			// at the outer level; the aggregate branch passes the already lowered value to its
			// template.
			instr = buildAggregateComparison(node, operationType, negateModifier, accumulator);
		}
		else
		{
			//The TypeSet of the Parent Expression has been stored in the InExpression. 
			instr = ILMapping.getExpression(operationType, negateModifier,this.expressionTypeSets[this.nestingLevel-1],this.nestingLevel--);
		}
		
		//In order to discover overflows and aggregate type operation, the accumulator type is required  
		instr = ILMapping.addChecksToInstr(1,instr,operationType,accumulator,this.expressionTypeSets[this.nestingLevel].getOperandType(),new Integer(this.nestingLevel).toString(),null);
		
		// nestingLevel is the outer level again here, so the checks just built read the same
		// TypeSet slot as before and receive the level, not a source line, as their text argument.
		this.sourceCreator.append(instr,CommonMapping.getHeaderComment(operationType, "EXPRESSION", node), null, node);
		
		//During the Expression evaluation, a TADDRESS typed operand was replaced. Now the content under those address is copied back
		int currentLevel = this.nestingLevel+1;
		// currentLevel is the level just closed, for example 1 when the expression began at level
		// 0, and its map holds the temporaries that stores inside the parentheses registered.
		if ( tempVarsByLevel!=null && tempVarsByLevel.get(currentLevel)!=null)
		{
			String compoTypeCopyInstruction = "";
			String compoTypeToStringRepr = "";
			String previousTopTempVarName;
			// Each temporary of the closed level produces one copy instruction; all of them are
			// concatenated into a single block.
			for (String  lhsTemporaryAddressRef: tempVarsByLevel.get(currentLevel).keySet() )
			{
				// When no outer level has a temporary for the current operand, the OperandVisitor
				// is re-run on the node registered for this temporary to obtain the original
				// variable's unique name; otherwise the copy targets that outer temporary instead.
				if ( getTempExpressionVarPreviousLevel(currentLevel)== null )
				{
					this.operandVisitor.reset();
					//Get the name of the original variable for the current temporary
					tempVarsByLevel.get(currentLevel).get(lhsTemporaryAddressRef).apply(this.operandVisitor);
					previousTopTempVarName = this.operandVisitor.replaceMaskValuePlaceholder(
							SharedVariablesElement.VALUE).getAsUniqueString();
					
				}
				else
				{
					previousTopTempVarName = getTempExpressionVarPreviousLevel(currentLevel);
					compoTypeToStringRepr = "";
				}
				
				//Note:Get the original variable using the name and copy back the content using the temporary address variable
				compoTypeCopyInstruction += ILMapping.getStoreFromTempExprVariable(
						this.operandVisitor.getValueLast(), previousTopTempVarName,
						lhsTemporaryAddressRef, this.operandVisitor.isShared(), this.operandVisitor.getPrimaryKind());
			}
			
			// Nothing is appended when the level's map has no keys, for example after an earlier
			// clear.
			if (compoTypeCopyInstruction.length()>0)
			{
				this.sourceCreator.append(
						compoTypeCopyInstruction, CommonMapping.getHeaderComment(
								operationType, "EXPRESSION Copy Temp Vars back "+compoTypeToStringRepr, node), null, node);
			}
			tempVarsByLevel.get(currentLevel).clear(); // Finished the copy back, can be clean for next processing
		}
	}

	/**
	 * 
	 * @param node IL Expression
	 * @param operationType Current operation type (ADD, AND, ANDN...)
	 * @param negateModifier Current operator modifier (NORMAL, NEGATED, BOOLEAN_NEGATED), mostly NORMAL
	 * @param accumulator accumulator reference
	 * @return construct CBinary comparison for EQ and NE.
	 */
	private String buildAggregateComparison(final PIlExpression node,
			final ILOperationType operationType, OperatorModifier negateModifier,
			String accumulator) {
		// The comparison needs the C name of the compared type: a named type gives its C
		// identifier directly, and only an array with no type name is named from its declaring
		// variable below.
		String instr;
		
		String instanceOrValue = null;
		
		if (node.getType().getTypeName()!=null )
		{
			instanceOrValue = CommonMapping.getCIdentifier(node.getType().getTypeName());
		}

		// builds the instance name of the compared variable
		CInstanceBuilderVisitor cInstBuildVistor = new CInstanceBuilderVisitor (this.astController);

		// UserDefinedResolver tells whether the expression type is an ARRAY; every other kind goes
		// to the struct comparison, with instanceOrValue possibly still null.
		UserDefinedResolver userDefinedRes = new UserDefinedResolver(this.astController);
		node.getType().recogniseType(userDefinedRes);
		
		/*To not generate a compilation error in cases where a direct comparing of reference types occurs via CBinary comparison.
		 * For example:  SOMEFB1 = SOMEFB2
		 * Using cInstBuildVistor a variable to call getAsValue has been created 
		 */
		if (userDefinedRes.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY))
		{
			// Without a type name, the type node's parent is either a PVariable or, in every other
			// case, cast to PExternalVariable.
			if ( instanceOrValue == null )
			{
				PVariable variable = null;
				PExternalVariable extVariable = null;

				InstanceElement valueElement;

				// variables not on the stack are accessed through the instance data
				if ( node.getType().getNode().parent() instanceof PVariable  )
				{
					variable = (PVariable)node.getType().getNode().parent();
					// VarContextGetter reads the section context from the declaration's parent,
					// and isVariableOnStack tests that context.
					VarContextGetter varContextGetter = new VarContextGetter();
					variable.parent().apply(varContextGetter);

					cInstBuildVistor.setVarReferenceName(variable.getVarNames().getFirst().getText() );

					// Off-stack variables are reached through an INSTANCEDATA prefix and rendered
					// with getAsValue; stack variables use an empty prefix and getAsUniqueString.
					if (!CodeGenUtils.isVariableOnStack(variable).test(varContextGetter.getVariableContext()))
					{
						valueElement = new InstanceElement(Consts.INSTANCEDATA.get(),"");
						variable.apply( cInstBuildVistor );
						cInstBuildVistor.getInstanceElement().mergeInstance(valueElement );
						instanceOrValue = valueElement.getAsValue();
					}
					else
					{
						valueElement = new InstanceElement("","");
						variable.apply( cInstBuildVistor );
						cInstBuildVistor.getInstanceElement().mergeInstance(valueElement);
						instanceOrValue = valueElement.getAsUniqueString();
					}
				}
				else
				{
					// External variables get INSTANCEDATA as the post part rather than the prefix
					// and are rendered with getAsValue.
					extVariable = (PExternalVariable)node.getType().getNode().parent();

					cInstBuildVistor.setVarReferenceName(extVariable.getName().getText());
					valueElement = new InstanceElement("","");
					valueElement.setPost(Consts.INSTANCEDATA.get());
					extVariable.apply( cInstBuildVistor );
					cInstBuildVistor.getInstanceElement().mergeInstance(valueElement);
					instanceOrValue = valueElement.getAsValue();
				}
			}
			
			// The pre-decrement passes the outer level while the TypeSet comes from the slot
			// indexed before lowering. Example: at level 1, slot 0 is used and 0 is passed, and
			// nestingLevel stays 0 afterwards for appendExpression.
			instr = POUMapping.getArrayComparisonOperationILExp(operationType,accumulator,this.expressionTypeSets[this.nestingLevel-1],--this.nestingLevel,negateModifier,instanceOrValue);
		}
		else
		{
			instr = POUMapping.getStructComparisonOperation(operationType,accumulator,this.expressionTypeSets[this.nestingLevel-1],--this.nestingLevel,negateModifier,instanceOrValue);
		}
		return instr;
	}

	/**
	 * Translates an IL operation with one operand to C code
	 * @param node Current IL Operation
	 * @param operationType Current Operation Type (ADD, AND, ANDN, ...)
	 * @param negateModifier Operator Modifier (NORMAL, NEGATED)
	 */
	private void appendBinaryOperation(final PIlOperation node, final ILOperationType operationType, 
			OperatorModifier negateModifier) {

		// Used by the arithmetic, logical and comparison case methods, which differ only in
		// operation type and modifier. Unreachable operations emit only a comment.
		if (hasUnreachableErrors(node)) {
			sourceCreator.append("",
					CommonMapping.getUnreachableComment(operationType, node),
					null, node);
			return;
		}

		this.operandVisitor.reset();
		node.apply(this.operandVisitor);

		// As for loads, the accumulator type follows the operand before any validation.
		this.setCurrentAccumulatorType(operandVisitor.getDataType());

		if (!operandVisitor.errorOccurred()) {
			// TypeSet derives the accumulator and operand types for this node; an invalid set
			// yields only an error comment.
			final TypeSet tSet = new TypeSet(this.astController, node);

			if (tSet.isValid()) {

				String instr = null;
				
				// Switch negated modifier to BOOLEAN_NEGATED for datatype BOOL and SAFEBOOL
				if (negateModifier.equals(OperatorModifier.NEGATED) || negateModifier.equals(OperatorModifier.BOOLEAN_NEGATED))
					negateModifier = getNegatedModifier(operandVisitor.getDataType());
				
				String constValue = null;

				// Cases fall through when the EQ/NE test fails: a STRUCTURE operand continues into
				// the ARRAY test and then the variable branch, as does an ARRAY operand, so
				// arithmetic or logic on them becomes an ordinary variable operation. Kinds
				// without a case leave instr null.
				switch (operandVisitor.getPrimaryKind()) {
					case LITERAL:
						constValue = operandVisitor.getValueForLiteral();
						instr = ILMapping.getOperationWithConstant(operationType,constValue,tSet,this.nestingLevel,negateModifier);
						break;
					case STRUCTURE:	
						if ( operationType.equals(ILOperationType.EQ) || operationType.equals(ILOperationType.NE) )
						{
							if ( getTempExpressionVarName() != null  )
								constValue = getTempExpressionVarName();
							else
								constValue = operandVisitor.replaceMaskValuePlaceholder(SharedVariablesElement.VALUE).getAsUniqueString();
							
							// Structures compare against the address of the operand value, with
							// the operand's kind name as C identifier.
							instr = POUMapping.getStructComparisonOperation(operationType, CommonMapping.reference(constValue),tSet, this.nestingLevel, negateModifier, CommonMapping.getCIdentifier(operandVisitor.getVarKindName()));
							break;
						}
					case ARRAY:
						if ( operationType.equals(ILOperationType.EQ) || operationType.equals(ILOperationType.NE) )
						{
							if ( getTempExpressionVarName() != null  )
								constValue = getTempExpressionVarName();
							else
								constValue = operandVisitor.replaceMaskValuePlaceholder(SharedVariablesElement.VALUE).getAsUniqueString();
							
							// Arrays pass the value without taking its address, together with the
							// operand's variable context.
							instr = POUMapping.getArrayComparisonOperation(operationType, constValue,tSet, this.nestingLevel, negateModifier,operandVisitor.getVariableContext());
							break;
						}
					case SIMPLE_VARIABLE:
					case FUNCTION_BLOCK:
						// The temporary of the current or an outer level takes precedence;
						// otherwise the operand's placeholder is replaced with VALUE.
						if ( getTempExpressionVarName() != null  )
							constValue = getTempExpressionVarName();
						else
							constValue = operandVisitor.replaceMaskValuePlaceholder(SharedVariablesElement.VALUE).getAsUniqueString();
						
						instr = ILMapping.getOperationWithVariable(operationType,
								constValue,tSet,this.nestingLevel,negateModifier);
					break;
			}

				// A null instr means no branch matched; the error comment then goes in the third
				// argument while the header comment is still appended.
				String errorCommentIl = instr == null ? CommonMapping.getErrorComment(operationType,node.toString(), node) : null;

			if (instr != null) {
					// Checks receive the operand text used in the instruction, the TypeSet's
					// operand type and the node's source line.
					instr = ILMapping.addChecksToInstr(1, instr, operationType,
							constValue, tSet.getOperandType(), new Integer(node.getLine()).toString(), operandVisitor.getInstance());
				}
				sourceCreator.append(instr, CommonMapping.getHeaderComment(operationType,node.toString(),node),errorCommentIl,node);
			} else
				sourceCreator.append(null, null, CommonMapping.getErrorComment(
						operationType, operandVisitor.getValueAsString(), node),
						node);
		} else
			sourceCreator.append(null, null, CommonMapping.getErrorComment(
					operationType, operandVisitor.getValueAsString(), node),
					node);
	}

	/**
	 * Translates IL Store operation to C Code
	 * @param node Current IL operation
	 * @param operationType Current operation type(ST, STN)
	 * @param negateModifier Current operator modifier (NORMAL, NEGATED, BOOLEAN_NEGATED)
	 */
	private void appendStore(PIlOperation node,	ILOperationType operationType, 	OperatorModifier negateModifier) {

		if (hasUnreachableErrors(node)) {
			sourceCreator.append("",
					CommonMapping.getUnreachableComment(operationType, node),
					null, node);
			return;
		}

		// The OperandVisitor must be reset and reapplied before createTempVar and
		// getTempExpressionVarName, which both read it.
		operandVisitor.reset();
		node.apply(this.operandVisitor);
		this.setCurrentAccumulatorType(operandVisitor.getDataType());

		// Switch negated modifier to BOOLEAN_NEGATED for datatype BOOL
		if (negateModifier.equals(OperatorModifier.NEGATED) || negateModifier.equals(OperatorModifier.BOOLEAN_NEGATED))
			negateModifier = getNegatedModifier(operandVisitor.getDataType());

		if ( operandVisitor.errorOccurred() )
		{
			sourceCreator.append(null, null, CommonMapping.getErrorComment(
					operationType, operandVisitor.getValueAsString(), node),
					node);
		} else {
			final TypeSet tSet = new TypeSet(this.astController, node);

			if (tSet.isValid()) {
				String instr = null;

				// Registering before the lookup means a TADDRESS store inside an expression always
				// finds its own temporary next and writes into it, with a null mask and a false
				// shared flag. Top-level stores and other operands write the variable directly
				// using value and mask placeholders and the operand's shared flag.
				this.createTempVar(node, operationType, this.operandVisitor);
				if ( getTempExpressionVarName() != null ){
					instr = ILMapping.getStoreVariable(operandVisitor.getValueLast(), tSet,
							getTempExpressionVarName(), null, this.nestingLevel, negateModifier,false, operandVisitor.getPrimaryKind(),operandVisitor.isStructureElement());
				}
				else {
					instr = ILMapping.getStoreVariable(operandVisitor.getValueLast(),
							tSet, operandVisitor
							.replaceMaskValuePlaceholder(
									SharedVariablesElement.VALUE)
									.getAsUniqueString(),
									operandVisitor
									.replaceMaskValuePlaceholder(
											SharedVariablesElement.MASK)
											.getAsUniqueString(),

											this.nestingLevel, negateModifier,operandVisitor.isShared(), operandVisitor.getPrimaryKind(),operandVisitor.isStructureElement());
				}
				// Checks here receive the string of the whole operand value rather than its last
				// value.
				instr = ILMapping.addChecksToInstr(1, instr, operationType,
						operandVisitor.getValue().toString(),
						tSet.getOperandType(),
						new Integer(node.getLine()).toString(),operandVisitor.getInstance());

				sourceCreator.append(instr, CommonMapping.getHeaderComment(
						operationType, node.toString(), node), null, node);
			} else {
				sourceCreator.append(null, null, CommonMapping
						.getErrorComment(operationType, operandVisitor
								.getValueAsString(), node), node);
			}
		}
	}

	/**
	 * Last type set by a load, store, binary operation, NOT, S or R; null before any of them.
	 */
	public AccumulatorType getCurrentAccumulatorType() {
		return currentAccumulatorType;
	}

	/**
	 * valueOf needs an AccumulatorType constant named exactly as the data type's string, otherwise
	 * it throws IllegalArgumentException.
	 */
	private void setCurrentAccumulatorType(IDataTypeEnum dataType) {
		this.currentAccumulatorType = AccumulatorType.valueOf(dataType.toString());
	}

	@Override
	public void caseAAddIlOperation(final AAddIlOperation node) {
		this.appendBinaryOperation (node, ILOperationType.ADD, OperatorModifier.NORMAL);
	}

	@Override
	public void caseAAndIlOperation(final AAndIlOperation node) {
		this.appendBinaryOperation (node, ILOperationType.AND, OperatorModifier.NORMAL);
	}

	/**
	 * ANDN starts as NEGATED; appendBinaryOperation turns it into BOOLEAN_NEGATED for BOOL or
	 * SAFEBOOL operands.
	 */
	@Override
	public void caseAAndnIlOperation(final AAndnIlOperation node) {
		this.appendBinaryOperation (node, ILOperationType.ANDN, OperatorModifier.NEGATED);
	}

	/**
	 * CALC passes CONDITIONAL and CALCN passes CONDITIONAL_NEGATED, which select the begin, body
	 * and end templates of the call.
	 */
	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		this.appendFbCall(node, node.getFbName(), node.getIlParam(),
				ILOperationType.CALC, OperatorModifier.CONDITIONAL);
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		this.appendFbCall(node, node.getFbName(), node.getIlParam(),
				ILOperationType.CALCN, OperatorModifier.CONDITIONAL_NEGATED);
	}

	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		this.appendFbCall(node, node.getFbName(), node.getIlParam(),
				ILOperationType.CAL, OperatorModifier.NORMAL);
	}

	@Override
	public void caseADivIlOperation(final ADivIlOperation node) {
		this.appendBinaryOperation(node, ILOperationType.DIV, OperatorModifier.NORMAL);
	}

	@Override
	public void caseAEqIlOperation(final AEqIlOperation node) {
		this.appendBinaryOperation(node, ILOperationType.EQ, OperatorModifier.NORMAL);
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node){
		// Without a named definition only an error comment is emitted, using the function name
		// written at the call.
		if (node.getFunctionRef() == null 
				|| node.getFunctionRef().getFunctionDefinition() == null 
				|| node.getFunctionRef().getFunctionDefinition().getName() == null
				|| node.getFunctionRef().getFunctionDefinition().getName().getText() == null ) {
			this.sourceCreator.append(null, null, CommonMapping.getErrorComment(CommonOperationType.FUNCTION_CALL, node.getFunctionRef().getFunctionName().getText(), node), node);
		} else {
			String funcName = node.getFunctionRef().getFunctionDefinition().getName().getText();

			// Functions the library manager does not inline become real calls with their
			// signature; inlined ones are expanded into code in place.
			if ( !this.astController.getLibManager().isInlined(funcName) ) {
				POUSignatureGetter getter = null;
				if(node.getFunctionRef().getFunctionDefinition() != null) {
					getter = new POUSignatureGetter(this.astController, node.getFunctionRef().getFunctionDefinition().parent());
					// Visit to get the function arguments (input/output signatures)
					node.getFunctionRef().getFunctionDefinition().parent().apply(getter);

					appendFunctionCall(node, node.getFunctionRef(), node.getIlParam(), getter, CommonOperationType.FUNCTION_CALL);
				} else {
					this.sourceCreator.append(null, null, CommonMapping.getErrorComment(CommonOperationType.FUNCTION_CALL, node.getFunctionRef().getFunctionName().getText(), node), node);
				}
			} else {
				// For inlined functions the return type comes from the formal call, its
				// accumulator type picks the current level's accumulator for the result, and
				// generateCode receives the variable section end line plus the call's line as
				// offset, for example 40 + 12 = 52.
				final FuncRetTypeGetter getter = new FuncRetTypeGetter(this.astController, node.getFunctionRef().getFunctionDefinition());
				final IType retType = getter.getReturnTypeFromFormalFunctionCall(node);
				final String accumName = ILMapping.getAccumulatorReference(this.nestingLevel, getAccumulatorTypeOf(retType, this.astController));
				final String code = CodeGenUtils.generateCode(CommonMapping.getTabs(1), this.nestingLevel, node, "", this.astController, 
						this.sourceCreator.getVarSectionEndLine() + node.getLine(), accumName);
				final String comment = CommonMapping.getHeaderComment(CommonOperationType.FUNCTION_CALL, funcName, node);
				this.sourceCreator.append(code, comment, "", node);
			}
		}
	}

	/**
	 * ARRAY, FUNCTION_BLOCK and STRUCTURE map to TADDRESS, and an elementary type maps to the
	 * constant of the same name when AccumulatorType has one. A null type, another aggregate kind
	 * or an elementary name without a matching constant gives null.
	 */
	private static AccumulatorType getAccumulatorTypeOf(final IType iType, final AstController astController) {
		if ( iType == null ) { return null; }

		final UserDefinedResolver visitor = new UserDefinedResolver(astController);
		iType.recogniseType(visitor);

		if ( visitor.getAggregateTypeName() != CompositeTypeConstants.UNDEFINED ) {
			if (visitor.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)
					|| visitor.getAggregateTypeName().equals(CompositeTypeConstants.FUNCTION_BLOCK)
					|| visitor.getAggregateTypeName().equals(CompositeTypeConstants.STRUCTURE) ) {
				return AccumulatorType.TADDRESS;
			}
		} else if ( AccumulatorType.hasConst(visitor.getElementaryType() ) ) {
			return AccumulatorType.valueOf(visitor.getElementaryType());
		}

		return null;
	}

	/**
	 * Non-formal calls skip the inlining test; with a resolved definition they always become a
	 * real call, otherwise only an error comment is emitted.
	 */
	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {	
		POUSignatureGetter getter = null;
		if(node.getFunctionRef().getFunctionDefinition() != null) {
			getter = new POUSignatureGetter(this.astController, node.getFunctionRef().getFunctionDefinition().parent());
			// Visit to get the function arguments (input/output signatures)
			node.getFunctionRef().getFunctionDefinition().parent().apply(getter);

			appendFunctionCall(node, node.getFunctionRef(), node.getIlParam(), getter,CommonOperationType.FUNCTION_CALL);
		}
		else {
			this.sourceCreator.append(null, null, CommonMapping.getErrorComment(CommonOperationType.FUNCTION_CALL, node.getFunctionRef().getFunctionName().getText(), node), node);
		}
	}

	@Override
	public void caseAGeIlOperation(final AGeIlOperation node) {
		this.appendBinaryOperation(node, ILOperationType.GE, OperatorModifier.NORMAL);
	}

	@Override
	public void caseAGtIlOperation(final AGtIlOperation node) {
		this.appendBinaryOperation(node, ILOperationType.GT, OperatorModifier.NORMAL);
	}

	/**
	 * The label comes through a null-safe chain; a null result makes appendJump emit an error
	 * comment instead of a jump.
	 */
	@Override
	public void caseAJmpcIlOperation(AJmpcIlOperation node) {
		String label = null;

		if (node.getLabelRef() != null && node.getLabelRef().getLabelRef() != null && node.getLabelRef().getLabelRef().getText() != null) {
			label = node.getLabelRef().getLabelRef().getText();
		}

		this.appendJump(node, label, ILOperationType.JMPC,
				OperatorModifier.CONDITIONAL);
	}

	@Override
	public void caseAJmpcnIlOperation(final AJmpcnIlOperation node) {
		String label = null;

		if (node.getLabelRef() != null && node.getLabelRef().getLabelRef() != null && node.getLabelRef().getLabelRef().getText() != null) {
			label = node.getLabelRef().getLabelRef().getText();
		}

		this.appendJump(node, label, ILOperationType.JMPCN,
				OperatorModifier.CONDITIONAL_NEGATED);
	}

	@Override
	public void caseAJmpIlOperation(final AJmpIlOperation node) {
		String label = null;

		if (node.getLabelRef() != null && node.getLabelRef().getLabelRef() != null && node.getLabelRef().getLabelRef().getText() != null) {
			label = node.getLabelRef().getLabelRef().getText();
		}

		this.appendJump(node, label, ILOperationType.JMP, OperatorModifier.NORMAL);
	}

	@Override
	public void caseALeIlOperation(final ALeIlOperation node) {
		this.appendBinaryOperation(node, ILOperationType.LE, OperatorModifier.NORMAL);
	}

	@Override
	public void caseALoadIlOperation(final ALoadIlOperation node) {
		this.appendLoad(node, ILOperationType.LD, OperatorModifier.NORMAL);
	}

	@Override
	public void caseALoadnotIlOperation(ALoadnotIlOperation node) {
		this.appendLoad(node, ILOperationType.LDN, OperatorModifier.NEGATED);
	}

	@Override
	public void caseALtIlOperation(final ALtIlOperation node) {
		this.appendBinaryOperation(node, ILOperationType.LT, OperatorModifier.NORMAL);
	}

	@Override
	public void caseAModIlOperation(final AModIlOperation node) {
		this.appendBinaryOperation(node, ILOperationType.MOD, OperatorModifier.NORMAL);
	}

	@Override
	public void caseAMulIlOperation(final AMulIlOperation node) {
		this.appendBinaryOperation(node, ILOperationType.MUL, OperatorModifier.NORMAL);
	}

	@Override
	public void caseANeIlOperation(final ANeIlOperation node) {
		this.appendBinaryOperation(node, ILOperationType.NE, OperatorModifier.NORMAL);
	}

	/**
	 * Emits nothing when no accumulator types are recorded for the node. The operand type comes
	 * from the accumulator type flow, not from an operand, and also picks the negation form, so
	 * NOT on BOOL uses BOOLEAN_NEGATED.
	 */
	@Override
	public void caseANotIlOperation(final ANotIlOperation node) {
		if (IlExectionFlowUtils.hasAccumulatorTypes(node)) {
			final AccumulatorType operandType = TypeSet.getType(this.astController, IlExectionFlowUtils.getAccumulatorType(node));
			this.setCurrentAccumulatorType(operandType);

			this.operandVisitor.reset();
			node.apply(this.operandVisitor);

			// An operand error yields an error comment with empty operand text.
			if (operandVisitor.errorOccurred()) {
				this.sourceCreator.append(null, null, 
						CommonMapping.getErrorComment(ILOperationType.NOT, "", node), node);
			} else {
				String instr = ILMapping.getNotOperation(this.nestingLevel, operandType,getNegatedModifier(operandType));
				// IlInstructionTypes supplies the operand type the checks receive.
				IlInstructionTypes ilInstTypes= new IlInstructionTypes(this.astController);
				node.apply(ilInstTypes);
				instr = ILMapping.addChecksToInstr(1, instr, ILOperationType.NOT,  
						operandVisitor.getValueLast(),
						TypeSet.getType(this.astController,ilInstTypes.getOperandType()), new Integer(node.getLine()).toString(),operandVisitor.getInstance());
				this.sourceCreator.append(instr,
						CommonMapping.getHeaderComment(ILOperationType.NOT, "", node), null, node);
			}
		}
	}

	@Override
	public void caseAOrIlOperation(final AOrIlOperation node) {
		this.appendBinaryOperation(node, ILOperationType.OR, OperatorModifier.NORMAL);
	}

	@Override
	public void caseAOrnIlOperation(final AOrnIlOperation node) {
		this.appendBinaryOperation(node, ILOperationType.ORN, OperatorModifier.NEGATED);
	}

	/**
	 * Reset always sets the accumulator type to BOOL, then checks the operand for errors before
	 * the TypeSet.
	 */
	@Override
	public void caseAResetIlOperation(final AResetIlOperation node) {
		this.operandVisitor.reset();
		node.apply(this.operandVisitor);
		this.setCurrentAccumulatorType(AccumulatorType.BOOL);

		if (operandVisitor.errorOccurred())
		{
			sourceCreator.append(null, null, CommonMapping.getErrorComment(
					ILOperationType.R, operandVisitor.getValueAsString(), node),
					node);
		} else {
			final TypeSet tSet = new TypeSet(astController, node);
			if (tSet.isValid()) {
				// The reset template gets the operand's last value, value and mask placeholders
				// and the shared flag; checks get the TypeSet's operand type and the node's source
				// line.
				final String instr = ILMapping.addChecksToInstr(1,
						ILMapping.getResetVariable(this.nestingLevel, operandVisitor.getValueLast(), operandVisitor
								.replaceMaskValuePlaceholder(
										SharedVariablesElement.VALUE)
								.getAsUniqueString(),
								operandVisitor.replaceMaskValuePlaceholder(
										SharedVariablesElement.MASK)
										.getAsUniqueString(),
										operandVisitor.isShared(),
										tSet), ILOperationType.R, operandVisitor.getValueLast(),
										tSet.getOperandType(), new Integer(node.getLine()).toString(),operandVisitor.getInstance());

				sourceCreator.append(instr, CommonMapping.getHeaderComment(
						ILOperationType.R, operandVisitor.getValueLast(), node), null, node);
			} else {
				sourceCreator.append(null, null, CommonMapping
						.getErrorComment(ILOperationType.R, operandVisitor
								.getValueAsString(), node), node);
			}
		}
	}

	@Override
	public void caseARetcIlOperation(ARetcIlOperation node) {
		this.appendReturn(node, ILOperationType.RETC,
				OperatorModifier.CONDITIONAL);
	}

	@Override
	public void caseARetcnIlOperation(ARetcnIlOperation node) {
		this.appendReturn(node, ILOperationType.RETCN,
				OperatorModifier.CONDITIONAL_NEGATED);
	}

	@Override
	public void caseARetIlOperation(final ARetIlOperation node) {
		this.appendReturn(node, ILOperationType.RET, OperatorModifier.NORMAL);
	}

	/**
	 * Set works like reset but only checks TypeSet validity, not the OperandVisitor's error flag.
	 */
	@Override
	public void caseASetIlOperation(final ASetIlOperation node) {
		operandVisitor.reset();
		node.apply(this.operandVisitor);
		this.setCurrentAccumulatorType(AccumulatorType.BOOL);
		
		TypeSet tSet = new TypeSet(astController, node);

		if (!tSet.isValid()) {
			sourceCreator.append(null, null, CommonMapping.getErrorComment(
					ILOperationType.S, operandVisitor.getValueAsString(), node),
					node);
		} else {
			final String instr = ILMapping.addChecksToInstr(1,
					ILMapping.getSetVariable(this.nestingLevel, operandVisitor.getValueLast(), operandVisitor
							.replaceMaskValuePlaceholder(
									SharedVariablesElement.VALUE)
									.getAsUniqueString(),
									operandVisitor.replaceMaskValuePlaceholder(
											SharedVariablesElement.MASK)
											.getAsUniqueString(), operandVisitor.isShared(), tSet), ILOperationType.S, operandVisitor.getValueLast(),
											tSet.getOperandType(), new Integer(node.getLine()).toString(), operandVisitor.getInstance());
			sourceCreator.append(instr, CommonMapping.getHeaderComment(
					ILOperationType.S, operandVisitor.getValueLast().toString(),
					node), null, node);
		}
	}

	@Override
	public void caseAStoreIlOperation(final AStoreIlOperation node) {
		this.appendStore(node, ILOperationType.ST, OperatorModifier.NORMAL);
	}

	@Override
	public void caseAStorenotIlOperation(AStorenotIlOperation node) {
		this.appendStore(node, ILOperationType.STN, OperatorModifier.NEGATED);
	}

	@Override
	public void caseASubIlOperation(final ASubIlOperation node) {
		this.appendBinaryOperation(node, ILOperationType.SUB, OperatorModifier.NORMAL);
	}

	@Override
	public void caseAXorIlOperation(final AXorIlOperation node) {
		this.appendBinaryOperation(node, ILOperationType.XOR, OperatorModifier.NORMAL);
	}

	@Override
	public void caseAXornIlOperation(final AXornIlOperation node) {
		this.appendBinaryOperation(node, ILOperationType.XORN, OperatorModifier.NEGATED);
	}

	/**
	 * Stores the outer operation's TypeSet in the current level's slot before raising the level,
	 * so operations inside the parentheses run one level deeper and appendExpression finds the set
	 * at nestingLevel-1. The array has nine slots, so a tenth nested level throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public void inAIlExpressionIlOperation(AIlExpressionIlOperation node) {
		this.expressionTypeSets[this.nestingLevel] = new TypeSet(astController, node);
		++this.nestingLevel;
	}

	/**
	 * Emitted in the in hook, so the C label precedes the labelled instruction's code; a missing
	 * label text yields a label error comment instead.
	 */
	@Override
	public void inALabelledIlInstruction(final ALabelledIlInstruction node) {
		if (node.getJumpTarget() == null || node.getJumpTarget().getLabel() == null || node.getJumpTarget().getLabel().getText() == null) {
			this.sourceCreator.append(null, null, CommonMapping.getLabelError(node), node);
		} else {
			this.sourceCreator.append(POUMapping.getLabel(node.getJumpTarget().getLabel().getText()));
		}
	}

	/**
	 * The first call of a name stores 0 and each later call stores the previous value plus one, so
	 * three calls to one name are read back as 0, 1 and 2.
	 */
	private void incrementCallCount(String name) {
		int oldValue;

		if (this.callCounts.containsKey(name)) {
			oldValue = this.callCounts.get(name) + 1;
		} else {
			oldValue = 0;
		}

		this.callCounts.put(name, oldValue);
	}

	/**
	 * Out hooks run after the operations inside the parentheses, so the combining instruction
	 * follows their code.
	 */
	@Override
	public void outAAddIlExpression(final AAddIlExpression node) {
		this.appendExpression(node, ILOperationType.ADD, OperatorModifier.NORMAL);
	}

	@Override
	public void outAAndIlExpression(final AAndIlExpression node) {
		this.appendExpression(node, ILOperationType.AND, OperatorModifier.NORMAL);
	}

	/**
	 * ANDN starts as NEGATED; appendExpression turns it into BOOLEAN_NEGATED when the enclosing
	 * operand type is BOOL or SAFEBOOL.
	 */
	@Override
	public void outAAndnIlExpression(final AAndnIlExpression node) {
		this.appendExpression(node, ILOperationType.ANDN, OperatorModifier.NEGATED);
	}

	@Override
	public void outADivIlExpression(final ADivIlExpression node) {
		this.appendExpression(node, ILOperationType.DIV, OperatorModifier.NORMAL);
	}

	@Override
	public void outAEqIlExpression(final AEqIlExpression node) {
		this.appendExpression(node, ILOperationType.EQ, OperatorModifier.NORMAL);
	}

	@Override
	public void outAGeIlExpression(final AGeIlExpression node) {
		this.appendExpression(node, ILOperationType.GE, OperatorModifier.NORMAL);
	}

	@Override
	public void outAGtIlExpression(final AGtIlExpression node) {
		this.appendExpression(node, ILOperationType.GT, OperatorModifier.NORMAL);
	}

	@Override
	public void outALeIlExpression(final ALeIlExpression node) {
		this.appendExpression(node, ILOperationType.LE, OperatorModifier.NORMAL);
	}

	@Override
	public void outALtIlExpression(final ALtIlExpression node) {
		this.appendExpression(node, ILOperationType.LT, OperatorModifier.NORMAL);
	}

	@Override
	public void outAModIlExpression(final AModIlExpression node) {
		this.appendExpression(node, ILOperationType.MOD, OperatorModifier.NORMAL);
	}

	@Override
	public void outAMulIlExpression(final AMulIlExpression node) {
		this.appendExpression(node, ILOperationType.MUL, OperatorModifier.NORMAL);
	}

	@Override
	public void outANeIlExpression(final ANeIlExpression node) {
		this.appendExpression(node, ILOperationType.NE, OperatorModifier.NORMAL);
	}

	@Override
	public void outAOrIlExpression(final AOrIlExpression node) {
		this.appendExpression(node, ILOperationType.OR, OperatorModifier.NORMAL);
	}

	@Override
	public void outAOrnIlExpression(final AOrnIlExpression node) {
		this.appendExpression(node, ILOperationType.ORN, OperatorModifier.NEGATED);
	}

	@Override
	public void outASubIlExpression(final ASubIlExpression node) {
		this.appendExpression(node, ILOperationType.SUB, OperatorModifier.NORMAL);
	}

	@Override
	public void outAXorIlExpression(final AXorIlExpression node) {
		this.appendExpression(node, ILOperationType.XOR, OperatorModifier.NORMAL);
	}

	/**
	 * Handled like the other expression operations; XORN starts as NEGATED and is refined in the
	 * same way.
	 */
	public void outAXornIlExpression(final AXornIlExpression node) {
		this.appendExpression(node, ILOperationType.XORN, OperatorModifier.NEGATED);
	}

}
