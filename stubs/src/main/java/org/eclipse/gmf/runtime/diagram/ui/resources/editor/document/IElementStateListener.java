// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IElementStateListener (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

/**
 * Told by a document provider when an element comes to have, or no longer has, changes to save.
 */
public interface IElementStateListener {

	void elementDirtyStateChanged(Object element, boolean isDirty);
}
