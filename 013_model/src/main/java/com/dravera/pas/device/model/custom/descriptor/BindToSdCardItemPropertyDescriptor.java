/*
 * Property descriptor for a device setting that, after each stored or reset value, notifies every
 * registered IBindToSdChange extension with the affected device. Reads pass straight through to
 * the base descriptor. Writes and resets first update the model through the base class and only
 * then call the extensions, so the extensions see the new value.
 */
package com.dravera.pas.device.model.custom.descriptor;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.services.core.logic.interfaces.IBindToSdChange;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

public class BindToSdCardItemPropertyDescriptor extends DeviceItemPropertyDescriptor {

	public BindToSdCardItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator, String displayName, String description,
			EStructuralFeature feature, boolean isSettable, boolean multiLine, boolean sortChoices, Object staticImage, String category,
			String[] filterFlags, Device device) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine, sortChoices, staticImage, category,
				filterFlags);
	}

	public Object getPropertyValue(java.lang.Object object) {
		Object snmpValue = super.getPropertyValue(object);

		return snmpValue;

	};

	public void setPropertyValue(java.lang.Object object, java.lang.Object value) {
		if (value != null) {
			super.setPropertyValue(object, value);
			// Skipped for null values, so a null write changes nothing and notifies no extension.
			checkForBindToSdSupport((Device) object);
		}
	};

	public void resetPropertyValue(java.lang.Object object) {
		super.resetPropertyValue(object);
		checkForBindToSdSupport((Device) object);
	}

	/**
	 * Looks the extensions up again on each call, then calls bindToSdCardChanged on each in list
	 * order; an empty list means nothing happens.
	 */
	private void checkForBindToSdSupport(Device device) {
		ExtensionHelper<IBindToSdChange> extensionHelper = new ExtensionHelper<IBindToSdChange>(
				"com.dravera.pas.services.core.ssp.device.IBindToSdChange");
		List<IBindToSdChange> extenders = extensionHelper.getList();
		for (IBindToSdChange extender : extenders) {
			extender.bindToSdCardChanged(device);
		}
	}
}
