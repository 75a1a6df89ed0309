/*
 * Translates the parameter list of a POU call, written in IL or ST, into C statements that store
 * each argument into the callee instance's memory, appending them through the shared
 * SourceCreatorController. The overridden case methods handle each visited parameter and record
 * its name in parameterNames. addInitialValueForMissingInputParameters must run after the visit,
 * because it uses that list to zero-fill or literal-initialize every declared input that was not
 * passed, and then clears it. IN_OUT arguments are passed by address, possibly through a temp
 * variable looked up in tempVarMap over earlier step levels, with a mask field added for shared
 * variables. A reference error only sets a flag, which is read through errorOccurred.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.Parameter;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.initilaValues.ITInitialValueObject;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping.SharedVariablesElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILMapping;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.il.ILInstructionsTranslatorVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.ExpressionsVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.CInstanceBuilderVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.IPouSignatureGetter;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.POUSignatureGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Visitor class to generate function call input parameters along while
 * setting it to function memory. Checks for programming mistakes like type and
 * value based error and displays in code. Also adds input values from
 * declaration for missed ones input parameters.
 */
public class InputParametersVisitor extends DepthFirstAdapter
{
	/**
	 * Set when a ParameterVariableReferenceVisitor reports an error and never reset, so
	 * errorOccurred covers every parameter visited so far.
	 */
	private boolean errorFlag = false;
	private IPouSignatureGetter signatureGetter;
	private AstController controller;
	/**
	 * IL step level of the call. It stays 0 with the constructors that do not receive it, and then
	 * findTempVarName searches no level at all.
	 */
	private int stepIndex;
	/**
	 * Temp variables keyed first by step level and then by temp name.
	 */
	private HashMap<Integer, HashMap<String, TextNode>> tempVarMap = null;
	/**
	 * Names of the parameters already emitted, consulted by
	 * addInitialValueForMissingInputParameters and cleared at its end.
	 */
	private List<String> parameterNames = new ArrayList<String>();
	private SourceCreatorController sourceCreator;
	private String pouName;
	private String instanceName;
	/**
	 * The call node, used for header comments and, in the checked variants, as the source line for
	 * runtime checks.
	 */
	private TextNode node;
	/**
	 * Used by createTempVar and by the IL operation branch of caseAInputIlParam. It is null with
	 * the two constructors that do not take it.
	 */
	private ILInstructionsTranslatorVisitor ilVisitor = null;
	/**
	 * Indentation depth passed to every mapping and getTabs call.
	 */
	private int nestedLevel;

	/**
	 * The only constructor that sets tempVarMap. All others leave it null, so findTempVarName
	 * finds no temp variable.
	 */
	public InputParametersVisitor(AstController controller, SourceCreatorController sourceCreator, String instanceName,
			String pouName, int stepIndex, POUSignatureGetter getter, TextNode node,
			HashMap<Integer, HashMap<String, TextNode>> tempVarMap, ILInstructionsTranslatorVisitor ilVisitor)
	{
		// Delegates to the IL constructor and then stores the map. nestedLevel is already 1 after
		// that call.
		this(controller, sourceCreator, instanceName, pouName, stepIndex, getter, node, ilVisitor);
		this.nestedLevel = 1;
		this.tempVarMap = tempVarMap;
	}

	public InputParametersVisitor(AstController controller, SourceCreatorController sourceCreator, String instanceName,
			String pouName, POUSignatureGetter getter, TextNode node)
	{
		// Fixes the nesting level at 1 for callers that have no level of their own.
		this(1, controller, sourceCreator, instanceName, pouName, getter, node);
	}

	public InputParametersVisitor(int nestedLevel, AstController controller, SourceCreatorController sourceCreator,
			String instanceName, String pouName, POUSignatureGetter getter, TextNode node)
	{
		// stepIndex stays 0 and ilVisitor stays null here, so temp lookups return null and the IL
		// operation branch of caseAInputIlParam must not be reached.
		this.nestedLevel = nestedLevel;
		this.controller = controller;
		this.instanceName = instanceName;
		this.pouName = pouName;
		this.signatureGetter = getter;
		this.sourceCreator = sourceCreator;
		this.node = node;
	}

