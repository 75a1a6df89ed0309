package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.Parameter;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.common.Subscript;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.AccumulatorType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.TypeSet;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STOperators;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.PrimaryKind;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.ssp.compiler.constants.EDocumentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps the POU level parts of the generated code: identifier lists, labels, shared variable masks
 * and the runtime checks of array bounds and divisions.
 */
public class POUMapping {

	private static final String newline = "\r\n";

	/**
	 * The runtime error code of a division or modulo by zero.
	 */
	private static final String DIV_BY_ZERO = "7";

	/**
	 * The suffix of the C type of a POU's instance data; its header declares it and its C
	 * function takes a pointer to it.
	 */
	static final String INSTANCE_DATA_TYPE_SUFFIX = "_DATA";

	/**
	 * The C declaration of the task data pointer parameter.
	 */
	private static final String TASK_DATA_PARAMETER = "void* " + CommonMapping.TASK_DATA;

	/**
	 * The name of the instance data pointer of a POU body (see Consts.INSTANCEDATA).
	 */
	private static final String INSTANCE_DATA_POINTER = "pInstanceData";

	/**
	 * Put in front of each declaration line of the POU's variables.
	 */
	private static String indent = "";

	public static void setIndent(final String newIndent) {
		indent = newIndent == null ? "" : newIndent;
	}

	private static String getInstanceDataType(final String pouName) {
		return CommonMapping.getCIdentifier(pouName) + INSTANCE_DATA_TYPE_SUFFIX;
	}

	private static String getFunctionSignature(final String pouName) {
		return "void " + CommonMapping.getCIdentifier(pouName) + "(" + TASK_DATA_PARAMETER + ", "
				+ getInstanceDataType(pouName) + "* " + INSTANCE_DATA_POINTER + ")";
	}

	/**
	 * The opening of a POU's header: the guard, the basic types, the headers of the user types the
	 * POU uses and the opening of its instance data structure.
	 */
	public static String getPOUHeaderBegin(final String pouName, final Set<String> userDefinedTypes) {
		final StringBuilder sb = new StringBuilder(CommonMapping.getPreventDuplicateInclusionsBegin(pouName + ".h"));
		sb.append(CommonMapping.getInclude(Consts.BASIC_TYPES_HEADER.get()));
		if (userDefinedTypes != null) {
			for (final String type : userDefinedTypes) {
				sb.append(CommonMapping.getInclude(type + ".h"));
			}
		}
		sb.append(newline).append(CommonMapping.getTypeDefStructBegin());
		return sb.toString();
	}

	/**
	 * Closes the instance data structure of the POU and declares its C function.
	 */
	public static String getPOUHeaderEnd(final String pouName) {
		return CommonMapping.getTypeDefStructEnd(getInstanceDataType(pouName)) + newline
				+ getFunctionSignature(pouName) + ";" + newline;
	}

	/**
	 * The member of a caller's instance data that holds the instance of a called function: a POU
	 * structure, as the back end lays out the caller's function pointer (FCT_PTR) to the function's
	 * own instance, whose address and code index the variable configuration fills in.
	 */
	public static String getFunctionHeaderReference(final String functionName) {
		return VariableMapping.getCFBVariableDeclaration(Collections.singletonList(functionName + FUNCTION_INSTANCE_SUFFIX));
	}

	private static final String FUNCTION_INSTANCE_SUFFIX = "__instance__";

	/**
	 * The prefix of the members of a called POU's instance: the instance data of pouName that the
	 * caller's function instance ("name__instance__", the default) or function block variable
	 * points to.
	 */
	public static String getFunctionInstanceName(final String pouName, final String instanceName) {
		return getFunctionBlockInstanceBegin(pouName) + Consts.INSTANCEDATA.get() + CommonMapping.getCIdentifier(
				instanceName != null ? instanceName : pouName + FUNCTION_INSTANCE_SUFFIX) + getFunctionBlockInstanceEnd();
	}

