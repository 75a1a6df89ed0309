package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.iec1131.model.TypeContainer;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.iec1131.model.TypeContainer} object:
 * it shows and edits the object as its supertype's provider does, under its own icon and the label its
 * model gives it (as the POUs container's provider labels that one).
 */
public class TypeContainerItemProvider extends IEC1131ContainerItemProvider {

	public TypeContainerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/TypeContainer")); //$NON-NLS-1$
	}

	@Override
	public String getText(Object object) {
		return ((TypeContainer) object).getNameForDisplay();
	}

}
