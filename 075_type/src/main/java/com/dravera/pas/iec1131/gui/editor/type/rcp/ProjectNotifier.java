/*
 * Listens to project lifecycle events to refresh the title icons of open TypeEditor instances.
 * Only newProjectInitialisation and activateProjectInitialisation act. Both post work to the
 * Display captured at construction, recheck that the workbench is running, and call
 * updateTitleIcons with true for a new project and false for an activation. updateTitleIcons walks
 * the active page's editor references and hands each already-instantiated TypeEditor its input and
 * the flag. The remaining callbacks are empty.
 */
package com.dravera.pas.iec1131.gui.editor.type.rcp;

import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class ProjectNotifier extends com.dravera.pas.platform.logic.projectNotifier.ProjectNotifier {
	/**
	 * The Display is taken when the notifier is built, so callbacks arriving on other threads can
	 * still post work to it.
	 */
	private Display display;

	public ProjectNotifier() {
		display = Display.getDefault();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#prePasProjectDelete(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void prePasProjectDelete(IPasProject pasProjectDeleted) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#loadPasProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void loadPasProjectInitialisation(IPasProject pasProject) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#newProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void newProjectInitialisation(IPasProject pasProject) {
		// asyncExec runs the runnable later on the UI thread. The isWorkbenchRunning check is
		// placed inside the runnable because the workbench may have shut down by the time it runs.
		display.asyncExec(new Runnable() {
			@Override
			public void run() {
				if (PlatformUI.isWorkbenchRunning()) {
					updateTitleIcons(true);
				}
			}
		});
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#openProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void openProjectInitialisation(IPasProject pasProject) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#activateProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void activateProjectInitialisation(IPasProject pasProject) {
		display.asyncExec(new Runnable() {
			@Override
			public void run() {
				if (PlatformUI.isWorkbenchRunning()) {
					// false tells the TypeEditor that the icon update comes from activation rather
					// than creation of a project.
					updateTitleIcons(false);
				}
			}
		});
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#closeProjectFinalisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void closeProjectFinalisation(IPasProject pasProject) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#inactiveProjectFinalisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void inactiveProjectFinalisation(IPasProject pasProject) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#postPasProjectActivate(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void postPasProjectActivate(IPasProject pasProject) {

	}

	private void updateTitleIcons(boolean newProject) {

		// If there is no workbench, window or active page, or the page has no editor references,
		// the method returns early. getActiveWorkbenchWindow is null when no window is active.
		if (PlatformUI.getWorkbench() == null || PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null
				|| PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() == null
				|| PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.getEditorReferences().length <= 0) {

			return;
		}

		for (IEditorReference editorRef : PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.getEditorReferences()) {

			// getEditor(false) does not restore editors that have not been instantiated; it
			// returns null for them. The instanceof test then skips them, so those editors get no
			// icon update.
			IEditorPart editor = editorRef.getEditor(false);

			if (editor instanceof TypeEditor) {

				TypeEditor zsEditor = (TypeEditor) editor;
				IEditorInput editorInput = editor.getEditorInput();
				// Both the input and the newProject flag are passed through unchanged. How the
				// icon is chosen is left to TypeEditor.
				zsEditor.setTitleIcon(editorInput, newProject);
			}
		}
	}

}