	/**
	 * A function block variable is a POU structure (see addVariable; the back end's FB_PTR) that
	 * holds the address of the instance's own data: a member of the instance is reached as
	 * getFunctionBlockInstanceBegin(fb) + the variable + getFunctionBlockInstanceEnd() + the member,
	 * e.g. ((FB_DATA*)pInstanceData->FB1.pvInstanceAddress)->OUT.
	 */
	public static String getFunctionBlockInstanceBegin(final String functionBlockName) {
		return "((" + getInstanceDataType(functionBlockName) + "*)";
	}

	public static String getFunctionBlockInstanceEnd() {
		return ".pvInstanceAddress)->";
	}

	/**
	 * The opening of a POU's body: the headers of the basic types, the IL accumulator and the
	 * runtime's system functions (the back end writes them beside the sources), of the POU and the
	 * POUs it calls, the anonymous array types its expressions need, the head of its C function
	 * and, for IL, the accumulators.
	 */
	public static String getPOUBodyBegin(final PElem node, final String pouName, final Set<String> calledPous,
			final EDocumentType documentType, final LinkedHashMap<IType, String> anonArrayTypes,
			final AstController astController) {
		final StringBuilder sb = new StringBuilder();
		sb.append(CommonMapping.getInclude(Consts.BASIC_TYPES_HEADER.get()));
		sb.append(CommonMapping.getInclude(Consts.ACCUMULATOR_HEADER.get()));
		sb.append(CommonMapping.getInclude(Consts.SYSTEM_FUNCTIONS_HEADER.get()));
		if (calledPous != null) {
			for (final String pou : calledPous) {
				if (pou != null) {
					sb.append(CommonMapping.getInclude(pou + ".h"));
				}
			}
		}
		sb.append(newline);
		if (anonArrayTypes != null) {
			for (final Map.Entry<IType, String> anon : anonArrayTypes.entrySet()) {
				if (anon.getKey() instanceof PArrayType) {
					final ArraySpecInitVisitor spec = new ArraySpecInitVisitor(astController);
					((PArrayType) anon.getKey()).apply(spec);
					sb.append(Consts.TYPEDEF.get()).append(" ")
							.append(CommonMapping.getCType(spec.getArrayType().getTypeName())).append(" ")
							.append(anon.getValue()).append(CommonMapping.getArrayRangeList(spec.getSubRanges()))
							.append(";").append(newline);
				}
			}
		}
		sb.append(getFunctionSignature(pouName)).append(newline).append("{").append(newline);
		sb.append(ILMapping.getAccumulatorsDeclaration(node, documentType));
		return sb.toString();
	}

	public static String getPOUBodyEnd() {
		return "}" + newline;
	}

	/**
	 * Declares the variables of each group, in order. A declaration of several names stands in the
	 * group of each of its names (the collectors' maps are keyed by name) and is declared once.
	 */
	public static void addVariableDeclarations(final Collection<? extends List<PVariable>> groups,
			final SourceCreatorController sourceCreator, final boolean inOut) {
		if (groups == null) {
			return;
		}
		final List<PVariable> doneVars = new ArrayList<PVariable>();
		for (final List<PVariable> group : groups) {
			if (group != null) {
				for (final PVariable variable : group) {
					if (!doneVars.contains(variable)) {
						addVariable(sourceCreator, variable, inOut);
						doneVars.add(variable);
					}
				}
			}
		}
	}

