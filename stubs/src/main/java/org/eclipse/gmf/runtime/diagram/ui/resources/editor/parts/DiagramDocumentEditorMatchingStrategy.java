// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditorMatchingStrategy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;

/**
 * An editor matches an input equal to its own.
 */
public class DiagramDocumentEditorMatchingStrategy implements IEditorMatchingStrategy {

	public boolean matches(IEditorReference editorRef, IEditorInput input) {
		try {
			return input != null && input.equals(editorRef.getEditorInput());
		} catch (PartInitException e) {
			return false;
		}
	}
}
