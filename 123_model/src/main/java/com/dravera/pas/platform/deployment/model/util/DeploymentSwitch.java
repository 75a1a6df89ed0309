package com.dravera.pas.platform.deployment.model.util;

import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite;
import com.dravera.pas.platform.deployment.model.DiagTask;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentObject;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.deployment.model.IDeploymentValidationResultObject;
import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.io.Serializable;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call {@link #doSwitch(EObject)} to
 * invoke the <code>caseXXX</code> method for each class of the model, starting with the actual class of the object and proceeding up
 * the inheritance hierarchy until a non-null result is returned, which is the result of the switch. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.platform.deployment.model.DeploymentPackage
 * @generated
 */
public class DeploymentSwitch<T> {
  /**
   * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected static DeploymentPackage modelPackage;

  /**
   * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public DeploymentSwitch() {
	if (modelPackage == null) {
	  modelPackage = DeploymentPackage.eINSTANCE;
	}
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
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
   * 
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  protected T doSwitch(EClass theEClass, EObject theEObject) {
	if (theEClass.eContainer() == modelPackage) {
	  return doSwitch(theEClass.getClassifierID(), theEObject);
	} else {
	  List<EClass> eSuperTypes = theEClass.getESuperTypes();
	  return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch(eSuperTypes.get(0), theEObject);
	}
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  protected T doSwitch(int classifierID, EObject theEObject) {
	switch (classifierID) {
	case DeploymentPackage.IDEPLOYMENT_OBJECT: {
	  IDeploymentObject iDeploymentObject = (IDeploymentObject) theEObject;
	  T result = caseIDeploymentObject(iDeploymentObject);
	  if (result == null) {
		result = caseIMAbstractExecution(iDeploymentObject);
	  }
	  if (result == null) {
		result = caseSerializable(iDeploymentObject);
	  }
	  if (result == null) {
		result = caseIMInterface(iDeploymentObject);
	  }
	  if (result == null) {
		result = casePBaseObject(iDeploymentObject);
	  }
	  if (result == null) {
		result = caseIMVisitable(iDeploymentObject);
	  }
	  if (result == null) {
		result = defaultCase(theEObject);
	  }
	  return result;
	}
	case DeploymentPackage.IDEPLOYABLE_UNIT: {
	  IDeployableUnit iDeployableUnit = (IDeployableUnit) theEObject;
	  T result = caseIDeployableUnit(iDeployableUnit);
	  if (result == null) {
		result = caseIDeploymentObject(iDeployableUnit);
	  }
	  if (result == null) {
		result = caseIMAbstractExecution(iDeployableUnit);
	  }
	  if (result == null) {
		result = caseSerializable(iDeployableUnit);
	  }
	  if (result == null) {
		result = caseIMInterface(iDeployableUnit);
	  }
	  if (result == null) {
		result = casePBaseObject(iDeployableUnit);
	  }
	  if (result == null) {
		result = caseIMVisitable(iDeployableUnit);
	  }
	  if (result == null) {
		result = defaultCase(theEObject);
	  }
	  return result;
	}
	case DeploymentPackage.IDEPLOYMENT_TARGET: {
	  IDeploymentTarget iDeploymentTarget = (IDeploymentTarget) theEObject;
	  T result = caseIDeploymentTarget(iDeploymentTarget);
	  if (result == null) {
		result = caseIDeploymentObject(iDeploymentTarget);
	  }
	  if (result == null) {
		result = caseIMAbstractExecution(iDeploymentTarget);
	  }
	  if (result == null) {
		result = caseSerializable(iDeploymentTarget);
	  }
	  if (result == null) {
		result = caseIMInterface(iDeploymentTarget);
	  }
	  if (result == null) {
		result = casePBaseObject(iDeploymentTarget);
	  }
	  if (result == null) {
		result = caseIMVisitable(iDeploymentTarget);
	  }
	  if (result == null) {
		result = defaultCase(theEObject);
	  }
	  return result;
	}
	case DeploymentPackage.ITASK_BASED_DEPLOYABLE_UNIT: {
	  ITaskBasedDeployableUnit iTaskBasedDeployableUnit = (ITaskBasedDeployableUnit) theEObject;
	  T result = caseITaskBasedDeployableUnit(iTaskBasedDeployableUnit);
	  if (result == null) {
		result = caseIDeployableUnit(iTaskBasedDeployableUnit);
	  }
	  if (result == null) {
		result = caseIDeploymentObject(iTaskBasedDeployableUnit);
	  }
	  if (result == null) {
		result = caseIMAbstractExecution(iTaskBasedDeployableUnit);
	  }
	  if (result == null) {
		result = caseSerializable(iTaskBasedDeployableUnit);
	  }
	  if (result == null) {
		result = caseIMInterface(iTaskBasedDeployableUnit);
	  }
	  if (result == null) {
		result = casePBaseObject(iTaskBasedDeployableUnit);
	  }
	  if (result == null) {
		result = caseIMVisitable(iTaskBasedDeployableUnit);
	  }
	  if (result == null) {
		result = defaultCase(theEObject);
	  }
	  return result;
	}
	case DeploymentPackage.ITASK_CONTAINING_DEPLOYMENT_TARGET: {
	  ITaskContainingDeploymentTarget iTaskContainingDeploymentTarget = (ITaskContainingDeploymentTarget) theEObject;
	  T result = caseITaskContainingDeploymentTarget(iTaskContainingDeploymentTarget);
	  if (result == null) {
		result = caseIDeploymentTarget(iTaskContainingDeploymentTarget);
	  }
	  if (result == null) {
		result = caseIDeploymentObject(iTaskContainingDeploymentTarget);
	  }
	  if (result == null) {
		result = caseIMAbstractExecution(iTaskContainingDeploymentTarget);
	  }
	  if (result == null) {
		result = caseSerializable(iTaskContainingDeploymentTarget);
	  }
	  if (result == null) {
		result = caseIMInterface(iTaskContainingDeploymentTarget);
	  }
	  if (result == null) {
		result = casePBaseObject(iTaskContainingDeploymentTarget);
	  }
	  if (result == null) {
		result = caseIMVisitable(iTaskContainingDeploymentTarget);
	  }
	  if (result == null) {
		result = defaultCase(theEObject);
	  }
	  return result;
	}
	case DeploymentPackage.ITASK: {
	  ITask iTask = (ITask) theEObject;
	  T result = caseITask(iTask);
	  if (result == null) {
		result = casePObject(iTask);
	  }
	  if (result == null) {
		result = casePBaseObject(iTask);
	  }
	  if (result == null) {
		result = caseIAdaptable(iTask);
	  }
	  if (result == null) {
		result = caseSerializable(iTask);
	  }
	  if (result == null) {
		result = defaultCase(theEObject);
	  }
	  return result;
	}
	case DeploymentPackage.TASK_DEF: {
	  TaskDef taskDef = (TaskDef) theEObject;
	  T result = caseTaskDef(taskDef);
	  if (result == null) {
		result = caseITask(taskDef);
	  }
	  if (result == null) {
		result = casePObject(taskDef);
	  }
	  if (result == null) {
		result = casePBaseObject(taskDef);
	  }
	  if (result == null) {
		result = caseIAdaptable(taskDef);
	  }
	  if (result == null) {
		result = caseSerializable(taskDef);
	  }
	  if (result == null) {
		result = defaultCase(theEObject);
	  }
	  return result;
	}
	case DeploymentPackage.TASK: {
	  Task task = (Task) theEObject;
	  T result = caseTask(task);
	  if (result == null) {
		result = caseITask(task);
	  }
	  if (result == null) {
		result = casePObject(task);
	  }
	  if (result == null) {
		result = casePBaseObject(task);
	  }
	  if (result == null) {
		result = caseIAdaptable(task);
	  }
	  if (result == null) {
		result = caseSerializable(task);
	  }
	  if (result == null) {
		result = defaultCase(theEObject);
	  }
	  return result;
	}
	case DeploymentPackage.DIAG_TASK: {
	  DiagTask diagTask = (DiagTask) theEObject;
	  T result = caseDiagTask(diagTask);
	  if (result == null) {
		result = caseTask(diagTask);
	  }
	  if (result == null) {
		result = caseITask(diagTask);
	  }
	  if (result == null) {
		result = casePObject(diagTask);
	  }
	  if (result == null) {
		result = casePBaseObject(diagTask);
	  }
	  if (result == null) {
		result = caseIAdaptable(diagTask);
	  }
	  if (result == null) {
		result = caseSerializable(diagTask);
	  }
	  if (result == null) {
		result = defaultCase(theEObject);
	  }
	  return result;
	}
	case DeploymentPackage.DEPLOYMENT: {
	  Deployment deployment = (Deployment) theEObject;
	  T result = caseDeployment(deployment);
	  if (result == null) {
		result = caseIACExecToExecConnection(deployment);
	  }
	  if (result == null) {
		result = casePBaseObject(deployment);
	  }
	  if (result == null) {
		result = caseSerializable(deployment);
	  }
	  if (result == null) {
		result = caseIACConnection(deployment);
	  }
	  if (result == null) {
		result = caseIACVisitableConnection(deployment);
	  }
	  if (result == null) {
		result = defaultCase(theEObject);
	  }
	  return result;
	}
	case DeploymentPackage.DEPLOYMENT_VALIDATION_RESULT_OBJECT: {
	  DeploymentValidationResultObject deploymentValidationResultObject = (DeploymentValidationResultObject) theEObject;
	  T result = caseDeploymentValidationResultObject(deploymentValidationResultObject);
	  if (result == null) {
		result = caseIDeploymentValidationResultObject(deploymentValidationResultObject);
	  }
	  if (result == null) {
		result = defaultCase(theEObject);
	  }
	  return result;
	}
	case DeploymentPackage.DEPLOYMENT_VALIDATION_RESULT_OBJECT_COMPOSITE: {
	  DeploymentValidationResultObjectComposite deploymentValidationResultObjectComposite = (DeploymentValidationResultObjectComposite) theEObject;
	  T result = caseDeploymentValidationResultObjectComposite(deploymentValidationResultObjectComposite);
	  if (result == null) {
		result = caseIDeploymentValidationResultObject(deploymentValidationResultObjectComposite);
	  }
	  if (result == null) {
		result = defaultCase(theEObject);
	  }
	  return result;
	}
	case DeploymentPackage.IDEPLOYMENT_VALIDATION_RESULT_OBJECT: {
	  IDeploymentValidationResultObject iDeploymentValidationResultObject = (IDeploymentValidationResultObject) theEObject;
	  T result = caseIDeploymentValidationResultObject(iDeploymentValidationResultObject);
	  if (result == null) {
		result = defaultCase(theEObject);
	  }
	  return result;
	}
	default:
	  return defaultCase(theEObject);
	}
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>ID Deployment Object</em>'. <!-- begin-user-doc
   * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>ID Deployment Object</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIDeploymentObject(IDeploymentObject object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>ID Deployable Unit</em>'. <!-- begin-user-doc -->
   * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>ID Deployable Unit</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIDeployableUnit(IDeployableUnit object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>ID Deployment Target</em>'. <!-- begin-user-doc -->
   * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>ID Deployment Target</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIDeploymentTarget(IDeploymentTarget object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>ITask Based Deployable Unit</em>'. <!-- begin-user-doc -->
   * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>ITask Based Deployable Unit</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseITaskBasedDeployableUnit(ITaskBasedDeployableUnit object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>ITask Containing Deployment Target</em>'. <!-- begin-user-doc -->
   * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>ITask Containing Deployment Target</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseITaskContainingDeploymentTarget(ITaskContainingDeploymentTarget object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>ITask</em>'. <!-- begin-user-doc --> This implementation
   * returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>ITask</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseITask(ITask object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Task Def</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Task Def</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseTaskDef(TaskDef object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Task</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Task</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseTask(Task object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Diag Task</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Diag Task</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseDiagTask(DiagTask object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Deployment</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Deployment</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseDeployment(Deployment object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Deployment Validation Result Object</em>'. <!--
   * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Deployment Validation Result Object</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseDeploymentValidationResultObject(DeploymentValidationResultObject object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Deployment Validation Result Object Composite</em>'. <!--
   * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Deployment Validation Result Object Composite</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseDeploymentValidationResultObjectComposite(DeploymentValidationResultObjectComposite object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>ID Deployment Validation Result Object</em>'. <!--
   * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
   * end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>ID Deployment Validation Result Object</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIDeploymentValidationResultObject(IDeploymentValidationResultObject object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Serializable</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Serializable</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseSerializable(Serializable object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>PBase Object</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>PBase Object</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T casePBaseObject(PBaseObject object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>IM Visitable</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>IM Visitable</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIMVisitable(IMVisitable object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>IM Interface</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>IM Interface</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIMInterface(IMInterface object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>IM Abstract Execution</em>'. <!-- begin-user-doc
   * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>IM Abstract Execution</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIMAbstractExecution(IMAbstractExecution object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>IAdaptable</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIAdaptable(IAdaptable object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>PObject</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>PObject</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T casePObject(PObject object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>IAC Visitable Connection</em>'. <!-- begin-user-doc
   * --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>IAC Visitable Connection</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIACVisitableConnection(IACVisitableConnection object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>IAC Connection</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>IAC Connection</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIACConnection(IACConnection object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>IAC Exec To Exec Connection</em>'. <!-- begin-user-doc -->
   * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>IAC Exec To Exec Connection</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public T caseIACExecToExecConnection(IACExecToExecConnection object) {
	return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!-- begin-user-doc --> This
   * implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway.
   * <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   * @generated
   */
  public T defaultCase(EObject object) {
	return null;
  }

} // DeploymentSwitch
