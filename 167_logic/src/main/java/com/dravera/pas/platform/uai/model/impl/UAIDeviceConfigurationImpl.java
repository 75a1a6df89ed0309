package com.dravera.pas.platform.uai.model.impl;

import com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl;
import com.dravera.pas.platform.uai.model.Entity;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelPackage;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;

import java.util.ArrayList;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>UAI Device Configuration</b></em>': the name of
 * the project on the device is stored; the entities read from the device are not.
 * @generated
 */
public class UAIDeviceConfigurationImpl extends ChildSideOfReferenceImpl implements UAIDeviceConfiguration {

	private static final long serialVersionUID = 1L;

	protected String deviceProjectName;

	/**
	 * The entities read from the device, null until read.
	 */
	protected ArrayList<Entity> entities;

	protected UAIDeviceConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.UAI_DEVICE_CONFIGURATION;
	}

	public String getDeviceProjectName() {
		return deviceProjectName;
	}

	public void setDeviceProjectName(String newDeviceProjectName) {
		String oldDeviceProjectName = deviceProjectName;
		deviceProjectName = newDeviceProjectName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.UAI_DEVICE_CONFIGURATION__DEVICE_PROJECT_NAME, oldDeviceProjectName, deviceProjectName));
	}

	public ArrayList<Entity> getEntities() {
		return entities;
	}

	public void setEntities(ArrayList<Entity> newEntities) {
		entities = newEntities;
	}

	/** The device information read from the device; like the entities, not stored. */
	protected Group deviceInfo;

	public Group getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(Group newDeviceInfo) {
		deviceInfo = newDeviceInfo;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.UAI_DEVICE_CONFIGURATION__DEVICE_PROJECT_NAME:
				return getDeviceProjectName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.UAI_DEVICE_CONFIGURATION__DEVICE_PROJECT_NAME:
				setDeviceProjectName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.UAI_DEVICE_CONFIGURATION__DEVICE_PROJECT_NAME:
				setDeviceProjectName(null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.UAI_DEVICE_CONFIGURATION__DEVICE_PROJECT_NAME:
				return deviceProjectName != null;
		}
		return super.eIsSet(featureID);
	}
}
