// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Gives the document of an editor input.
 */
public interface IDocumentProvider {

	/** Makes the element's document, once, before the editor of the element shows it. */
	void connect(Object element) throws CoreException;

	/** Drops the element's document when its editor closes. */
	void disconnect(Object element);

	IDocument getDocument(Object element);

	/** @return whether the element has changes to save */
	boolean canSaveDocument(Object element);

	/** Marks the element as having changes to save. */
	void setCanSaveDocument(Object element);

	/** Saves the element's document; afterwards it has no changes to save. */
	void saveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite) throws CoreException;

	/** The listener is told when an element's changes to save come or go. */
	void addElementStateListener(IElementStateListener listener);

	void removeElementStateListener(IElementStateListener listener);
}
