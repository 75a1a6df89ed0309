package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.aspect.util.DiagnosticInstanceUtils;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.AddExistingDiagnosticWizard;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.Action;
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
 * from the context menu or when the add existing toolbar button is clicked
 * 
 */
public class AddFromExistingDiagnosticAction extends Action {

	/* Logging */
	private static Logger logger = null;

	/**
	 * The logger is created on first use and reused afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(AddFromExistingDiagnosticAction.class);
		}
		return logger;
	}

	public AddFromExistingDiagnosticAction() {
		super(Messages.getString("addExistingDiagnostic_MENU_LABEL"));
	}

	/**
	 * This is the behaviour that will be executed when the action is selected.
	 * {@inheritDoc}
	 */
	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Using existing diagnostic item");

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
		/* get the pmulti editor */
		PageEditPart pep = PMultiDiagContributionItems.getPMultiEditor();
		if (pep == null) {
			return;
		}
		/* Get the block instance */
		TBlockInstance blockInstance = pep.getTypeOrInstanceReferredTBlock();
		/* Get the page from the editor */
		Page page = (Page) ((Diagram) pep.getModel()).getElement();
		if (blockInstance == null) {
			page.getPageDefinition();
		}
		/* Interface working variable */
		String selectedInterfaceName = null;
		/* see what is selected in pmulti editor */
		@SuppressWarnings("unchecked")
		List<AbstractEditPart> list = PMultiDiagContributionItems.getSelectedEditParts();
		/* If one item is selected and model is node */
		if ((list.size() == 1) && (list.get(0).getModel() instanceof Node)) {
			Object obj = ((Node) list.get(0).getModel()).getElement();
			/* If it is a block interface */
			if (obj instanceof BlockInterface) {
				BlockInterface bi = (BlockInterface) obj;
				/* if it has instances */
				if (bi.getInstances().size() > 0) {
					// An interface with instances is named after its first instance, resolved
					// against the page's cbType.
					selectedInterfaceName = DiagnosticInstanceUtils
							.getInterfaceInstanceName((BlockInterface) ((BlockInterface) obj).getInstances().get(0), page.getCbType());
				} else
				/* if it is inside a ladder block */
				if (bi.eContainer() instanceof AbstractLadderBlock) {
					// An interface without instances inside a ladder block is named "<cbType
					// name>.<interface name>". For example, type "Main" with interface "Start"
					// gives "Main.Start". In any other container the name stays null.
					selectedInterfaceName = page.getCbType().getName() + "." + bi.getName();
				}
			}
		}
		IMInterface im = null;
		AddExistingDiagnosticWizard addExistingDiagWizard = null;
		// On the top page the wizard works on the page definition's type; on any other page it
		// works on the page's cbType.
		if (page.isTopPage()) {
			addExistingDiagWizard = new AddExistingDiagnosticWizard((IMInterface) page.getPageDefinition().getPageDefinitionType(), selectedInterfaceName);
		} else {
			addExistingDiagWizard = new AddExistingDiagnosticWizard(page.getCbType(), selectedInterfaceName);
		}
		WizardDialog dlg = new WizardDialog(Display.getCurrent().getActiveShell(), addExistingDiagWizard);
		// The wizard dialog gets a fixed page size of 200 by 300.
		dlg.setPageSize(200, 300);
		dlg.open();
	}

	/**
	 * @see org.eclipse.jface.action.Action#isEnabled()
	 */
	@Override
	public boolean isEnabled() {
		// Enabled only when the "addExisting" feature is on, the first diagnostic aspect holds at
		// least one item, and the selection is an interface or the editor itself.
		boolean isEnable = false;
		isEnable = FeatureMapHandler.evaluateFeatureExpression("addExisting");
		/* get pmulti editor */
		PageEditPart pep = PMultiDiagContributionItems.getPMultiEditor();
		/* Get page from editor */
		Page page = (Page) ((Diagram) pep.getModel()).getElement();
		/* Get project */
		Project project = page.getProject();
		/* get all diagnostic aspects */
		@SuppressWarnings("unchecked")
		ArrayList<DiagnosticAspectImpl> listOfDiagAspects = project.getAllChildren(DiagnosticAspectImpl.class);
		// Only the first diagnostic aspect of the project is consulted.
		DiagnosticAspect diagAspect = listOfDiagAspects.isEmpty() ? null : listOfDiagAspects.get(0);
		/* if there are no items present disable the action */
		if (!isEnable || diagAspect == null || diagAspect.getDiagnosticItems().size() == 0) {
			return false;
		}
		// The selection check runs only after the feature and item checks pass.
		return PMultiDiagContributionItems.checkSelectedIsInterfaceOrEditor();
	}

}
