/*
 * Menu handler for cutting diagnostic items. It clones each selected DiagnosticItemImpl from the
 * diagnostic aspect editor's tree, removes the selection through DeleteTreeItems and puts the
 * clones on the GEF clipboard. clone builds each copy by hand inside an EMF operation on the
 * workspace editing domain. It carries over only the first decider config, with its information
 * and remedies, plus the set condition and some item fields. copyScope, copyPriority and
 * CopyCondition create fresh model objects, so the clone gets its own scope, priority and
 * condition objects.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.util.DeleteTreeItems;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.Date;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gef.ui.actions.Clipboard;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class CutDiagnosticMenuHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		doCopy();
		return null;
	}
	
  	/**
  	 * Returns a new item filled by the operation below. The source must have at least one decider
  	 * config, and only that first config is carried over. Both dates are set to now and both
  	 * locations to "blank", so the clone does not keep the original's values.
  	 */
  	public DiagnosticItemImpl clone(DiagnosticItemImpl item){
  		
  		// Final so the anonymous operation can fill it; it is returned after the operation has
  		// run.
  		final DiagnosticItemImpl diagnostic = (DiagnosticItemImpl) DiagnosticFactory.eINSTANCE.createDiagnosticItem();
  		final DiagnosticItemImpl diagItem = item;
		
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Copy Diagnostic") {
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {

				DiagnosticInfoDeciderConfig diagConfig = DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig();
    			DiagnosticInfoDeciderConfig copyConfig = diagItem.getDiagnosticInfoDeciderConfigs().get(0);

    			// copy the initial diagnostic config
    			diagConfig.setId(copyConfig.getId());
    			diagConfig.setObjectType(copyConfig.getObjectType());
    						    						
    			// copy the diagnostic information
    			DiagnosticInformation diagInfo = DiagnosticFactory.eINSTANCE.createDiagnosticInformation();
    			DiagnosticInformation copyinfo = copyConfig.getDiagnosticInformation();

    			diagInfo.setComment(copyinfo.getComment());
    			diagInfo.setId(copyinfo.getId());
    			diagInfo.setShortText(copyinfo.getShortText());
    			diagInfo.setObjectType(copyinfo.getObjectType());

    			// copy the remedylist
    			RemedyList remedyList = DiagnosticFactory.eINSTANCE.createRemedyList();
    			RemedyList remedyListToCopy = copyinfo.getRemedyList();  
    			for(int i = 0; i < remedyListToCopy.getRemedies().size(); i++){  
    				Remedy remedy = DiagnosticFactory.eINSTANCE.createRemedy();
    				Remedy remedyCopy = remedyListToCopy.getRemedies().get(i);

    				try {
    					// The location is set through its own operation. If that fails, the error
    					// is logged and the remedy is still added, without a location.
    					SaveUtils.SetRemedyLocationOperation setLocationOper = new SaveUtils.SetRemedyLocationOperation(remedy, remedyCopy.getLocation());
    					setLocationOper.execute(null, null);
    				} catch (ExecutionException e) {
    					ExceptionLogger.logException(e);
    					e.printStackTrace();
    				}

    				remedy.setResponsibility(remedyCopy.getResponsibility());
    				remedy.setScope(remedyCopy.getScope());
    				remedy.setText(remedyCopy.getText());
    				remedyList.getRemedies().add(remedy);
    			}    			
    			diagInfo.setRemedyList(remedyList);

    			diagInfo.setResponsibility(copyinfo.getResponsibility());
    			// Scope and priority are recreated rather than reassigned, so the clone gets its
    			// own list items instead of referring to the original's.
    			diagInfo.setScope(copyScope(copyinfo.getScope()));
    			diagInfo.setPriority(copyPriority(copyinfo.getPriority()));
    			diagInfo.setShortText(copyinfo.getShortText());
    			diagInfo.setSuppressionTime(copyinfo.getSuppressionTime());

    			diagConfig.setDiagnosticInformation(diagInfo);
    			
    			// copy the diagnosticItems first config
    			diagnostic.getDiagnosticInfoDeciderConfigs().add(diagConfig);
    			
    			//copy the diagnosticItem
    			diagnostic.setAuthor(diagItem.getAuthor());
    			diagnostic.setComment(diagItem.getComment());
    			diagnostic.setCreationDate(new Date());
    			diagnostic.setFunctionalLocation("blank");
    			diagnostic.setLastModificationDate(new Date());
    			diagnostic.setName(diagItem.getName());
    			diagnostic.setPhysicalLocation("blank");
    			
    			// A new Condition is always attached; if the original has no set condition, it
    			// keeps its default values.
    			Condition setCondition = DiagnosticFactory.eINSTANCE.createCondition();
    			CopyCondition(setCondition, diagItem.getSetCondition());
    			diagnostic.setSetCondition(setCondition);
				
				return Status.OK_STATUS;
			}
	    };

	    try {
			// Runs doExecute at once. Any failure is logged and rethrown unchecked, so a failing
			// clone stops the cut before anything is deleted.
			operation.execute(null, null);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			throw new RuntimeException(ex);
		}
	    return diagnostic;
  	}
  	
  	/**
  	 * Builds a scope list item with the same id, name, number and object type; the argument is
  	 * dereferenced, so it must be non-null.
  	 */
  	private PSRListItem copyScope(PSRListItem scopeToCopy){
  		PSRListItem scope = DiagnosticFactory.eINSTANCE.createScopeListItem();
  		
  		scope.setId(scopeToCopy.getId());
  		scope.setName(scopeToCopy.getName());
  		scope.setNumber(scopeToCopy.getNumber());
  		scope.setObjectType(scopeToCopy.getObjectType());
  				
  		return scope;
  	}
  	
  	/**
  	 * Works like copyScope but creates a priority list item.
  	 */
  	private PSRListItem copyPriority(PSRListItem priorityToCopy){
  		PSRListItem priority = DiagnosticFactory.eINSTANCE.createPriorityListItem();

  		priority.setId(priorityToCopy.getId());
  		priority.setName(priorityToCopy.getName());
  		priority.setNumber(priorityToCopy.getNumber());
  		priority.setObjectType(priorityToCopy.getObjectType());
  		  		
  		return priority;
  	}
  	
  	/**
  	 * Copies the value, range, hysteresis and type fields of a condition; does nothing when the
  	 * source is null.
  	 */
  	private void CopyCondition(Condition dest, Condition copy){
  		if (copy != null){
	  		dest.setConditionType(copy.getConditionType());
	  		dest.setValueBoolean(copy.getValueBoolean());
	  		dest.setValueAnalOperator(copy.getValueAnalOperator());
	  		dest.setValueAnal(copy.getValueAnal());
	  		dest.setRangeHigh(copy.getRangeHigh());
	  		dest.setRangeHighOperator(copy.getRangeHighOperator());
	  		dest.setRangeLow(copy.getRangeLow());
	  		dest.setRangeLowOperator(copy.getRangeLowOperator());
	  		dest.setHsyteresisLow(copy.getHsyteresisLow());
	  		dest.setHysteresisHigh(copy.getHysteresisHigh());
	  		dest.setHysteresisSetOrReset(copy.isHysteresisSetOrReset());
	  		dest.setObjectType(copy.getObjectType());
  		}
  	}
	
	/**
	 * Uses the same navigation as the copy handler, but clones the items with clone before the
	 * rows are deleted, since the clones are read from the originals. The clipboard is set last.
	 */
	private void doCopy() {
		IWorkbenchPart activePart = PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage().getActivePart();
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
						finalList.add(clone(diagnostic));
					}
				}
				
				//delete diagnosticitem from treeviewer
				new DeleteTreeItems(false);
				
				Clipboard.getDefault().setContents(finalList);

			}
		}
	}
}
