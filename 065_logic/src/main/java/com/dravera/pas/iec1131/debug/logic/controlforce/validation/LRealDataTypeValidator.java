/*
 * Validates a value typed to force an LREAL variable by parsing it as a BigDecimal and passing it
 * with an ElementaryLRealType to the inherited handleExpectedReal. A false result gives one
 * out-of-bounds message and a parse failure one invalid-format message, both naming LREAL.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.VarTypes;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigDecimal;
import java.util.List;

import org.eclipse.osgi.util.NLS;

public class LRealDataTypeValidator extends ControlForceDataTypeValidator
{

	private ElementaryLRealType _elementaryType = new ElementaryLRealType();

	public LRealDataTypeValidator(String dataType)
	{
		super(dataType);

	}
	
	@Override
	public List<String> validate(WatchedVariable watchedVariable, String inputVal)
	{
		_errors.clear();
		try{
			boolean isValid = this.validateBounds(inputVal);
			if(!isValid) {
				String message = NLS.bind(ResourceMessages.MSG_OutOfBounds, VarTypes.LREAL.name());
				_errors.add(message);
			}
		}catch(Exception e) {
			ExceptionLogger.logException(e);
			String message = NLS.bind(ResourceMessages.MSG_InvalidFormat, VarTypes.LREAL.name());
			_errors.add(message);
		}

		return _errors;
	}
	
	private boolean validateBounds(String inputVal) throws Exception {
		boolean withinBounds = false;
		// Accepts plain or exponent decimal text such as "1.5E3"; base prefixes like "16#20",
		// "NaN" or null throw here and are reported as invalid format.
		BigDecimal intitialVal = new BigDecimal(inputVal);
		withinBounds = this.handleExpectedReal(_elementaryType, intitialVal);
		return withinBounds;
	}
}
