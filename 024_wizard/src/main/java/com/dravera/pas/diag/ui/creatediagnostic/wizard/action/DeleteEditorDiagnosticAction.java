/*
 * Removes diagnostic connections from a POU open in a text editor; the POU is named by the "POUID"
 * action attribute and looked up in the active project through the IIEC1131DataService. isEnabled
 * and run each resolve the POU afresh from the current project manager and service. The action is
 * enabled only when the "addNew" feature expression holds and the POU has interfaces connected for
 * aspect id 1. run blocks removal while the active editor is dirty, and otherwise opens
 * RemoveConnectionWizard on the POU.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.creatediagnostic.wizard.RemoveConnectionWizard;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.texteditor.action.AEditorAction;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class DeleteEditorDiagnosticAction extends AEditorAction {

	/**
	 * Serves as both the action id and the action definition id, so menus and command bindings
	 * refer to this action by this one string.
	 */
	public static String ID = "com.dravera.pas.diag.ui.creatediagnostic.wizard.action.DeleteEditorDiagnosticAction"; //$NON-NLS-1$
	
	/**
	 * Created lazily on the first getLogger call.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {		
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(DeleteEditorDiagnosticAction.class);
		}
		return logger;
	}
	
	public DeleteEditorDiagnosticAction() {
        super(Messages.getString("RemoveDiagnosticConnections_MENU_LABEL")); //$NON-NLS-1$
	    setId(ID);
	    setActionDefinitionId(ID);
    }
		
	// if add new functionality is not allowed, the button is disabled
	@Override
	public boolean isEnabled(){
		  IProjectManager pManager = PlatformLogicPlugin.getProjectManager(); 
	      Project project = pManager.getActiveProject();
	      // The POUID attribute must be present when enablement is evaluated, because its value is
	      // dereferenced with toString.
	      String pouID = getActionAttributes().get("POUID").toString();
	      IIEC1131DataService service = (IIEC1131DataService) 
			PASServicePlugin.getPASService(IIEC1131DataService.class.getName());            		      	      
	      IMInterface pou = (IMInterface) service.getPOUFromProjectUsingId(project, pouID);
		boolean isFeatureAllowed = FeatureMapHandler.evaluateFeatureExpression("addNew"); //$NON-NLS-1$
		// Both lookups run even when the feature is not allowed, since the condition is tested
		// only afterward; an empty list disables the action.
		List<IMInterface> list = 
		IAMServicesControllerImpl.getInstance(project).getConnectedInterfacesByAspectID(pou, 1);
		
		// does this POU have any diagnostics? - it will if it has connections to the Diagnostic aspect
		if (list.size() > 0 && isFeatureAllowed){
			return true;
		}
		return false;
	}

	public void run(){

		IEditorPart editor = PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage().getActiveEditor();	
						
		// if editor is dirty then do not let user try to remove diagnostics
		if (editor.isDirty()){
			// A single button labelled OK, at index 0, which is the default button.
			String[] strs = new String[1] ;
		   	   strs[0] = "OK" ;
		    MessageDialog dialog = new MessageDialog(
		                                                                                                 PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
		                                                                                                 Messages.getString("DiagnosticDeleteMenu_title"),  //$NON-NLS-1$
		                                                                                          Dialog.getImage(Dialog.DLG_IMG_MESSAGE_INFO),
		                                                                                                 Messages.getString("DiagnosticDialogDelete_saveEditor"),            //$NON-NLS-1$
		                                                                                                 MessageDialog.INFORMATION,
		                                                                                                 strs,
		                                                                                                 0) ;

			dialog.open() ;
			return ;       
		}
		
      // The POU is resolved again here rather than reused from isEnabled, so it reflects the
      // active project at the time the action runs.
      String pouID = getActionAttributes().get("POUID").toString();
      getActionAttributes().get("TEXT").toString();      
      IProjectManager pManager = PlatformLogicPlugin.getProjectManager(); 
      Project project = pManager.getActiveProject();
      IIEC1131DataService service = (IIEC1131DataService) 
		PASServicePlugin.getPASService(IIEC1131DataService.class.getName());            		      	      
      IMInterface pou = (IMInterface) service.getPOUFromProjectUsingId(project, pouID);      
      RemoveConnectionWizard removeDialog = new RemoveConnectionWizard(pou);
      // Display.getCurrent gives a display only on the UI thread, so run is expected to be invoked
      // there to get a parent shell.
      WizardDialog dlg = new WizardDialog(Display.getCurrent().getActiveShell(), 
              removeDialog); 
      // The wizard dialog is modal; open returns once the user finishes or cancels it.
      dlg.open();
	}	

	
}
