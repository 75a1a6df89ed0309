/*
 * Property tester that is true only when the root segment of the first selected tree path is an
 * active PasProject.
 */
package com.dravera.pas.platform.gui.internal.custom.testers;

import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;

public class IsPObjectInActiveSelectedProject extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {

		IStructuredSelection selection = (IStructuredSelection) receiver;
		// Other selection types give false, and when several paths are selected only the first one
		// counts.
		if (selection instanceof TreeSelection) {
			TreeSelection selector = (TreeSelection) selection;
			TreePath[] path = selector.getPaths();
			if (path.length > 0) {
				// The root segment decides: for project > folder > object, the project is tested,
				// whichever node was picked.
				Object selectedNode = path[0].getFirstSegment();
				//If selected element is the project node then check if the project is active
				if (selectedNode instanceof PasProject) {
					IPasProject pasProject = (PasProject) selectedNode;
					return pasProject.isActive();
				}
			}

		}

		return false;
	}

}
