/*
 * Collects every project object whose EClass is exactly that of the selected tree object and shows
 * them as search results. getText reads the current selection, stores it and builds the menu label
 * from its EClass name. run uses that stored object, so getText must have been called before the
 * action runs. isEnabled only tests the selection and never stores it.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer.actions;

import com.dravera.pas.platform.interaspect.gui.projectviewer.PasProjectTreeContentProvider;
import com.dravera.pas.platform.interaspect.gui.projectviewer.ProjectXMIViewer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;

/**
 * Action for searching all objects with the same type as the selected object.
 */
public class SearchSelectedTypeObjectAction extends Action {
	private EObject _selectedEObject;

	private ProjectXMIViewer _projectXMIViewer;

	private PasProjectTreeContentProvider _pasProjectTreeContentProvider;

	public SearchSelectedTypeObjectAction(ProjectXMIViewer projectXMIViewer,
			PasProjectTreeContentProvider projectTreeContentProvider) {
		super();
		_pasProjectTreeContentProvider = projectTreeContentProvider;
		_projectXMIViewer = projectXMIViewer;
	}

	/**
	 * Return true if an EObject is selected.
	 */
	public boolean isEnabled() {
		boolean enabled = false;
		Object selection = _projectXMIViewer.getCurrentTreeSelection();

		if (selection instanceof EObject) {
			enabled = true;
		}

		return enabled;
	}

	/**
	 * When the selection is not an EObject, this returns a generic label but keeps any object
	 * stored by an earlier call, which run will still use.
	 */
	public String getText() {
		String text = null;
		Object selection = _projectXMIViewer.getCurrentTreeSelection();
		if (selection instanceof EObject) {
			_selectedEObject = (EObject) selection;
			text = new StringBuilder("Search for all instances of type: ")
					.append(_selectedEObject.eClass().getName()).toString();
		} else {
			text = "Search for Type";
		}

		return text;
	}

	@Override
	public void run() {
		if (_selectedEObject != null) {
			Collection<Object> allObjects = _pasProjectTreeContentProvider
					.getAllObjects();
			Collection<Object> filteredObjects = new ArrayList<Object>();

			Iterator<Object> iter = allObjects.iterator();

			while (iter.hasNext()) {
				Object obj = iter.next();

				if (obj instanceof EObject) {
					EObject eObject = (EObject) obj;
					// The EClass objects are compared by identity, so subtypes do not match: with
					// a selected object of EClass X, objects whose EClass extends X are left out.
					if (eObject.eClass() == _selectedEObject.eClass()) {
						filteredObjects.add(obj);
					}
				}
			}

			_projectXMIViewer.setSearchResults(filteredObjects,
					new StringBuilder("All objects of type: ").append(
							_selectedEObject.eClass().getName()).toString());
		}
	}
}
