package com.dravera.pas.iec1131.gui.editor;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette;

/**
 * The base of the graphical (diagram) POU editors. It opens the graphical viewer to the split
 * editor's parts, e.g. the find/replace action that follows the focus of the viewer's control.
 */
public abstract class AGraphicalEditor extends GraphicalEditorWithFlyoutPalette {

    @Override
    public GraphicalViewer getGraphicalViewer() {
        return super.getGraphicalViewer();
    }
}
