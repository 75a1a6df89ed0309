package com.dravera.pas.platform.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Item provider for ChildSideOfReference, the base of the configuration item providers in other parts. The transient parent link gets no property descriptor.
 */
public class ChildSideOfReferenceItemProvider extends PVersionObjectItemProvider {

	public ChildSideOfReferenceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ChildSideOfReference"));
	}

}
