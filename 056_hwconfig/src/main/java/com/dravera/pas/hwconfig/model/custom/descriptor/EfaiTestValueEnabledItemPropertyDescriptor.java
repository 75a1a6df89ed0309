package com.dravera.pas.hwconfig.model.custom.descriptor;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The descriptor of the test value of an EFAI module; it follows the rules of every hardware configuration property.
 */
public class EfaiTestValueEnabledItemPropertyDescriptor extends HwconfigItemPropertyDescriptor {

	public EfaiTestValueEnabledItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags);
	}
}
