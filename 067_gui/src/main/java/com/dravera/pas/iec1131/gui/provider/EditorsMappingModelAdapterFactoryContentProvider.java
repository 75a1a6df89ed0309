/*
 * Content provider whose content comes from the one composed adapter factory shared by the editors
 * mapping model.
 */
package com.dravera.pas.iec1131.gui.provider;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

public class EditorsMappingModelAdapterFactoryContentProvider extends AdapterFactoryContentProvider {
	public EditorsMappingModelAdapterFactoryContentProvider() {
		// Every instance uses the same lazily built factory, so all viewers share the same item
		// providers.
		super(EditorsMappingModelComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}
}
