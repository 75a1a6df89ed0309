/*
 * Supplies the pmulti property sheet with descriptors: it accepts every object and item descriptor
 * it is offered, and wraps each one, together with its feature, in a
 * PMultiGenericPropertyDescriptor.
 */
package com.dravera.pas.pmulti.diagram.providers;

import com.dravera.pas.platform.gui.internal.properties.IPropertySourceProvider;
import com.dravera.pas.pmulti.diagram.custom.properties.section.PMultiGenericPropertyDescriptor;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

/**
 * Creates the property descriptors for P&A properties displayed in pmulti property sheet.
 * 
 */
public class PropertySourceProvider  implements IPropertySourceProvider {


	@Override
	public boolean canCreatePropertyDescriptior(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
		return true;
	}
	
	@Override
	public IPropertyDescriptor createPropertyDescriptor(Object feature, IItemPropertyDescriptor itemPropertySource) {
		// A new descriptor is built on every call; nothing is cached here.
		return new PMultiGenericPropertyDescriptor(feature,itemPropertySource);
	}
}