	public InputParametersVisitor(AstController controller, SourceCreatorController sourceCreator, String instanceName,
			String pouName, int stepIndex, IPouSignatureGetter getter, TextNode node,
			ILInstructionsTranslatorVisitor ilVisitor)
	{
		this.controller = controller;
		this.stepIndex = stepIndex;
		this.pouName = pouName;
		this.instanceName = instanceName;
		this.signatureGetter = getter;
		this.sourceCreator = sourceCreator;
		this.node = node;
		this.ilVisitor = ilVisitor;
		this.nestedLevel = 1;
	}

	public int getNestedLevel()
	{
		return nestedLevel;
	}

	private void appendInputCallParameter(Parameter param, PrimaryKind kind, VariableContext context)
	{
		// Literals get an INITIALIZE header and every other kind, including OPERATION
		// accumulators, gets ASSIGN. The kind is also passed to the mapping that builds the code.
		CommonOperationType type = kind.equals(PrimaryKind.LITERAL)
				? CommonOperationType.INITIALIZE
				: CommonOperationType.ASSIGN;

		sourceCreator.append(POUMapping.getInitializeInputCallParameter(getNestedLevel(), param, kind),
				CommonMapping.getHeaderComment(getNestedLevel(), type, context.getKeyword() + " " + param.getName(),
						node), null, node);
	}

	private void appendInputCallParameterWithChecks(Parameter param, VariableReferenceVisitor visitor,
			VariableContext context)
	{
		CommonOperationType type = visitor.getPrimaryKind().equals(PrimaryKind.LITERAL)
				? CommonOperationType.INITIALIZE
				: CommonOperationType.ASSIGN;

		// The assignment is wrapped with checks keyed to the call's source line and the referenced
		// instance. The check always uses ASSIGN, while the header type still follows the literal
		// test above.
		String code = POUMapping.getInitializeInputCallParameter(getNestedLevel(), param, visitor.getPrimaryKind());
		code = ILMapping.addChecksToInstr(getNestedLevel(), code, CommonOperationType.ASSIGN, null, null,
				Integer.valueOf(node.getLine()).toString(), visitor.getInstance());

		sourceCreator.append(code, CommonMapping.getHeaderComment(getNestedLevel(), type,
				context.getKeyword() + " " + param.getName(), node), null, node);
	}

	private void appendInputOutputCallParameter(Parameter param, VariableReferenceVisitor visitor)
	{

		// Same as the checked input path, but it uses the IN_OUT mapping and always labels the
		// header with the IN_OUT keyword.
		String code = POUMapping.getInitializeInputOutputCallParameter(getNestedLevel(), param, visitor.getPrimaryKind());
		code = ILMapping.addChecksToInstr(getNestedLevel(), code, CommonOperationType.ASSIGN, null, null,
				Integer.valueOf(node.getLine()).toString(), visitor.getInstance());
		sourceCreator.append(code,
				CommonMapping.getHeaderComment(getNestedLevel(), CommonOperationType.ASSIGN,
						VariableContext.IN_OUT_VAR.getKeyword() + " " + param.getName(), node),
				null, node);
	}

