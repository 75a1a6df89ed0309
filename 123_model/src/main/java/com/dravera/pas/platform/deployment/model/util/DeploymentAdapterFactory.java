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

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for each
 * class of the model. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.platform.deployment.model.DeploymentPackage
 * @generated
 */
public class DeploymentAdapterFactory extends AdapterFactoryImpl {
  /**
   * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected static DeploymentPackage modelPackage;

  /**
   * Creates an instance of the adapter factory. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  public DeploymentAdapterFactory() {
	if (modelPackage == null) {
	  modelPackage = DeploymentPackage.eINSTANCE;
	}
  }

  /**
   * Returns whether this factory is applicable for the type of the object. <!-- begin-user-doc --> This implementation returns
   * <code>true</code> if the object is either the model's package or is an instance object of the model. <!-- end-user-doc -->
   * 
   * @return whether this factory is applicable for the type of the object.
   * @generated
   */
  @Override
  public boolean isFactoryForType(Object object) {
	if (object == modelPackage) {
	  return true;
	}
	if (object instanceof EObject) {
	  if (((EObject) object).eClass().getEPackage() == modelPackage) {
		return true;
	  } else {
		return false;
	  }
	}
	return false;
  }

  /**
   * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  protected DeploymentSwitch<Adapter> modelSwitch = new DeploymentSwitch<Adapter>() {
	@Override
	public Adapter caseIDeploymentObject(IDeploymentObject object) {
	  return createIDeploymentObjectAdapter();
	}

	@Override
	public Adapter caseIDeployableUnit(IDeployableUnit object) {
	  return createIDeployableUnitAdapter();
	}

	@Override
	public Adapter caseIDeploymentTarget(IDeploymentTarget object) {
	  return createIDeploymentTargetAdapter();
	}

	@Override
	public Adapter caseITaskBasedDeployableUnit(ITaskBasedDeployableUnit object) {
	  return createITaskBasedDeployableUnitAdapter();
	}

	@Override
	public Adapter caseITaskContainingDeploymentTarget(ITaskContainingDeploymentTarget object) {
	  return createITaskContainingDeploymentTargetAdapter();
	}

	@Override
	public Adapter caseITask(ITask object) {
	  return createITaskAdapter();
	}

	@Override
	public Adapter caseTaskDef(TaskDef object) {
	  return createTaskDefAdapter();
	}

	@Override
	public Adapter caseTask(Task object) {
	  return createTaskAdapter();
	}

	@Override
	public Adapter caseDiagTask(DiagTask object) {
	  return createDiagTaskAdapter();
	}

	@Override
	public Adapter caseDeployment(Deployment object) {
	  return createDeploymentAdapter();
	}

	@Override
	public Adapter caseDeploymentValidationResultObject(DeploymentValidationResultObject object) {
	  return createDeploymentValidationResultObjectAdapter();
	}

	@Override
	public Adapter caseDeploymentValidationResultObjectComposite(DeploymentValidationResultObjectComposite object) {
	  return createDeploymentValidationResultObjectCompositeAdapter();
	}

	@Override
	public Adapter caseIDeploymentValidationResultObject(IDeploymentValidationResultObject object) {
	  return createIDeploymentValidationResultObjectAdapter();
	}

	@Override
	public Adapter caseSerializable(Serializable object) {
	  return createSerializableAdapter();
	}

	@Override
	public Adapter casePBaseObject(PBaseObject object) {
	  return createPBaseObjectAdapter();
	}

	@Override
	public Adapter caseIMVisitable(IMVisitable object) {
	  return createIMVisitableAdapter();
	}

	@Override
	public Adapter caseIMInterface(IMInterface object) {
	  return createIMInterfaceAdapter();
	}

	@Override
	public Adapter caseIMAbstractExecution(IMAbstractExecution object) {
	  return createIMAbstractExecutionAdapter();
	}

	@Override
	public Adapter caseIAdaptable(IAdaptable object) {
	  return createIAdaptableAdapter();
	}

	@Override
	public Adapter casePObject(PObject object) {
	  return createPObjectAdapter();
	}

	@Override
	public Adapter caseIACVisitableConnection(IACVisitableConnection object) {
	  return createIACVisitableConnectionAdapter();
	}

	@Override
	public Adapter caseIACConnection(IACConnection object) {
	  return createIACConnectionAdapter();
	}

	@Override
	public Adapter caseIACExecToExecConnection(IACExecToExecConnection object) {
	  return createIACExecToExecConnectionAdapter();
	}

	@Override
	public Adapter defaultCase(EObject object) {
	  return createEObjectAdapter();
	}
  };

  /**
   * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @param target
   *          the object to adapt.
   * @return the adapter for the <code>target</code>.
   * @generated
   */
  @Override
  public Adapter createAdapter(Notifier target) {
	return modelSwitch.doSwitch((EObject) target);
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.deployment.model.IDeploymentObject <em>ID Deployment Object</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.deployment.model.IDeploymentObject
   * @generated
   */
  public Adapter createIDeploymentObjectAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.deployment.model.IDeployableUnit <em>ID Deployable
   * Unit</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to
   * ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.deployment.model.IDeployableUnit
   * @generated
   */
  public Adapter createIDeployableUnitAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.deployment.model.IDeploymentTarget <em>ID Deployment Target</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.deployment.model.IDeploymentTarget
   * @generated
   */
  public Adapter createIDeploymentTargetAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit <em>ITask Based Deployable Unit</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit
   * @generated
   */
  public Adapter createITaskBasedDeployableUnitAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget <em>ITask Containing Deployment Target</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget
   * @generated
   */
  public Adapter createITaskContainingDeploymentTargetAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.deployment.model.ITask <em>ITask</em>}'. <!-- begin-user-doc
   * --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
   * will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.deployment.model.ITask
   * @generated
   */
  public Adapter createITaskAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.deployment.model.TaskDef <em>Task Def</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.deployment.model.TaskDef
   * @generated
   */
  public Adapter createTaskDefAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.deployment.model.Task <em>Task</em>}'. <!-- begin-user-doc
   * --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance
   * will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.deployment.model.Task
   * @generated
   */
  public Adapter createTaskAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.deployment.model.DiagTask <em>Diag Task</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.deployment.model.DiagTask
   * @generated
   */
  public Adapter createDiagTaskAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.deployment.model.Deployment <em>Deployment</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.deployment.model.Deployment
   * @generated
   */
  public Adapter createDeploymentAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject <em>Deployment Validation Result Object</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject
   * @generated
   */
  public Adapter createDeploymentValidationResultObjectAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite <em>Deployment Validation Result Object Composite</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite
   * @generated
   */
  public Adapter createDeploymentValidationResultObjectCompositeAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.deployment.model.IDeploymentValidationResultObject <em>ID Deployment Validation Result Object</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.deployment.model.IDeploymentValidationResultObject
   * @generated
   */
  public Adapter createIDeploymentValidationResultObjectAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link java.io.Serializable <em>Serializable</em>}'. <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
   * catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see java.io.Serializable
   * @generated
   */
  public Adapter createSerializableAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PBaseObject <em>PBase Object</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.model.PBaseObject
   * @generated
   */
  public Adapter createPBaseObjectAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable <em>IM Visitable</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable
   * @generated
   */
  public Adapter createIMVisitableAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface <em>IM Interface</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMInterface
   * @generated
   */
  public Adapter createIMInterfaceAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution <em>IM Abstract Execution</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution
   * @generated
   */
  public Adapter createIMAbstractExecutionAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see org.eclipse.core.runtime.IAdaptable
   * @generated
   */
  public Adapter createIAdaptableAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PObject <em>PObject</em>}'. <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
   * catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.model.PObject
   * @generated
   */
  public Adapter createPObjectAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection <em>IAC Visitable Connection</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection
   * @generated
   */
  public Adapter createIACVisitableConnectionAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.connection.model.IACConnection <em>IAC Connection</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.interaspect.connection.model.IACConnection
   * @generated
   */
  public Adapter createIACConnectionAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection <em>IAC Exec To Exec Connection</em>}'. <!--
   * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
   * when inheritance will catch all the cases anyway. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @see com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection
   * @generated
   */
  public Adapter createIACExecToExecConnectionAdapter() {
	return null;
  }

  /**
   * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null. <!-- end-user-doc -->
   * 
   * @return the new adapter.
   * @generated
   */
  public Adapter createEObjectAdapter() {
	return null;
  }

} // DeploymentAdapterFactory
