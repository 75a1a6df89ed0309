/*
 * Shared base for the control-force validators: each subclass implements validate and returns the
 * protected _errors list, while integer subclasses route typed text through validateBounds and
 * real subclasses through handleExpectedReal. validateBounds reads an IEC base prefix from the
 * literal, strips it, and hands the digits to the matching LiteralBoundsCheckUtils check when
 * multi-format forcing is enabled, otherwise parses the whole text as decimal. Parse exceptions
 * are not caught here; subclasses catch them.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.types.LiteralBoundsCheckUtils;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public abstract class ControlForceDataTypeValidator
{
	/**
	 * Type name handed to createDummyFormattableValue when the displayed format is INDETERMINATE.
	 */
	private String _dataType;
	
	/**
	 * One list per validator instance, cleared and refilled by validate on every call, so a list
	 * returned earlier changes on the next call.
	 */
	protected List<String> _errors = new ArrayList<String>();
	
	public ControlForceDataTypeValidator(String dataType)
	{
		_dataType = dataType;
	}
	
	public abstract List<String> validate(WatchedVariable watchedVariable, String inputVal);
	
	/**
	 * Checks a decimal value against the given lower and upper bound.
	 * @param value
	 */
	boolean handleExpectedBase10(BigInteger value, BigInteger argLowerBound, BigInteger argUpperBound) {
		boolean valid = LiteralBoundsCheckUtils.handleExpectedBase10(value, argLowerBound, argUpperBound);
		return valid;
	}
	
	 boolean handleExpectedReal(IType type, BigDecimal lrealval) {
		 return LiteralBoundsCheckUtils.handleExpectedReal(type, lrealval);
	}

	/**
	 * Parses decimal text only; values beyond the long range keep their low 64 bits, so
	 * "9223372036854775808" becomes -9223372036854775808.
	 */
	protected static Long getRuntimeValue(String value) {
		BigInteger intValue = new BigInteger(value);
		return intValue.longValue();
	}
	 
	 boolean validateBounds(FormatTypes format, String inputVal, BigInteger lowerBound, BigInteger upperBound, int sizeInBits) {
			// Types
			// 1 - Binary
			// 3 - Decimal
			// 4 - Hex
			// 5 - Octal
			boolean isValid = false;
			String type = "";
			int typeInt = 0;
			inputVal = DebugLogicUtilities.removeChar(inputVal, '_');
			String initialValue = inputVal;
			// Prefix detection order: "16#20" contains neither "2#" nor "8#", so it reaches the
			// hex branch and leaves "20"; "2#00100000" leaves "00100000".
			if (inputVal.contains("2#")) {
				type = FormatTypes.BIN.getLiteral();
				typeInt = 1;
				initialValue = initialValue.substring(2);
			} else if (inputVal.contains("8#")) {
				type = FormatTypes.OCT.getLiteral();
				typeInt = 5;
				initialValue = initialValue.substring(2);
			} else if (inputVal.contains("16#")) {
				type = FormatTypes.HEX.getLiteral();
				typeInt = 4;
				initialValue = initialValue.substring(3);
			} else {
				type = FormatTypes.DEC.getLiteral();
				typeInt = 3;
			}

			// With multi-format support the literal is checked according to its base, otherwise as decimal
			if (ForceControlLogicUtilities.isForceControlMultiFormatSupported()) 
			{
				inputVal = DebugLogicUtilities.convertToDecimalFormat(format, inputVal, type);
				if (format == FormatTypes.INDETERMINATE) {
					AFormattableValue value = ForceControlLogicUtilities.createDummyFormattableValue(_dataType, inputVal, FormatTypes.DEC);
					if(value != null) {
						format = value.getDefaultFormat();
					}
				}
				switch (typeInt) {
				case 1:
					// Only the base-2 check receives the bit size.
					isValid = LiteralBoundsCheckUtils.handleExpectedBase2(initialValue, lowerBound, upperBound, sizeInBits);
				break;
				case 3:
					BigInteger intVal = new BigInteger(initialValue);
					isValid = LiteralBoundsCheckUtils.handleExpectedBase10(intVal, lowerBound, upperBound);
					break;
				case 4:
					isValid = LiteralBoundsCheckUtils.handleExpectedBase16(initialValue, lowerBound, upperBound);
					break;
				case 5:
					isValid = LiteralBoundsCheckUtils.handleExpectedBase8(initialValue, lowerBound, upperBound);
					break;
				}
				return isValid;
			}

			// Without multi-format support a prefixed literal such as "16#20" makes the BigInteger
			// constructor throw NumberFormatException.
			return handleExpectedBase10(new BigInteger(inputVal), lowerBound, upperBound);
		}
}