	public void addInitialValueForMissingInputParameters()
	{
		// Loops over every declared input. A declaration with several names, such as a, b : INT,
		// is handled name by name.
		for (PVariable var : this.signatureGetter.getVarsForContext(VariableContext.INPUT_VAR).keySet())
		{
			for (TTkIdentifier variableName : (var.getVarNames()))
			{

				// Handled names are stored lowercased, so the comparison lowercases the declared
				// name as well.
				if (!parameterNames.contains(variableName.getText().toLowerCase()))
				{
					// When handleInitialisers returns false the input is zero-filled with a
					// memset. When it returns true, the declared initial values from the signature
					// are written instead.
					if (!CodeGenUtils.handleInitialisers(var))
					{
						// The builder first visits the containing declaration and then the
						// variable itself, and the two instance elements are merged. The memset
						// below uses only the variable's element.
						CInstanceBuilderVisitor builder = new CInstanceBuilderVisitor(controller);
						Utilities.getContainingElem(var).apply(builder);
						InstanceElement element = builder.getInstanceElement();

						builder.setVarReferenceName(variableName.getText());
						var.apply(builder);
						InstanceElement varElement = builder.getInstanceElement();
						element.mergeInstance(varElement);

						StringBuilder builderString = new StringBuilder();
						// An array name is passed as it is to the memset helper. Any other
						// variable gets an explicit reference plus its name.
						if (var instanceof AArrayVariable)
						{
							builderString.append(CommonMapping.getTabs(getNestedLevel()));
							builderString.append(CommonMapping.getOFIMemSet(varElement.getAsUniqueString(), "0x00"));

						}
						else
						{
							builderString.append(CommonMapping.getTabs(getNestedLevel()));
							builderString.append(CommonMapping.getOFIMemSet(
									CommonMapping.reference(varElement.getAsUniqueString()),
									varElement.getAsUniqueString(), "0x00", false));

						}
						sourceCreator.append(builderString.toString(), CommonMapping.getHeaderComment(getNestedLevel(),
								CommonOperationType.INITIALIZE, VariableContext.INPUT_VAR + " " + variableName, node),
								null, node);
					} else
					{
						initializeFromLiterals(this.signatureGetter.getVarsForContext(VariableContext.INPUT_VAR).get(
								var), variableName.getText(), VariableContext.INPUT_VAR);
					}

				}

			}
		}
		// Clearing here gives the next call an empty list. Calling this method twice for one call
		// would find the list empty and initialize every input again.
		this.parameterNames.clear();
	}

	private void initializeFromLiterals(ArrayList<ITInitialValueObject> vals, String varName, VariableContext context)
	{
		// LinkedHashMap keeps the initial values in declaration order. Two values with the same
		// instance path keep only the last one.
		LinkedHashMap<String, String> inputInits = new LinkedHashMap<String, String>();
		CValueFromLiteralRecognizer recognizer = new CValueFromLiteralRecognizer();
		for (ITInitialValueObject initialValue : vals)
		{
			// ITToCVisitor resolves the C instance path that this initial value targets, starting
			// from the parent node instance.
			ITToCVisitor visitor = new ITToCVisitor(controller, this.signatureGetter.getVisitedNode(), varName,
					initialValue.getInstancePathToNode());
			visitor.initializeWithParentNodeInstance();
			initialValue.getInstanceTreeNode().apply(visitor);
			// One recognizer serves all iterations, so it is reset before each literal is
			// converted to its C value.
			recognizer.reset();
			initialValue.getValue().apply(recognizer);
			inputInits.put(visitor.getInstance().getAsUniqueString(), recognizer.getValue());
		}

		// Appended as LITERAL, so the header says INITIALIZE. An empty value list still emits a
		// parameter with an empty map.
		appendInputCallParameter(new Parameter(inputInits, varName), PrimaryKind.LITERAL, context);
	}

	// Looks up a temp variable for the value on the preceding step levels
	private String findTempVarName(int stepIndex, AInstanceVisitor visitor)
	{
		String tempVarName = null;
		// The search starts one level below the given step and stops before level 0. With
		// stepIndex 3 it checks level 2, then level 1, and returns the first match. With stepIndex
		// 1 or less, or a null map, it returns null at once.
		stepIndex -= 1;
		while (tempVarMap != null && stepIndex > 0)
		{
			// A level matches only when its map contains the temp name built from the operand's
			// value and that level.
			if (tempVarMap.get(stepIndex) != null
					&& tempVarMap.get(stepIndex).containsKey(
							POUMapping.getTempVarNameWithinExpression(visitor.getValue(), stepIndex)))
			{
				tempVarName = POUMapping.getTempVarNameWithinExpression(visitor.getValue(), stepIndex);
				break;
			}
			stepIndex--;
		}
		return tempVarName;
	}

