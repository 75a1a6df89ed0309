package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Device Application</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class DeviceApplicationImpl extends MinimalEObjectImpl.Container implements DeviceApplication {
	protected static final String DEVICE_APPLICATION_DOCUMENT_NAME_EDEFAULT = null;

	protected String deviceApplicationDocumentName = DEVICE_APPLICATION_DOCUMENT_NAME_EDEFAULT;

	protected EList<ChannelInformation> channelInformation;

	/**
	 * @generated
	 */
	protected DeviceApplicationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.DEVICE_APPLICATION;
	}

	public String getDeviceApplicationDocumentName() {
		return deviceApplicationDocumentName;
	}

	public void setDeviceApplicationDocumentName(String newDeviceApplicationDocumentName) {
		String oldDeviceApplicationDocumentName = deviceApplicationDocumentName;
		deviceApplicationDocumentName = newDeviceApplicationDocumentName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.DEVICE_APPLICATION__DEVICE_APPLICATION_DOCUMENT_NAME, oldDeviceApplicationDocumentName, deviceApplicationDocumentName));
	}

	public EList<ChannelInformation> getChannelInformation() {
		if (channelInformation == null) {
			channelInformation = new EObjectContainmentEList<ChannelInformation>(ChannelInformation.class, this, ModelPackage.DEVICE_APPLICATION__CHANNEL_INFORMATION);
		}
		return channelInformation;
	}


	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.DEVICE_APPLICATION__CHANNEL_INFORMATION:
				return ((InternalEList<?>)getChannelInformation()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.DEVICE_APPLICATION__DEVICE_APPLICATION_DOCUMENT_NAME:
				return getDeviceApplicationDocumentName();
			case ModelPackage.DEVICE_APPLICATION__CHANNEL_INFORMATION:
				return getChannelInformation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.DEVICE_APPLICATION__DEVICE_APPLICATION_DOCUMENT_NAME:
				setDeviceApplicationDocumentName((String)newValue);
				return;
			case ModelPackage.DEVICE_APPLICATION__CHANNEL_INFORMATION:
				getChannelInformation().clear();
				getChannelInformation().addAll((Collection<? extends ChannelInformation>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.DEVICE_APPLICATION__DEVICE_APPLICATION_DOCUMENT_NAME:
				setDeviceApplicationDocumentName(DEVICE_APPLICATION_DOCUMENT_NAME_EDEFAULT);
				return;
			case ModelPackage.DEVICE_APPLICATION__CHANNEL_INFORMATION:
				getChannelInformation().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.DEVICE_APPLICATION__DEVICE_APPLICATION_DOCUMENT_NAME:
				return DEVICE_APPLICATION_DOCUMENT_NAME_EDEFAULT == null ? deviceApplicationDocumentName != null : !DEVICE_APPLICATION_DOCUMENT_NAME_EDEFAULT.equals(deviceApplicationDocumentName);
			case ModelPackage.DEVICE_APPLICATION__CHANNEL_INFORMATION:
				return channelInformation != null && !channelInformation.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (deviceApplicationDocumentName: ");
		result.append(deviceApplicationDocumentName);
		result.append(')');
		return result.toString();
	}

} //DeviceApplicationImpl
