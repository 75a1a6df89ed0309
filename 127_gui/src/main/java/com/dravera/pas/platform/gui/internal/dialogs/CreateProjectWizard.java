package com.dravera.pas.platform.gui.internal.dialogs;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * The new project wizard: the project's details (NewProjectDialog), then the passwords of its FS
 * and ST users (ProjectPasswordPage).
 */
public class CreateProjectWizard extends Wizard {

	private final NewProjectDialog projectDetailPage;
	private final ProjectPasswordPage passwordPage;

	/**
	 * @param shell
	 *            the parent shell of the detail page
	 * @param projectName
	 *            the name the wizard proposes, or null
	 * @param title
	 *            the window title
	 */
	public CreateProjectWizard(Shell shell, String projectName, String title) {
		setWindowTitle(title);
		projectDetailPage = new NewProjectDialog(shell);
		if (projectName != null) {
			projectDetailPage.projectName = projectName;
		}
		passwordPage = new ProjectPasswordPage();
		setNeedsProgressMonitor(false);
	}

	@Override
	public void addPages() {
		addPage(projectDetailPage);
		addPage(passwordPage);
	}

	@Override
	public boolean canFinish() {
		return projectDetailPage.isPageComplete() && passwordPage.isPageComplete();
	}

	@Override
	public boolean performFinish() {
		projectDetailPage.finish();
		return true;
	}

	/**
	 * Opens the wizard and waits for it to close.
	 * 
	 * @return 0 when the user finished the wizard, 1 when it was cancelled
	 */
	public int openCreateProjectWizard(Shell shell) {
		WizardDialog dialog = new WizardDialog(shell, this);
		dialog.setBlockOnOpen(true);
		return dialog.open() == Window.OK ? 0 : 1;
	}

	public NewProjectDialog getProjectDetailPage() {
		return projectDetailPage;
	}

	public ProjectPasswordPage getPasswordPage() {
		return passwordPage;
	}
}
