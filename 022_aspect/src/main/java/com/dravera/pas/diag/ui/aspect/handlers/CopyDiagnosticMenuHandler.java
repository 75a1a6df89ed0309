/*
 * Menu handler that copies the diagnostic items selected in the diagnostic aspect editor's table
 * to the GEF clipboard. execute runs doCopy, which goes from the active workbench part to the
 * editor's active page and its tree viewer. It collects deep copies of the selected
 * DiagnosticItemImpl rows, logs each copy as a user action and replaces the clipboard contents
 * with the copies.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.ui.actions.Clipboard;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class CopyDiagnosticMenuHandler extends AbstractHandler {
	
	private static Logger logger = null;
	
	/**
	 * Creates the logger on first use and reuses it afterwards.
	 */
	public static Logger getLogger(){
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(CopyDiagnosticMenuHandler.class);
		}
		return logger;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		doCopy();
		return null;
	}
	
	private void doCopy() {
		IWorkbenchPart activePart = PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage().getActivePart();
		// The class comparison is exact, so a subclass of the editor does nothing. The active page
		// is then cast to the basic information page.
		if (activePart.getClass() == DiagnosticAspectEditor.class) {

			DiagnosticAspectEditor diagEditor = (DiagnosticAspectEditor) activePart;
			BasicDiagInformationPage basicDiagPage = (BasicDiagInformationPage)diagEditor.getActivePageInstance();
			
			DiagnosticTableComposite tableComposite = basicDiagPage.getTableComposite();
			DiagnosticTreeViewer treeViewer = (DiagnosticTreeViewer) tableComposite.getTreeViewer();
	
			if (treeViewer.getTree().getSelectionCount() > 0) {	
				TreeItem [] diagnostics = treeViewer.getTree().getSelection();
				
				ArrayList<DiagnosticItemImpl> finalList = new ArrayList<DiagnosticItemImpl>();
				for (TreeItem treeItem : diagnostics) {			
					if (treeItem.getData() instanceof DiagnosticItemImpl) {
						DiagnosticItemImpl diagnostic = (DiagnosticItemImpl)treeItem.getData();
						
						getLogger().log(UserActions.USER_ACTION, "Copying diagnostic item " + diagnostic.getName());
						// EcoreUtil.copy gives a separate object, so later edits to the item in
						// the editor do not change what is pasted.
						finalList.add(EcoreUtil.copy(diagnostic));
					}
				}
				// Rows whose data is not a DiagnosticItemImpl are skipped; if none qualify, the
				// clipboard still receives an empty list.
				Clipboard.getDefault().setContents(finalList);

			}
		}
	}
}
