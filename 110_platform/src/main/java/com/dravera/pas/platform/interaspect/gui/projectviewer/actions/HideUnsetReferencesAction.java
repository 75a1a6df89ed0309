/*
 * Check-box action that tells the viewer whether to hide references that are not set. When the
 * action is triggered from a menu or toolbar item, JFace flips the checked state before run, so
 * run forwards the new state.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer.actions;

import com.dravera.pas.platform.interaspect.gui.projectviewer.ProjectXMIViewer;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

public class HideUnsetReferencesAction extends Action {

	private ProjectXMIViewer _projectXMIViewer;
	
	public HideUnsetReferencesAction(ProjectXMIViewer projectXMIViewer) {
		super("&Hide Unset References", IAction.AS_CHECK_BOX);
		_projectXMIViewer = projectXMIViewer;
		setChecked(false);
	}

	@Override
	public void run() {
		_projectXMIViewer.setHideUnsetReferences(isChecked());
	}
}
