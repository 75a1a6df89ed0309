// Stand-in for org.eclipse.gmf.runtime.common.ui.services.marker.MarkerNavigationService (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.marker;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ide.IGotoMarker;

/**
 * Shows a marker in an editor.
 */
public class MarkerNavigationService {
	private static final MarkerNavigationService instance = new MarkerNavigationService();

	public static MarkerNavigationService getInstance() {
		return instance;
	}

	public void gotoMarker(IEditorPart editor, IMarker marker) {
		IGotoMarker gotoMarker = editor.getAdapter(IGotoMarker.class);
		if (gotoMarker != null && gotoMarker != editor) {
			gotoMarker.gotoMarker(marker);
		}
	}
}
