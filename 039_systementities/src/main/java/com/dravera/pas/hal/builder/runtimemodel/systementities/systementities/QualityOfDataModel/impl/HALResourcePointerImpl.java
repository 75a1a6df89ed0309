package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HALResourcePointer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBitContainer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>HAL Resource Pointer</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HALResourcePointerImpl#getHalContainer <em>Hal Container</em>}</li>
 * </ul>
 *
 * @generated
 */
public class HALResourcePointerImpl extends PBaseObjectImpl implements HALResourcePointer {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getHalContainer() <em>Hal Container</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected HalProductionValidBitContainer halContainer;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected HALResourcePointerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return QualityOfDataModelPackage.Literals.HAL_RESOURCE_POINTER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public HalProductionValidBitContainer getHalContainer() {
		if (halContainer != null && halContainer.eIsProxy()) {
			InternalEObject oldHalContainer = (InternalEObject)halContainer;
			halContainer = (HalProductionValidBitContainer)eResolveProxy(oldHalContainer);
			if (halContainer != oldHalContainer) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, QualityOfDataModelPackage.HAL_RESOURCE_POINTER__HAL_CONTAINER, oldHalContainer, halContainer));
			}
		}
		return halContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public HalProductionValidBitContainer basicGetHalContainer() {
		return halContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setHalContainer(HalProductionValidBitContainer newHalContainer) {
		HalProductionValidBitContainer oldHalContainer = halContainer;
		halContainer = newHalContainer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, QualityOfDataModelPackage.HAL_RESOURCE_POINTER__HAL_CONTAINER, oldHalContainer, halContainer));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case QualityOfDataModelPackage.HAL_RESOURCE_POINTER__HAL_CONTAINER:
				if (resolve) return getHalContainer();
				return basicGetHalContainer();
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
			case QualityOfDataModelPackage.HAL_RESOURCE_POINTER__HAL_CONTAINER:
				setHalContainer((HalProductionValidBitContainer)newValue);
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
			case QualityOfDataModelPackage.HAL_RESOURCE_POINTER__HAL_CONTAINER:
				setHalContainer((HalProductionValidBitContainer)null);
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
			case QualityOfDataModelPackage.HAL_RESOURCE_POINTER__HAL_CONTAINER:
				return halContainer != null;
		}
		return super.eIsSet(featureID);
	}

} //HALResourcePointerImpl
