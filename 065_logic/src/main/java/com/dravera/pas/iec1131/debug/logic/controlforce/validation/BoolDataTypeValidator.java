/*
 * Accepts a forced BOOL value only when the text equals the true or false label from
 * ResourceMessages, ignoring case; null or any other text yields one invalid-format message naming
 * BOOL.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.VarTypes;

import java.util.List;

import org.eclipse.osgi.util.NLS;

public class BoolDataTypeValidator extends ControlForceDataTypeValidator
{

	public BoolDataTypeValidator(String dataType)
	{
		super(dataType);
	}

	@Override
	public List<String> validate(WatchedVariable watchedVariable, String inputVal)
	{
		// The list is shared with the base class and reused, so earlier results are wiped before
		// each check.
		_errors.clear();
		if(inputVal == null || 
				(!inputVal.equalsIgnoreCase(ResourceMessages.BooleanValueLiteralFalse_LABEL) && !inputVal.equalsIgnoreCase(ResourceMessages.BooleanValueLiteralTrue_LABEL) ))
		{
			String message = NLS.bind(ResourceMessages.MSG_InvalidFormat, VarTypes.BOOL.name());
			_errors.add(message);
		}

		return _errors;
	}

}