	private void addInputParameter(TextNode node, PVariable var, String varName)
	{
		// Handles an IN_OUT argument in an IL call: the operand is resolved and passed by address
		// rather than copied.
		VariableReferenceVisitor visitor = new ParameterVariableReferenceVisitor(controller);
		node.apply(visitor);
		String inputParm = null;
		// On a reference error only the flag is set, and nothing is emitted or recorded.
		if (visitor.errorOccurred())
			errorFlag = true;
		else
		{
			LinkedHashMap<String, String> iterArgs = new LinkedHashMap<String, String>();
			boolean tempNeeded = false;
			CInstanceBuilderVisitor varInstanceVisitor = new CInstanceBuilderVisitor(controller);
			varInstanceVisitor.setVarReferenceName(varName);
			var.apply(varInstanceVisitor);
			// No temp exists on an earlier level yet, so the IL visitor is asked to create one for
			// the parent instruction. tempNeeded marks that a temp found below must first be
			// filled.
			if (findTempVarName(stepIndex, visitor) == null)
			{
				createTempVar((TextNode) node.parent(), visitor);
				tempNeeded = true;
			}

			boolean tempUsed = false;
			switch (visitor.getPrimaryKind())
			{
				case ARRAY:
				case STRUCTURE:
				case FUNCTION_BLOCK:
				case SIMPLE_VARIABLE:
					// The lookup is repeated after createTempVar. If it still finds nothing, the
					// argument becomes a reference to the variable's value field, and its mask is
					// passed too.
					if (findTempVarName(stepIndex, visitor) == null)
					{
						inputParm = CommonMapping.reference(visitor.replaceMaskValuePlaceholder(
								SharedVariablesElement.VALUE).getAsUniqueString());
						break;
					}
					tempUsed = true;

					String tempVarName = findTempVarName(stepIndex, visitor);
					// A temp that was just created is filled from the previous level's temp when
					// one exists, otherwise from the variable's value. With stepIndex 4, the temp
					// comes from levels 3 down to 1 and the source from levels 2 down to 1.
					if (tempNeeded == true)
					{
						String child = null;
						int prevStepIndex = stepIndex - 1;
						if (findTempVarName(prevStepIndex, visitor) == null)
							child = visitor.replaceMaskValuePlaceholder(SharedVariablesElement.VALUE).getAsUniqueString();
						else
							child = findTempVarName(prevStepIndex, visitor);

						String code = "";
						// For a structure, both operands of the memory copy are taken by
						// reference. For other kinds the names are passed as they are.
						if (visitor.getPrimaryKind().compareTo(PrimaryKind.STRUCTURE) == 0)
						{
							code = new StringBuilder(CommonMapping.getTabs(getNestedLevel())).append(CommonMapping.getOFIMemCopy(CommonMapping.reference(tempVarName), CommonMapping.reference(child),
									tempVarName)).toString();
						} else
						{
							code = new StringBuilder(CommonMapping.getTabs(getNestedLevel())).append(CommonMapping.getOFIMemCopy(tempVarName, child, tempVarName)).toString();
						}
						sourceCreator.append(code, CommonMapping.getHeaderComment(getNestedLevel(),
								CommonOperationType.FUNCTION_CALL, "IN_OUT Param copy to temp variable", node), null,
								node);
					}
					// When a temp is used, the callee receives its address and no mask entry is
					// added.
					inputParm = CommonMapping.reference(tempVarName);
					break;
				default:
					break;
			}
			// The mask defaults to 0 and is replaced by a reference to the mask field only for
			// shared variables.
			String mask = "0";// default mask value

			if (visitor.isShared())
				mask = CommonMapping.reference(visitor.replaceMaskValuePlaceholder(SharedVariablesElement.MASK)
						.getAsUniqueString());

			// Keys are the callee instance's field paths, built from the POU and instance names
			// plus the parameter's own path. The LinkedHashMap keeps the value entry before the
			// mask entry. For kinds outside the switch, the value entry is null.
			iterArgs.put(POUMapping.getFunctionInstanceName(pouName, instanceName) + varInstanceVisitor.getUncastedString(),
					inputParm);
			if (tempUsed == false)
				iterArgs.put(POUMapping.getFunctionInstanceName(pouName, instanceName)
						+ varInstanceVisitor.getUncastedString(SharedVariablesElement.MASK), mask);

			// Recorded lowercased so the missing-input pass skips it.
			appendInputOutputCallParameter(new Parameter(iterArgs, varName, visitor), visitor);
			parameterNames.add(varName.toLowerCase());
		}

	}

