package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.ExpressionsVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.POUSignatureGetter;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.initialValues.InitialValuesRecogniser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Helpers of the C code generation: finding the element of a POU, telling whether a variable has
 * initial values and whether it lives on the stack of the generated function, and expanding the
 * inlining template of a library function at a call.
 */
public class CodeGenUtils
{
	/** Placeholder of the inlining template for the variable receiving the result. */
	public static final String RESULT_PLACEHOLDER = "%RESULT%";
	/** Placeholder of the inlining template for the ICode number (line) of the call. */
	public static final String ICODE_PLACEHOLDER = "%ICODE%";

	private CodeGenUtils()
	{
	}

	/**
	 * The element (program, function block or function) of the POU of that name (case ignored)
	 * in the AST, or null. The split source that CCodeGeneratorFactory.getAstCntrl adds stands under
	 * the POU's name as its id and comes first: an LD POU's is its channel B IL, beside the project's
	 * element of its ladder diagram, which has the same name and no code for the C body.
	 */
	public static PElem getElemFor(String pouName, AstController astController)
	{
		if (pouName == null || astController == null)
		{
			return null;
		}
		PElem split = astController.getElemById(pouName);
		if (split != null)
		{
			return split;
		}
		NamedPouGetter getter = new NamedPouGetter(pouName);
		astController.apply(getter);
		return getter.getNamedPouAsElem();
	}

	/**
	 * Whether the declaration or the type of the variable gives it initial values.
	 */
	public static boolean handleInitialisers(PVariable variable)
	{
		if (variable == null)
		{
			return false;
		}
		InitialValuesRecogniser recogniser = new InitialValuesRecogniser((AstController) variable.getAstControllerFor());
		variable.apply(recogniser);
		return !recogniser.getInitialValues().isEmpty();
	}

	/**
	 * Whether a variable of the given context lives on the stack of the generated C function
	 * rather than in the instance data: the temporary variables, and the local variables of a
	 * function, which the function body declares.
	 */
	public static Predicate<VariableContext> isVariableOnStack(PVariable variable)
	{
		final boolean inFunction = variable != null && Utilities.getContainingElem(variable) instanceof AFunctionElem;
		return context -> context == VariableContext.TEMP_VAR
				|| (inFunction && context == VariableContext.LOCAL_VAR);
	}

	/**
	 * As {@link #isVariableOnStack(PVariable)} for the declaration that names the identifier.
	 */
	public static Predicate<VariableContext> isVariableOnStack(TTkIdentifier variableName)
	{
		Node parent = variableName == null ? null : variableName.parent();
		return isVariableOnStack(parent instanceof PVariable ? (PVariable) parent : null);
	}

	/**
	 * The C code of a call of an inlined library function (an ST function expression or an IL
	 * formal call): its inlining template with %RESULT% replaced by the result variable,
	 * %ICODE% by the ICode number and %NAME% by the C expression passed for the input NAME (the
	 * declared inputs, in order, take the parameters given without a name). Each line of the
	 * template starts with tabs; the prefix is put in front of the whole code. An error comment
	 * stands for the code when the function has no template.
	 */
	public static String generateCode(String tabs, int nestingLevel, Node callNode, String prefix,
			AstController astController, int iCode, String resultVariable)
	{
		PFunctionRef functionRef = null;
		if (callNode instanceof AFunctionExpression)
		{
			functionRef = ((AFunctionExpression) callNode).getFunctionRef();
		}
		else if (callNode instanceof AFormalFuncCallIlOperation)
		{
			functionRef = ((AFormalFuncCallIlOperation) callNode).getFunctionRef();
		}
		String functionName = functionRef == null ? null
				: functionRef.getFunctionDefinition() != null && functionRef.getFunctionDefinition().getName() != null
						? functionRef.getFunctionDefinition().getName().getText()
						: functionRef.getFunctionName().getText();
		String template = functionName == null ? null : astController.getLibManager().getInliningTemplate(functionName);
		if (template == null)
		{
			return tabs + "/* ERROR: no inlining template for " + functionName + " */\r\n";
		}
		Map<String, String> arguments = getArguments(callNode, functionRef, astController);
		String code = template.replace(RESULT_PLACEHOLDER, resultVariable).replace(ICODE_PLACEHOLDER,
				Integer.toString(iCode));
		for (Map.Entry<String, String> argument : arguments.entrySet())
		{
			code = replaceIgnoreCase(code, "%" + argument.getKey() + "%", argument.getValue());
		}
		StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
		for (String line : code.split("\r\n|\r|\n"))
		{
			sb.append(tabs).append(line).append("\r\n");
		}
		return sb.toString();
	}

