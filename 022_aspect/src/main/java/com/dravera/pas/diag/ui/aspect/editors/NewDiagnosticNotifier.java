/*
 * Refreshes the tree of open diagnostic aspect editors after a new diagnostic has been created. It
 * walks every workbench window and page and looks for editor references with the diagnostic aspect
 * editor ID. It refreshes an editor's tree viewer only when that editor's selected page is the
 * basic information page.
 */
package com.dravera.pas.diag.ui.aspect.editors;

import com.dravera.pas.diag.creatediagnostic.notifier.IDiagnosticNotifier;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;

import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class NewDiagnosticNotifier implements IDiagnosticNotifier {

	@Override
	public void newDiagnosticCreated() {
		IWorkbenchWindow[] workbenchWindows = PlatformUI.getWorkbench()
				.getWorkbenchWindows();
		IWorkbenchWindow currWindow = null;
		for (IWorkbenchWindow workbenchWindow : workbenchWindows) {
			currWindow = workbenchWindow;
			IWorkbenchPage[] pages =   currWindow.getPages();
			IWorkbenchPage currPage = null;
			for (IWorkbenchPage workbenchPage : pages) {
				currPage = workbenchPage;
				IEditorReference [] edRefs = currPage.getEditorReferences();
				for (int i = 0; i < edRefs.length; i++) {
					if (edRefs[i].getId().equals("com.dravera.pas.diag.ui.aspect.editors.diagnosticAspectEditor")){
						// getEditor(false) does not restore an editor that has not been created
						// yet, so such references return null and are skipped.
						DiagnosticAspectEditor diagnosticEditor = (DiagnosticAspectEditor)edRefs[i].getEditor(false);
						if (diagnosticEditor == null) {
							continue;
						}
						Object page = diagnosticEditor.getSelectedPage();
						if (page.getClass() == BasicDiagInformationPage.class) {
							BasicDiagInformationPage basicDiagPage = (BasicDiagInformationPage) page; 
							basicDiagPage.getTableComposite().getTreeViewer().refresh();
							// Setting i past the end and the break below both stop the scan of
							// this page after the first instantiated matching editor, whether or
							// not it was refreshed; other pages and windows are still visited.
							i = edRefs.length+1;
						}
						break;
					}
				}
			}
		}
	}
}
