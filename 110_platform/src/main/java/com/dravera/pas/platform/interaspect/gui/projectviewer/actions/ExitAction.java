/*
 * Menu action that closes the viewer's shell; the "&" in "E&xit" makes x its mnemonic in the menu.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer.actions;

import com.dravera.pas.platform.interaspect.gui.projectviewer.ProjectXMIViewer;

import org.eclipse.jface.action.Action;

public class ExitAction extends Action{
	private final ProjectXMIViewer _viewer;

	public ExitAction (ProjectXMIViewer viewer) {
		setText("E&xit");
		_viewer = viewer;
	}
	
	@Override
	public void run() {
		_viewer.getShell().close();
	}
}
