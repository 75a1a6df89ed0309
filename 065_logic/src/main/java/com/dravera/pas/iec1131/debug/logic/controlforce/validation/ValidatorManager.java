/*
 * Checks a value typed in for a watched variable against that variable's data type, using a
 * validator chosen by the type's name. One shared instance, created on the first getInstance call,
 * keeps a map of validators that are created only when first needed, so each type name gets a
 * single validator that is reused. Types with no matching validator pass with no errors.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValidatorManager {
	
	/**
	 * Created lazily on the first getInstance call; every later call returns this same object.
	 */
	private static ValidatorManager _manager = null;
	/**
	 * Keyed by the exact type string, so "WORD" and "SAFEWORD" each get their own instance of the
	 * same validator class.
	 */
	private Map<String, ControlForceDataTypeValidator> _validators = null;

	
	private ValidatorManager () {
		_validators = new HashMap<String, ControlForceDataTypeValidator>();
	}
	
	public static ValidatorManager getInstance() {
		
		if (_manager == null) {
			_manager = new ValidatorManager();
		}
		
		return _manager;		
	}
	
    public List<String> performValidation (WatchedVariable variable, String value) {
    	
    	// The variable's type string is the lookup key; an empty list in return means the value is
    	// accepted.
    	ControlForceDataTypeValidator validator = getValidator(variable.getType());
    	
    	// Returns a list of errors
    	if (validator != null) {
    		return validator.validate(variable, value);
    	} else {
    		// No validator exist
    		// So no validation available
    		// Return legal result
    		return new ArrayList<String>();
    	}
    } 
	
    // Cache the validators instances
	private ControlForceDataTypeValidator getValidator(String type) {

		ControlForceDataTypeValidator validator = null;

		validator = _validators.get(type);

		// Unknown types are stored as null too, so for them this chain runs again on every call
		// and still yields null. The type must not be null, since equals is called on it.
		if (validator == null) {

			if (type.equals("BOOL")
					|| type.equals("SAFEBOOL")
					|| type.equals("SAFEBOOL R_EDGE")
					|| type.equals("SAFEBOOL F_EDGE")
					|| type.equals("BOOL R_EDGE")
					|| type.equals("BOOL F_EDGE")) {
				validator = new BoolDataTypeValidator(type);
			} else if (type.equals("BYTE")
					|| type.equals("SAFEBYTE")) {
				validator = new ByteDataTypeValidator(type);
			} else if (type.equals("SAFEINT")
					|| type.equals("INT")) {
				validator = new IntDataTypeValidator(type);
			} else if (type.equals("SINT")
					|| type.equals("SAFESINT")) {
				validator = new SIntDataTypeValidator(type);
			} else if (type.equals("DINT")
					|| type.equals("SAFEDINT")) {
				validator = new DIntDataTypeValidator(type);
			} else if (type.equals("SAFEUSINT")
					|| type.equals("USINT")) {
				validator = new USIntDataTypeValidator(type);
			} else if (type.equals("SAFEUINT")
					|| type.equals("UINT")) {
				validator = new UIntDataTypeValidator(type);
			} else if (type.equals("SAFEUDINT")
					|| type.equals("UDINT")) {
				validator = new UDIntDataTypeValidator(type);
			} else if (type.equals("DWORD")
					|| type.equals("SAFEDWORD")) {
				validator = new DWordDataTypeValidator(type);
			} else if (type.equals("WORD")
					|| type.equals("SAFEWORD")) {
				validator = new WordDataTypeValidator(type);
			} else if (type.equals("REAL")) {
				validator = new RealDataTypeValidator(type);
			} else if (type.equals("LREAL")) {
				validator = new LRealDataTypeValidator(type);
			}
			
			_validators.put(type, validator);
		}
		
		return validator;
	}
	   
}
