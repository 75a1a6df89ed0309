package com.dravera.pas.platform.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Item provider for Folder: a PObject with its own icon.
 */
public class FolderItemProvider extends PObjectItemProvider {

	public FolderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Folder"));
	}

}
