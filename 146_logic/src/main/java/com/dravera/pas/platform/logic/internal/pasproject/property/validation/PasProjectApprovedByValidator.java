/*
 * Checks and converts a PAS project's 'approved by' text for the CoreTypeValueHandler property
 * framework. Validation only limits the length, and conversion passes the string through
 * unchanged. Reading goes to the bound eObject's getApprovedBy value, so toString and the Object
 * overload of isValid both ignore their arguments.
 */
package com.dravera.pas.platform.logic.internal.pasproject.property.validation;

import com.dravera.pas.platform.core.properties.util.CoreTypeValueHandler;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * Property type handler for PAS project 'approved by'
 */
public class PasProjectApprovedByValidator extends CoreTypeValueHandler
{
	/** approved by maximum length */
	private static final int MAX_FILE_APPROVED_BY_NUM_CHARS = 256;

	/**
	 * Constructor
	 * 
	 * @param eDataType DataType object
	 * @see org.eclipse.emf.ecore.impl.EDataTypeImpl
	 * @param eObject {@link EObject}
	 */
	public PasProjectApprovedByValidator(EDataType eDataType, EObject eObject)
	{
		super(eDataType, eObject);
	}

	@Override
	public String isValid(String approvedByText)
	{
		String message = null;

		// check the text for a valid length
		if (approvedByText != null && approvedByText.length() > MAX_FILE_APPROVED_BY_NUM_CHARS)
		{
			message = NLS.bind(PASMessages.Generic_Logic_MESSAGE_MustNotBeGreaterThan, new Object[] { PASMessages.NewDialog_MESSAGE_Approved_By,
					MAX_FILE_APPROVED_BY_NUM_CHARS });
		}

		return message;
	}

	@Override
	public String isValid(Object value)
	{
		// The argument is not used; the value validated is the one the project currently holds.
		return isValid(toString(eObject));
	}

	@Override
	public Object toValue(String newApprovedBy)
	{
		// A bound project takes the new text as its value; any other bound object is returned
		// unchanged as the value.
		if (IPasProject.class.isAssignableFrom(eObject.getClass()))
		{
			return newApprovedBy;
		}
		else
		{
			return eObject;
		}
	}

	@Override
	public String toString(Object value)
	{
		if (IPasProject.class.isAssignableFrom(eObject.getClass()))
		{
			return ((PasProject) eObject).getApprovedBy();
		}
		else
		{
			return "";
		}
	}
}
