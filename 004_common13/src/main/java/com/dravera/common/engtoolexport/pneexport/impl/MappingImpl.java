package com.dravera.common.engtoolexport.pneexport.impl;

import com.dravera.common.engtoolexport.common.Variable;
import com.dravera.common.engtoolexport.pneexport.Mapping;
import com.dravera.common.engtoolexport.pneexport.PneexportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Mapping</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class MappingImpl extends EObjectImpl implements Mapping {
	/**
	 * The cached value of the '{@link #getLocalVariable() <em>LocalVariable</em>}' containment reference.
	 * @generated
	 * @ordered
	 */
	protected Variable localVariable;

	/**
	 * The cached value of the '{@link #getRemoteVariable() <em>RemoteVariable</em>}' containment reference.
	 * @generated
	 * @ordered
	 */
	protected Variable remoteVariable;

	/**
	 * @generated
	 */
	protected MappingImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.MAPPING;
	}

	/**
	 * @generated
	 */
	@Override
	public Variable getLocalVariable() {
		return localVariable;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetLocalVariable(Variable newValue, NotificationChain msgs) {
		Variable old = localVariable;
		localVariable = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING__LOCAL_VARIABLE, old, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	@Override
	public void setLocalVariable(Variable newValue) {
		if (newValue != localVariable) {
			NotificationChain msgs = null;
			if (localVariable != null)
				msgs = ((InternalEObject) localVariable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING__LOCAL_VARIABLE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject) newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING__LOCAL_VARIABLE, null, msgs);
			msgs = basicSetLocalVariable(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING__LOCAL_VARIABLE, newValue, newValue));
	}

	/**
	 * @generated
	 */
	@Override
	public Variable getRemoteVariable() {
		return remoteVariable;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetRemoteVariable(Variable newValue, NotificationChain msgs) {
		Variable old = remoteVariable;
		remoteVariable = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING__REMOTE_VARIABLE, old, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	@Override
	public void setRemoteVariable(Variable newValue) {
		if (newValue != remoteVariable) {
			NotificationChain msgs = null;
			if (remoteVariable != null)
				msgs = ((InternalEObject) remoteVariable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING__REMOTE_VARIABLE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject) newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING__REMOTE_VARIABLE, null, msgs);
			msgs = basicSetRemoteVariable(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING__REMOTE_VARIABLE, newValue, newValue));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PneexportPackage.MAPPING__LOCAL_VARIABLE:
				return basicSetLocalVariable(null, msgs);
			case PneexportPackage.MAPPING__REMOTE_VARIABLE:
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
			case PneexportPackage.MAPPING__LOCAL_VARIABLE:
				return getLocalVariable();
			case PneexportPackage.MAPPING__REMOTE_VARIABLE:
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
			case PneexportPackage.MAPPING__LOCAL_VARIABLE:
				setLocalVariable((Variable) newValue);
				return;
			case PneexportPackage.MAPPING__REMOTE_VARIABLE:
				setRemoteVariable((Variable) newValue);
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
			case PneexportPackage.MAPPING__LOCAL_VARIABLE:
				setLocalVariable((Variable) null);
				return;
			case PneexportPackage.MAPPING__REMOTE_VARIABLE:
				setRemoteVariable((Variable) null);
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
			case PneexportPackage.MAPPING__LOCAL_VARIABLE:
				return localVariable != null;
			case PneexportPackage.MAPPING__REMOTE_VARIABLE:
				return remoteVariable != null;
		}
		return super.eIsSet(featureID);
	}

} //MappingImpl
