/*
 * Shows, in the viewer's search results, the references that point to the selected tree object.
 * isEnabled tests the current tree selection and also stores it when it is an EObject. run then
 * uses that stored object, so it relies on isEnabled having been called first. The result set
 * comes from the content provider and is labelled with the object's EClass name.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer.actions;

import com.dravera.pas.platform.interaspect.gui.projectviewer.PasProjectTreeContentProvider;
import com.dravera.pas.platform.interaspect.gui.projectviewer.ProjectXMIViewer;
import com.dravera.pas.platform.interaspect.gui.projectviewer.ReferenceShortCut;

import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;

/**
 * Action for displaying reference that refers to the specified objects.
 * 
 */
public class SearchRefereesAction extends Action {
	private EObject _selectedEObject;

	private ProjectXMIViewer _projectXMIViewer;

	private PasProjectTreeContentProvider _pasProjectTreeContentProvider;

	public SearchRefereesAction(ProjectXMIViewer projectXMIViewer,
			PasProjectTreeContentProvider projectTreeContentProvider) {
		super();
		_pasProjectTreeContentProvider = projectTreeContentProvider;
		_projectXMIViewer = projectXMIViewer;

		setText("Search &Incoming References");
	}

	/**
	 * Return true if an EObject is selected, and remember it.
	 */
	public boolean isEnabled() {
		boolean enabled = false;
		Object selection = _projectXMIViewer.getCurrentTreeSelection();
		if (selection instanceof EObject) {
			// A selection that is not an EObject leaves the earlier stored object untouched, so
			// run still acts on the last EObject seen here.
			_selectedEObject = (EObject) selection;
			enabled = true;
		}

		return enabled;
	}

	@Override
	public void run() {
		// Null only when isEnabled has never seen an EObject selection; in that case run does
		// nothing.
		if (_selectedEObject != null) {
			Set<ReferenceShortCut> referees = _pasProjectTreeContentProvider
					.getObjectReferees(_selectedEObject);

			_projectXMIViewer
					.setSearchResults(
							referees,
							new StringBuilder("Referees to instance of ")
									.append(
											_selectedEObject.eClass()
													.getName()).toString());
		}
	}

}
