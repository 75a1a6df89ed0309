/*
 * Turns a parsed expression tree into C expression text, which it accumulates in a per-instance
 * buffer that getExpression returns. Binary operators become parenthesised C operators. An operand
 * is cast to LINT when the result type, or for a comparison the operands' smallest common super
 * type, is a long integer and that operand is not. Expression nodes can be bound to generated temp
 * variables in a static map shared by every instance; once a node is bound, its temp name is
 * written instead of its sub-expression. The static declare methods create those bindings and emit
 * C declarations or assignments through a SourceCreatorController, and resetMap clears the map and
 * the name counter for the next unit. Declaration sections and IL bodies are skipped, so they add
 * no text.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CDataType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STOperators;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CValueFromLiteralRecognizer;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.PrimaryKind;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.VariableReferenceVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.elementary.ElementarySafeUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;

import java.util.HashMap;
import java.util.Map;

public class ExpressionsVisitor extends DepthFirstAdapter {
	/**
	 * Receives the C text in visit order; reset replaces it rather than clearing it, and
	 * getInstance and getExpression read it.
	 */
	private StringBuffer expressionBuffer;
	/**
	 * Set only from variable-reference visits and cleared only by reset or setError.
	 */
	private boolean error;
	/**
	 * Set to true by any constant literal visited; reset does not clear it, so it stays true once
	 * any literal has been seen.
	 */
	private boolean constant;
	private AstController astController;
	/**
	 * Static, so it applies to every instance at once. It gates temp-name substitution only in
	 * hasTempVarAssociated and for variable expressions; the NOT, DIV and MOD cases read the map
	 * whatever its value.
	 */
	private static boolean useTempVar = true;
	private static final String tempVarPrefix = "__ETV";
	/**
	 * Incremented after each name is built, so the names after resetMap are __ETV0, __ETV1 and so
	 * on; only resetMap sets it back to zero.
	 */
	private static int tempVarCounter = 0;
	/**
	 * Shared by all instances. It is filled only through mapExpressionToTempVar, which the declare
	 * methods call, and emptied only by resetMap.
	 */
	private static Map<PExpression, String> tempVarByExpression = new HashMap<PExpression, String>();

	public ExpressionsVisitor(AstController astController) {
		expressionBuffer = new StringBuffer();
		this.astController = astController;
	}

	public static void setUseTempVar(boolean useTempVar) {
		ExpressionsVisitor.useTempVar = useTempVar;
	}

	public static boolean isUsingTempVar() {
		return useTempVar;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public boolean errorOccurred() {
		return error;
	}

	public void setConstant(boolean constant) {
		this.constant = constant;
	}

	public boolean isConstant() {
		return constant;
	}

	public String getExpression() {
		return expressionBuffer.toString();
	}

	/**
	 * Returns the node's temp variable when one is mapped, ignoring useTempVar, and otherwise
	 * returns the whole buffer text gathered so far; either way the first InstanceElement argument
	 * is empty.
	 */
	public InstanceElement getInstance(PExpression node) {
		if (tempVarByExpression.keySet().contains(node)) {
			return new InstanceElement("", getTempVar(node));
		}
		return new InstanceElement("", expressionBuffer.toString());
	}

	private void appendText(String text) {
		expressionBuffer.append(text);
	}

	/**
	 * Each call uses up a number, even if the name is never declared.
	 */
	public static String generateTempVarName() {
		return tempVarPrefix + Integer.toString(tempVarCounter++);
	}

	public static String getTempVar(PExpression node) {
		if (tempVarByExpression.containsKey(node)) {
			return tempVarByExpression.get(node);
		}
		return null;
	}

	/**
	 * Because the map and counter are static, this affects every instance, and any temp names
	 * issued earlier may be reused after it.
	 */
	public static void resetMap() {
		tempVarCounter = 0;
		tempVarByExpression.clear();
	}

	/**
	 * Leaves the constant flag and the static temp-variable map untouched.
	 */
	public void reset() {
		expressionBuffer = new StringBuffer();
		error = false;
	}

	/**
	 * True only when the node is mapped and temp substitution is switched on.
	 */
	public boolean hasTempVarAssociated(PExpression node) {
		if (tempVarByExpression.containsKey(node) && useTempVar) {
			return true;
		}
		return false;
	}

	public static void mapExpressionToTempVar(PExpression node,
			String tempVarName) {
		tempVarByExpression.put(node, tempVarName);
	}

	/**
	 * With no binding yet, the method generates a fresh name and declares it; declaring also
	 * records the binding. With a binding whose name differs from the given text, it emits an
	 * assignment to that variable. When the text already equals the temp name, it emits nothing,
	 * so a node cannot be assigned to itself. Function blocks, structures and arrays are assigned
	 * through STMapping.getAssignement; any other type gets a plain C assignment with tab
	 * indentation for the given depth.
	 */
	public static void declareOrAssignExpressionTempVariable(
			AstController astController, PExpression node, String expression,
			int depth, SourceCreatorController sourceController) {
		String tempVar = getTempVar(node);
		if (tempVar == null) {
			tempVar = generateTempVarName();
			declareExpressionTempVariable(astController, node, expression,
					depth, sourceController, tempVar);
		} else if (!tempVar.equals(expression)) {
			IType type = node.getType();
			UserDefinedResolver resolver = new UserDefinedResolver(
					astController);
			type.recogniseType(resolver);
			if (resolver.getAggregateTypeName().equals(
					CompositeTypeConstants.FUNCTION_BLOCK)
					|| resolver.getAggregateTypeName().equals(
							CompositeTypeConstants.STRUCTURE)
					|| resolver.getAggregateTypeName().equals(
							CompositeTypeConstants.ARRAY)) {
				sourceController.append(STMapping.getAssignement(depth,
						tempVar, new InstanceElement(tempVar, ""),
						PrimaryKind.valueOf(resolver.getAggregateTypeName().toString()),
						resolver.getElementaryIType().getTypeName(), false,
						expression, false));
			} else {
				sourceController.append(CommonMapping.getTabs(depth)
						+ CommonMapping.getAssignment(tempVar, expression));
			}
		}
	}

	/**
	 * The node is bound to tempVar before any text is emitted. Function blocks and structures get
	 * a plain declaration followed by an aggregate assignment. Arrays are handled the same way,
	 * but the declared name also carries the range list read from the array type's node by
	 * ArraySpecInitVisitor. Any other type gets a single initialised declaration, with its C type
	 * taken from CDataType.
	 */
	public static void declareExpressionTempVariable(
			AstController astController, PExpression node, String expression,
			int depth, SourceCreatorController sourceController, String tempVar) {
		IType type = node.getType();
		UserDefinedResolver resolver = new UserDefinedResolver(astController);
		type.recogniseType(resolver);
		if (resolver.getAggregateTypeName().equals(
				CompositeTypeConstants.FUNCTION_BLOCK)
				|| resolver.getAggregateTypeName().equals(
						CompositeTypeConstants.STRUCTURE)) {
			mapExpressionToTempVar(node, tempVar);
			sourceController.append(CommonMapping.getTabs(depth)
					+ CommonMapping.getVarDeclaration(CommonMapping
							.getCType(resolver.getElementaryIType()
									.getTypeName()), tempVar));
			sourceController.append(STMapping.getAssignement(depth, tempVar,
					new InstanceElement(tempVar, ""), PrimaryKind
							.valueOf(resolver.getAggregateTypeName().toString()), resolver
							.getElementaryIType().getTypeName(), false,
					expression, false));
		} else if (resolver.getAggregateTypeName().equals(
				CompositeTypeConstants.ARRAY)) {
			mapExpressionToTempVar(node, tempVar);
			ArraySpecInitVisitor astITV = new ArraySpecInitVisitor(
					astController);
			resolver.getAggregateType().getNode().apply(astITV);
			sourceController.append(CommonMapping.getTabs(depth)
					+ CommonMapping.getVarDeclaration(CommonMapping
							.getCType(resolver.getElementaryIType()
									.getTypeName()), tempVar
							+ CommonMapping.getArrayRangeList(astITV
									.getSubRanges())));
			sourceController.append(STMapping.getAssignement(depth, tempVar,
					new InstanceElement(tempVar, ""), PrimaryKind
							.valueOf(resolver.getAggregateTypeName().toString()), resolver
							.getElementaryIType().getTypeName(), false,
					expression, false));
		} else {
			mapExpressionToTempVar(node, tempVar);
			sourceController.append(CommonMapping.getTabs(depth)
					+ CommonMapping.getInitializedVarDeclaration(
							CDataType.GET_INSTANCE.valueOf(
									resolver.getElementaryIType()).toString(),
							tempVar, expression));
		}
	}

	/**
	 * If the node already has a temp variable, only its name is written and the operands are not
	 * visited at all.
	 */
	private void appendBinaryOperation(PExpression node, PExpression leftExp,
			PExpression rightExp, STOperators oper) {
		if (hasTempVarAssociated(node)) {
			appendText(getTempVar(node));
			return;
		}
		boolean castToLint = false;

		// A comparison's own type is not the operand type, so for comparisons the cast is also
		// chosen from the two operands' smallest common super type.
		if (ILMapping.isLongIntName.test(node.getType().getTypeName())
				|| (oper.isComparisonOp() && ILMapping.isLongIntName.test(
						TypeRoleChecker.getInstance()
								.getSmallestCommonSuperTypeAnyMag(
										leftExp.getType(), rightExp.getType())))) {
			castToLint = true;
		}

		// Worked example: for a long-integer PLUS with a non-long left operand a and a long right
		// operand b, the output is "(((LINT)a)+b)". Each operand already of a long-integer type is
		// emitted without a cast.
		appendText("(");

		if (castToLint && !(ILMapping.isLongIntName.test(leftExp.getType().getTypeName()))) {
			appendText("(");
			appendText("(");
			appendText(CDataType.LINT.name());
			appendText(")");
		}
		// Operands are visited with this same visitor, so nested operators, temp-name substitution
		// and the error flag all apply to them as well.
		leftExp.apply(this);
		if (castToLint && !(ILMapping.isLongIntName.test(leftExp.getType().getTypeName()))) {
			appendText(")");
		}

		appendText(oper.get());

		if (castToLint
				&& !(ILMapping.isLongIntName.test(rightExp.getType().getTypeName()))) {
			StringBuilder builder = new StringBuilder("((");
			builder.append(CDataType.LINT.name());
			builder.append(")");
			appendText(builder.toString());
		}
		rightExp.apply(this);
		if (castToLint
				&& !(ILMapping.isLongIntName.test(rightExp.getType().getTypeName()))) {
			appendText(")");
		}
		appendText(")");
	}

	/**
	 * The literal is converted to C text by CValueFromLiteralRecognizer and also marks the
	 * expression as containing a constant.
	 */
	public void caseAConstantExpression(AConstantExpression n) {
		CValueFromLiteralRecognizer recognizer = new CValueFromLiteralRecognizer();
		n.getConstant().apply(recognizer);
		appendText(recognizer.getValue());
		setConstant(true);
	}

	@Override
	public void caseAVariableExpression(AVariableExpression n) {
		// A mapped temp name replaces the reference. Otherwise VariableReferenceVisitor resolves
		// the reference and its value form is written.
		if (getTempVar(n) != null && useTempVar) {
			appendText(getTempVar(n));
		} else {
			VariableReferenceVisitor vrv = new VariableReferenceVisitor(
					astController);
			n.getVariableReference().apply(vrv);
			appendText(vrv.getInstance().getAsValue());
			// Keeps any earlier error, so the flag reflects every variable reference visited.
			setError(error || vrv.errorOccurred());
		}
	}

	public void caseAEnumeratedValueRefExpression(
			AEnumeratedValueRefExpression n) {
		// An enumerated value stands for its zero-based position in its type's list of values.
		PEnumeratedValue value = n.getEnumeratedValueRef().getEnumValueDecl();
		appendText(String.valueOf(((AEnumeratedType) Utilities.getTypeForNonQualifiedEnumRef(value)).getEnumValues().indexOf(value)));
	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression n) {
		UserDefinedResolver resolver = new UserDefinedResolver(astController);
		n.getType().recogniseType(resolver);
		if (resolver.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)
				|| resolver.getAggregateTypeName().equals(
						CompositeTypeConstants.STRUCTURE)) {
			appendText(CommonMapping
					.dereference(ExpressionsPreprocessorVisitor
							.getTempVarForFunction(n)));
		} else {
			appendText(ExpressionsPreprocessorVisitor.getTempVarForFunction(n));
		}
	}

	@Override
	public void caseANotExpression(ANotExpression node) {
		appendText(getTempVar(node));
	}

	@Override
	public void caseAUnaryNegateExpression(AUnaryNegateExpression node) {
		appendText("(");
		appendText(STOperators.UNARY_NEGATED.get());
		appendText("(");
		if (ILMapping.isLongIntName.test(node.getType().getTypeName())
				&& (node.getExpression().getType() instanceof ElementaryUdintType || node
						.getExpression().getType() instanceof ElementarySafeUdintType)) {
			appendText("(");
			appendText(CDataType.LINT.name());
			appendText(")");
		}
		// The inherited case visits the operand with this visitor, which writes it between the
		// parentheses opened above.
		super.caseAUnaryNegateExpression(node);
		appendText(")");
		appendText(")");
	}

	/**
	 * Power takes the same path as the other binary operators; only the operator text comes from
	 * STOperators.POWER.
	 */
	public void caseAPowerExpression(APowerExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(),
				STOperators.POWER);
	}

	@Override
	public void caseAMulExpression(AMulExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.MUL);
	}

	@Override
	public void caseADivExpression(ADivExpression node) {
		appendText(getTempVar(node));
	}

	@Override
	public void caseAModExpression(AModExpression node) {
		appendText(getTempVar(node));
	}

	@Override
	public void caseAPlusExpression(APlusExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.PLUS);
	}

	@Override
	public void caseAMinusExpression(AMinusExpression node) {
		if (hasTempVarAssociated(node)) {
			appendText(getTempVar(node));
			return;
		}

		boolean castToLint = false;

		if (ILMapping.isLongIntName.test(node.getType().getTypeName())) {
			castToLint = true;
		}
		// Worked example: with a long result, a non-long left operand a and a long right operand
		// b, the output is "((((LINT)a))-(b))".
		appendText("(");
		appendText("(");
		if (castToLint
				&& !(ILMapping.isLongIntName.test(node.getL().getType().getTypeName()))) {
			StringBuilder builder = new StringBuilder("((");
			builder.append(CDataType.LINT.name());
			builder.append(")");
			appendText(builder.toString());
		}

		node.getL().apply(this);

		if (castToLint
				&& !(ILMapping.isLongIntName.test(node.getL().getType().getTypeName()))) {
			appendText(")");
		}
		appendText(")");
		appendText(STOperators.MINUS.get());
		appendText("(");

		if (castToLint
				&& !(ILMapping.isLongIntName.test(node.getR().getType().getTypeName()))) {
			appendText("(");
			appendText("(");
			appendText(CDataType.LINT.name());
			appendText(")");
		}
		node.getR().apply(this);
		if (castToLint
				&& !(ILMapping.isLongIntName.test(node.getR().getType().getTypeName()))) {
			appendText(")");
		}
		appendText(")");
		appendText(")");
	}

	/**
	 * The comparison cases all go through appendBinaryOperation, where the cast is chosen from the
	 * operand types.
	 */
	public void caseAGTExpression(AGTExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.GT);
	}

	public void caseAGTEExpression(AGTEExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.GTE);
	}

	public void caseALTExpression(ALTExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.LT);
	}

	public void caseALTEExpression(ALTEExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(), STOperators.LTE);
	}

	@Override
	public void caseAEqExpression(AEqExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(),
				STOperators.EQUAL);
	}

	@Override
	public void caseANEqExpression(ANEqExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(),
				STOperators.NOT_EQUAL);
	}

	@Override
	public void caseAAndExpression(AAndExpression node) {
		UserDefinedResolver resolver = new UserDefinedResolver(astController);
		node.getType().recogniseType(resolver);
		STOperators oper = null;
		if (resolver.getElementaryType().equals(Consts.BOOL.get())
						|| resolver.getElementaryType().equals(
								Consts.SAFEBOOL.get())) {
			oper = STOperators.AND;
		} else {
			oper = STOperators.BINARY_AND;
		}
		appendBinaryOperation(node, node.getL(), node.getR(), oper);
	}

	@Override
	public void caseAXorExpression(AXorExpression node) {
		appendBinaryOperation(node, node.getL(), node.getR(),
				STOperators.BINARY_XOR);
	}

	@Override
	public void caseAOrExpression(AOrExpression node) {
		UserDefinedResolver resolver = new UserDefinedResolver(astController);
		node.getType().recogniseType(resolver);
		STOperators oper = null;
		if (resolver.getElementaryType().equals(Consts.BOOL.get())
				|| resolver.getElementaryType().equals(Consts.SAFEBOOL.get())) {
			oper = STOperators.OR;
		} else {
			oper = STOperators.BINARY_OR;
		}
		appendBinaryOperation(node, node.getL(), node.getR(), oper);
	}

	/**
	 * This and the empty overrides below stop the walk from descending into declarations, type
	 * definitions and IL bodies, so none of their contents is written to the buffer.
	 */
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// Do nothing
	}

	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
		// Do nothing
	}

	public void caseAInputVariables(AInputVariables node) {
		// Do nothing
	}

	public void caseAIOVariables(AIOVariables node) {
		// Do nothing
	}

	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		// Do nothing
	}

	public void caseAOutputVariables(AOutputVariables node) {
		// Do nothing
	}

	public void caseATempVariables(ATempVariables node) {
		// Do nothing
	}

	public void caseATypesElem(ATypesElem node) {
		// Do nothing
	}
}
