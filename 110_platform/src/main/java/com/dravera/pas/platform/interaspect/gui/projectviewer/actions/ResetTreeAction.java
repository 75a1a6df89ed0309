/*
 * Collapses the viewer's tree. The action is enabled only while the viewer has tree input, which
 * isEnabled checks each time it is queried.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer.actions;

import com.dravera.pas.platform.interaspect.gui.projectviewer.ProjectXMIViewer;

import org.eclipse.jface.action.Action;

public class ResetTreeAction extends Action{

	private ProjectXMIViewer _projectXMIViewer;

	public ResetTreeAction(ProjectXMIViewer projectXMIViewer) {
		_projectXMIViewer = projectXMIViewer;
		setText("Collapse t&ree");
		setAccelerator(262226);  // ctrl + R
	}
	@Override
	public boolean isEnabled() {
		if(_projectXMIViewer.getTreeInput() != null)
			return true;  
		else return false;

	}
	@Override
	public void run() {
		_projectXMIViewer.collapseTree();
	}


}
