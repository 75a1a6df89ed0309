package com.dravera.pas.platform.gui.internal.properties;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

/**
 * Gives a domain's own property descriptors (own cell editors, checks) for some properties of its
 * model objects.
 */
public interface IPropertySourceProvider {

	/** @return whether this provider makes the descriptor of the property */
	boolean canCreatePropertyDescriptior(Object object, IItemPropertyDescriptor itemPropertyDescriptor);

	IPropertyDescriptor createPropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor);
}