	/**
	 * Declares the names of one declaration. VAR_IN_OUT variables, and the located or extending
	 * ones, are declared as value and mask pointers; function block and program instances (a
	 * resource's programs) as POU structures; arrays
	 * with their dimensions.
	 */
	public static void addVariable(final SourceCreatorController sourceCreator, final PVariable variable,
			final boolean inOut) {
		if (variable == null) {
			return;
		}
		final List<String> names = new ArrayList<String>();
		for (final TTkIdentifier name : variable.getVarNames()) {
			names.add(name.getText());
		}
		final boolean shared = variable.getLocationPrefix() != null || variable.getExtensionOf() != null;
		final IType type = variable.getType();
		final AstController controller = (AstController) variable.getAstControllerFor();
		final UserDefinedResolver resolver = new UserDefinedResolver(controller);
		if (type != null) {
			type.recogniseType(resolver);
		}
		String declaration;
		if (type != null && CompositeTypeConstants.ARRAY.equals(resolver.getAggregateTypeName())
				&& resolver.getAggregateType() instanceof PArrayType) {
			final ArraySpecInitVisitor spec = new ArraySpecInitVisitor(controller);
			((PArrayType) resolver.getAggregateType()).apply(spec);
			final String elementType = spec.getArrayType().getTypeName();
			declaration = inOut ? VariableMapping.getCINOUTArrayDeclaration(names, elementType, spec.getSubRanges())
					: VariableMapping.getCArrayVariableDeclaration(names, elementType, spec.getSubRanges(), shared);
		} else if (type != null && (CompositeTypeConstants.FUNCTION_BLOCK.equals(resolver.getAggregateTypeName())
				|| CompositeTypeConstants.PROGRAM.equals(resolver.getAggregateTypeName())) && !inOut) {
			declaration = VariableMapping.getCFBVariableDeclaration(names);
		} else {
			final String typeName = type == null ? Consts.BOOL.get()
					: type.getTypeName() != null ? type.getTypeName() : resolver.getElementaryIType().getTypeName();
			declaration = inOut ? VariableMapping.getCINOUTVariableDeclaration(names, typeName)
					: VariableMapping.getCVariableDeclaration(names, typeName, shared);
		}
		sourceCreator.append(indent + declaration,
				CommonMapping.getHeaderComment(CommonOperationType.DECLARE_VARIABLE, names.toString(), variable), null,
				variable);
	}

	/**
	 * Assigns each value of the parameter to its target: structures and arrays by copying memory,
	 * everything else by a C assignment.
	 */
	private static String getAssignments(final int tabs, final Map<String, String> values, final PrimaryKind kind,
			final String prefix) {
		final StringBuilder sb = new StringBuilder();
		for (final Map.Entry<String, String> value : values.entrySet()) {
			sb.append(CommonMapping.getTabs(tabs));
			if (kind == PrimaryKind.STRUCTURE || kind == PrimaryKind.FUNCTION_BLOCK) {
				sb.append(CommonMapping.getOFIMemCopy(CommonMapping.reference(value.getKey()),
						CommonMapping.reference(value.getValue()), value.getKey()));
			} else if (kind == PrimaryKind.ARRAY) {
				sb.append(CommonMapping.getOFIMemCopy(value.getKey(), value.getValue(), value.getKey()));
			} else {
				sb.append(CommonMapping.getAssignment(value.getKey(), prefix + value.getValue()));
			}
		}
		return sb.toString();
	}

	/**
	 * Initialises a variable of the POU: each target of the parameter gets its value.
	 */
	public static String getInitializeInternalVariable(final Parameter parameter, final PrimaryKind kind) {
		return getAssignments(1, parameter.getValues(), kind, "");
	}

	/**
	 * Passes an input to a called POU: each input member of the callee's instance gets its value.
	 */
	public static String getInitializeInputCallParameter(final int tabs, final Parameter parameter,
			final PrimaryKind kind) {
		return getAssignments(tabs, parameter.getValues(), kind, "");
	}

	/**
	 * Passes a VAR_IN_OUT to a called POU: its value and mask pointers get the addresses given.
	 */
	public static String getInitializeInputOutputCallParameter(final int tabs, final Parameter parameter,
			final PrimaryKind kind) {
		final StringBuilder sb = new StringBuilder();
		for (final Map.Entry<String, String> value : parameter.getValues().entrySet()) {
			sb.append(CommonMapping.getTabs(tabs)).append(CommonMapping.getAssignment(value.getKey(), value.getValue()));
		}
		return sb.toString();
	}

