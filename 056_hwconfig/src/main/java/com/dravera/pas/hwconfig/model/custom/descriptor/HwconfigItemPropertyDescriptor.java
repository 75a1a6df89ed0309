package com.dravera.pas.hwconfig.model.custom.descriptor;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/**
 * The property descriptor of the hardware configuration model's properties; the descriptors of
 * single properties (device name, IP address, test pulse, KFEI values, ...) extend it.
 */
public class HwconfigItemPropertyDescriptor extends ItemPropertyDescriptor {

	public HwconfigItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags);
	}
}
