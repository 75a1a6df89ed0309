// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteFactory (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.palette;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.ui.IEditorPart;

/**
 * Creates the tools and templates of palette entries by id.
 */
public interface PaletteFactory {

	Tool createTool(String toolId);

	Object getTemplate(String templateId);

	/** A factory creating no tool and no template unless overridden. */
	class Adapter implements PaletteFactory {

		public Tool createTool(String toolId) {
			return null;
		}

		public Object getTemplate(String templateId) {
			return null;
		}

		/** Adds this factory's entries to a palette; none by default. */
		public void fillPalette(IEditorPart editor, PaletteRoot paletteRoot) {
		}
	}
}