	/**
	 * Reads an output of a called POU: the parameter maps the output member of the callee's
	 * instance to the variable receiving it; an inverted output is negated.
	 */
	public static String getInitializeOutputCallParameter(final int tabs, final String pouName,
			final String instanceName, final int callIndex, final Parameter parameter, final OperatorModifier modifier) {
		final PrimaryKind kind = getOperandKind(parameter);
		final StringBuilder sb = new StringBuilder();
		for (final Map.Entry<String, String> value : parameter.getValues().entrySet()) {
			final Map<String, String> reversed = new LinkedHashMap<String, String>();
			reversed.put(value.getValue(), value.getKey());
			sb.append(getAssignments(tabs, reversed, kind,
					modifier == null ? "" : modifier.get(getType(parameter, AccumulatorType.BOOL))));
		}
		return sb.toString();
	}

	private static PrimaryKind getOperandKind(final Parameter parameter) {
		return parameter.getOperandVisitor() != null ? parameter.getOperandType() : PrimaryKind.SIMPLE_VARIABLE;
	}

	private static IDataTypeEnum getType(final Parameter parameter, final IDataTypeEnum fallback) {
		final IDataTypeEnum type = parameter.getOperandVisitor() != null ? parameter.getType() : null;
		return type != null ? type : fallback;
	}

	/**
	 * A function runs as a function block instance does, through the runtime's task functions with
	 * the address and code index its instance's POU structure holds.
	 */
	private static String getFunctionCall(final int tabs, final String functionName, final Integer callCount) {
		return getFbCallBody(tabs, functionName + FUNCTION_INSTANCE_SUFFIX, callCount, null);
	}

	private static String getReturnValue(final String functionName) {
		return getFunctionInstanceName(functionName, null) + CommonMapping.getCIdentifier(functionName);
	}

	/**
	 * Calls a function with its instance and puts its return value into the result (the
	 * accumulator or a temp variable).
	 */
	public static String getFunctionCallBody(final int tabs, final String functionName, final Integer callCount,
			final String result) {
		return getFunctionCall(tabs, functionName, callCount) + CommonMapping.getTabs(tabs)
				+ CommonMapping.getAssignment(result, getReturnValue(functionName));
	}

	/**
	 * As getFunctionCallBody for a function returning a structure or function block: the IL
	 * accumulator gets the address of the return value.
	 */
	public static String getFunctionCallBodyStruct(final int tabs, final String functionName,
			final Integer callCount, final String result) {
		return getFunctionCall(tabs, functionName, callCount) + CommonMapping.getTabs(tabs)
				+ CommonMapping.getAssignment(result, CommonMapping.reference(getReturnValue(functionName)));
	}

	/**
	 * As getFunctionCallBody for a function returning a structure or function block in ST: the
	 * return value is copied into the temp variable.
	 */
	public static String getFunctionCallBodyStruct_STL(final int tabs, final String functionName,
			final Integer callCount, final String result) {
		return getFunctionCall(tabs, functionName, callCount) + CommonMapping.getTabs(tabs)
				+ CommonMapping.getOFIMemCopy(CommonMapping.reference(result),
						CommonMapping.reference(getReturnValue(functionName)), result);
	}

	/**
	 * Opens the block of an IL function block call: CALC and CALCN call only when the BOOL
	 * accumulator of the level is TRUE (FALSE).
	 */
	public static String getFbCallBegin(final OperatorModifier modifier, final int nestingLevel) {
		if (modifier == OperatorModifier.CONDITIONAL || modifier == OperatorModifier.CONDITIONAL_NEGATED) {
			return "\t" + Consts.IF.get()
					+ CommonMapping.wrap(modifier.get(AccumulatorType.BOOL)
							+ ILMapping.getAccumulatorReference(nestingLevel, AccumulatorType.BOOL))
					+ newline + "\t{" + newline;
		}
		return "\t{" + newline;
	}

	public static String getFbCallEnd(final OperatorModifier modifier) {
		return "\t}" + newline;
	}

	public static String getFbCallBody(final String instanceName, final Integer callCount,
			final OperatorModifier modifier) {
		return getFbCallBody(2, instanceName, callCount, modifier);
	}

