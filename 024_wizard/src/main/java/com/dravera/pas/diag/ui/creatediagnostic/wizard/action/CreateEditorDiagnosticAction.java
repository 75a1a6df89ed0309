package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.creatediagnostic.wizard.CreateDiagnosticWizard;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.pages.BasicDetailsPage;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.texteditor.action.AEditorAction;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * This class will be called when the create diagnostic item is clicked
 * from the context menu or when the create diagnostic editor action button is clicked
 * 
 */

public class CreateEditorDiagnosticAction extends AEditorAction {

	/** Id of the action */
	public static String ID = "com.dravera.pas.diag.ui.creatediagnostic.wizard.action.createEditorDiagnosticAction";

	/* Logging */
	private static Logger logger = null;

	/**
	 * The logger is created on first use and reused afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CreateEditorDiagnosticAction.class);
		}
		return logger;
	}

	public CreateEditorDiagnosticAction() {
		super(Messages.getString("addNewDiagnostic_MENU_LABEL"));
		setId(ID);
		// The same ID serves as the action id and the action definition id, so a command with this
		// id reaches this action.
		setActionDefinitionId(ID);
	}

	/**
	 * This is the behaviour that will be executed when the action is selected.
	 * {@inheritDoc}
	 */
	public void run() {
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		// A new diagnostic can only be created in a saved editor. With unsaved changes, an
		// information dialog with a single OK button is shown and the action stops.
		if (editor.isDirty()) {
			MessageDialog dialog = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.getString("addNewDiagnostic_MENU_LABEL"), // dialog
					// box
					// title
					Dialog.getImage(Dialog.DLG_IMG_MESSAGE_INFO), // dialog
					// box
					// icon
					Messages.getString("DiagnosticDialogCreate_saveEditor"), // question
					MessageDialog.INFORMATION, new String[] { IDialogConstants.OK_LABEL }, // following
					// list
					// is
					// the
					// ok
					// button
					0); // set it to have open set on it
			dialog.open();
			return;
		}

		// "POUID" must be set as an action attribute; it is resolved to a POU in the active
		// project.
		String pouId = getActionAttributes().get("POUID").toString();
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		IMInterface pou = (IMInterface) service.getPOUFromProjectUsingId(project, pouId);

		String selectedVariable = getActionAttributes().get("TEXT").toString();

		// The log line reads the interface name, so the POU lookup must find a match.
		getLogger().log(UserActions.USER_ACTION, "Creating new BDI on " + selectedVariable + " POU " + pou.getInterfaceName());

		// The selected text is passed to the page as the variable to preselect.
		CreateDiagnosticWizard createDiagWizard = new CreateDiagnosticWizard(new BasicDetailsPage(pou, selectedVariable));
		WizardDialog dlg = new WizardDialog(Display.getCurrent().getActiveShell(), createDiagWizard);
		dlg.open();
	}

	/**
	 * This function makes the menu item enabled depending upon the part
	 * selected. If an invalid part/pou is selected it gets disabled in the ctx
	 * menu.
	 */
	@Override
	public boolean isEnabled() {

		// Both the "addNew" feature and a "TYPE_DIAG" attribute are required.
		boolean isEnable = FeatureMapHandler.evaluateFeatureExpression("addNew");
		Object selectedVariableType = getActionAttributes().get("TYPE_DIAG");
		if ((selectedVariableType != null) && isEnable) {
			return true;
		}
		return false;
	}

}
