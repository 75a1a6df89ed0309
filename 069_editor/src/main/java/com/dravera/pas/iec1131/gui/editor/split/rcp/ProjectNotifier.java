/*
 * Refreshes the open editors when a project is activated or newly created. handleEvent acts only
 * while the workbench runs, and on activation it also registers ICMGUIListener with the project's
 * interface-model services. updateEditors then queues work on the UI thread. That work walks the
 * active page's editor references, updating each editor's title icon first and then its
 * fancification. Split editors are refreshed through their top and bottom editors.
 */
package com.dravera.pas.iec1131.gui.editor.split.rcp;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.MarkVariableOccurrences;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.internal.CompareEditor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ProjectNotifier implements IPasEventListener{



	public void handleEvent(IPasEvent event) {

		// Events that arrive while no workbench is running are dropped, not deferred.
		if (PlatformUI.isWorkbenchRunning()) {
			switch (event.getType()) {
			case "com.dravera.pas.platform.logic.project.activate":
				// The open editors of the active project follow its interface model changes.
				IAMServicesControllerImpl.getInstance(event.getProject()).addIAMListener(ICMGUIListener.getInstance());
				updateEditors(false,event.getProject());
				break;
			// A new project differs from activation only in the flag passed to the title icon
			// update.
			case "com.dravera.pas.platform.logic.project.new":
				updateEditors(true,event.getProject());
				break;
			default:
				// Do nothing
			}
		}
	}

	/**
	 * Update all open editors.
	 *
	 * @param newCreated If {@code true} the event is a new project event, if {@code false} the event is from activation of a project.
	 * @param pasProject the pasproject, which causes this update, or {@code null} if the update
	 * is not triggered by a project action
	 */
	private void updateEditors(final boolean newCreated , final IPasProject pasProject) {
		// Queued with asyncExec, so handleEvent returns before any editor is touched, and the
		// update runs later on the display thread, where SWT widgets may be accessed.
		Runnable editorUpdater = () -> {
			// Iterate the open editors
			IEditorReference editorReferences[] = getOpenEditors();
			// A null or empty result, such as when there is no active window or page, leaves
			// nothing to do.
			if (editorReferences != null && editorReferences.length > 0) {
				for (IEditorReference editorReference : editorReferences) {
					// This may be null for an editor not yet restored; both update methods then do
					// nothing, since instanceof fails on null.
					IEditorPart editor = editorReference.getEditor(false);
					updateTitleIcon(editor, newCreated);
					updateFancification(editor,pasProject);
				}
	
				return;
			}
		};
		// Run in UI thread.
		Display.getDefault().asyncExec(editorUpdater);
	}

	/**
	 * Returns null rather than an empty array when any link of the workbench, window and page
	 * chain is missing.
	 */
	private IEditorReference[] getOpenEditors() {
		IEditorReference editorRefs[] = null;
		IWorkbench workbench = PlatformUI.getWorkbench();
		if (workbench != null) {
			IWorkbenchWindow activeWorkbenchWindow = workbench
			.getActiveWorkbenchWindow();
			if (activeWorkbenchWindow != null) {
				IWorkbenchPage activePage = activeWorkbenchWindow
				.getActivePage();
				if (activePage != null) {
					editorRefs = activePage.getEditorReferences();
				}
			}
		}
		return editorRefs;
	}

	/**
	 * For a split editor, it passes the top editor's input, whether the event was a new project,
	 * and whether the project owning the split editor's POU is active.
	 */
	private void updateTitleIcon(IEditorPart editor, boolean newProjectCreate) {
		if (editor instanceof SplitEditorMain) {
			SplitEditorMain splitEditor = (SplitEditorMain) editor;
			boolean isActiveProject = PlatformLogicPlugin.getProjectManager()
					.getPasProject(splitEditor.getPOU())
					.isActive();
			IEditorInput topPouEditorInput = splitEditor.getTopEditor().getEditorInput();
			splitEditor.setTitleIcon(
					topPouEditorInput ,
					newProjectCreate , isActiveProject);
		} else if (editor instanceof CompareEditor) {
			// For compare editors, setFocus2 is called on the input, which is cast to
			// CompareEditorInput.
			CompareEditor ed = (CompareEditor) editor;
			CompareEditorInput input = (CompareEditorInput) ed.getEditorInput();
			input.setFocus2();
		}
	}

	/**
	 * Recurses once into both halves of a split editor, so each half is handled by the text or
	 * ladder branch.
	 */
	private void updateFancification(IEditorPart editor,final IPasProject pasProject) {
		if (editor instanceof SplitEditorMain) {
			SplitEditorMain splitEditor = (SplitEditorMain) editor;
			updateFancification(splitEditor.getTopEditor(),pasProject);
			updateFancification(splitEditor.getBottomEditor(),pasProject);
		}
		else if (editor instanceof A1131TextEditor) {
			A1131TextEditor a1131TextEditor = (A1131TextEditor) editor;
			// A null project keeps the editor's current configuration; then only the fancification
			// and occurrence marks are refreshed.
			if (pasProject != null)
				a1131TextEditor.resetConfiguration(pasProject);
			a1131TextEditor.updateFancification();
			MarkVariableOccurrences.updateOccurrences(a1131TextEditor );
		}
		else if (editor instanceof LadderEditor) {
			((LadderEditor) editor).updateFancification();
		}
		else {
			return;
		}

	}


}