	/**
	 * Runs the function block or program instance through the runtime's task functions
	 * (systemfunctions.h): its POU structure in the caller's instance data holds the address of
	 * the instance and the index of its code.
	 */
	public static String getFbCallBody(final int tabs, final String instanceName, final Integer callCount,
			final OperatorModifier modifier) {
		final String instance = Consts.INSTANCEDATA.get() + CommonMapping.getCIdentifier(instanceName);
		return CommonMapping.getTabs(tabs) + "X_RPL_TASKFUNCTIONS_vExecutePOU(" + CommonMapping.TASK_DATA + ", (char*) "
				+ instance + ".pvInstanceAddress, " + instance + ".u32CodeIndex, " + callCount + ", "
				+ CommonMapping.NO_ICODE + ");" + newline;
	}

	/**
	 * The first call of the tick counter, which starts it.
	 */
	public static String getFirstPssGetMsTickCounterCall() {
		return "\t" + Consts.PSSGETMSTICKCOUNTER.get() + "(" + CommonMapping.TASK_DATA + ");" + newline;
	}

	/**
	 * The C operator of an IL operation.
	 */
	public static String getOperation(final AccumulatorType resultType, final ILOperationType operation) {
		return operation.get();
	}

	/**
	 * Compares the structure or function block the accumulator points to with the operand
	 * (sizeof(sizeOf) bytes); the BOOL accumulator of the level gets whether they are equal (EQ)
	 * or not (NE). Structures know no other comparison: an error comment stands for it.
	 */
	public static String getStructComparisonOperation(final ILOperationType operation, final String operand,
			final TypeSet typeSet, final int depth, final OperatorModifier modifier, final String sizeOf) {
		return getMemoryComparison(operation, ILMapping.getAccumulatorReference(depth, typeSet.getAccumType()), operand,
				depth, sizeOf);
	}

	/**
	 * As getStructComparisonOperation for arrays in an IL expression.
	 */
	public static String getArrayComparisonOperationILExp(final ILOperationType operation, final String operand,
			final TypeSet typeSet, final int depth, final OperatorModifier modifier, final String sizeOf) {
		return getMemoryComparison(operation, ILMapping.getAccumulatorReference(depth, typeSet.getAccumType()), operand,
				depth, sizeOf);
	}

	/**
	 * Compares the array the accumulator points to with the array operand.
	 */
	public static String getArrayComparisonOperation(final ILOperationType operation, final String array,
			final TypeSet typeSet, final int depth, final OperatorModifier modifier, final VariableContext context) {
		return getMemoryComparison(operation, ILMapping.getAccumulatorReference(depth, typeSet.getAccumType()), array,
				depth, array);
	}

	private static String getMemoryComparison(final ILOperationType operation, final String left, final String right,
			final int depth, final String sizeOf) {
		final String result = ILMapping.getAccumulatorReference(depth, AccumulatorType.BOOL);
		if (operation != ILOperationType.EQ && operation != ILOperationType.NE) {
			return CommonMapping.getErrorComment(1, operation, "only EQ and NE compare structures and arrays", null);
		}
		String code = CommonMapping.getOFIMemCmp(1, "(void*)" + left, right, CommonMapping.reference(result), sizeOf);
		if (operation == ILOperationType.NE) {
			code += "\t" + CommonMapping.getAssignment(result, "!" + result);
		}
		return code;
	}

	public enum OperatorModifier {
		NORMAL(""), NEGATED("~"), BOOLEAN_NEGATED("!"), CONDITIONAL(""),  CONDITIONAL_NEGATED("!");
		
		private final String suffix;
		
		private OperatorModifier(final String suffix) {
			this.suffix = suffix;
		}

		/**
		 * Only NEGATED puts the wrapped type name in front of "~". Every other modifier returns its
		 * bare suffix, so NORMAL and CONDITIONAL yield empty text.
		 */
		public String get(IDataTypeEnum typeEnum) {
			return this.equals(NEGATED) ? CommonMapping.wrap(typeEnum.toString()) + suffix : suffix;
		}
	}

	enum BoundsErrorType {
		/**
		 * Codes are kept as text: "1" for an index below the lower bound, "2" for one above the upper
		 * bound.
		 */
		indexTooLow("1"), indexTooHigh("2");
		
		final String code;

