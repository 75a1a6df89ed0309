// Stand-in for org.eclipse.gmf.runtime.emf.ui.providers.marker.AbstractModelMarkerNavigationProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.ui.providers.marker;

import org.eclipse.core.resources.IMarker;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.ui.IEditorPart;

/**
 * Base of the providers that show a marker in a model editor.
 */
public abstract class AbstractModelMarkerNavigationProvider extends AbstractProvider {
	private IEditorPart editor;

	public boolean provides(IOperation operation) {
		return false;
	}

	protected IEditorPart getEditor() {
		return editor;
	}

	public void gotoMarker(IEditorPart editorPart, IMarker marker) {
		this.editor = editorPart;
		doGotoMarker(marker);
	}

	protected abstract void doGotoMarker(IMarker marker);
}
