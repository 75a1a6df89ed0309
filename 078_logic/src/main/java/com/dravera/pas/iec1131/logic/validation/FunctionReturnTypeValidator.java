/*
 * Accepts a function return type only when it is a standard keyword other than ARRAY; otherwise it
 * sets a message naming the value and error code EC_INVALID_TYPE, and reports the value invalid.
 */
package com.dravera.pas.iec1131.logic.validation;

import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.platform.logic.validation.AbstractValidator;

public class FunctionReturnTypeValidator extends
		AbstractValidator<String> {
	
	public static final int EC_INVALID_TYPE = 0;
	@Override
	public boolean isValid(String value) {
		StandardKeywordProvider keywordProvider = new StandardKeywordProvider();
		if (!"ARRAY".equals(value) && keywordProvider.isKeyword(value)) 
			return true;
		
			setMessage(value + " is not a valid return type.");
		
		setErrorCode(EC_INVALID_TYPE);
		return false;
	}
}