		private BoundsErrorType(String code) {
			this.code = code;
		}
		
		String getCode(){
			return code;
		}
	}

	/**
	 * The C identifiers separated by commas.
	 */
	public static String getCList(final List<String> identifiers) {
		final StringBuilder sb = new StringBuilder();
		for (final String identifier : identifiers) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(CommonMapping.getCIdentifier(identifier));
		}
		return sb.toString();
	}

	/**
	 * The C identifiers, each followed by the dimensions, separated by commas.
	 */
	public static String getCArrayList(final List<String> identifiers, final String rangeList) {
		return CommonMapping.getCArrayList(identifiers, rangeList);
	}

	/**
	 * The mask pointer of the shared variable named (see VariableMapping's shared declarations), a
	 * member of the instance data under its C identifier.
	 */
	public static String getSharedVariableMask(final String sharedVariable) {
		return Consts.INSTANCEDATA.get() + CommonMapping.getCIdentifier(sharedVariable) + "."
				+ CommonMapping.SharedVariablesElement.MASK.get();
	}

	/**
	 * The temporary that holds the address of the operand named by values inside an expression of
	 * the given nesting level, e.g. [a, b] at level 2 gives __TMP_A_B__2. Names differing only in
	 * case give the same temporary; any character a C identifier may not hold becomes '_'.
	 */
	public static String getTempVarNameWithinExpression(final List<String> values, final int nestingLevel) {
		final StringBuilder sb = new StringBuilder("__TMP");
		for (final String value : values) {
			sb.append("_").append(CommonMapping.getCIdentifier(value).replaceAll("[^A-Za-z0-9_]", "_"));
		}
		return sb.append("__").append(nestingLevel).toString();
	}

	/**
	 * A jump target; the empty statement lets the label stand before a closing brace too.
	 */
	public static String getLabel(final String label) {
		return CommonMapping.getCIdentifier(label) + ": ;" + newline;
	}

	/**
	 * For each subscript of the instance that is not a constant, an if / else-if pair that
	 * reports an index below or above its range with the ICode number; "" when nothing needs a
	 * check. The checked assignment itself is not part of the check.
	 */
	public static String getArrBoundsCheck(final String assignment, final InstanceElement instance,
			final String iCodeNumber) {
		final StringBuilder sb = new StringBuilder();
		if (instance == null) {
			return "";
		}
		for (final Subscript subscript : instance.getCheck()) {
			if (subscript.isConstant()) {
				continue;
			}
			final String index = subscript.getSubscript().getAsValue();
			if (sb.length() > 0) {
				sb.append(Consts.ELSE.get());
			}
			sb.append(getBoundsCheck(index + " < " + subscript.getLowerBound(), BoundsErrorType.indexTooLow,
					iCodeNumber));
			sb.append(Consts.ELSE.get());
			sb.append(getBoundsCheck(index + " > " + subscript.getUpperBound(), BoundsErrorType.indexTooHigh,
					iCodeNumber));
		}
		return sb.toString();
	}

	private static String getBoundsCheck(final String condition, final BoundsErrorType error, final String iCodeNumber) {
		return Consts.IF.get() + CommonMapping.wrap(condition) + newline + "{" + newline
				+ CommonMapping.getOFIu32Error(1, error.getCode(), iCodeNumber) + "}" + newline;
	}

	/**
	 * For a division or modulo (IL or ST), an if that reports a zero divisor with the ICode
	 * number; "" for any other operation.
	 */
	public static String getDivModByZeroCheck(final int tabs, final IOperationType operation, final String divisor,
			final String iCodeNumber) {
		if (operation != ILOperationType.DIV && operation != ILOperationType.MOD && operation != STOperators.DIV
				&& operation != STOperators.MOD) {
			return "";
		}
		return Consts.IF.get() + CommonMapping.wrap(divisor + " == 0") + newline + CommonMapping.getTabs(tabs) + "{"
				+ newline + CommonMapping.getOFIu32Error(tabs + 1, DIV_BY_ZERO, iCodeNumber)
				+ CommonMapping.getTabs(tabs) + "}" + newline;
	}
}
