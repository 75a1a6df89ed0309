/*
 * Builds C source text, as strings, for ST statements, assignments, comparisons, runtime checks
 * and edge-detection blocks. Every emitted line is indented by CommonMapping.getTabs(tabs) and
 * ended with CRLF. Block methods come in matching pairs: a start method leaves a brace open and
 * the caller emits the body before calling the end method with the matching indentation. All ST
 * loops (FOR, WHILE, REPEAT) become C while loops, so the EXIT mapping to break leaves the
 * innermost of them. Assignments made through getAssignement may first emit a guarded mask update
 * that the loop and edge helpers reuse.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.st;

import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CDataType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.MaskValues;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.PrimaryKind;

/**
 * Mapping of ST language constructs to C.</br>
 * <ul>
 * <li>Statements</li>
 * </ul>
 * 
 */
public class STMapping {

	/**
	 * CRLF line ending used for every emitted line, including the blank separator lines in the FOR
	 * helpers.
	 */
	private static final String lineSeparator = "\r\n";
	private static final String openBrace = "{";
	private static final String closeBrace = "}";

	/**
	 * When fbIsNotRT is set, first emits "if (<shared mask>!=0) { ... }": a simple variable gets
	 * its instance mask set to the MaskValues entry for varType; otherwise the instance mask
	 * (addTestForRedges) or the shared mask is memset to 0xff. Then emits the value assignment:
	 * structures are mem-copied via the addresses of both sides, arrays via the instance value
	 * itself (an array name already yields an address in C), and anything else as a plain
	 * assignment.
	 */
	public static String getAssignement(final int tabs, final String canBeShared, final InstanceElement instance,
			final PrimaryKind primaryKind, final String varType, final boolean fbIsNotRT, final String rightHand,
			final boolean addTestForRedges) {
		String assignement = "";
		if (fbIsNotRT) {
			final String closing = CommonMapping.getTabs(tabs) + closeBrace + lineSeparator;
			if (primaryKind.equals(PrimaryKind.SIMPLE_VARIABLE)) {
				assignement = CommonMapping.getTabs(tabs) + Consts.IF.get()
						+ CommonMapping.wrap(POUMapping.getSharedVariableMask(canBeShared) + "!=0") + lineSeparator
						+ CommonMapping.getTabs(tabs) + openBrace + lineSeparator
						+ CommonMapping.getTabs(tabs + 1) + CommonMapping.getAssignment(instance.getAsMask(),
								MaskValues.valueOf(varType).get())
						+ closing;
			} else {
				final String start = CommonMapping.getTabs(tabs) + Consts.IF.get()
						+ CommonMapping.wrap(POUMapping.getSharedVariableMask(canBeShared) + "!=0") + lineSeparator
						+ CommonMapping.getTabs(tabs) + openBrace + lineSeparator;
				if (addTestForRedges) {
					assignement = start + CommonMapping.getTabs(tabs + 1)
							+ CommonMapping.getOFIMemSet(instance.getAsMask(), "0xff") + closing;
				} else {
					assignement = start + CommonMapping.getTabs(tabs + 1)
							+ CommonMapping.getOFIMemSet(POUMapping.getSharedVariableMask(canBeShared), "0xff")
							+ closing;
				}
			}
		}
		// The branch chosen here is independent of fbIsNotRT, so the value assignment is always
		// emitted, with or without the guard.
		if (primaryKind.equals(PrimaryKind.STRUCTURE)) {
			return assignement + CommonMapping.getTabs(tabs)
					+ CommonMapping.getOFIMemCopy(CommonMapping.reference(instance.getAsValue()),
							CommonMapping.reference(rightHand), instance.getAsValue());
		} else if (primaryKind.equals(PrimaryKind.ARRAY)) {
			return assignement + CommonMapping.getTabs(tabs) + CommonMapping.getOFIMemCopy(instance.getAsValue(),
					CommonMapping.reference(rightHand), instance.getAsValue());
		} else {
			return assignement + CommonMapping.getTabs(tabs)
					+ CommonMapping.getAssignment(instance.getAsValue(), rightHand);
		}
	}

