package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.Subscript;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STOperators;

import java.util.List;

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
	 * The mask pointer of the shared variable (see VariableMapping's shared declarations).
	 */
	public static String getSharedVariableMask(final String sharedVariable) {
		return sharedVariable + "." + CommonMapping.SharedVariablesElement.MASK.get();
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