	/**
	 * Handles a plain input given as a variable or literal operand. No temp is created here, but a
	 * temp from an earlier level replaces the variable when one exists.
	 */
	private void addInputParameterFromNode(Node node, PVariable var, String varName, VariableContext context)
	{
		VariableReferenceVisitor visitor = new ParameterVariableReferenceVisitor(controller);
		node.apply(visitor);
		if (visitor.errorOccurred())
			errorFlag = true;
		else
		{

			String inputVal = null;
			// Any kind not listed in the switch leaves inputVal null.
			switch (visitor.getPrimaryKind())
			{
				case ARRAY:
				case STRUCTURE:
				case FUNCTION_BLOCK:
				case SIMPLE_VARIABLE:
					if (findTempVarName(stepIndex, visitor) == null)
						inputVal = visitor.getInstance().getAsValue();
					else
						inputVal = findTempVarName(stepIndex, visitor);
					break;
				case LITERAL:
					inputVal = visitor.getValueForLiteral();
					break;
			}

			CInstanceBuilderVisitor instanceBuilder = new CInstanceBuilderVisitor(controller);
			// Output-based addressing of edge variables is switched off for the target path, the
			// same as in caseAInputParamAssignment.
			instanceBuilder.setUseOutputForEdgeVariables(false);
			instanceBuilder.setVarReferenceName(varName);
			var.apply(instanceBuilder);

			// The target is the callee instance field, and the assignment is wrapped with runtime
			// checks for the call's line.
			appendInputCallParameterWithChecks(new Parameter(POUMapping.getFunctionInstanceName(pouName, instanceName)
					+ instanceBuilder.getUncastedString(), inputVal, varName), visitor, context);
			parameterNames.add(varName.toLowerCase());
		}

	}

	private void createTempVar(TextNode node, VariableReferenceVisitor visitor)
	{

		// Only delegates. With no IL visitor this method does nothing.
		if (ilVisitor != null)
		{
			ilVisitor.createTempVar(node, CommonOperationType.FUNCTION_CALL, visitor);
		}

	}

	public boolean errorOccurred()
	{
		return errorFlag;
	}

	/**
	 * Method for initializing the output values with default values
	 */
	public void addOutputInitialization()
	{
		// Every declared output is initialized, because outputs are not tracked in parameterNames.
		for (PVariable var : this.signatureGetter.getVarsForContext(VariableContext.OUTPUT_VAR).keySet())
		{
			for (TTkIdentifier variableName : ((var.getVarNames())))
			{
				if (!CodeGenUtils.handleInitialisers(var))
				{
					CInstanceBuilderVisitor builder = new CInstanceBuilderVisitor(controller);
					Utilities.getContainingElem(var).apply(builder);
					InstanceElement element = builder.getInstanceElement();

					builder.setVarReferenceName(variableName.getText());
					var.apply(builder);
					InstanceElement varElement = builder.getInstanceElement();
					element.mergeInstance(varElement);

					StringBuilder builderString = new StringBuilder();
					// Outputs are zero-filled by name alone, without the array and reference
					// distinction made for inputs.
					builderString.append(CommonMapping.getTabs(getNestedLevel()));
					builderString.append(CommonMapping.getOFIMemSet(varElement.getAsUniqueString(), "0x00"));
					sourceCreator.append(builderString.toString(), CommonMapping.getHeaderComment(getNestedLevel(),
							CommonOperationType.INITIALIZE, VariableContext.OUTPUT_VAR + " " + variableName, node),
							null, node);
				} else
				{
					initializeFromLiterals(this.signatureGetter.getVarsForContext(VariableContext.OUTPUT_VAR).get(var),
							variableName.getText(), VariableContext.OUTPUT_VAR);
				}

			}
		}
	}

