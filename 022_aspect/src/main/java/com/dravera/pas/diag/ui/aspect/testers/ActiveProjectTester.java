/*
 * Property tester that compares the active project from the project manager with the project of
 * the first row selected in the diagnostic editor's tree. It returns true when both references are
 * identical. Every path that finds no usable selection leaves the selected project null, so the
 * result then depends only on whether there is no active project.
 */
package com.dravera.pas.diag.ui.aspect.testers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Test if the active project is the project of the selected item
 *
 */
public class ActiveProjectTester extends PropertyTester {


	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) 
	{

		Project currentProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
		
		Project selectedItemsProject = null;
		IWorkbenchPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();	
		
		if(part == null){

			return false;
		}else if(part.getClass() == DiagnosticAspectEditor.class){
			DiagnosticAspectEditor aspectPart = (DiagnosticAspectEditor)part;
			
			if(!(aspectPart.getActivePageInstance() instanceof BasicDiagInformationPage)){
				return false;
			}else{
				BasicDiagInformationPage diagGeneralPage = (BasicDiagInformationPage) aspectPart.getActivePageInstance();
				DiagnosticTableComposite tableComposite = diagGeneralPage.getTableComposite();
				DiagnosticTreeViewer treeViewer = (DiagnosticTreeViewer) tableComposite.getTreeViewer();
				Tree diagnosticTree = treeViewer.getTree();
				
				if (diagnosticTree.getSelectionCount() > 0) {
					Object aspectObject = diagnosticTree.getSelection()[0].getData();
					// Rows whose data is not a PBaseObject leave selectedItemsProject null.
					if (!PBaseObject.class.isAssignableFrom(aspectObject.getClass())) {
						
					}else{
						PBaseObject baseSelection = (PBaseObject) diagnosticTree.getSelection()[0].getData();
						selectedItemsProject = baseSelection.getProject();
					}

				}

			}
		}
		
		// Reference comparison, not equals. For example, with no active project and no selection,
		// both sides are null and the test passes.
		if (selectedItemsProject == currentProject){
			return true;
		}else{
			return false;
		}
		
		

	
	}

}
