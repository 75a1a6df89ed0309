/*
 * Validates a value typed to force a SINT variable. Bounds and bit size are taken from
 * ElementarySIntType when the validator is built and are then fixed; each validate call clears
 * _errors, runs the base-class validateBounds on the text with the variable's displayed format,
 * and adds at most one message: out of bounds on false, invalid format when anything throws.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.hal.types.elementary.ElementarySIntType;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.VarTypes;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.osgi.util.NLS;

public class SIntDataTypeValidator extends ControlForceDataTypeValidator
{

	private BigInteger _lowerBound;
	private BigInteger _upperBound;
	/**
	 * Initialised inline so it already exists when the constructor body reads its bounds.
	 */
	private ElementarySIntType _elementaryType = new ElementarySIntType();
	private int _sizeInBits;

	public SIntDataTypeValidator(String dataType)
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
				String message = NLS.bind(ResourceMessages.MSG_OutOfBounds, VarTypes.SINT.name());
				_errors.add(message);
			}
		}catch(Exception e) {
			ExceptionLogger.logException(e);
			String message = NLS.bind(ResourceMessages.MSG_InvalidFormat, VarTypes.SINT.name());
			_errors.add(message);
		}

		return _errors;
	}
	
	/**
	 * Example with multi-format forcing enabled: "2#0010_0000" loses its underscore and prefix,
	 * and "00100000" goes to the base-2 check together with the bit size.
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
