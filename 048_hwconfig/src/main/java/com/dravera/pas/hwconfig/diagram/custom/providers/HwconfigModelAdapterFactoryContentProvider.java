package com.dravera.pas.hwconfig.diagram.custom.providers;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * The hardware configuration below a device in the project view and the mapping editor's panes: its
 * module containers, modules, I/O points and their variables, as the model's item providers give
 * them; shown with {@link HwconfigModelAdapterFactoryLabelProvider}.
 */
public class HwconfigModelAdapterFactoryContentProvider extends AdapterFactoryContentProvider {

	public HwconfigModelAdapterFactoryContentProvider() {
		super(HwconfigDiagramEditorPlugin.getInstance().getItemProvidersAdapterFactory());
	}
}
