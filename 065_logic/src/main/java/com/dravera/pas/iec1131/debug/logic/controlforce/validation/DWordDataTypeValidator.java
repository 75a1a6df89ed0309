/*
 * Validates forced DWORD values with the same flow as the other integer validators: bounds and bit
 * size taken from ElementaryDWordType when constructed, then validateBounds in the base class with
 * the variable's displayed format. validate reports a false result as out of bounds and any thrown
 * exception, after logging it, as invalid format; both messages name DWORD.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.hal.types.elementary.ElementaryDWordType;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.VarTypes;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.osgi.util.NLS;

public class DWordDataTypeValidator extends ControlForceDataTypeValidator
{

	private BigInteger _lowerBound;
	private BigInteger _upperBound;
	private ElementaryDWordType _elementaryType = new ElementaryDWordType();
	private int _sizeInBits;

	public DWordDataTypeValidator(String dataType)
	{
		super(dataType);
		_lowerBound = _elementaryType.getLowerBound();
		_upperBound = _elementaryType.getUpperBound();
		_sizeInBits = _elementaryType.getSizeInBits();
	}
	
	@Override
	public List<String> validate(WatchedVariable watchedVariable, String inputVal)
	{
		// Clearing first matters because _errors is the same list every call; without it messages
		// from earlier inputs would pile up.
		_errors.clear();
		try{
			boolean isValid = this.validateBounds(watchedVariable, inputVal);
			if(!isValid) {
				String message = NLS.bind(ResourceMessages.MSG_OutOfBounds, VarTypes.DWORD.name());
				_errors.add(message);
			}
		}catch(Exception e) {
			ExceptionLogger.logException(e);
			String message = NLS.bind(ResourceMessages.MSG_InvalidFormat, VarTypes.DWORD.name());
			_errors.add(message);
		}

		return _errors;
	}
	
	/**
	 * Example: with multi-format forcing enabled, "8#40" is checked by the base-8 bound check on
	 * "40".
	 */
	private boolean validateBounds(WatchedVariable watchedVariable, String inputVal) throws Exception {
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
