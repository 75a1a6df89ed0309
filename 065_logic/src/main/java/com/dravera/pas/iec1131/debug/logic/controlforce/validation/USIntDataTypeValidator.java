/*
 * Validates a value typed to force a USINT variable with bounds and bit size taken from
 * ElementaryUsintType when the object is created. validate clears _errors, asks the base-class
 * validateBounds about the text under the variable's displayed format, and records an
 * out-of-bounds message on false or, after logging, an invalid-format message on any exception,
 * each naming USINT.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.hal.types.elementary.ElementaryUsintType;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.VarTypes;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.osgi.util.NLS;

public class USIntDataTypeValidator extends ControlForceDataTypeValidator
{

	private BigInteger _lowerBound;
	private BigInteger _upperBound;
	private ElementaryUsintType _elementaryType = new ElementaryUsintType();
	private int _sizeInBits;

	public USIntDataTypeValidator(String dataType)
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
			boolean isValid = this.validateBounds(watchedVariable, inputVal);
			if (!isValid)
			{
				String message = NLS.bind(ResourceMessages.MSG_OutOfBounds, VarTypes.USINT.name());
				_errors.add(message);
			}
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			String message = NLS.bind(ResourceMessages.MSG_InvalidFormat, VarTypes.USINT.name());
			_errors.add(message);
		}

		return _errors;
	}

	/**
	 * Example with multi-format forcing enabled: "8#3_7" becomes "8#37" and the base-8 check gets
	 * "37".
	 */
	private boolean validateBounds(WatchedVariable watchedVariable, String inputVal) throws Exception
	{
		boolean withinBounds = false;
		withinBounds  = this.validateBounds(watchedVariable.getDisplayedFormat().getFormat(), inputVal, _lowerBound, _upperBound, _sizeInBits);
		return withinBounds;
	}
}
