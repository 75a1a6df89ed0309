package com.dravera.pas.platform.logic.internal.pasproject.util;

import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each
 * class of the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage
 * @generated
 */
public class PasProjectSwitch<T> extends Switch<T>
{
	protected static PasProjectPackage modelPackage;

	public PasProjectSwitch()
	{
		if (modelPackage == null)
		{
			modelPackage = PasProjectPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage)
	{
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject)
	{
		switch (classifierID)
		{
			case PasProjectPackage.PROJECT_PROPERTIES:
			{
				ProjectProperties projectProperties = (ProjectProperties)theEObject;
				T result = caseProjectProperties(projectProperties);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Project Properties</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 * @generated
	 */
	public T caseProjectProperties(ProjectProperties object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. This
	 * implementation returns null.
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object)
	{
		return null;
	}

} //PasProjectSwitch
