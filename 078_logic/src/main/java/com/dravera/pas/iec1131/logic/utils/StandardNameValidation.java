package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.validation.ANameValidation;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import org.eclipse.osgi.util.NLS;

/**
 * This class contains basic validations for PAS.
 * 
 */
public class StandardNameValidation extends ANameValidation
{

	/**
	 * This method checks if the name is valid. Returns true if the name is ok,
	 * in the case of not being ok returns false and the Error (String)is
	 * accessible
	 */
	public boolean isValid(String name)
	{
		if (ANameValidation.isTextNullOrEmpty(name))
		{
			setErrorText(ResourceMessages.MSG_VALIDATE_NAME_FILLED);
			return false;
		}
		// At most 256 characters: 256 passes, 257 fails.
		if (name.length() > 256)
		{
			String errorMsg = NLS.bind(
					ResourceMessages.MSG_VALIDATE_POU_NAME_GREATER, 256);

			setErrorText(errorMsg);
			return false;
		}
		// The empty check above must come first, because charAt(0) throws on an empty string. A
		// lone underscore is rejected. Longer names starting with '_' go on to the 1131 check.
		if (name.charAt(0) == '_' && name.length() == 1)
		{
			setErrorText(PASMessages.NAMING_VALIDATE_FOLLOW_WITH);
			return false;
		}
		// checkValidCharacters sets the error text itself.
		if (!checkValidCharacters(name))
		{
			return false;
		}
		// Clears the error left by an earlier failed call, so the text matches the latest result.
		setErrorText(null);
		return true;

	}

	protected boolean checkValidCharacters(String name)
	{
		String valid1131 = NamingObjectsValidator
				.isName1131RuleCompliant(name);
		// A null result means the name is compliant. Any other value is the error message.
		if (valid1131 != null)
		{
			setErrorText(valid1131);
			return false;
		}
		setErrorText(null);
		return true;
	}

	/**
	 * Not supported by this validation; always returns false.
	 * */
	public boolean isValid(String name, boolean isVariable)
	{
		return false;
	}

	/**
	 * Validates the name if the object is a POU; any other object is accepted.
	 * Returns true if the name is ok, in the case of not being ok returns false
	 * and the Error (String)is accessible.
	 */
	public boolean isValid(PObject objectCopy, String name)
	{
		if (objectCopy instanceof ProgramImpl)
		{
			return isValid(name);
		}
		return true;
	}

	public boolean isNameUniqueAtProjectLevel(PBaseObject pastedObject)
	{

		return true;
	}

}
