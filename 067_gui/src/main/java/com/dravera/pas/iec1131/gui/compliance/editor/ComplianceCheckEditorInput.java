package com.dravera.pas.iec1131.gui.compliance.editor;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input of the compliance check editor: the project whose rules and checklists it shows. Two
 * inputs of the same project are equal, so the project's editor is reused.
 */
public class ComplianceCheckEditorInput implements IEditorInput {

	private final IPasProject _pasProject;

	public ComplianceCheckEditorInput(IPasProject pasProject) {
		_pasProject = pasProject;
	}

	public IPasProject getPasProject() {
		return _pasProject;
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
		return _pasProject == null ? "" : _pasProject.getName(); //$NON-NLS-1$
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return getName();
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ComplianceCheckEditorInput
				&& ((ComplianceCheckEditorInput) obj)._pasProject == _pasProject;
	}

	@Override
	public int hashCode() {
		return _pasProject == null ? 0 : _pasProject.hashCode();
	}
}
