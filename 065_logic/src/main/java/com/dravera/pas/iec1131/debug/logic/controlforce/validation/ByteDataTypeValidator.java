/*
 * Checks text typed to force a BYTE variable: the bounds and bit size read from ElementaryByteType
 * are handed, with the variable's displayed format, to the base class's validateBounds. validate
 * turns a false result into an out-of-bounds message and any exception into an invalid-format
 * message, so at most one message is returned.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.hal.types.elementary.ElementaryByteType;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.VarTypes;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.osgi.util.NLS;

public class ByteDataTypeValidator extends ControlForceDataTypeValidator {

	private BigInteger _lowerBound;
	private BigInteger _upperBound;
	/**
	 * Initialised before the constructor body runs, so the bounds can be read from it there.
	 */
	private ElementaryByteType _elementaryType = new ElementaryByteType();
	private int _sizeInBits;

	public ByteDataTypeValidator(String dataType) {
		super(dataType);
		_lowerBound = _elementaryType.getLowerBound();
		_upperBound = _elementaryType.getUpperBound();
		_sizeInBits = _elementaryType.getSizeInBits();
	}

	@Override
	public List<String> validate(WatchedVariable watchedVariable, String inputVal) {
		_errors.clear();
		try {
			boolean isValid = validateBounds(watchedVariable, inputVal);
			if (!isValid) {
				String message = NLS.bind(ResourceMessages.MSG_OutOfBounds, VarTypes.BYTE.name());
				_errors.add(message);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			String message = NLS.bind(ResourceMessages.MSG_InvalidFormat, VarTypes.BYTE.name());
			_errors.add(message);
		}

		return _errors;
	}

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
