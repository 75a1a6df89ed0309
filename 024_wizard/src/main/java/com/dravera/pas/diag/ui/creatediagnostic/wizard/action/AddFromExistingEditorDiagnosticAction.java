package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.creatediagnostic.wizard.AddExistingDiagnosticWizard;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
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

import java.util.ArrayList;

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
 * This class will be called when the add existing diagnostic item is clicked
 * from the context menu or when the add existing editor action button is clicked
 * 
 */

public class AddFromExistingEditorDiagnosticAction extends AEditorAction {

	/** Id of the action */
	public static String ID = "com.dravera.pas.diag.ui.creatediagnostic.wizard.action.AddFromExistingEditorDiagnosticAction";

	/* Logging */
	private static Logger logger = null;

	/**
	 * The logger is created on first use and reused afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(AddFromExistingEditorDiagnosticAction.class);
		}
		return logger;
	}

	public AddFromExistingEditorDiagnosticAction() {
		super(Messages.getString("addExistingDiagnostic_MENU_LABEL"));
		// The same ID serves as the action id and the action definition id, so a command with this
		// id reaches this action.
		setId(ID);
		setActionDefinitionId(ID);
	}

	/**
	 * This is the behaviour that will be executed when the action is selected.
	 * {@inheritDoc}
	 */

	public void run() {
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		// The wizard opens only on a saved editor. With unsaved changes, an information dialog
		// with a single OK button is shown and the action stops.
		if (editor.isDirty()) {
			MessageDialog dialog = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.getString("addExistingDiagnostic_MENU_LABEL"), // dialog
					// box
					// title
					Dialog.getImage(Dialog.DLG_IMG_MESSAGE_INFO), // dialog
					// box
					// icon
					Messages.getString("diagnosticDirtyEditor_MESSAGE_TEXT"), // question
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

		// The editor supplies "POUID" and "TEXT" as action attributes. Both keys must be set,
		// because toString is called on their values directly.
		String pouID = getActionAttributes().get("POUID").toString();
		String selectedVariable = getActionAttributes().get("TEXT").toString();

		getLogger().log(UserActions.USER_ACTION, "Using existing diagnostic on " + selectedVariable);

		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		// The POU is resolved by its id within the active project. The selected text is passed on
		// as the variable to preselect.
		IMInterface pou = (IMInterface) service.getPOUFromProjectUsingId(project, pouID);

		AddExistingDiagnosticWizard addExistingDiagWizard = new AddExistingDiagnosticWizard(pou, selectedVariable);
		WizardDialog dlg = new WizardDialog(Display.getCurrent().getActiveShell(), addExistingDiagWizard);
		// Same fixed 200 by 300 page size as the diagram variant.
		dlg.setPageSize(200, 300);
		dlg.open();
	}

	/**
	 * This function makes the menu item enabled depending upon the part
	 * selected. If an invalid part/pou is selected it gets disabled in the ctx
	 * menu.
	 */
	@Override
	public boolean isEnabled() {

		Object selectedVariableType = getActionAttributes().get("TYPE_DIAG");

		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();

		@SuppressWarnings("unchecked")
		ArrayList<DiagnosticAspect> listOfDiagAspects = project.getAllChildren(DiagnosticAspectImpl.class);
		if (listOfDiagAspects.isEmpty()) {
			return false;
		}
		// Only the first diagnostic aspect of the project is consulted.
		DiagnosticAspect diagAspect = listOfDiagAspects.get(0);

		/* if there are no items present disable the action */
		if (diagAspect.getDiagnosticItems().size() == 0) {
			return false;
		}

		boolean isEnable = false;
		// Both the "addExisting" feature and a "TYPE_DIAG" attribute are required.
		isEnable = FeatureMapHandler.evaluateFeatureExpression("addExisting");
		if (selectedVariableType != null && isEnable) {
			return true;
		}
		return false;
	}

}
