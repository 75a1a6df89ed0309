// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

/**
 * Gives the document of an editor input.
 */
public interface IDocumentProvider {

	IDocument getDocument(Object element);
}
