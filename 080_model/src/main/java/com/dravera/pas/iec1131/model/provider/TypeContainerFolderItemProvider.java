package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.iec1131.model.TypeContainerFolder;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.iec1131.model.TypeContainerFolder} object:
 * it shows and edits the object as its supertype's provider does, under its own icon and name.
 */
public class TypeContainerFolderItemProvider extends TypeContainerItemProvider {

	public TypeContainerFolderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/TypeContainerFolder")); //$NON-NLS-1$
	}

	@Override
	public String getText(Object object) {
		return ((TypeContainerFolder) object).getNameForDisplay();
	}

}
