/*
 * Validates a value typed to force an INT variable. The constructor creates an ElementaryIntType
 * and copies its lower bound, upper bound and bit size into fields; each validate call passes
 * them, with the variable's displayed format, to the inherited validateBounds and maps false to an
 * out-of-bounds message and any exception to an invalid-format message naming INT.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.hal.types.elementary.ElementaryIntType;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.VarTypes;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.osgi.util.NLS;

public class IntDataTypeValidator extends ControlForceDataTypeValidator
{

	private BigInteger _lowerBound;
	private BigInteger _upperBound;
	private int _sizeInBits;
	private ElementaryIntType _elementaryType = null;

	public IntDataTypeValidator(String dataType)
	{
		super(dataType);
		// Must come before the three reads below, since the field starts as null and reading
		// bounds from it earlier would throw.
		_elementaryType = new ElementaryIntType();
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
				String message = NLS.bind(ResourceMessages.MSG_OutOfBounds, VarTypes.INT.name());
				_errors.add(message);
			}
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			String message = NLS.bind(ResourceMessages.MSG_InvalidFormat, VarTypes.INT.name());
			_errors.add(message);
		}

		return _errors;
	}

	private boolean validateBounds(WatchedVariable watchedVariable, String inputVal) throws Exception
	{

		// Read before parsing, so a null displayed format fails the call through validate's catch
		// even for well-formed text.
		FormatTypes formatType = watchedVariable.getDisplayedFormat().getFormat();

		boolean withinBounds = false;

		// Format
		// Base 2 - 'inputVal' - '2#00100000'
		// Base 8 - 'inputVal' - '8#40'
		// Base 10 - 'inputVal' - '32'
		// Base 16 - 'inputVal' - '16#20'

		withinBounds = this.validateBounds(formatType, inputVal, _lowerBound, _upperBound, _sizeInBits);
		return withinBounds;
	}
}
