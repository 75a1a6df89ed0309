/*
 * Validates and converts a PAS project's download backup password for the property framework. The
 * check is delegated to BackupCopyPasswordValidator, and its returned message, or null, is passed
 * straight back. Reading comes from the bound eObject's getDownloadSourcePassword rather than from
 * the method arguments.
 */
package com.dravera.pas.platform.logic.internal.pasproject.property.validation;

import com.dravera.pas.platform.core.properties.util.CoreTypeValueHandler;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.BackupCopyPasswordValidator;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;

/**
 * Property type handler for PAS project 'download backup password'
 */
public class PasProjectDownloadBackupPasswordValidator extends CoreTypeValueHandler
{
	/** maximum length */
	private static final int MAX_FILE_VERSION_NUM_CHARS = 120;

	/**
	 * Constructor
	 * 
	 * @param eDataType DataType object
	 * @see org.eclipse.emf.ecore.impl.EDataTypeImpl
	 * @param eObject {@link EObject}
	 */
	public PasProjectDownloadBackupPasswordValidator(EDataType eDataType, EObject eObject)
	{
		super(eDataType, eObject);
	}

	@Override
	public String isValid(String versionText)
	{
		return BackupCopyPasswordValidator.validatePassword(versionText);
	}

	@Override
	public String isValid(Object value)
	{
		// The value argument is not used; the password stored on the bound project is what gets
		// validated.
		return isValid(toString(eObject));
	}

	@Override
	public Object toValue(String newVersion)
	{
		// A bound project takes the new text as its value; any other bound object is returned
		// unchanged as the value.
		if (IPasProject.class.isAssignableFrom(eObject.getClass()))
		{
			return newVersion;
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
			return ((PasProject) eObject).getDownloadSourcePassword();
		}
		else
		{
			return "";
		}
	}
}