	/**
	 * Opens "if (expr) {" with the body expected at tabs + 1; close it with getIfStatementEnd at
	 * the same tabs.
	 */
	public static String getIfStatementStart(final int tabs, final String expression) {
		return CommonMapping.getTabs(tabs) + Consts.IF.get() + CommonMapping.wrap(expression) + lineSeparator
				+ CommonMapping.getTabs(tabs) + openBrace + lineSeparator;
	}

	/**
	 * The caller closes the previous branch with getIfStatementEnd before this, so the else-if
	 * keyword starts its own line.
	 */
	public static String getElsifStatementStart(final int tabs, final String expression) {
		return CommonMapping.getTabs(tabs) + Consts.ELSEIF.get() + CommonMapping.wrap(expression) + lineSeparator
				+ CommonMapping.getTabs(tabs) + openBrace + lineSeparator;
	}

	public static String getElseStatementStart(final int tabs) {
		return CommonMapping.getTabs(tabs) + Consts.ELSE.get() + lineSeparator + CommonMapping.getTabs(tabs) + openBrace
				+ lineSeparator;
	}

	public static String getIfStatementEnd(final int tabs) {
		return CommonMapping.getTabs(tabs) + closeBrace + lineSeparator;
	}

	/**
	 * Every operation is wrapped as a whole, so nested calls yield fully grouped expressions, e.g.
	 * PLUS of a and b gives wrap("a+b").
	 */
	public static String getOperation(final String lhs, final String rhs, final STOperators op) {
		return CommonMapping.wrap(lhs + op.get() + rhs);
	}

	/**
	 * Emits the loop variable initialisation (through getAssignement, so masks are updated too)
	 * and then a while loop whose test is picked at runtime from the step sign: (by>=0) ? (i<=to)
	 * : (i>=to). Example: from 10, to 1, by -1 runs while i>=1, ten iterations.
	 */
	public static String getForStatementStart(final int tabs, final String canBeShared, final InstanceElement instance, // NOSONAR
			final PrimaryKind primaryKind, final String varType, final boolean fbIsNotRT, final String from,
			final String to, final String by, final boolean addTestForRedges) {
		final String initialization = getAssignement(tabs, canBeShared, instance, primaryKind, varType, fbIsNotRT,
				from, addTestForRedges);
		final String test = CommonMapping.wrap(getOperation(by, "0", STOperators.GTE) + "?"
				+ getOperation(instance.getAsValue(), to, STOperators.LTE) + ":"
				+ getOperation(instance.getAsValue(), to, STOperators.GTE));
		return initialization + lineSeparator + CommonMapping.getTabs(tabs) + Consts.WHILE.get() + test + lineSeparator
				+ CommonMapping.getTabs(tabs) + openBrace + lineSeparator;
	}

	/**
	 * Emits i = (i+by) through getAssignement and closes the loop brace at tabs - 1, so it must be
	 * called with one more tab than getForStatementStart to keep the increment inside the body and
	 * the brace aligned with the while.
	 */
	public static String getForStatementEnd(final int tabs, final String canBeShared, final InstanceElement instance, // NOSONAR
			final PrimaryKind primaryKind, final String varType, final boolean fbIsNotRT, final String by,
			final boolean addTestForRedges) {
		final String av = instance.getAsValue();
		final String increase = getAssignement(tabs, canBeShared, instance, primaryKind, varType, fbIsNotRT,
				getOperation(av, by, STOperators.PLUS), addTestForRedges);
		return increase + lineSeparator + CommonMapping.getTabs(tabs - 1) + closeBrace + lineSeparator;
	}

	public static String getExitStatement(final int tabs) {
		return CommonMapping.getTabs(tabs) + Consts.BREAK.get() + ";" + lineSeparator;
	}

