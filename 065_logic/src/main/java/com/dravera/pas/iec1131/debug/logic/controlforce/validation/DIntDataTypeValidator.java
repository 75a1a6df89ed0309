/*
 * Validates a value typed to force a DINT variable. Its bounds and bit size come once from
 * ElementaryDIntType at construction; the private validateBounds reads the variable's displayed
 * format and passes all of them to the inherited five-argument validateBounds. A false result adds
 * one out-of-bounds message naming DINT, an exception adds one invalid-format message instead.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.hal.types.elementary.ElementaryDIntType;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.VarTypes;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.osgi.util.NLS;

public class DIntDataTypeValidator extends ControlForceDataTypeValidator
{

	private BigInteger _lowerBound;
	private BigInteger _upperBound;
	/**
	 * Field initialisers run after super(dataType) and before the constructor body, which is why
	 * the bounds below can be read from this instance.
	 */
	private ElementaryDIntType _elementaryType = new ElementaryDIntType();
	private int _sizeInBits;
	
	public DIntDataTypeValidator(String dataType)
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
				String message = NLS.bind(ResourceMessages.MSG_OutOfBounds, VarTypes.DINT.name());
				_errors.add(message);
			}
		}catch(Exception e) {
			ExceptionLogger.logException(e);
			String message = NLS.bind(ResourceMessages.MSG_InvalidFormat, VarTypes.DINT.name());
			_errors.add(message);
		}

		return _errors;
	}
	
	/**
	 * If getDisplayedFormat() returns null, the NullPointerException propagates to validate and is
	 * reported as invalid format.
	 */
	private boolean validateBounds(WatchedVariable watchedVariable, String inputVal) throws Exception {
		boolean withinBounds = false;
		// Format
		// Base 2 - 'inputVal' - '2#00100000'
		// Base 8 - 'inputVal' - '8#40'
		// Base 10 - 'inputVal' - '32'
		// Base 16 - 'inputVal' - '16#20'
		
		FormatTypes formatType = watchedVariable.getDisplayedFormat().getFormat();
		withinBounds = this.validateBounds(formatType, inputVal, _lowerBound, _upperBound, _sizeInBits);
		return withinBounds;
	}
}
