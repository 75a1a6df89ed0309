package com.dravera.pas.platform.gui.internal.providers;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IEditorPart;

/**
 * Decides which markers the problems view shows when it is linked to an editor or a selection.
 */
public interface IProblemsViewSelectionFilter {

	/** @return whether the marker belongs to what the editor shows */
	boolean select(IMarker marker, IEditorPart part);

	/** @return whether the marker belongs to the selected object */
	boolean select(IMarker marker, Object object);
}
