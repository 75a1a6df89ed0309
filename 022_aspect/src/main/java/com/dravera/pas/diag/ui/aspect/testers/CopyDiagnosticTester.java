/*
 * Property tester that returns false when a text cell editor of the diagnostic editor's tree
 * viewer is active, and true in most other cases. It also returns false when there is no active
 * part, or when the diagnostic editor shows a page other than BasicDiagInformationPage. Any other
 * part, and an empty tree selection, give true.
 */
package com.dravera.pas.diag.ui.aspect.testers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Test if the we are in edit mode for the table i.e a cell editor is active in the table
 *
 */
public class CopyDiagnosticTester extends PropertyTester {



	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		

		IWorkbenchPart part = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow()
				.getActivePage()
				.getActivePart();

		
		
		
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
				
				// Cell editors are checked only when at least one row is selected; with no
				// selection the result is true even while an editor is open.
				if (diagnosticTree.getSelectionCount() > 0) 
				{
					CellEditor[] editors = treeViewer.getCellEditors();
					
					for (int i = 0; i < editors.length; i++) 
					{
						// Only TextCellEditor instances count; other kinds of cell editor never
						// change the result.
						if (editors[i] instanceof TextCellEditor)
						{
							TextCellEditor textEditor = (TextCellEditor) editors[i];
							
							if (textEditor.isActivated())
							{
								// Do not want to do any copy operation if we are currently in edit mode!	
								return false;	
							}					
						}					
					}					
					return true;
				}
				else
				{
					return true;					
				}
			}
		}
		return true;
	}

}
