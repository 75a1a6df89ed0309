/*
 * Fills the diagram editor's palette: the default provider adds its entries first, then
 * HwconfigDynamicPaletteFactory adds its own entries to the same root.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.providers;

import com.dravera.pas.hwconfig.diagram.internal.services.palette.HwconfigDynamicPaletteFactory;

import java.util.Map;

import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gmf.runtime.diagram.ui.providers.DefaultPaletteProvider;
import org.eclipse.ui.IEditorPart;

public class HwconfigPaletteProvider extends DefaultPaletteProvider {

	public void contributeToPalette(IEditorPart editor, Object content,
			PaletteRoot root, Map predefinedEntries) {
		super.contributeToPalette(editor, content, root, predefinedEntries);
		// Runs after the super call, so the default entries are already in root when this adds
		// more.
		new HwconfigDynamicPaletteFactory().fillPalette(root);
	}

}
