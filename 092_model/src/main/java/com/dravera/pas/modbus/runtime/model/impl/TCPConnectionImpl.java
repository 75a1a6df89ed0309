package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.KeepAliveParameters;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.modbus.runtime.model.TCPConnection;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>TCP Connection</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.TCPConnectionImpl#isIsServer <em>Is Server</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.TCPConnectionImpl#getKeepAliveParameters <em>Keep Alive Parameters</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TCPConnectionImpl extends PObjectImpl implements TCPConnection {
	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #isIsServer() <em>Is Server</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsServer()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_SERVER_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsServer() <em>Is Server</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsServer()
	 * @generated
	 * @ordered
	 */
	protected boolean isServer = IS_SERVER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getKeepAliveParameters() <em>Keep Alive Parameters</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeepAliveParameters()
	 * @generated
	 * @ordered
	 */
	protected KeepAliveParameters keepAliveParameters;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TCPConnectionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.TCP_CONNECTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isIsServer() {
		return isServer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIsServer(boolean newIsServer) {
		boolean oldIsServer = isServer;
		isServer = newIsServer;
		// feature 6: isServer
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldIsServer, isServer));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public KeepAliveParameters getKeepAliveParameters() {
		if (keepAliveParameters == null) {
			setKeepAliveParameters(RuntimeFactory.eINSTANCE.createKeepAliveParameters());
		}
		return keepAliveParameters;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetKeepAliveParameters(KeepAliveParameters newKeepAliveParameters, NotificationChain msgs) {
		KeepAliveParameters oldKeepAliveParameters = keepAliveParameters;
		keepAliveParameters = newKeepAliveParameters;
		// feature 7: keepAliveParameters
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldKeepAliveParameters, newKeepAliveParameters);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setKeepAliveParameters(KeepAliveParameters newKeepAliveParameters) {
		if (newKeepAliveParameters != keepAliveParameters) {
			NotificationChain msgs = null;
			if (keepAliveParameters != null)
				msgs = ((InternalEObject)keepAliveParameters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newKeepAliveParameters != null)
				msgs = ((InternalEObject)newKeepAliveParameters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetKeepAliveParameters(newKeepAliveParameters, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newKeepAliveParameters, newKeepAliveParameters));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7: // keepAliveParameters
				return basicSetKeepAliveParameters(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6: // isServer
				return isIsServer();
			case 7: // keepAliveParameters
				return getKeepAliveParameters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6: // isServer
				setIsServer((Boolean)newValue);
				return;
			case 7: // keepAliveParameters
				setKeepAliveParameters((KeepAliveParameters)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6: // isServer
				setIsServer(IS_SERVER_EDEFAULT);
				return;
			case 7: // keepAliveParameters
				setKeepAliveParameters((KeepAliveParameters)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6: // isServer
				return isServer != IS_SERVER_EDEFAULT;
			case 7: // keepAliveParameters
				return keepAliveParameters != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (isServer: ");
		result.append(isServer);
		result.append(')');
		return result.toString();
	}

} //TCPConnectionImpl
