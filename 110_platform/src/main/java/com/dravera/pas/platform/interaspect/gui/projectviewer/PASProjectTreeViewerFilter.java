/*
 * Hides reference nodes whose reference is unset, but only after setHideUnsetReferences(true) has
 * been called. Every other element passes.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class PASProjectTreeViewerFilter extends ViewerFilter {

	private final PasProjectTreeContentProvider _projectTreeContentProvider;
	/**
	 * Starts as false, so nothing is hidden until the setter is called.
	 */
	private boolean _hideUnsetReferences;
	
	public PASProjectTreeViewerFilter(PasProjectTreeContentProvider projectTreeContentProvider) {
		super();
		_projectTreeContentProvider  = projectTreeContentProvider;
	}

	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (_hideUnsetReferences) {
			if (element instanceof EObjectReferencePair) {
				return ((EObjectReferencePair)element).isSet();
			}
		}
		return true;
	}
	
	public void setHideUnsetReferences(boolean hide) {
		_hideUnsetReferences = hide;
	}
	
}
