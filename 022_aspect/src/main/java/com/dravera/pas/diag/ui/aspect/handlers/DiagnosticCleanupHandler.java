/*
 * Removes the diagnostics in error from the project of a diagnostic aspect, serving both as an
 * editor cleanup handler and as an editor action delegate. The delegate side keeps two pieces of
 * state, the last structured selection and the last active editor, which the workbench callbacks
 * set before run. run prefers a selected DiagnosticAspect and otherwise cleans up through the
 * remembered editor. Enablement needs an active project, a true "EDIT_FS_ST_PROJECT" feature
 * expression and DiagProblemMarkerUtils reporting errors.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.util.DeleteTreeItems;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.platform.gui.commands.ICleanupErrorsInEditorHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * Deletes the diagnostics in error of a diagnostic aspect.
 * 
 */
public class DiagnosticCleanupHandler implements ICleanupErrorsInEditorHandler, IEditorActionDelegate {

	/**
	 * The last structured selection given to selectionChanged. It stays null until one arrives,
	 * and null or non-structured selections leave it unchanged.
	 */
	private IStructuredSelection _selection = null;

	/** The editor the action was last given (setActiveEditor); its aspect is cleaned up. */
	private IEditorPart _editor = null;

	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void cleanUpErrors(final IEditorPart editorpart) {
		// Any other editor, including null, makes this a no-op.
		if (editorpart instanceof DiagnosticAspectEditor) {
			DiagnosticAspectEditor editor = (DiagnosticAspectEditor) editorpart;
			DiagnosticAspect diagAspect = editor.getCurrentDiagnosticAspect();
			// An editor that has no current aspect is skipped, so nothing is deleted.
			if (diagAspect != null) {
				deleteDiagnosticsInError(editor.getCurrentDiagnosticAspect());
			}
		}

	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public boolean isEnabled(final IEditorPart editorPart) {
		if (editorPart instanceof DiagnosticAspectEditor) {
			DiagnosticAspectEditor editor = (DiagnosticAspectEditor) editorPart;
			DiagnosticAspect diagAspect = editor.getCurrentDiagnosticAspect();
			if (diagAspect != null) {
				// An inactive project disables the action before the permission check runs.
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(diagAspect);
				if (pasProject.isActive()) {
					IAuthenticationService authenticationService = PASServicePlugin
							.getPASService(IAuthenticationService.class);
					boolean editable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
					// errorsExist is called with no argument, so the aspect and project play no
					// part in this check.
					if (DiagProblemMarkerUtils.errorsExist() && editable) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void run(final IAction action) {
		// A selected aspect takes precedence. With no selection, or a selection of something else,
		// the remembered editor is used. If that editor is null or is not a
		// DiagnosticAspectEditor, cleanUpErrors does nothing.
		if (_selection != null && (_selection.getFirstElement() instanceof DiagnosticAspect)) {
			final DiagnosticAspect diagAspect = (DiagnosticAspect) _selection.getFirstElement();
			deleteDiagnosticsInError(diagAspect);
		} else {
			cleanUpErrors(_editor);
		}
	}

	/**
	 * @param diagAspect the aspect whose project is cleaned up
	 */
	private void deleteDiagnosticsInError(final DiagnosticAspect diagAspect) {
		// Deletion is scoped to the aspect's project, not to the aspect object itself.
		DeleteTreeItems.deleteDiagnosticsInError(diagAspect.getProject());
	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
		// A null or non-structured selection keeps the previous selection and leaves the action's
		// enabled state unchanged.
		if (selection != null) {
			if (selection instanceof IStructuredSelection) {
				_selection = (IStructuredSelection) selection;
				// Any other selection (the editor's diagnostics, or none) takes the active editor's state.
				if (!(_selection.getFirstElement() instanceof DiagnosticAspect)) {
					// Before setActiveEditor has run, _editor is null and isEnabled returns false,
					// so the action is disabled.
					action.setEnabled(isEnabled(_editor));
					return;
				}
				if (_selection.getFirstElement() instanceof DiagnosticAspect) {
					final DiagnosticAspect diagAspect = (DiagnosticAspect) _selection.getFirstElement();
					final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(diagAspect);
					IAuthenticationService authenticationService = PASServicePlugin
							.getPASService(IAuthenticationService.class);
					boolean editable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
					// These are the same three conditions that isEnabled checks. Here, though, the
					// permission is evaluated even when the project is inactive.
					action.setEnabled(pasProject.isActive() && editable && DiagProblemMarkerUtils.errorsExist());
				}
			}
		}
		return;
	}

	@Override
	public void setActiveEditor(final IAction action, final IEditorPart targetEditor) {
		// Remembered so that run can fall back to this editor when no aspect is selected.
		_editor = targetEditor;
		action.setEnabled(isEnabled(targetEditor));
	}
}
