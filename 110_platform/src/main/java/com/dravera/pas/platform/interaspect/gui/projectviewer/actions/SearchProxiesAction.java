/*
 * Lists the project's dangling references in the viewer's search results. run asks the content
 * provider for its proxy references and hands that set, with a fixed label, to the viewer. The
 * action is enabled only while the viewer has a tree input.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer.actions;

import com.dravera.pas.platform.interaspect.gui.projectviewer.PasProjectTreeContentProvider;
import com.dravera.pas.platform.interaspect.gui.projectviewer.ProjectXMIViewer;
import com.dravera.pas.platform.interaspect.gui.projectviewer.ReferenceShortCut;

import java.util.Set;

import org.eclipse.jface.action.Action;

/**
 * Action for searching a proxy references.
 */
public class SearchProxiesAction extends Action {
	private ProjectXMIViewer _projectXMIViewer;

	private PasProjectTreeContentProvider _pasProjectTreeContentProvider;

	public SearchProxiesAction(ProjectXMIViewer projectXMIViewer,
			PasProjectTreeContentProvider projectTreeContentProvider) {
		super();
		_pasProjectTreeContentProvider = projectTreeContentProvider;
		_projectXMIViewer = projectXMIViewer;

		setText("Search for &dangling references");
	}

	/**
	 * Return true if the viewer has a tree input.
	 */
	public boolean isEnabled() {
		if (_projectXMIViewer.getTreeInput() != null) {
			return true;
		}
		return false;
	}

	@Override
	public void run() {
		// The set is requested from the content provider on every run, and the action keeps no
		// copy of it between runs.
		Set<ReferenceShortCut> proxyReferences = _pasProjectTreeContentProvider
				.getProxyReferences();

		_projectXMIViewer.setSearchResults(proxyReferences,
				"Dangling references");
	}

}
