package com.dravera.pas.platform.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Item provider for NotationAndSemanticResourceContainer. Its notation and semantic byte arrays get no property descriptors.
 */
public class NotationAndSemanticResourceContainerItemProvider extends PVersionObjectItemProvider {

	public NotationAndSemanticResourceContainerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/NotationAndSemanticResourceContainer"));
	}

}
