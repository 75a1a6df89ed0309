package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;
import org.junit.Test;

/**
 * The diagram editor's palette lists the catalogue's modules by drawer; it is filled into the root
 * the editor makes once it has its input, not while the editor is being constructed.
 */
public class HwconfigDiagramEditorPaletteTest {

	@Test
	public void paletteOfANewEditorListsTheCatalogueModules() {
		HwconfigDiagramEditor editor = new HwconfigDiagramEditor();

		PaletteRoot root = editor.createPaletteRoot(new PaletteRoot());

		PaletteContainer drawer = (PaletteContainer) child(root, "Standard I/O");
		assertNotNull(drawer);
		assertEquals("Digital I/O 4DI/4DO", ((PaletteEntry) drawer.getChildren().get(0)).getLabel());
	}

	private static PaletteEntry child(PaletteContainer container, String label) {
		for (Object child : container.getChildren()) {
			if (label.equals(((PaletteEntry) child).getLabel())) {
				return (PaletteEntry) child;
			}
		}
		return null;
	}
}
