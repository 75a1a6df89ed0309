package com.dravera.pas.ethip.model.util;

import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIMVariable;
import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.ethip.model.EthipPackage
 * @generated
 */
public class EthipSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static EthipPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EthipSwitch() {
		if (modelPackage == null) {
			modelPackage = EthipPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				EthipConfiguration ethipConfiguration = (EthipConfiguration)theEObject;
				T result = caseEthipConfiguration(ethipConfiguration);
				if (result == null) result = caseChildSideOfReference(ethipConfiguration);
				if (result == null) result = casePVersionObject(ethipConfiguration);
				if (result == null) result = casePObject(ethipConfiguration);
				if (result == null) result = caseIVersionable(ethipConfiguration);
				if (result == null) result = casePBaseObject(ethipConfiguration);
				if (result == null) result = caseIAdaptable(ethipConfiguration);
				if (result == null) result = caseSerializable(ethipConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				EthipAssembly ethipAssembly = (EthipAssembly)theEObject;
				T result = caseEthipAssembly(ethipAssembly);
				if (result == null) result = casePObject(ethipAssembly);
				if (result == null) result = casePBaseObject(ethipAssembly);
				if (result == null) result = caseIAdaptable(ethipAssembly);
				if (result == null) result = caseSerializable(ethipAssembly);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				EthipModule ethipModule = (EthipModule)theEObject;
				T result = caseEthipModule(ethipModule);
				if (result == null) result = casePObject(ethipModule);
				if (result == null) result = casePBaseObject(ethipModule);
				if (result == null) result = caseIAdaptable(ethipModule);
				if (result == null) result = caseSerializable(ethipModule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				EthipIOPoint ethipIOPoint = (EthipIOPoint)theEObject;
				T result = caseEthipIOPoint(ethipIOPoint);
				if (result == null) result = caseEthipIMVariable(ethipIOPoint);
				if (result == null) result = casePObject(ethipIOPoint);
				if (result == null) result = caseIAdaptable(ethipIOPoint);
				if (result == null) result = caseIMVariable(ethipIOPoint);
				if (result == null) result = caseSerializable(ethipIOPoint);
				if (result == null) result = caseIMAbstractVariable(ethipIOPoint);
				if (result == null) result = caseIMInterface(ethipIOPoint);
				if (result == null) result = casePBaseObject(ethipIOPoint);
				if (result == null) result = caseIMVisitable(ethipIOPoint);
				if (result == null) result = caseILinkable(ethipIOPoint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				StInputAssembly stInputAssembly = (StInputAssembly)theEObject;
				T result = caseStInputAssembly(stInputAssembly);
				if (result == null) result = caseEthipAssembly(stInputAssembly);
				if (result == null) result = casePObject(stInputAssembly);
				if (result == null) result = casePBaseObject(stInputAssembly);
				if (result == null) result = caseIAdaptable(stInputAssembly);
				if (result == null) result = caseSerializable(stInputAssembly);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				StOutputAssembly stOutputAssembly = (StOutputAssembly)theEObject;
				T result = caseStOutputAssembly(stOutputAssembly);
				if (result == null) result = caseEthipAssembly(stOutputAssembly);
				if (result == null) result = casePObject(stOutputAssembly);
				if (result == null) result = casePBaseObject(stOutputAssembly);
				if (result == null) result = caseIAdaptable(stOutputAssembly);
				if (result == null) result = caseSerializable(stOutputAssembly);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				EthipIMVariable ethipIMVariable = (EthipIMVariable)theEObject;
				T result = caseEthipIMVariable(ethipIMVariable);
				if (result == null) result = casePObject(ethipIMVariable);
				if (result == null) result = caseIMVariable(ethipIMVariable);
				if (result == null) result = caseIAdaptable(ethipIMVariable);
				if (result == null) result = caseIMAbstractVariable(ethipIMVariable);
				if (result == null) result = caseSerializable(ethipIMVariable);
				if (result == null) result = caseIMInterface(ethipIMVariable);
				if (result == null) result = casePBaseObject(ethipIMVariable);
				if (result == null) result = caseIMVisitable(ethipIMVariable);
				if (result == null) result = caseILinkable(ethipIMVariable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				EthipIMVariableExtension ethipIMVariableExtension = (EthipIMVariableExtension)theEObject;
				T result = caseEthipIMVariableExtension(ethipIMVariableExtension);
				if (result == null) result = caseIMAbstractVariableExtension(ethipIMVariableExtension);
				if (result == null) result = casePObject(ethipIMVariableExtension);
				if (result == null) result = caseIMAbstractVariable(ethipIMVariableExtension);
				if (result == null) result = caseIAdaptable(ethipIMVariableExtension);
				if (result == null) result = caseIMInterface(ethipIMVariableExtension);
				if (result == null) result = casePBaseObject(ethipIMVariableExtension);
				if (result == null) result = caseIMVisitable(ethipIMVariableExtension);
				if (result == null) result = caseILinkable(ethipIMVariableExtension);
				if (result == null) result = caseSerializable(ethipIMVariableExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ethip Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ethip Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEthipConfiguration(EthipConfiguration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ethip Assembly</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ethip Assembly</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEthipAssembly(EthipAssembly object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ethip Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ethip Module</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEthipModule(EthipModule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ethip IO Point</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ethip IO Point</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEthipIOPoint(EthipIOPoint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>St Input Assembly</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>St Input Assembly</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStInputAssembly(StInputAssembly object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>St Output Assembly</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>St Output Assembly</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStOutputAssembly(StOutputAssembly object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ethip IM Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ethip IM Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEthipIMVariable(EthipIMVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ethip IM Variable Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ethip IM Variable Extension</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEthipIMVariableExtension(EthipIMVariableExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSerializable(Serializable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePBaseObject(PBaseObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIAdaptable(IAdaptable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePObject(PObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IVersionable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IVersionable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIVersionable(IVersionable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PVersion Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PVersion Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePVersionObject(PVersionObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Child Side Of Reference</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Child Side Of Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseChildSideOfReference(ChildSideOfReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Visitable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Visitable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMVisitable(IMVisitable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ILinkable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ILinkable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseILinkable(ILinkable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Interface</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMInterface(IMInterface object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Abstract Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Abstract Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMAbstractVariable(IMAbstractVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMVariable(IMVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Abstract Variable Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Abstract Variable Extension</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMAbstractVariableExtension(IMAbstractVariableExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

}
