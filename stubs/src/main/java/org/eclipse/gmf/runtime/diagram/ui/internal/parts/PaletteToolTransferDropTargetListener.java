// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.parts.PaletteToolTransferDropTargetListener (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.internal.parts;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.dnd.TemplateTransferDropTargetListener;

/**
 * Drops palette tools onto the diagram.
 */
public class PaletteToolTransferDropTargetListener extends TemplateTransferDropTargetListener {

	public PaletteToolTransferDropTargetListener(EditPartViewer viewer) {
		super(viewer);
	}
}
