// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.services.palette.PaletteToolEntry (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.internal.services.palette;

import org.eclipse.gef.Tool;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteFactory;

/**
 * A palette tool entry whose tool the palette factory creates by the entry's id.
 */
public class PaletteToolEntry extends org.eclipse.gef.palette.ToolEntry {
	private final PaletteFactory paletteFactory;

	public PaletteToolEntry(String id, String label, PaletteFactory paletteFactory) {
		super(label, null, null, null);
		setId(id);
		this.paletteFactory = paletteFactory;
	}

	public PaletteFactory getFactory() {
		return paletteFactory;
	}

	public Tool createTool() {
		Tool tool = paletteFactory.createTool(getId());
		return tool != null ? tool : super.createTool();
	}
}
