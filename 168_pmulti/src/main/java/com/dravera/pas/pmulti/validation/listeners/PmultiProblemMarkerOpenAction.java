/*
 * Open-marker action that records the marker behind the first selected problem entry and, when
 * run, passes it to the navigation service.
 */
package com.dravera.pas.pmulti.validation.listeners;

import com.dravera.pas.pmulti.diagram.custom.markers.PmultiMarkerNavigationService;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.ActionOpenMarker;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

public class PmultiProblemMarkerOpenAction extends ActionOpenMarker {

	/**
	 * Stays null until a selection supplies a marker; run does nothing while it is null.
	 */
	IMarker _marker;

	public PmultiProblemMarkerOpenAction(IWorkbenchPart part, ISelectionProvider provider) {
		super(part, provider);
		_marker = null;
		getMarker(provider);
	}

	public void getMarker(ISelectionProvider provider) {
		ISelection selection = provider.getSelection();
		if (selection instanceof IStructuredSelection) {
			ProblemMarker pMarker = (ProblemMarker)((IStructuredSelection) selection).getFirstElement();
			_marker = pMarker.getMarker();
		}
	}

	public void run() {
		if (_marker != null) {

			PmultiMarkerNavigationService.navigateTo(_marker);

		}
	}

	public void selectionChanged(IStructuredSelection selection) {
		Object element = selection.getFirstElement();
		// An empty selection, or one whose first element is not a problem marker, keeps the marker
		// recorded before.
		if (element != null && element instanceof ProblemMarker) {
			ProblemMarker pMarker = (ProblemMarker)element;
			if (pMarker != null) {
				_marker = pMarker.getMarker();
			}
		}
	}
}
