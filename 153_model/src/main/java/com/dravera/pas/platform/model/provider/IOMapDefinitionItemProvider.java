package com.dravera.pas.platform.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Item provider for IOMapDefinition: a PObject with its own icon.
 */
public class IOMapDefinitionItemProvider extends PObjectItemProvider {

	public IOMapDefinitionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/IOMapDefinition"));
	}

}
