/*
 * Reacts to platform project events by refreshing the title icons of open global variable editors.
 * handleEvent matches the event type string to activation or creation. Each case queues work with
 * asyncExec on the display captured at construction, so the refresh runs on the UI thread. The
 * queued work first checks that the workbench is still running. It then calls setTitleIcon on each
 * GlobalVarEditor of the active page, passing true only for a new project.
 */
package com.dravera.pas.iec1131.gui.editor.global.rcp;

import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * This listener listens for events that concern projects.
 * 
 */
public class ProjectNotifier implements IPasEventListener {

	/**
	 * Captured when the listener is created; Display.getDefault creates a display if none exists
	 * yet.
	 */
	private Display display = Display.getDefault();

	public void activateProjectInitialisation(IPasProject pasProject) {
		display.asyncExec(new Runnable() {
			@Override
			public void run() {
				if (PlatformUI.isWorkbenchRunning()) {
					updateTitleIcons(false);
				}

			}
		});
	}

	/**
	 * If a new project is created then all existing editor titles should be
	 * refreshed.
	 */
	public void newProjectInitialisation(IPasProject pasProject) {

		display.asyncExec(new Runnable() {
			@Override
			public void run() {
				if (PlatformUI.isWorkbenchRunning()) {
					updateTitleIcons(true);
				}
			}
		});
	}

	/**
	 * Refreshes the title icons of all open global variable editors.
	 */
	private void updateTitleIcons(boolean newProject) {
		// Every link of the workbench, window and page chain is checked for null, and nothing
		// happens with no open editors; only the active window's active page is covered.
		if (PlatformUI.getWorkbench() != null && PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null
				&& PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null
				&& PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences().length > 0) {
			IEditorReference[] editorRefs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
			for (IEditorReference editorRef : editorRefs) {
				// false keeps editors that are not yet restored unrestored; they return null and
				// the instanceof check skips them.
				IEditorPart editor = editorRef.getEditor(false);
				if (editor instanceof GlobalVarEditor) {
					GlobalVarEditor edEditor = (GlobalVarEditor) editor;
					// GlobalVarEditor obtains the editor title icon from the
					// editor
					edEditor.setTitleIcon(edEditor.getEditorInput(), newProject);
				}
			}
		}
	}

	@Override
	public void handleEvent(IPasEvent event) {
		// Types are compared exactly, and any other event type is ignored.
		if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) {
			this.activateProjectInitialisation(event.getProject());
			return;
		}
		if (event.getType().equals("com.dravera.pas.platform.logic.project.new")) {
			this.newProjectInitialisation(event.getProject());
			return;
		}

	}
}
