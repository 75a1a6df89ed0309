/*
 * Validates a value typed to force a UINT variable. It holds the bounds and bit size of
 * ElementaryUIntType, read once in the constructor, and on each validate call hands them with the
 * variable's displayed format to the inherited validateBounds. Any exception is logged and gives
 * an invalid-format message; a false result gives an out-of-bounds message; both name UINT.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.hal.types.elementary.ElementaryUIntType;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.VarTypes;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.osgi.util.NLS;

public class UIntDataTypeValidator extends ControlForceDataTypeValidator
{

	private BigInteger _lowerBound;
	private BigInteger _upperBound;
	private ElementaryUIntType _elementaryType = new ElementaryUIntType();
	private int _sizeInBits;

	public UIntDataTypeValidator(String dataType)
	{
		super(dataType);
		_lowerBound = _elementaryType.getLowerBound();
		_upperBound = _elementaryType.getUpperBound();
		_sizeInBits = _elementaryType.getSizeInBits();
	}

	@Override
	public List<String> validate(WatchedVariable watchedVariable, String inputVal)
	{
		_errors.clear();
		try
		{
			// A negative decimal such as "-1" parses and reaches the bounds check, so the outcome
			// depends on the type's lower bound rather than on parsing.
			boolean isValid = this.validateBounds(watchedVariable, inputVal);
			if (!isValid)
			{
				String message = NLS.bind(ResourceMessages.MSG_OutOfBounds, VarTypes.UINT.name());
				_errors.add(message);
			}
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			String message = NLS.bind(ResourceMessages.MSG_InvalidFormat, VarTypes.UINT.name());
			_errors.add(message);
		}

		// The returned list is the validator's own _errors, so its contents are replaced by the
		// next validate call.
		return _errors;
	}

	private boolean validateBounds(WatchedVariable watchedVariable, String inputVal) throws Exception
	{
		boolean withinBounds = false;
		// Format
		// Base 2 - 'inputVal' - '2#00100000'
		// Base 8 - 'inputVal' - '8#40'
		// Base 10 - 'inputVal' - '32'
		// Base 16 - 'inputVal' - '16#20'

		withinBounds = this.validateBounds(watchedVariable.getDisplayedFormat().getFormat(), inputVal, _lowerBound, _upperBound, _sizeInBits);
		return withinBounds;
	}
}
