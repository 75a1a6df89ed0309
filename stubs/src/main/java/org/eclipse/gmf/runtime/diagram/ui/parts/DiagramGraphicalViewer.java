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

	private boolean selectionEventPending;

	/**
	 * Selection changes reach the listeners through flushSelectionEvents, which subclasses may filter, once the
	 * display runs the events queued (as GMF does): a command that takes an edit part away and brings it back
	 * tells them only of the selection it leaves.
	 */
	@Override
	protected void fireSelectionChanged() {
		if (org.eclipse.swt.widgets.Display.getCurrent() == null) {
			flushSelectionEvents(getSelection());
			return;
		}
		if (selectionEventPending) {
			return;
		}
		selectionEventPending = true;
		org.eclipse.swt.widgets.Display.getCurrent().asyncExec(new Runnable() {
			public void run() {
				if (selectionEventPending) {
					flushSelectionEvents(getSelection());
				}
			}
		});
	}

	/** Tells the listeners of a selection change still pending. */
	public void flush() {
		super.flush();
		if (selectionEventPending) {
			flushSelectionEvents(getSelection());
		}
	}

	/** Tells the selection listeners of the selection. */
	protected void flushSelectionEvents(ISelection sel) {
		selectionEventPending = false;
		SelectionChangedEvent event = new SelectionChangedEvent(this, sel);
		for (Object listener : selectionListeners.toArray()) {
			((ISelectionChangedListener) listener).selectionChanged(event);
		}
	}
}
