package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SSPEnd Point System Entity</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class SSPEndPointSystemEntityImpl extends SSPSystemEntityImpl implements SSPEndPointSystemEntity {
	protected ISchedulingStrategy schedulingStrategy;

	/**
	 * @generated
	 */
	protected SSPEndPointSystemEntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.SSP_END_POINT_SYSTEM_ENTITY;
	}

	public ISchedulingStrategy getSchedulingStrategy() {
		if (schedulingStrategy != null && schedulingStrategy.eIsProxy()) {
			InternalEObject oldSchedulingStrategy = (InternalEObject)schedulingStrategy;
			schedulingStrategy = (ISchedulingStrategy)eResolveProxy(oldSchedulingStrategy);
			if (schedulingStrategy != oldSchedulingStrategy) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY, oldSchedulingStrategy, schedulingStrategy));
			}
		}
		return schedulingStrategy;
	}

	public ISchedulingStrategy basicGetSchedulingStrategy() {
		return schedulingStrategy;
	}

	public void setSchedulingStrategy(ISchedulingStrategy newSchedulingStrategy) {
		ISchedulingStrategy oldSchedulingStrategy = schedulingStrategy;
		schedulingStrategy = newSchedulingStrategy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY, oldSchedulingStrategy, schedulingStrategy));
	}


	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY:
				if (resolve) return getSchedulingStrategy();
				return basicGetSchedulingStrategy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY:
				setSchedulingStrategy((ISchedulingStrategy)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY:
				setSchedulingStrategy((ISchedulingStrategy)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY:
				return schedulingStrategy != null;
		}
		return super.eIsSet(featureID);
	}

} //SSPEndPointSystemEntityImpl