	/**
	 * Emits "while (1) { if (expr) {", so the condition is tested before each pass and the body
	 * sits at tabs + 2. Order of calls: this, body, getWhileStatementEndStart,
	 * getWhileStatementEnd.
	 */
	public static String getWhileStatementStart(final int tabs, final String expression) {
		final String preCondition = getIfStatementStart(tabs + 1, expression);
		return CommonMapping.getTabs(tabs) + Consts.WHILE.get() + CommonMapping.wrap("1") + lineSeparator
				+ CommonMapping.getTabs(tabs) + openBrace + lineSeparator + preCondition;
	}

	/**
	 * Closes the condition block and adds "else { break; }", which ends the loop once the
	 * condition is false.
	 */
	public static String getWhileStatementEndStart(final int tabs) {
		return getIfStatementEnd(tabs + 1) + getElseStatementStart(tabs + 1) + getExitStatement(tabs + 2)
				+ getIfStatementEnd(tabs + 1);
	}

	public static String getWhileStatementEnd(final int tabs) {
		return CommonMapping.getTabs(tabs) + closeBrace + lineSeparator;
	}

	/**
	 * REPEAT body runs at least once, because the only exit test is emitted after the body by
	 * getRepeatStatementEnd.
	 */
	public static String getRepeatStatementStart(final int tabs) {
		return CommonMapping.getTabs(tabs) + Consts.WHILE.get() + CommonMapping.wrap("1") + lineSeparator
				+ CommonMapping.getTabs(tabs) + openBrace + lineSeparator;
	}

	/**
	 * Emits "if (expr) { break; }" and closes the loop, so the loop ends when the condition
	 * becomes true, as ST REPEAT ... UNTIL requires.
	 */
	public static String getRepeatStatementEnd(final int tabs, final String expression) {
		return getIfStatementStart(tabs + 1, expression) + getExitStatement(tabs + 2) + getIfStatementEnd(tabs + 1)
				+ CommonMapping.getTabs(tabs) + closeBrace + lineSeparator;
	}

	public static String getReturnStatement(final int tabs) {
		return CommonMapping.getTabs(tabs) + Consts.RETURN.get() + ";" + lineSeparator;
	}

	/**
	 * The memory compare writes its outcome into result through its address; target is passed
	 * unchanged because an array already decays to an address.
	 */
	public static String getArrayComparisonOperation(final int tabs, final IOperationType operation,
			final String target, final String source, final String result) {
		String assignment = CommonMapping.getOFIMemCmp(tabs, target, source, CommonMapping.reference(result), target);
		// Only NOT_EQUAL inverts the stored flag with a logical not afterwards; any other
		// operation keeps the compare outcome as written.
		if (operation.equals(STOperators.NOT_EQUAL)) {
			assignment += CommonMapping.getTabs(tabs)
					+ CommonMapping.getAssignment(result, STOperators.NOT.get() + result);
		}
		return assignment;
	}

	/**
	 * Same as the array form, but target and source are passed by address because structures do
	 * not decay to pointers.
	 */
	public static String getStructComparisonOperation(final int tabs, final IOperationType operation,
			final String target, final String source, final String result) {
		String assignment = CommonMapping.getOFIMemCmp(tabs, CommonMapping.reference(target),
				CommonMapping.reference(source), CommonMapping.reference(result), target);
		if (operation.equals(STOperators.NOT_EQUAL)) {
			assignment += CommonMapping.getTabs(tabs)
					+ CommonMapping.getAssignment(result, STOperators.NOT.get() + result);
		}
		return assignment;
	}

