/*
 * Property tester that returns whether the first row selected in the diagnostic editor may be
 * edited. It starts from true and turns false when the IMInterface connected to a selected
 * DiagnosticItemImpl is read-only or write-protected according to DiagnosticLogicHelper. It also
 * returns false when there is no active part, when the diagnostic editor shows a page other than
 * BasicDiagInformationPage, or when the first selected row has null data. Other parts, an empty
 * selection, other row types and items without a connected interface keep the default true.
 */
package com.dravera.pas.diag.ui.aspect.testers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicHelper;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class isProtectedTester extends PropertyTester {


	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {

		// Default true: only a connected interface that is read-only or write-protected clears it.
		boolean canEdit = true;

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

					// Exact class check: subclasses of DiagnosticItemImpl and other row objects
					// keep canEdit true.
					if (aspectObject.getClass() != DiagnosticItemImpl.class) {
						//do nothing     
					} else {
						DiagnosticItemImpl diagnosticItem = (DiagnosticItemImpl) diagnosticTree.getSelection()[0].getData();
						IMInterface interfaceModeled = DiagnosticLogicalAddressUtils.INSTANCE
								.getIMInterfaceConnectedToDiag(diagnosticItem);

						if (interfaceModeled != null) {
							// Either flag on its own is enough to block editing.
							if (DiagnosticLogicHelper.isReadOnly(interfaceModeled) || DiagnosticLogicHelper.isWriteProtected(interfaceModeled)) {
								canEdit = false;
							}

						}
					}


				}
			}

		}

		return canEdit;

	}



}
