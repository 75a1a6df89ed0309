package com.dravera.pas.iec1131.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.iec1131.model.TypeContainer} object:
 * it shows and edits the object as its supertype's provider does, under its own icon.
 */
public class TypeContainerItemProvider extends IEC1131ContainerItemProvider {

	public TypeContainerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/TypeContainer")); //$NON-NLS-1$
	}

}