	/**
	 * Collects an array-bounds check for op2 and a division/modulo-by-zero check, each indented at
	 * tabs + 1, and wraps them in a conditional-compilation block on the runtime-checks define, so
	 * they cost nothing when it is not set. The wrapper is emitted even when both checks are
	 * empty.
	 */
	public static String addChecksToInstr(final int tabs, final IOperationType operation, final String op1,
			final String op2, final InstanceElement instance) {
		String checks = "";
		final String ifArrBoundsViolation = POUMapping.getArrBoundsCheck("", instance, op2);
		if (!ifArrBoundsViolation.isEmpty()) {
			checks += CommonMapping.getTabs(tabs + 1) + ifArrBoundsViolation;
		}
		String ifDivByZeroViolation = POUMapping.getDivModByZeroCheck(tabs, operation, op1, op2);
		if (!ifDivByZeroViolation.isEmpty()) {
			// When a bounds check already exists, the zero check is prefixed with else, chaining
			// them so at most one violation branch runs.
			if (!checks.isEmpty()) {
				ifDivByZeroViolation = Consts.ELSE.get() + ifDivByZeroViolation;
			}
			checks += CommonMapping.getTabs(tabs + 1) + ifDivByZeroViolation;
		}
		String ifRtChecksDef = CommonMapping.getTabs(tabs) + Consts.IFDEF.get() + " "
				+ Consts.PILZ_RUNTIMECHECKS.get();
		ifRtChecksDef += lineSeparator;
		checks = ifRtChecksDef + checks;
		checks += CommonMapping.getTabs(tabs) + Consts.ENDIF.get() + lineSeparator;

		return checks;
	}

	/**
	 * Returns null for any operation other than PLUS or MINUS; callers must handle that.
	 */
	public static String getAddSubTimeCheck(final int tabs, final IOperationType operation, final String op1,
			final String op2, final int tailNo) {
		String ifOverflow = null;
		if (!operation.equals(STOperators.PLUS) && !operation.equals(STOperators.MINUS)) {
			return ifOverflow;
		}
		// PLUS overflows when both operands are positive and op1 > INT_MAX - op2, or both negative
		// and op1 < INT_MIN - op2. Example with INT_MAX taken as 100: op1 60, op2 50 gives 100-50
		// = 50 and 60 > 50, so it is flagged.
		if (operation.equals(STOperators.PLUS)) {
			final String op1GtZero = getOperation(op1, "0", STOperators.GT);
			final String op2GtZero = getOperation(op2, "0", STOperators.GT);
			final String op1GtRemain = getOperation(op1,
					getOperation(Consts.INT_MAX.get(), op2, STOperators.MINUS), STOperators.GT);
			final String pos = CommonMapping
					.wrap(op1GtZero + "&&" + op2GtZero + "&&" + op1GtRemain);
			final String op1LtZero = getOperation(op1, "0", STOperators.LT);
			final String op2LtZero = getOperation(op2, "0", STOperators.LT);
			final String op1LtRemain = getOperation(op1,
					getOperation(Consts.INT_MIN.get(), op2, STOperators.MINUS), STOperators.LT);
			final String neg = CommonMapping
					.wrap(op1LtZero + "&&" + op2LtZero + "&&" + op1LtRemain);
			ifOverflow = getIfStatementStart(tabs + 1, getOperation(pos, neg, STOperators.OR));
		} else {
			// MINUS overflows when op2 > 0 and op1 < INT_MIN + op2 (INT_MIN cast to INT64S for the
			// addition), or op2 <= 0 and op1 > INT_MAX + op2. Example with INT_MIN as -100: op1
			// -95, op2 10 gives -90, and -95 < -90 because -95-10 would be -105.
			final String op2GtZero = getOperation(op2, "0", STOperators.GT);
			final String op1LtOp2AddIntMin = getOperation(op1,
					getOperation(CommonMapping.wrap("(INT64S)" + Consts.INT_MIN.get()), op2,
							STOperators.PLUS),
					STOperators.LT);
			final String pos = CommonMapping.wrap(op2GtZero + "&&" + op1LtOp2AddIntMin);
			final String op2LteZero = getOperation(op2, "0", STOperators.LTE);
			final String op1GtIntMax = getOperation(op1,
					getOperation(Consts.INT_MAX.get(), op2, STOperators.PLUS), STOperators.GT);
			final String neg = CommonMapping.wrap(op2LteZero + "&&" + op1GtIntMax);
			ifOverflow = getIfStatementStart(tabs + 1, getOperation(pos, neg, STOperators.OR));
		}
		if (ifOverflow != null) {
			String ifRtChecksDef = CommonMapping.getTabs(tabs) + Consts.IFDEF.get() + " "
					+ Consts.PILZ_RUNTIMECHECKS.get();
			ifRtChecksDef += lineSeparator;
			ifOverflow = ifRtChecksDef + ifOverflow;
			// Inside the overflow branch, reports error code "10" with tailNo as the location,
			// then closes the if and the conditional-compilation block.
			ifOverflow += CommonMapping.getOFIu32Error(tabs + 2, "10", Integer.toString(tailNo));
			ifOverflow += getIfStatementEnd(tabs + 1);
			ifOverflow += CommonMapping.getTabs(tabs) + Consts.ENDIF.get() + lineSeparator;

		}
		return ifOverflow;
	}

