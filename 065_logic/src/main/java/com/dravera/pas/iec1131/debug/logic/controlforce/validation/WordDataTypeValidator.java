/*
 * Checks that a value entered for a WORD-sized variable lies within the WORD range, reading the
 * bounds and bit size once from the elementary word type when the validator is built. The parsing
 * and range check are inherited and are driven by the variable's displayed format.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.hal.types.elementary.ElementaryWordType;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.VarTypes;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.osgi.util.NLS;

public class WordDataTypeValidator extends ControlForceDataTypeValidator {

	private BigInteger _lowerBound;
	private BigInteger _upperBound;
	private ElementaryWordType _elementaryType = new ElementaryWordType();	
	private int _sizeInBits;

	public WordDataTypeValidator(String type) {
		super(type);
				
		_lowerBound = _elementaryType.getLowerBound();
		_upperBound = _elementaryType.getUpperBound();
		_sizeInBits = _elementaryType.getSizeInBits();
	}
	
	@Override
	public List<String> validate(WatchedVariable variable, String value) {
		
		// Each call clears and returns the same inherited list, so a result kept from an earlier
		// call is emptied by the next one.
		_errors.clear();
		
		try {
	    	if(!validateBounds(variable, value)){
	    		String message = NLS.bind(ResourceMessages.MSG_OutOfBounds, VarTypes.WORD.name());
	    		_errors.add(message);
	    	}
	    }
	    catch (Exception ex){
	    	ExceptionLogger.logException(ex);
	    	
	    	String message = NLS.bind(ResourceMessages.MSG_InvalidFormat, VarTypes.WORD.name());
    		_errors.add(message);
	    }
		
		return _errors;
		
	}
	
    private boolean validateBounds(WatchedVariable variable, String value) throws Exception{
    	boolean withinBounds = false;
		
		withinBounds = validateBounds(variable.getDisplayedFormat().getFormat(), value, 
    			_lowerBound, _upperBound, _sizeInBits);
		
		return withinBounds;
    }
}
