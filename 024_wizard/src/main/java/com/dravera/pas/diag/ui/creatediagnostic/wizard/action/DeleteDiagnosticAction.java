/*
 * Offers a menu entry that opens RemoveConnectionWizard for the interface behind the page shown in
 * the active diagram editor. The entry is enabled only when the "addNew" feature expression holds
 * and PMultiDiagContributionItems reports diagnostics connected to the page's top-level interface.
 * The no-argument run refuses to go on while the editor has unsaved changes. Otherwise it finds
 * the page through PMultiDiagContributionItems.getPMultiEditor, which resets that class's shared
 * static edit-part fields from the current workbench selection. The IEditorActionDelegate
 * callbacks are empty, so all work goes through the Action methods.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.creatediagnostic.wizard.RemoveConnectionWizard;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class DeleteDiagnosticAction extends Action implements IEditorActionDelegate {

	// if add new functionality is not allowed, the button is disabled
	@Override
	public boolean isEnabled(){
		boolean isFeatureAllowed = FeatureMapHandler.evaluateFeatureExpression("addNew"); //$NON-NLS-1$
		// does this page have any diagnostics?
		if (isFeatureAllowed && PMultiDiagContributionItems.diagnosticsExistForPageOnly()){
			return true;
		}
		return false;
	}
		
	/**
	 * Created lazily on the first getLogger call, so code in this class reads it through
	 * getLogger.
	 */
	private static Logger logger = null;
	
	public static Logger getLogger() {		
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(DeleteDiagnosticAction.class);
		}
		return logger;
	}
	

    public DeleteDiagnosticAction() {    	
    	super(Messages.getString("RemoveDiagnosticConnections_MENU_LABEL")); //$NON-NLS-1$
    }
	public void run() {
		IEditorPart editor = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow().getActivePage().getActiveEditor();	
		
		//if editor is dirty then do not let user try to remove diagnostics
		if (editor.isDirty()){
			// Offers only an OK button, at index 0, which is also the default; the wizard is not
			// opened after this dialog closes.
			MessageDialog dialog = new MessageDialog(
					Display.getCurrent().getActiveShell(),
					Messages.getString("DiagnosticDeleteMenu_title"), //$NON-NLS-1$
					null,
					Messages.getString("DiagnosticDialogDelete_saveEditor"), //$NON-NLS-1$
					MessageDialog.INFORMATION,
					new String[] {IDialogConstants.OK_LABEL}, 0);

		    dialog.open();		    
		    return;	    
		}
		
		// getPMultiEditor returns a part only when the active editor has a non-empty selection.
		// With no selection it returns null, and the action then does nothing.
		PageEditPart pep = PMultiDiagContributionItems.getPMultiEditor();		
		if (pep == null) {
			return;
		}
		
		// The page edit part's model is a GMF Diagram whose semantic element is the Page being
		// edited.
		Page page = (Page) ((Diagram)pep .getModel()).getElement();		
	
		getLogger().log(
				UserActions.USER_ACTION,
				"Removing diagnostic on " + page); //$NON-NLS-1$

		// The wizard receives the page's interface as resolved by getIMInterface, and the modal
		// dialog keeps run waiting until it closes.
		RemoveConnectionWizard removeDialog = new RemoveConnectionWizard(getIMInterface(page));
		WizardDialog dlg = new WizardDialog(Display.getCurrent().getActiveShell(), 
				removeDialog);
		
		dlg.open();

	}
	
	private  IMInterface getIMInterface(Page page){
		Object o = null;
        if( page != null){
            // A top page takes its interface from the page definition type and any other page
            // takes it from its cbType; a null page yields null.
            if(page.isTopPage()){
                o = page.getPageDefinition().getPageDefinitionType();
            }else{
                o = page.getCbType();
            }
        }
        return (IMInterface)o;
	}
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		
	}

	public void run(IAction action) {
		
	}

	public void selectionChanged(IAction action, ISelection selection) {
		
	}




}
