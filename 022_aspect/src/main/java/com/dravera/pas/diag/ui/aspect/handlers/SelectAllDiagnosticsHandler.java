package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * This is used to handle select all use case when it is performed on the Diagnostic Table Composite Tree Viewer.
 * 
 */
public class SelectAllDiagnosticsHandler extends AbstractHandler {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands. ExecutionEvent)
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// Assumes an active window and page exist; the class test below is an exact match, so
		// subclasses are ignored.
		IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();

		// Make sure the DiagnosticAspectEditor is the active part 
		if ( activePart.getClass()== DiagnosticAspectEditor.class) {
			
			DiagnosticAspectEditor diagEditor = (DiagnosticAspectEditor)activePart;

			// Assumes the basic information page is the active editor page; any other page makes
			// this cast fail.
			BasicDiagInformationPage basicDiagPage = (BasicDiagInformationPage)diagEditor.getActivePageInstance();
			DiagnosticTableComposite tableComposite = basicDiagPage.getTableComposite();
			
			DiagnosticTreeViewer treeViewer = (DiagnosticTreeViewer)tableComposite.getTreeViewer();

			// Update the selection only if some items in the tree are already selected
			if ( treeViewer.getTree().getSelectionCount() > 0 ) {
				// Select All items in the tree
				treeViewer.getTree().selectAll();
			}
		}

		// The command result is unused, so null is returned even when nothing changed.
		return null;
	}

}
