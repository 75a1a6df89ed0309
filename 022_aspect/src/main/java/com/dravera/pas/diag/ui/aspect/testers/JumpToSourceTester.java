/*
 * Property tester that is true only when the diagnostic editor shows its BasicDiagInformationPage,
 * the first selected row's data is exactly a DiagnosticItemImpl, and DiagnosticLogicalAddressUtils
 * finds an IMInterface connected to that item. The result starts as false. Any other active part,
 * an empty selection, a null or differently typed row object, or no connected interface all give
 * false.
 */
package com.dravera.pas.diag.ui.aspect.testers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class JumpToSourceTester extends PropertyTester{

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {



		// Stays false unless the connected-interface lookup below succeeds.
		boolean canJumpToSource = false;

		IWorkbenchPart part = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow()
				.getActivePage()
				.getActivePart();


		if(part != null){

			// Exact class comparison, so subclasses of DiagnosticAspectEditor are treated like any
			// other part.
			if(part.getClass() == DiagnosticAspectEditor.class){

				DiagnosticAspectEditor aspectPart = (DiagnosticAspectEditor)part;

				if(!(aspectPart.getActivePageInstance() instanceof BasicDiagInformationPage)){
					return false;
				}else {
					BasicDiagInformationPage diagGeneralPage = (BasicDiagInformationPage) aspectPart.getActivePageInstance();
					DiagnosticTableComposite tableComposite = diagGeneralPage.getTableComposite();
					DiagnosticTreeViewer treeViewer = (DiagnosticTreeViewer) tableComposite.getTreeViewer();
					Tree diagnosticTree = treeViewer.getTree();

					if (diagnosticTree.getSelectionCount() > 0) {
						Object aspectObject = diagnosticTree.getSelection()[0].getData();
						if (aspectObject == null) {
							return false;
						}

						// Exact class check as well; a subclass of DiagnosticItemImpl or any other
						// model object leaves the result false.
						if (aspectObject.getClass() != DiagnosticItemImpl.class) {
							//do nothing     
						} else {
							DiagnosticItemImpl diagnosticItem = (DiagnosticItemImpl) diagnosticTree.getSelection()[0].getData();
							IMInterface interfaceModeled = DiagnosticLogicalAddressUtils.INSTANCE
									.getIMInterfaceConnectedToDiag(diagnosticItem);

							if (interfaceModeled != null) {
								canJumpToSource = true;
							}
						}


					}
				}

			}
		}
		return canJumpToSource;
	}
	 
	
}
