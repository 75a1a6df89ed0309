/*
 * Wraps an EMF item property source so that each descriptor becomes a
 * VisuProgramPropertyDescriptor. Each get, isSet, reset and set call first asks the item property
 * source for a descriptor matching the id. Ids without one yield null or false, or are ignored.
 */
package com.dravera.pas.visu.ui.properties;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

/**
 * Property source, die nur Properties mit vorhandenem Deskriptor bedient
 * 
 *
 */
public class VisuProgramPropertySource extends PropertySource {

	/**
	 * Constructor
	 * 
	 * @param object
	 * @param itemPropertySource
	 */
	public VisuProgramPropertySource(Object object,
			IItemPropertySource itemPropertySource) {
		super(object, itemPropertySource);
	}

	@Override
	protected IPropertyDescriptor createPropertyDescriptor(
			IItemPropertyDescriptor itemPropertyDescriptor) {
		// object is the field inherited from PropertySource, holding the edited element.
		return new VisuProgramPropertyDescriptor(object, itemPropertyDescriptor);
	}
	
	@Override
	public Object getPropertyValue(Object propertyId) {
		// The descriptor is looked up again on every call; nothing is cached.
		if (itemPropertySource.getPropertyDescriptor(object, propertyId) != null) {
			return super.getPropertyValue(propertyId);
		}
		// Unknown ids return null instead of reaching the superclass.
		return null;
	}

	@Override
	public boolean isPropertySet(Object propertyId) {
		if (itemPropertySource.getPropertyDescriptor(object, propertyId) != null) {
			return super.isPropertySet(propertyId);
		}
		// Unknown ids count as not set.
		return false;
	}

	@Override
	public void resetPropertyValue(Object propertyId) {
		if (itemPropertySource.getPropertyDescriptor(object, propertyId) != null) {
			// Reset for an unknown id does nothing and reports nothing.
			super.resetPropertyValue(propertyId);
		}
	}

	@Override
	public void setPropertyValue(Object propertyId, Object value) {
		if (itemPropertySource.getPropertyDescriptor(object, propertyId) != null) {
			// Values for unknown ids are dropped silently.
			super.setPropertyValue(propertyId, value);
		}
	}
}
