package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class is responsible for validation of Array Type variable value. Expected format of value is "[LB..UB]" e.g [0..8].
 *
 */
public class ArrayTypeValueValidation extends TypeValueValidation{

	/**
	 * Constructor
	 * @param datatype - Int32, Bool etc
	 * @param value - [2..10] 
	 */
	public ArrayTypeValueValidation(String datatype, String value) {
		// Value is expected as "[LB..UB]", e.g. "[2..10]", and is spliced unchanged into the
		// generated declaration.
		super(datatype, value);
	}
	
	
	/**
	 * Creates code to validate the array type value with the given datatype
	 */
	@Override
	protected StringBuilder createCode() {
		StringBuilder code = new StringBuilder();
		code.append("PROGRAM multiprg ");
		code.append("\n");
		code.append("VAR ");		
		code.append("\n");
		code.append("varX : ");
		code.append("ARRAY");
		// Value is appended directly after ARRAY, so "[0..8]" with Int32 gives "varX : ARRAY[0..8]
		// OF Int32;".
		code.append(_value);
		code.append(" OF ");
		code.append(_datatype);
		code.append(';');
		code.append("\n");
		code.append("END_VAR ");
		
		return code;
	}

	/**
	 * Validates the value for Array Type
	 */
	@Override
	public String checkValueEnteredWithDatatype() {
		String errMessage = null;
		// Whole-string match: the lower bound and the upper bound are each one or more digits,
		// so "[0..8]", "[2..10]" and "[10..20]" pass while "[0 ..8]" does not.
		Pattern p = Pattern.compile("\\[\\d+\\.\\.\\d+\\]");
		Matcher m = p.matcher(_value);
		boolean isTextValid = m.matches();

		if(!isTextValid){
			errMessage=PASmultiModelMessages.LadderBlock_Section_ArrayIndices_IncorrectFormat_Message_Warning;
		}
		else{
			// The datatype check in the superclass runs only once the bracket format is accepted.
			errMessage =  super.checkValueEnteredWithDatatype();
		}
		
		return errMessage;
	}

}
