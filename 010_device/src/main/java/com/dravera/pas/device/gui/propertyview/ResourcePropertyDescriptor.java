/*
 * Wraps an EMF item property descriptor for an object as a property view descriptor, adding
 * nothing to CorePropertyDescriptor; ResourcePropertySource creates one per descriptor.
 */
package com.dravera.pas.device.gui.propertyview;

import com.dravera.pas.platform.core.properties.util.CorePropertyDescriptor;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class ResourcePropertyDescriptor extends CorePropertyDescriptor {

	public ResourcePropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
		super(object, itemPropertyDescriptor);

	}

}
