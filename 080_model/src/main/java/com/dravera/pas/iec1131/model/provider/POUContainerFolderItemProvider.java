package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.iec1131.model.POUContainerFolder;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.iec1131.model.POUContainerFolder} object:
 * it shows and edits the object as its supertype's provider does, under its own icon and name.
 */
public class POUContainerFolderItemProvider extends POUContainerItemProvider {

	public POUContainerFolderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/POUContainerFolder")); //$NON-NLS-1$
	}

	@Override
	public String getText(Object object) {
		return ((POUContainerFolder) object).getNameForDisplay();
	}

}
