package com.dravera.pas.hwconfig.model.custom.descriptor;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The descriptor of the on and off test of a failsafe digital output; it follows the rules of every hardware configuration property.
 */
public class OnOffTestItemPropertyDescriptor extends HwconfigItemPropertyDescriptor {

	public OnOffTestItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags);
	}
}
