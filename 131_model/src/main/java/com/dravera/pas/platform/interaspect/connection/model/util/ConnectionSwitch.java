package com.dravera.pas.platform.interaspect.connection.model.util;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACSwitch;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitor;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.Serializable;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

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
 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage
 * @generated
 */
public class ConnectionSwitch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  protected static ConnectionPackage modelPackage;

  /**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public ConnectionSwitch() {
    if (modelPackage == null) {
      modelPackage = ConnectionPackage.eINSTANCE;
    }
  }

  /**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
  public T doSwitch(EObject theEObject) {
    return doSwitch(theEObject.eClass(), theEObject);
  }

  /**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
  protected T doSwitch(EClass theEClass, EObject theEObject) {
    if (theEClass.eContainer() == modelPackage) {
      return doSwitch(theEClass.getClassifierID(), theEObject);
    }
    else {
      List<EClass> eSuperTypes = theEClass.getESuperTypes();
      return
        eSuperTypes.isEmpty() ?
          defaultCase(theEObject) :
          doSwitch(eSuperTypes.get(0), theEObject);
    }
  }

  /**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
  protected T doSwitch(int classifierID, EObject theEObject) {
    switch (classifierID) {
      case 0: {
        IACSwitch iacSwitch = (IACSwitch)theEObject;
        T result = caseIACSwitch(iacSwitch);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 1: {
        IACVisitor iacVisitor = (IACVisitor)theEObject;
        T result = caseIACVisitor(iacVisitor);
        if (result == null) result = caseIACSwitch(iacVisitor);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 2: {
        IACVisitableConnection iacVisitableConnection = (IACVisitableConnection)theEObject;
        T result = caseIACVisitableConnection(iacVisitableConnection);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 3: {
        IACConnection iacConnection = (IACConnection)theEObject;
        T result = caseIACConnection(iacConnection);
        if (result == null) result = caseIACVisitableConnection(iacConnection);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 4: {
        IACVarToVarConnection iacVarToVarConnection = (IACVarToVarConnection)theEObject;
        T result = caseIACVarToVarConnection(iacVarToVarConnection);
        if (result == null) result = casePBaseObject(iacVarToVarConnection);
        if (result == null) result = caseIACConnection(iacVarToVarConnection);
        if (result == null) result = caseSerializable(iacVarToVarConnection);
        if (result == null) result = caseIACVisitableConnection(iacVarToVarConnection);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 5: {
        IACExecToVarConnection iacExecToVarConnection = (IACExecToVarConnection)theEObject;
        T result = caseIACExecToVarConnection(iacExecToVarConnection);
        if (result == null) result = casePBaseObject(iacExecToVarConnection);
        if (result == null) result = caseIACConnection(iacExecToVarConnection);
        if (result == null) result = caseSerializable(iacExecToVarConnection);
        if (result == null) result = caseIACVisitableConnection(iacExecToVarConnection);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 6: {
        ConnectionModelRoot connectionModelRoot = (ConnectionModelRoot)theEObject;
        T result = caseConnectionModelRoot(connectionModelRoot);
        if (result == null) result = casePBaseObject(connectionModelRoot);
        if (result == null) result = caseIACConnection(connectionModelRoot);
        if (result == null) result = caseSerializable(connectionModelRoot);
        if (result == null) result = caseIACVisitableConnection(connectionModelRoot);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 7: {
        IACExecToExecConnection iacExecToExecConnection = (IACExecToExecConnection)theEObject;
        T result = caseIACExecToExecConnection(iacExecToExecConnection);
        if (result == null) result = casePBaseObject(iacExecToExecConnection);
        if (result == null) result = caseIACConnection(iacExecToExecConnection);
        if (result == null) result = caseSerializable(iacExecToExecConnection);
        if (result == null) result = caseIACVisitableConnection(iacExecToExecConnection);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 8: {
        ConnectionConfiguration connectionConfiguration = (ConnectionConfiguration)theEObject;
        T result = caseConnectionConfiguration(connectionConfiguration);
        if (result == null) result = casePBaseObject(connectionConfiguration);
        if (result == null) result = caseSerializable(connectionConfiguration);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 9: {
        IACAgreeConnection iacAgreeConnection = (IACAgreeConnection)theEObject;
        T result = caseIACAgreeConnection(iacAgreeConnection);
        if (result == null) result = casePBaseObject(iacAgreeConnection);
        if (result == null) result = caseIACConnection(iacAgreeConnection);
        if (result == null) result = caseSerializable(iacAgreeConnection);
        if (result == null) result = caseIACVisitableConnection(iacAgreeConnection);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      default: return defaultCase(theEObject);
    }
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>IAC Switch</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAC Switch</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIACSwitch(IACSwitch object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>IAC Visitor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAC Visitor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIACVisitor(IACVisitor object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>IAC Visitable Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAC Visitable Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIACVisitableConnection(IACVisitableConnection object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>IAC Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAC Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIACConnection(IACConnection object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>IAC Var To Var Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAC Var To Var Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIACVarToVarConnection(IACVarToVarConnection object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>IAC Exec To Var Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAC Exec To Var Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIACExecToVarConnection(IACExecToVarConnection object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Model Root</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model Root</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseConnectionModelRoot(ConnectionModelRoot object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>IAC Exec To Exec Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAC Exec To Exec Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIACExecToExecConnection(IACExecToExecConnection object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseConnectionConfiguration(ConnectionConfiguration object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>IAC Agree Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAC Agree Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIACAgreeConnection(IACAgreeConnection object) {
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
	 * Returns the result of interpreting the object as an instance of '<em>Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePBaseObject(PBaseObject object) {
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
  public T defaultCase(EObject object) {
    return null;
  }

} //ConnectionSwitch
