/*
 * Property descriptor for the module definition properties that adds no behaviour of its own: its
 * only constructor passes all eleven arguments unchanged to ItemPropertyDescriptor, so it acts
 * exactly as the library descriptor does.
 */
package com.dravera.pas.profibus.modules.model.provider.internal;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/**
 * The property descriptor of every PROFIBUS module definition property.
 */
public class ProfibusItemPropertyDescriptor extends ItemPropertyDescriptor {

	public ProfibusItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags);
	}
}
