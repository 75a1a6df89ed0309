// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.AbstractDocumentProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A document provider keeping the documents of its elements and which of them have changes to save.
 */
public abstract class AbstractDocumentProvider implements IDocumentProvider {
	private final Map<Object, IDocument> documents = new HashMap<Object, IDocument>();
	private final Set<Object> changed = new HashSet<Object>();
	private final List<IElementStateListener> listeners = new ArrayList<IElementStateListener>();

	public void connect(Object element) throws CoreException {
		if (!documents.containsKey(element)) {
			IDocument document = createDocument(element);
			if (document != null) {
				documents.put(element, document);
			}
		}
	}

	public void disconnect(Object element) {
		documents.remove(element);
		changed.remove(element);
	}

	/** @return the document of the element, or null when this provider has none for it */
	protected IDocument createDocument(Object element) throws CoreException {
		return null;
	}

	public IDocument getDocument(Object element) {
		return documents.get(element);
	}

	/** Keeps the document of the element. */
	protected void setDocument(Object element, IDocument document) {
		documents.put(element, document);
	}

	public boolean canSaveDocument(Object element) {
		return changed.contains(element);
	}

	public void setCanSaveDocument(Object element) {
		if (changed.add(element)) {
			fireElementDirtyStateChanged(element, true);
		}
	}

	public void saveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite) throws CoreException {
		doSaveDocument(monitor, element, document, overwrite);
		if (changed.remove(element)) {
			fireElementDirtyStateChanged(element, false);
		}
	}

	public void addElementStateListener(IElementStateListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeElementStateListener(IElementStateListener listener) {
		listeners.remove(listener);
	}

	protected void fireElementDirtyStateChanged(Object element, boolean isDirty) {
		for (IElementStateListener listener : new ArrayList<IElementStateListener>(listeners)) {
			listener.elementDirtyStateChanged(element, isDirty);
		}
	}

	/** Writes the document; the editor has saved its model already when this does nothing. */
	protected void doSaveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite) throws CoreException {
	}
}
