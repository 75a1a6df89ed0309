/*
 * Property descriptor for a device's serial number that supplies a fallback on reads, pads written
 * values, and gates editing on authorization and project state. Writes must be strings and pass
 * through DeviceModelUtils.padSerialNumber before the base descriptor stores them. A reset stores
 * an empty string unpadded and then saves the object's resource. Edit permission for devices
 * combines a feature-expression check with whether the device belongs to the active project.
 */
package com.dravera.pas.device.model.custom.descriptor;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * Adds special functionality to the device property serialNo.
 */
public class SerialNumberItemPropertyDescriptor extends DeviceItemPropertyDescriptor {

	/**
	 * 
	 * @param adapterFactory
	 * @param resourceLocator
	 * @param displayName
	 * @param description
	 * @param feature
	 * @param isSettable
	 * @param multiLine
	 * @param sortChoices
	 * @param staticImage
	 * @param category
	 * @param filterFlags
	 * @param device
	 */
	public SerialNumberItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator, String displayName, String description,
			EStructuralFeature feature, boolean isSettable, boolean multiLine, boolean sortChoices, Object staticImage, String category,
			String[] filterFlags, Device device) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine, sortChoices, staticImage, category,
				filterFlags);
	}

	/**
	 * 
	 * @see org.eclipse.emf.edit.provider.ItemPropertyDescriptor#getPropertyValue
	 */
	@Override
	public Object getPropertyValue(Object object) {
		Device device = (Device) object;
		// If the base descriptor yields null, builds a fresh String from the device's serial
		// number, keeping null when that is null.
		if (super.getPropertyValue(object) == null) {
			return device.getSerialNo() == null ? null : new String(device.getSerialNo());
		}
		return super.getPropertyValue(object);
	}

	/**
	 * 
	 * @see org.eclipse.emf.edit.provider.ItemPropertyDescriptor#setPropertyValue
	 */
	@Override
	public void setPropertyValue(Object object, Object value) {
		// Any non-String value, including null, fails this Eclipse assertion before anything is
		// stored.
		Assert.isTrue(value instanceof String);

		String sValue = (String) value;
		sValue = DeviceModelUtils.padSerialNumber(sValue);

		super.setPropertyValue(object, sValue);
	}

	/**
	 * For devices, unlocks the property only if the object is in the active project
	 * and the feature expression "EDIT_FS_ST_PROJECT" evaluates to true.
	 * 
	 * @see org.eclipse.emf.edit.provider.ItemPropertyDescriptor#canSetProperty
	 */
	@Override
	public boolean canSetProperty(Object object) {
		if (DevicePackage.eINSTANCE.getDevice().isInstance(object)) {

			IAuthenticationService authenticationService = PASServicePlugin.getPASService(IAuthenticationService.class);

			// Both this feature-expression result and the active-project check must be true;
			// objects that are not devices fall back to the base descriptor's rule.
			boolean isEnable = authenticationService.evaluateFeatureExpression((Device) object, "EDIT_FS_ST_PROJECT", false);

			boolean result = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((PObject) object) && isEnable;
			return result;
		}
		return super.canSetProperty(object);
	}

	@Override
	public void resetPropertyValue(Object object) {
		// Stores the empty string through the base descriptor, so the padding in setPropertyValue
		// is not applied to it.
		super.setPropertyValue(object, "");

		if (EcorePackage.eINSTANCE.getEObject().isInstance(object)) {
			PlatformLogicPlugin.getProjectManager().saveResourceOf((EObject) object);
		}

	}

}
