package com.dravera.pas.iec1131.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.iec1131.model.GlobalVariables} object:
 * it shows and edits the object as its supertype's provider does, under its own icon.
 */
public class GlobalVariablesItemProvider extends POUItemProvider {

	public GlobalVariablesItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/GlobalVariables")); //$NON-NLS-1$
	}

}
