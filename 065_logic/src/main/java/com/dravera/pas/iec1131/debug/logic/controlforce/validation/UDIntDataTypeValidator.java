/*
 * Validates a value typed to force a UDINT variable using bounds and bit size copied from
 * ElementaryUdintType at construction. Each check defers to the base class's validateBounds with
 * the variable's displayed format; a false result adds one out-of-bounds message and an exception
 * is logged and turned into one invalid-format message, both naming UDINT.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.hal.types.elementary.ElementaryUdintType;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.VarTypes;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.osgi.util.NLS;

public class UDIntDataTypeValidator extends ControlForceDataTypeValidator
{

	private BigInteger _lowerBound;
	private BigInteger _upperBound;
	private ElementaryUdintType _elementaryType = new ElementaryUdintType();
	private int _sizeInBits;

	public UDIntDataTypeValidator(String dataType)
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
		try{
			boolean isValid = this.validateBounds(watchedVariable, inputVal);
			if(!isValid) {
				String message = NLS.bind(ResourceMessages.MSG_OutOfBounds, VarTypes.UDINT.name());
				_errors.add(message);
			}
		}catch(Exception e) {
			ExceptionLogger.logException(e);
			String message = NLS.bind(ResourceMessages.MSG_InvalidFormat, VarTypes.UDINT.name());
			_errors.add(message);
		}

		return _errors;
	}
	
	/**
	 * Without multi-format forcing, only plain decimal digits parse; "16#20" throws and is
	 * reported as invalid format rather than out of bounds.
	 */
	private boolean validateBounds(WatchedVariable watchedVariable, String inputVal) throws Exception {
		boolean withinBounds = false;
		withinBounds  = this.validateBounds(watchedVariable.getDisplayedFormat().getFormat(), inputVal, _lowerBound, _upperBound, _sizeInBits);
		return withinBounds;
	}
}