	/**
	 * Rising edge: q = !m && x, then m = x. Mask and temp names come from replacing every
	 * occurrence of the cleaned instance name inside parameterName, e.g. cleaned name _In and
	 * parameterName fb._In give fb.__m_In and fb.__q_In. q must be computed before m is
	 * overwritten; trace m 0, x 1 gives q 1, m 1, and the next cycle with x 1 gives q 0.
	 */
	public static String getREDGEInitialization(final String instName, final String parameterName) {
		final StringBuffer buffer = new StringBuffer();
		// q = !__m_Instance && Instance
		final String cleanInstName = CommonMapping.getCIdentifier(instName);
		final String maskName = "__m" + cleanInstName;
		final String tempVarName = "__q" + cleanInstName;
		buffer.append(getAssignement(1, parameterName.replace(cleanInstName, tempVarName),
				new InstanceElement(parameterName.replace(cleanInstName, tempVarName), ""),
				PrimaryKind.SIMPLE_VARIABLE, CDataType.BOOL.toString(), false,
				getOperation(STOperators.NOT.get() + parameterName.replace(cleanInstName, maskName), // NOSONAR
						parameterName, STOperators.AND),
				false));
		// __m_Instance = Instance
		buffer.append(getAssignement(1, parameterName.replace(cleanInstName, maskName),
				new InstanceElement(parameterName.replace(cleanInstName, maskName), ""), PrimaryKind.SIMPLE_VARIABLE,
				CDataType.BOOL.toString(), false, parameterName, false));
		return buffer.toString();
	}

	/**
	 * Falling edge with m holding the negated previous input: q = !m (the previous value), q = !x
	 * && q, m = !x. Trace: previous x 1 so m 0; now x 0 gives q 1, then q 1, m 1; next cycle with
	 * x 0 gives q 0. fbIsNotRT is false in every call here, so no mask guard is emitted.
	 */
	public static String getLEDGEInitialization(final String instName, final String parameterName) {
		final StringBuffer buffer = new StringBuffer();
		// q = !__m_Instance (__m_Instance holds the negated previous value)
		final String cleanInstName = CommonMapping.getCIdentifier(instName);
		final String maskName = "__m" + cleanInstName;
		final String tempVarName = "__q" + cleanInstName;
		buffer.append(getAssignement(1, parameterName.replace(cleanInstName, tempVarName),
				new InstanceElement(parameterName.replace(cleanInstName, tempVarName), ""),
				PrimaryKind.SIMPLE_VARIABLE, CDataType.BOOL.toString(), false,
				STOperators.NOT.get() + parameterName.replace(cleanInstName, maskName), false));
		// q = !Instance && q
		buffer.append(getAssignement(1, parameterName.replace(cleanInstName, tempVarName),
				new InstanceElement(parameterName.replace(cleanInstName, tempVarName), ""),
				PrimaryKind.SIMPLE_VARIABLE, CDataType.BOOL.toString(), false,
				getOperation(STOperators.NOT.get() + parameterName, // NOSONAR
						parameterName.replace(cleanInstName, tempVarName), STOperators.AND),
				false));
		// __m_Instance = !Instance
		buffer.append(getAssignement(1, parameterName.replace(cleanInstName, maskName),
				new InstanceElement(parameterName.replace(cleanInstName, maskName), ""), PrimaryKind.SIMPLE_VARIABLE,
				CDataType.BOOL.toString(), false, STOperators.NOT.get() + parameterName, false));
		return buffer.toString();
	}
}
