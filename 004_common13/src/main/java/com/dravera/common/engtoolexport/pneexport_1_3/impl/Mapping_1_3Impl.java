package com.dravera.common.engtoolexport.pneexport_1_3.impl;

import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Mapping_1_3</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class Mapping_1_3Impl extends EObjectImpl implements Mapping_1_3 {
	/**
	 * The cached value of the '{@link #getLocalVariable() <em>LocalVariable</em>}' containment reference.
	 * @generated
	 * @ordered
	 */
	protected Variable_1_3 localVariable;

	/**
	 * The cached value of the '{@link #getRemoteVariable() <em>RemoteVariable</em>}' containment reference.
	 * @generated
	 * @ordered
	 */
	protected Variable_1_3 remoteVariable;

	/**
	 * @generated
	 */
	protected Mapping_1_3Impl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.MAPPING_1_3;
	}

	/**
	 * @generated
	 */
	@Override
	public Variable_1_3 getLocalVariable() {
		return localVariable;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetLocalVariable(Variable_1_3 newValue, NotificationChain msgs) {
		Variable_1_3 old = localVariable;
		localVariable = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE, old, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	@Override
	public void setLocalVariable(Variable_1_3 newValue) {
		if (newValue != localVariable) {
			NotificationChain msgs = null;
			if (localVariable != null)
				msgs = ((InternalEObject) localVariable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject) newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE, null, msgs);
			msgs = basicSetLocalVariable(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE, newValue, newValue));
	}

	/**
	 * @generated
	 */
	@Override
	public Variable_1_3 getRemoteVariable() {
		return remoteVariable;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetRemoteVariable(Variable_1_3 newValue, NotificationChain msgs) {
		Variable_1_3 old = remoteVariable;
		remoteVariable = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE, old, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	@Override
	public void setRemoteVariable(Variable_1_3 newValue) {
		if (newValue != remoteVariable) {
			NotificationChain msgs = null;
			if (remoteVariable != null)
				msgs = ((InternalEObject) remoteVariable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject) newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE, null, msgs);
			msgs = basicSetRemoteVariable(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE, newValue, newValue));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE:
				return basicSetLocalVariable(null, msgs);
			case PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE:
				return basicSetRemoteVariable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE:
				return getLocalVariable();
			case PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE:
				return getRemoteVariable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE:
				setLocalVariable((Variable_1_3) newValue);
				return;
			case PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE:
				setRemoteVariable((Variable_1_3) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE:
				setLocalVariable((Variable_1_3) null);
				return;
			case PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE:
				setRemoteVariable((Variable_1_3) null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE:
				return localVariable != null;
			case PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE:
				return remoteVariable != null;
		}
		return super.eIsSet(featureID);
	}

} //Mapping_1_3Impl
