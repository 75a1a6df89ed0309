// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocument (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

/**
 * The content of an editor.
 */
public interface IDocument {

	Object getContent();

	void setContent(Object content);
}
