// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * The GEF viewer of a diagram; it finds edit parts by their element's id.
 */
public interface IDiagramGraphicalViewer extends GraphicalViewer {

	/** @return the edit parts of the given class registered for the element id */
	List findEditPartsForElement(String elementIdStr, Class editPartClass);

	void registerEditPartForElement(String elementIdStr, EditPart ep);

	void unregisterEditPartForElement(String elementIdStr, EditPart ep);

	IPreferenceStore getWorkspaceViewerPreferenceStore();
}
