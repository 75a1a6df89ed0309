package com.dravera.pas.platform.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Item provider for Aspect, the base of the aspect item providers in other parts.
 */
public class AspectItemProvider extends PVersionObjectItemProvider {

	public AspectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Aspect"));
	}

}
