package com.dravera.pas.visu.model.VisuEngModel.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call {@link
 * #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the model, starting
 * with the actual class of the object and proceeding up the inheritance hierarchy until a non-null result is returned,
 * which is the result of the switch. <!-- end-user-doc -->
 *
 * @see com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage
 * @generated
 */
public class VisuEngModelSwitch<T> extends Switch<T>
{
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected static VisuEngModelPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public VisuEngModelSwitch()
	{
		if (modelPackage == null)
		{
			modelPackage = VisuEngModelPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(final EPackage ePackage)
	{
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(final int classifierID, final EObject theEObject)
	{
		switch (classifierID)
		{
		case 0:
		{
			final VisuResource visuResource = (VisuResource) theEObject;
			T result = caseVisuResource(visuResource);
			if (result == null)
			{
				result = caseChildSideOfReference(visuResource);
			}
			if (result == null)
			{
				result = caseIMAbstractExecution(visuResource);
			}
			if (result == null)
			{
				result = casePVersionObject(visuResource);
			}
			if (result == null)
			{
				result = caseIMInterface(visuResource);
			}
			if (result == null)
			{
				result = casePObject(visuResource);
			}
			if (result == null)
			{
				result = caseIVersionable(visuResource);
			}
			if (result == null)
			{
				result = caseIMVisitable(visuResource);
			}
			if (result == null)
			{
				result = casePBaseObject(visuResource);
			}
			if (result == null)
			{
				result = caseIAdaptable(visuResource);
			}
			if (result == null)
			{
				result = caseSerializable(visuResource);
			}
			if (result == null)
			{
				result = defaultCase(theEObject);
			}
			return result;
		}
		case 1:
		{
			final VisuProgram visuProgram = (VisuProgram) theEObject;
			T result = caseVisuProgram(visuProgram);
			if (result == null)
			{
				result = casePObject(visuProgram);
			}
			if (result == null)
			{
				result = caseIMAbstractExecution(visuProgram);
			}
			if (result == null)
			{
				result = caseIAdaptable(visuProgram);
			}
			if (result == null)
			{
				result = caseIMInterface(visuProgram);
			}
			if (result == null)
			{
				result = casePBaseObject(visuProgram);
			}
			if (result == null)
			{
				result = caseSerializable(visuProgram);
			}
			if (result == null)
			{
				result = caseIMVisitable(visuProgram);
			}
			if (result == null)
			{
				result = defaultCase(theEObject);
			}
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Resource</em>'. <!-- begin-user-doc This
	 * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Resource</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseVisuResource(final VisuResource object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Program</em>'. <!-- begin-user-doc This
	 * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Program</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseVisuProgram(final VisuProgram object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Serializable</em>'. <!--
	 * begin-user-doc This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSerializable(final Serializable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PBase Object</em>'. <!--
	 * begin-user-doc This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePBaseObject(final PBaseObject object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Visitable</em>'. <!--
	 * begin-user-doc This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Visitable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMVisitable(final IMVisitable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Interface</em>'. <!--
	 * begin-user-doc This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMInterface(final IMInterface object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Abstract Execution</em>'. <!--
	 * begin-user-doc This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Abstract Execution</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMAbstractExecution(final IMAbstractExecution object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAdaptable</em>'. <!--
	 * begin-user-doc This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIAdaptable(final IAdaptable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PObject</em>'. <!--
	 * begin-user-doc This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePObject(final PObject object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IVersionable</em>'. <!--
	 * begin-user-doc This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IVersionable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIVersionable(final IVersionable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PVersion Object</em>'. <!--
	 * begin-user-doc This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PVersion Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePVersionObject(final PVersionObject object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Child Side Of Reference</em>
	 * '. <!-- begin-user-doc This implementation returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Child Side Of Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseChildSideOfReference(final ChildSideOfReference object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc This implementation returns null; returning a non-null result will terminate the switch,
	 * but this is the last case anyway. --><!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T defaultCase(final EObject object)
	{
		return null;
	}

} // VisuEngModelSwitch
