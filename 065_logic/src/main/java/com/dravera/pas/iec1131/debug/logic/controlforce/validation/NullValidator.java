/*
 * Accepts any input for any data type: each call returns a new empty list, so no messages are ever
 * reported.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.ArrayList;
import java.util.List;

public class NullValidator extends ControlForceDataTypeValidator
{
	public NullValidator(String dataType) {
		super(dataType);
	}


	@Override public List<String> validate(WatchedVariable watchedVariable, String inputVal) 
	{
		
		return new ArrayList<String>();
		
	}
	
}