	@Override
	public void caseAInputIlParam(AInputIlParam node)
	{
		// The parameter reference is cast to AParamVariableReference, so any other node type
		// throws a ClassCastException.
		String inputVarName = ((AParamVariableReference) node.getInp()).getName().getText();
		PVariable inVar = node.getInp().getVariable();
		// A variable declared in an IN_OUT block goes by address. An input with IL operations is
		// computed into the accumulator. Any other input is assigned from its operand.
		if (inVar.parent() instanceof AIOVariables)
		{
			addInputParameter(node.getOperand(), inVar, inputVarName);
		} else if (node.getIlOperation() != null && !node.getIlOperation().isEmpty())
		{
			// Translates the nested IL operations at the same step level. It needs a non-null
			// ilVisitor for its anonymous array type map.
			ILInstructionsTranslatorVisitor ilTranslatorVisitor = new ILInstructionsTranslatorVisitor(sourceCreator,
					controller, stepIndex, ilVisitor.getAnonArrayTypeDeclMap());
			node.apply(ilTranslatorVisitor);
			// The result is read from this step's accumulator, of the type the translation ended
			// with.
			String currentAccumulator = ILMapping.getAccumulatorReference(stepIndex,
					ilTranslatorVisitor.getCurrentAccumulatorType());
			appendInputCallParameter(new Parameter(inputVarName, currentAccumulator, inputVarName),
					PrimaryKind.OPERATION, VariableContext.INPUT_VAR);
			parameterNames.add(inputVarName.toLowerCase());
		}
		else
		{
			addInputParameterFromNode(node.getOperand(), inVar, inputVarName, VariableContext.INPUT_VAR);
		}
	}

	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node)
	{
		String inputVarName = ((AParamVariableReference) node.getInp()).getName().getText();
		PVariable inVar = node.getInp().getVariable();
		// Same three-way split as the IL case: IN_OUT by address, an explicit value expression, or
		// the node itself used as the operand.
		if (inVar.parent() instanceof AIOVariables)
		{
			addInOutParameter(node, inVar, inputVarName);
		} else if (node.getValue() != null)
		{
			String inputVal = null;
			// The reference visitor runs over the whole assignment to get the primary kind, which
			// decides INITIALIZE or ASSIGN. Its error state is not checked here.
			VariableReferenceVisitor visitor = new ParameterVariableReferenceVisitor(controller);
			node.apply(visitor);

			// The C expression text comes from ExpressionsVisitor, not from the reference visitor.
			ExpressionsVisitor ev = new ExpressionsVisitor(controller);
			node.getValue().apply(ev);
			inputVal = ev.getExpression();

			// A function call whose result type resolves to an array is passed by reference.
			if (node.getValue() instanceof AFunctionExpression)
			{
				UserDefinedResolver result = new UserDefinedResolver(controller);
				node.getValue().getType().recogniseType(result);

				if (result.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY))
					inputVal = CommonMapping.reference(inputVal);
			}
			CInstanceBuilderVisitor instanceBuilder = new CInstanceBuilderVisitor(controller);
			instanceBuilder.setUseOutputForEdgeVariables(false);
			instanceBuilder.setVarReferenceName(inputVarName);
			inVar.apply(instanceBuilder);
			appendInputCallParameter(new Parameter(POUMapping.getFunctionInstanceName(pouName, instanceName)
					+ instanceBuilder.getUncastedString(), inputVal, inputVarName), visitor.getPrimaryKind(),
					VariableContext.INPUT_VAR);
			parameterNames.add(inputVarName.toLowerCase());
		} else
		{
			addInputParameterFromNode(node, inVar, inputVarName, VariableContext.INPUT_VAR);
		}
	}

	/**
	 * Left empty, so these nodes and their children produce no code from this visitor.
	 */
	@Override
	public void caseAExpressionParamAssignment(AExpressionParamAssignment node)
	{

	}

	private void addInOutParameter(AInputParamAssignment node, PVariable var, String varName)
	{
		// The header comment is emitted first, because appendInOutCallParameter appends the code
		// without one.
		sourceCreator.append(CommonMapping.getHeaderComment(getNestedLevel(), CommonOperationType.ASSIGN,
				VariableContext.IN_OUT_VAR.getKeyword() + " " + varName, this.node));
		if (node.getValue() != null)
		{
			String value = null;
			VariableReferenceVisitor visitor = new ParameterVariableReferenceVisitor(controller);
			node.getValue().apply(visitor);
			value = CommonMapping.reference(visitor.replaceMaskValuePlaceholder(SharedVariablesElement.VALUE)
					.getAsUniqueString());
		}
		// The value expression is resolved to get its primary kind, shared flag and instance.
		VariableReferenceVisitor visitor = new ParameterVariableReferenceVisitor(controller);
		if (node.getValue() != null)
			node.getValue().apply(visitor);
		String inputParm = null;
		if (visitor.errorOccurred())
			errorFlag = true;
		else
		{
			LinkedHashMap<String, String> iterArgs = new LinkedHashMap<String, String>();
			boolean tempNeeded = false;
			CInstanceBuilderVisitor varInstanceVisitor = new CInstanceBuilderVisitor(controller);
			varInstanceVisitor.setVarReferenceName(varName);
			var.apply(varInstanceVisitor);
			// From here the steps match addInputParameter: create a temp if none exists, copy into
			// a new temp, pass the address of the temp or of the value, and add a mask only when
			// no temp is used.
			if (findTempVarName(stepIndex, visitor) == null)
			{
				createTempVar((TextNode) node.parent(), visitor);
				tempNeeded = true;
			}

			boolean tempUsed = false;
			switch (visitor.getPrimaryKind())
			{
				case ARRAY:
				case STRUCTURE:
				case FUNCTION_BLOCK:
				case SIMPLE_VARIABLE:
					if (findTempVarName(stepIndex, visitor) == null)
					{
						inputParm = CommonMapping.reference(visitor.replaceMaskValuePlaceholder(
								SharedVariablesElement.VALUE).getAsUniqueString());
						break;
					}
					tempUsed = true;

					String tempVarName = findTempVarName(stepIndex, visitor);
					if (tempNeeded == true)
					{
						String child = null;
						int prevStepIndex = stepIndex - 1;
						if (findTempVarName(prevStepIndex, visitor) == null)
							child = visitor.replaceMaskValuePlaceholder(SharedVariablesElement.VALUE).getAsUniqueString();
						else
							child = findTempVarName(prevStepIndex, visitor);

						String code = "";
						if (visitor.getPrimaryKind().compareTo(PrimaryKind.STRUCTURE) == 0)
						{
							code = new StringBuilder(CommonMapping.getTabs(getNestedLevel())).append(CommonMapping.getOFIMemCopy(CommonMapping.reference(tempVarName), CommonMapping.reference(child),
									tempVarName)).toString();
						} else
						{
							code = new StringBuilder(CommonMapping.getTabs(getNestedLevel())).append(CommonMapping.getOFIMemCopy(tempVarName, child, tempVarName)).toString();
						}
						sourceCreator.append(code, CommonMapping.getHeaderComment(getNestedLevel(),
								CommonOperationType.FUNCTION_CALL, "IN_OUT Param copy to temp variable", node), null,
								node);
					}
					inputParm = CommonMapping.reference(tempVarName);
					break;
				default:
					break;
			}
			String mask = "0";// default mask value

			if (visitor.isShared())
				mask = CommonMapping.reference(visitor.replaceMaskValuePlaceholder(SharedVariablesElement.MASK)
						.getAsUniqueString());

			iterArgs.put(POUMapping.getFunctionInstanceName(pouName, instanceName) + varInstanceVisitor.getUncastedString(),
					inputParm);
			if (tempUsed == false)
				iterArgs.put(POUMapping.getFunctionInstanceName(pouName, instanceName)
						+ varInstanceVisitor.getUncastedString(SharedVariablesElement.MASK), mask);

			appendInOutCallParameter(new Parameter(iterArgs, varName, visitor), visitor);
			parameterNames.add(varName);
		}

	}

	private void appendInOutCallParameter(Parameter param, VariableReferenceVisitor visitor)
	{
		// Emits the IN_OUT initialization without runtime checks or a header, unlike
		// appendInputOutputCallParameter.
		String code = POUMapping.getInitializeInputOutputCallParameter(getNestedLevel(), param,
				visitor.getPrimaryKind());

		sourceCreator.append(code);
	}
}
