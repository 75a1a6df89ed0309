package com.dravera.pas.platform.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Item provider for the UsedComponents folder: a PObject with its own icon.
 */
public class UsedComponentsItemProvider extends PObjectItemProvider {

	public UsedComponentsItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/UsedComponents"));
	}

}
