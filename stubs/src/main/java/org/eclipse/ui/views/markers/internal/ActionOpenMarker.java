// Stand-in for org.eclipse.ui.views.markers.internal.ActionOpenMarker (Eclipse 3.x legacy marker view action, gone from the served org.eclipse.ui.ide).
package org.eclipse.ui.views.markers.internal;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.SelectionProviderAction;
import org.eclipse.ui.ide.IDE;

/**
 * Opens an editor on the resource of each selected marker and goes to the marker.
 */
public class ActionOpenMarker extends SelectionProviderAction {

	protected IWorkbenchPart part;

	public ActionOpenMarker(IWorkbenchPart part, ISelectionProvider provider) {
		super(provider, "Go to"); //$NON-NLS-1$
		this.part = part;
	}

	@Override
	public void run() {
		for (Object element : getStructuredSelection().toList()) {
			IMarker marker = element instanceof ConcreteMarker ? ((ConcreteMarker) element).getMarker()
					: element instanceof IMarker ? (IMarker) element : null;
			if (marker == null || !(marker.getResource() instanceof IFile)) {
				continue;
			}
			try {
				IDE.openEditor(part.getSite().getPage(), marker);
			} catch (PartInitException e) {
				part.getSite().getShell().getDisplay().beep();
			}
		}
	}
}
