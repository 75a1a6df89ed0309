/*
 * Multi-editor input that also carries the project it was opened for; the project's name serves as
 * its tool tip and getProject returns the project itself.
 */
package com.dravera.pas.network.gui.view;

import com.dravera.pas.platform.model.Project;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.part.MultiEditorInput;

public class NetworkMultiEditorInput extends MultiEditorInput {
	Project _project;
	
	public NetworkMultiEditorInput(String[] editorIDs, IEditorInput[] input,Project project) {
		super(editorIDs, input);
		_project = project;
	}
	@Override
	public String getToolTipText() {
		return _project.getName();
	}
	public Project getProject() {
		return _project;
	}

}
