/*
 * Extends the workbench's new-file page to choose the file the wizard creates. When its control is
 * built it proposes a name not yet taken in the container, with the page's extension. It refuses
 * any name that does not end in that extension, and getURI turns the container and name into a
 * platform resource URI.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

/**
 * A page of the creation wizard: the workspace file, with the page's extension, to create.
 */
public class HwconfigCreationWizardPage extends WizardNewFileCreationPage {

	private final String fileExtension;

	public HwconfigCreationWizardPage(String pageName, IStructuredSelection selection, String fileExtension) {
		super(pageName, selection);
		this.fileExtension = fileExtension;
	}

	protected String getExtension() {
		return fileExtension;
	}

	public URI getURI() {
		return URI.createPlatformResourceURI(getFilePath().toString(), false);
	}

	protected IPath getFilePath() {
		// With no container chosen, the path starts empty, so the result is just the file name, or
		// empty when there is no name.
		IPath path = getContainerFullPath();
		if (path == null) {
			path = new Path(""); //$NON-NLS-1$
		}
		String fileName = getFileName();
		if (fileName != null) {
			path = path.append(fileName);
		}
		return path;
	}

	public void createControl(Composite parent) {
		super.createControl(parent);
		setFileName(HwconfigDiagramEditorUtil.getUniqueFileName(getContainerFullPath(), getFileName(), getExtension()));
		setPageComplete(validatePage());
	}

	protected boolean validatePage() {
		if (!super.validatePage()) {
			return false;
		}
		String extension = getExtension();
		// With extension "hwconfig", the name "plant" fails and "plant.hwconfig" passes; a null
		// extension skips this check.
		if (extension != null && !getFilePath().toString().endsWith("." + extension)) { //$NON-NLS-1$
			setErrorMessage(NLS.bind(Messages.HwconfigCreationWizardPageExtensionError, extension));
			return false;
		}
		return true;
	}
}
