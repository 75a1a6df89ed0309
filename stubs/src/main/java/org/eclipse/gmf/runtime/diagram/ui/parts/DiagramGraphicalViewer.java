// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;

/**
 * The scrolling GEF viewer a diagram editor shows its diagram in.
 */
public class DiagramGraphicalViewer extends ScrollingGraphicalViewer implements IDiagramGraphicalViewer {
	private final Map<String, List<EditPart>> elementToEditParts = new HashMap<String, List<EditPart>>();
	private IPreferenceStore workspacePreferenceStore = new PreferenceStore();

	public DiagramGraphicalViewer() {
		super();
	}

	public List findEditPartsForElement(String elementIdStr, Class editPartClass) {
		List result = new ArrayList();
		List<EditPart> parts = elementToEditParts.get(elementIdStr);
		if (parts != null) {
			for (EditPart ep : parts) {
				if (editPartClass.isInstance(ep)) {
					result.add(ep);
				}
			}
		}
		return result;
	}

	public void registerEditPartForElement(String elementIdStr, EditPart ep) {
		List<EditPart> parts = elementToEditParts.get(elementIdStr);
		if (parts == null) {
			parts = new ArrayList<EditPart>();
			elementToEditParts.put(elementIdStr, parts);
		}
		if (!parts.contains(ep)) {
			parts.add(ep);
		}
	}

	public void unregisterEditPartForElement(String elementIdStr, EditPart ep) {
		List<EditPart> parts = elementToEditParts.get(elementIdStr);
		if (parts != null) {
			parts.remove(ep);
		}
	}

	public IPreferenceStore getWorkspaceViewerPreferenceStore() {
		return workspacePreferenceStore;
	}

	public void hookWorkspacePreferenceStore(IPreferenceStore store) {
		this.workspacePreferenceStore = store;
	}

	/** Selection changes reach the listeners through flushSelectionEvents, which subclasses may filter. */
	@Override
	protected void fireSelectionChanged() {
		flushSelectionEvents(getSelection());
	}

	/** Tells the selection listeners of the selection. */
	protected void flushSelectionEvents(ISelection sel) {
		SelectionChangedEvent event = new SelectionChangedEvent(this, sel);
		for (Object listener : selectionListeners.toArray()) {
			((ISelectionChangedListener) listener).selectionChanged(event);
		}
	}
}
