package com.dravera.pas.platform.gui.internal.marker.actions;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.SelectionProviderAction;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.DialogMarkerProperties;

/**
 * Shows the properties of the problem marker selected in the view.
 */
public class OpenProblemPropertiesAction extends SelectionProviderAction {

	private final IWorkbenchPart part;

	public OpenProblemPropertiesAction(IWorkbenchPart part, ISelectionProvider provider) {
		super(provider, "Properties"); //$NON-NLS-1$
		this.part = part;
	}

	@Override
	public void run() {
		IMarker marker = getSelectedMarker(getStructuredSelection().getFirstElement());
		if (marker == null || !marker.exists()) {
			return;
		}
		DialogMarkerProperties dialog = new DialogMarkerProperties(part.getSite().getShell(), getText(),
				IMarker.PROBLEM);
		dialog.setMarker(marker);
		dialog.open();
	}

	/**
	 * @return the marker of a view element (a marker or its view entry), or null for another
	 *         element
	 */
	static IMarker getSelectedMarker(Object element) {
		if (element instanceof ConcreteMarker) {
			return ((ConcreteMarker) element).getMarker();
		}
		return element instanceof IMarker ? (IMarker) element : null;
	}
}
