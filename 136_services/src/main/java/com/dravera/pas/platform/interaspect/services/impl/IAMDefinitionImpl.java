package com.dravera.pas.platform.interaspect.services.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.interaspect.services.IAMDefinition;
import com.dravera.pas.platform.interaspect.services.ServicesPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '
 * <em><b>IAM Definition</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.dravera.pas.platform.interaspect.services.impl.
 * IAMDefinitionImpl#getInterfaceModel <em>Interface
 * Model</em>}</li>
 * <li>
 * {@link com.dravera.pas.platform.interaspect.services.impl.
 * IAMDefinitionImpl#getConnectionModel <em>Connection
 * Model</em>}</li>
 * <li>
 * {@link com.dravera.pas.platform.interaspect.services.impl.
 * IAMDefinitionImpl#getController <em>Controller</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class IAMDefinitionImpl extends PBaseObjectImpl implements IAMDefinition
{
	private static final long serialVersionUID = 1L;



	/**
	 * The cached value of the '{@link #getInterfaceModel() <em>Interface
	 * Model</em>}' reference.
	 * 
	 * @see #getInterfaceModel()
	 * @generated
	 * @ordered
	 */
	protected InterfaceModelRoot interfaceModel;

	/**
	 * The cached value of the '{@link #getConnectionModel() <em>Connection
	 * Model</em>}' reference.
	 * 
	 * @see #getConnectionModel()
	 * @generated
	 * @ordered
	 */
	protected ConnectionModelRoot connectionModel;



	/**
	 * The cached value of the '{@link #getController() <em>Controller</em>}'
	 * containment reference.
	 * 
	 * @see #getController()
	 * @generated
	 * @ordered
	 */
	protected PBaseObject controller;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected IAMDefinitionImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return ServicesPackage.Literals.IAM_DEFINITION;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public InterfaceModelRoot getInterfaceModel()
	{
		if (interfaceModel != null && interfaceModel.eIsProxy())
		{
			InternalEObject oldInterfaceModel = (InternalEObject) interfaceModel;
			interfaceModel = (InterfaceModelRoot) eResolveProxy(oldInterfaceModel);
			if (interfaceModel != oldInterfaceModel)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							ServicesPackage.IAM_DEFINITION__INTERFACE_MODEL, oldInterfaceModel, interfaceModel));
			}
		}
		return interfaceModel;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public InterfaceModelRoot basicGetInterfaceModel()
	{
		return interfaceModel;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setInterfaceModel(InterfaceModelRoot newInterfaceModel)
	{
		InterfaceModelRoot oldInterfaceModel = interfaceModel;
		interfaceModel = newInterfaceModel;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, ServicesPackage.IAM_DEFINITION__INTERFACE_MODEL,
					oldInterfaceModel, interfaceModel));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ConnectionModelRoot getConnectionModel()
	{
		if (connectionModel != null && connectionModel.eIsProxy())
		{
			InternalEObject oldConnectionModel = (InternalEObject) connectionModel;
			connectionModel = (ConnectionModelRoot) eResolveProxy(oldConnectionModel);
			if (connectionModel != oldConnectionModel)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							ServicesPackage.IAM_DEFINITION__CONNECTION_MODEL, oldConnectionModel, connectionModel));
			}
		}
		return connectionModel;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ConnectionModelRoot basicGetConnectionModel()
	{
		return connectionModel;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setConnectionModel(ConnectionModelRoot newConnectionModel)
	{
		ConnectionModelRoot oldConnectionModel = connectionModel;
		connectionModel = newConnectionModel;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, ServicesPackage.IAM_DEFINITION__CONNECTION_MODEL,
					oldConnectionModel, connectionModel));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public PBaseObject getController()
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetController(PBaseObject newController, NotificationChain msgs)
	{
		PBaseObject oldController = controller;
		controller = newController;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					ServicesPackage.IAM_DEFINITION__CONTROLLER, oldController, newController);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setController(PBaseObject newController)
	{
		if (newController != controller)
		{
			NotificationChain msgs = null;
			if (controller != null)
				msgs = ((InternalEObject) controller).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - ServicesPackage.IAM_DEFINITION__CONTROLLER, null, msgs);
			if (newController != null)
				msgs = ((InternalEObject) newController).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - ServicesPackage.IAM_DEFINITION__CONTROLLER, null, msgs);
			msgs = basicSetController(newController, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ServicesPackage.IAM_DEFINITION__CONTROLLER,
					newController, newController));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case ServicesPackage.IAM_DEFINITION__CONTROLLER :
				return basicSetController(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case ServicesPackage.IAM_DEFINITION__INTERFACE_MODEL :
				if (resolve)
					return getInterfaceModel();
				return basicGetInterfaceModel();
			case ServicesPackage.IAM_DEFINITION__CONNECTION_MODEL :
				if (resolve)
					return getConnectionModel();
				return basicGetConnectionModel();
			case ServicesPackage.IAM_DEFINITION__CONTROLLER :
				return getController();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case ServicesPackage.IAM_DEFINITION__INTERFACE_MODEL :
				setInterfaceModel((InterfaceModelRoot) newValue);
				return;
			case ServicesPackage.IAM_DEFINITION__CONNECTION_MODEL :
				setConnectionModel((ConnectionModelRoot) newValue);
				return;
			case ServicesPackage.IAM_DEFINITION__CONTROLLER :
				setController((PBaseObject) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case ServicesPackage.IAM_DEFINITION__INTERFACE_MODEL :
				setInterfaceModel((InterfaceModelRoot) null);
				return;
			case ServicesPackage.IAM_DEFINITION__CONNECTION_MODEL :
				setConnectionModel((ConnectionModelRoot) null);
				return;
			case ServicesPackage.IAM_DEFINITION__CONTROLLER :
				setController((PBaseObject) null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case ServicesPackage.IAM_DEFINITION__INTERFACE_MODEL :
				return interfaceModel != null;
			case ServicesPackage.IAM_DEFINITION__CONNECTION_MODEL :
				return connectionModel != null;
			case ServicesPackage.IAM_DEFINITION__CONTROLLER :
				return controller != null;
		}
		return super.eIsSet(featureID);
	}

}
