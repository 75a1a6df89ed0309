/*
 * Works out which interface-model elements should be searched for references of a diagnostic item
 * the user selected. getReferencesInfo reads the selection from the active workbench part, either
 * the diagnostic editor's tree or the references view, and passes a single diagnostic item to
 * handlePOU. handlePOU finds the execution unit connected to that diagnostic and decides whether
 * to query the diagnostic item itself or the variable behind its set condition's logical address.
 * The result bundles the item's name, that query list and the item's project.
 */
package com.dravera.pas.diag.ui.aspect.crossreference.extension.impl;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicHelper;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.references.extension.ReferencesInfo;
import com.dravera.pas.platform.gui.references.provider.ReferencesTreeLabelProvider;
import com.dravera.pas.platform.gui.references.view.ReferencesView;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Provides the references info for the diagnostic selected in the diag editor or in the references view
 * and specifies which interface model position should be queried.
 *
 */
public class ReferenceProvider {

	public ReferenceProvider() {
	}

	/**
	 * Returns null when the active part is neither editor type nor references view, or when no
	 * usable diagnostic is selected; the exact class comparison means subclasses of either part do
	 * not match.
	 */
	public ReferencesInfo getReferencesInfo(ExecutionEvent menuEvent) {
		IWorkbenchPart activePart =
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
		
		//Query selected diagnostic in diag editor
		if(activePart.getClass() == DiagnosticAspectEditor.class){
			DiagnosticAspectEditor diagEditor = (DiagnosticAspectEditor)activePart;
			// Assumes the editor's active page is the basic diagnostic information page; any other
			// page makes this cast fail.
			BasicDiagInformationPage basicDiagPage = (BasicDiagInformationPage)diagEditor.getActivePageInstance();
			DiagnosticTableComposite tableComposite = basicDiagPage.getTableComposite();
			DiagnosticTreeViewer treeViewer = (DiagnosticTreeViewer)tableComposite.getTreeViewer();
			// Only a single selected row is handled; zero or several selected rows fall through to
			// the null result.
			if(treeViewer.getTree().getSelectionCount() == 1){
				DiagnosticItemImpl diagItem = (DiagnosticItemImpl)treeViewer.getTree().getSelection()[0].getData();

				return handlePOU(diagItem);
			}
		//Query selected diagnostic in references view
		}else if(activePart.getClass() == ReferencesView.class){
			ITreeSelection selection = (ITreeSelection) activePart.getSite().getSelectionProvider().getSelection();
			Object selectedObj = selection.getFirstElement();
			if(selectedObj instanceof DiagnosticItemImpl){
				DiagnosticItemImpl diagItem = (DiagnosticItemImpl)selectedObj;
				new ReferencesTreeLabelProvider();
				return handlePOU(diagItem);
			}			
		}
		return null;
	}

	private ReferencesInfo handlePOU(DiagnosticItemImpl diagItem){
		ArrayList<IMInterface> listOfThingsToCR = new ArrayList<IMInterface>();

		//Get the POU connected to the diagnostic
		IMAbstractExecution pou = (IMAbstractExecution) DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diagItem);
		// With no connected unit the list stays empty, but a ReferencesInfo is still returned with
		// the item's name and project.
		if(pou != null){
			//POU in library with several configs => query the diagnostic item
			if(pou.isInLibrary() && diagItem.getDiagnosticInfoDeciderConfigs().size() > 1){
				((ArrayList) listOfThingsToCR).add(diagItem);
			}	

			//If read only query for the diagnostic item otherwise for the variable
			if(DiagnosticLogicHelper.isReadOnly(pou)){
				// Guards against adding the item twice when the library case above has already
				// added it.
				if(!listOfThingsToCR.contains(diagItem)){
					((ArrayList) listOfThingsToCR).add(diagItem);
				}
			}else{
				Link diagVarLink = (diagItem.getSetCondition().getVariableLogicalAddress());
				// A set condition without a variable link adds nothing, so a writable unit can
				// yield an empty list.
				if(diagVarLink != null){		
					listOfThingsToCR.add(((IMAbstractVariable)LinkResolverService.getInstance().resolve(PlatformUIPlugin.getProjectManager().getPasProject(diagItem), diagVarLink).getInterface()));
				}
			}

		}

		return new ReferencesInfo(diagItem.getName(), listOfThingsToCR, diagItem.getProject());
	}
	
	public List<String> getFilterClassNames() {
		return new ArrayList<String>();
	}

}
