package com.dravera.pas.hwconfig.model.custom.descriptor;

import com.dravera.pas.hwconfig.model.IOModule;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The descriptor of an I/O module's periphery load current consumption: a value is taken only
 * between 0 and the maximum periphery current consumption of the module's product data.
 */
public class PeripheryLoadConsumptionItemPropertyDescriptor extends HwconfigItemPropertyDescriptor {

	public PeripheryLoadConsumptionItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags);
	}

	@Override
	public void setPropertyValue(Object object, Object value) {
		int consumption = ((Integer) value).intValue();
		if (consumption < 0 || consumption > ((IOModule) object).getMetaData().getMaxPeripheryCurrentConsumption()) {
			return;
		}
		super.setPropertyValue(object, value);
	}
}