	private static String replaceIgnoreCase(String text, String placeholder, String value)
	{
		StringBuilder sb = new StringBuilder();
		String upper = text.toUpperCase();
		String key = placeholder.toUpperCase();
		int from = 0;
		int at;
		while ((at = upper.indexOf(key, from)) >= 0)
		{
			sb.append(text, from, at).append(value);
			from = at + key.length();
		}
		return sb.append(text.substring(from)).toString();
	}

	/**
	 * Input name (upper case) to the C expression passed for it.
	 */
	private static Map<String, String> getArguments(Node callNode, PFunctionRef functionRef,
			AstController astController)
	{
		Map<String, String> arguments = new LinkedHashMap<>();
		Iterator<String> declared = getDeclaredInputs(functionRef, astController).iterator();
		if (callNode instanceof AFunctionExpression)
		{
			for (PParamAssignment parameter : ((AFunctionExpression) callNode).getParameters())
			{
				if (parameter instanceof AInputParamAssignment)
				{
					AInputParamAssignment input = (AInputParamAssignment) parameter;
					arguments.put(getParameterName(input.getInp()), getExpression(input.getValue(), astController));
				}
				else if (parameter instanceof AExpressionParamAssignment && declared.hasNext())
				{
					arguments.put(declared.next(),
							getExpression(((AExpressionParamAssignment) parameter).getValue(), astController));
				}
			}
		}
		else if (callNode instanceof AFormalFuncCallIlOperation)
		{
			for (PIlParam parameter : ((AFormalFuncCallIlOperation) callNode).getIlParam())
			{
				if (parameter instanceof AInputIlParam)
				{
					AInputIlParam input = (AInputIlParam) parameter;
					OperandVisitor operand = new OperandVisitor(astController);
					input.getOperand().apply(operand);
					String value = operand.getPrimaryKind() == PrimaryKind.LITERAL || operand.getInstance() == null
							? operand.getValueLast()
							: operand.getInstance().getAsValue();
					arguments.put(getParameterName(input.getInp()), value);
				}
			}
		}
		return arguments;
	}

	private static String getExpression(Node expression, AstController astController)
	{
		ExpressionsVisitor visitor = new ExpressionsVisitor(astController);
		expression.apply(visitor);
		InstanceElement instance = visitor.getInstance((com.dravera.pas.hal.iec1131parsers.node.PExpression) expression);
		return CommonMapping.wrap(instance.getAsValue());
	}

	private static String getParameterName(PVariableReference reference)
	{
		if (reference instanceof AParamVariableReference)
		{
			return ((AParamVariableReference) reference).getName().getText().toUpperCase();
		}
		if (reference instanceof AVariableReference)
		{
			return ((AVariableReference) reference).getName().getText().toUpperCase();
		}
		return String.valueOf(reference).trim().toUpperCase();
	}

	private static List<String> getDeclaredInputs(PFunctionRef functionRef, AstController astController)
	{
		List<String> names = new ArrayList<>();
		if (functionRef == null || functionRef.getFunctionDefinition() == null
				|| functionRef.getFunctionDefinition().parent() == null)
		{
			return names;
		}
		POUSignatureGetter getter = new POUSignatureGetter(astController, functionRef.getFunctionDefinition().parent());
		functionRef.getFunctionDefinition().parent().apply(getter);
		for (PVariable variable : getter.getVarsForContext(VariableContext.INPUT_VAR).keySet())
		{
			for (TTkIdentifier name : variable.getVarNames())
			{
				names.add(name.getText().toUpperCase());
			}
		}
		return names;
	}
}
