package com.dravera.pas.platform.gui.internal.properties;

import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

/**
 * Property source of a model object, from its EMF item property source.
 */
public class PlatformPropertySource extends PropertySource {

	public PlatformPropertySource(Object object, IItemPropertySource itemPropertySource) {
		super(object, itemPropertySource);
	}

	/**
	 * @return every property descriptor of the item property source, whatever a subclass's
	 *         getPropertyDescriptors leaves out
	 */
	public IPropertyDescriptor[] getUnfilteredPropertyDescriptors() {
		return super.getPropertyDescriptors();
	}
}
