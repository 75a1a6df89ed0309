package com.dravera.pas.platform.gui.internal.custom.testers;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;

public class IsPObjectInOpenProject extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {

		IStructuredSelection selection = (IStructuredSelection) receiver;
		if (selection instanceof TreeSelection) {
			TreeSelection selector = (TreeSelection) selection;
			TreePath[] path = selector.getPaths();
			if (path.length > 0) {
				// When the first path's root is a project node, that project decides. Open and not
				// corrupt gives true.
				Object selectedNode = path[0].getFirstSegment();
				// If selected element is the project node then check if the
				// project is opened and active
				if (selectedNode instanceof PasProject) {
					IPasProject pasProject = (PasProject) selectedNode;
					// A closed root project does not return false here. It falls through to the
					// current project check below.
					if (pasProject.isEclipseProjectOpen()) {
						return !pasProject.isProjectCorruptOnDisk();
					}
				}
			}

		}
		// If selected item is inside the current active project then check if
		// the active project is open
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		// This is the fallback for non-tree selections, empty paths, non-project roots and closed
		// roots. The result then depends only on the current project.
		IPasProject p = pManager.getCurrentPasProject();

		if (p == null) {
			return false;
		}

		if (p.isEclipseProjectOpen()) {
			return !p.isProjectCorruptOnDisk();
		}

		return false;
	}

}
