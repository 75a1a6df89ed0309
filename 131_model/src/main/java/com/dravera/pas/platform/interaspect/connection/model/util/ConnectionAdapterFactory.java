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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage
 * @generated
 */
public class ConnectionAdapterFactory
	extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  protected static ConnectionPackage modelPackage;

  /**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public ConnectionAdapterFactory() {
    if (modelPackage == null) {
      modelPackage = ConnectionPackage.eINSTANCE;
    }
  }

  /**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
  @Override
  public boolean isFactoryForType(Object object) {
    if (object == modelPackage) {
      return true;
    }
    if (object instanceof EObject) {
      if (((EObject)object).eClass().getEPackage() == modelPackage) {
      return true;
    }
      return false;
    }
    return false;
  }

  /**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  protected ConnectionSwitch<Adapter> modelSwitch = new ConnectionSwitch<Adapter>() {
				@Override
				public Adapter caseIACSwitch(IACSwitch object) {
					return createIACSwitchAdapter();
    }
    @Override
    public Adapter caseIACVisitor(IACVisitor object) {
					return createIACVisitorAdapter();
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
    public Adapter caseIACVarToVarConnection(IACVarToVarConnection object) {
					return createIACVarToVarConnectionAdapter();
    }
    @Override
    public Adapter caseIACExecToVarConnection(IACExecToVarConnection object) {
					return createIACExecToVarConnectionAdapter();
    }
    @Override
    public Adapter caseConnectionModelRoot(ConnectionModelRoot object) {
					return createConnectionModelRootAdapter();
    }
    @Override
    public Adapter caseIACExecToExecConnection(IACExecToExecConnection object) {
					return createIACExecToExecConnectionAdapter();
    }
    @Override
    public Adapter caseConnectionConfiguration(ConnectionConfiguration object) {
					return createConnectionConfigurationAdapter();
    }
    @Override
    public Adapter caseIACAgreeConnection(IACAgreeConnection object) {
					return createIACAgreeConnectionAdapter();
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
    public Adapter defaultCase(EObject object) {
					return createEObjectAdapter();
    }
  };

  /**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
  @Override
  public Adapter createAdapter(Notifier target) {
    return modelSwitch.doSwitch((EObject)target);
  }


  /**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.connection.model.IACSwitch <em>IAC Switch</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.connection.model.IACSwitch
	 * @generated
	 */
	public Adapter createIACSwitchAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.connection.model.IACVisitor <em>IAC Visitor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.connection.model.IACVisitor
	 * @generated
	 */
	public Adapter createIACVisitorAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection <em>IAC Visitable Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection
	 * @generated
	 */
	public Adapter createIACVisitableConnectionAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.connection.model.IACConnection <em>IAC Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.connection.model.IACConnection
	 * @generated
	 */
	public Adapter createIACConnectionAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection <em>IAC Var To Var Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection
	 * @generated
	 */
	public Adapter createIACVarToVarConnectionAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection <em>IAC Exec To Var Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection
	 * @generated
	 */
	public Adapter createIACExecToVarConnectionAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot <em>Model Root</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot
	 * @generated
	 */
	public Adapter createConnectionModelRootAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection <em>IAC Exec To Exec Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection
	 * @generated
	 */
	public Adapter createIACExecToExecConnectionAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration <em>Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration
	 * @generated
	 */
	public Adapter createConnectionConfigurationAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection <em>IAC Agree Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection
	 * @generated
	 */
	public Adapter createIACAgreeConnectionAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link java.io.Serializable <em>Serializable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.io.Serializable
	 * @generated
	 */
	public Adapter createSerializableAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PBaseObject <em>Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PBaseObject
	 * @generated
	 */
	public Adapter createPBaseObjectAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
  public Adapter createEObjectAdapter() {
    return null;
  }

} //ConnectionAdapterFactory
