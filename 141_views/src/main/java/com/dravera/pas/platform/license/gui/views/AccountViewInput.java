package com.dravera.pas.platform.license.gui.views;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of the account view: the project whose account it shows. Two inputs of the same
 * project are equal, so the view opens once per project.
 */
public class AccountViewInput implements IEditorInput {

	private final IPasProject _project;

	public AccountViewInput(IPasProject project) {
		_project = project;
	}

	@Override
	public boolean exists() {
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return ImageDescriptor.getMissingImageDescriptor();
	}

	@Override
	public String getName() {
		return _project.getName();
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return _project.getName();
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof AccountViewInput && ((AccountViewInput) obj)._project == _project;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(_project);
	}
}
