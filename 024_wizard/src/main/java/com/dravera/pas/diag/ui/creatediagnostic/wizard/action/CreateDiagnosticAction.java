package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.creatediagnostic.wizard.CreateDiagnosticWizard;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.pages.BasicDetailsPage;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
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

/**
 * 
 * This class will be called when the create diagnostic item is clicked
 * from the context menu or when the create diagnostic toolbar button is clicked
 * 
 */
public class CreateDiagnosticAction extends Action implements IEditorActionDelegate {

	/* Logging */
	private static Logger logger = null;

	/**
	 * The logger is created on first use and reused afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CreateDiagnosticAction.class);
		}
		return logger;
	}

	public CreateDiagnosticAction() {
		super(Messages.getString("addNewDiagnostic_MENU_LABEL"));
	}

	/**
	 * This is the behaviour that will be executed when the action is selected.
	 * {@inheritDoc}
	 */
	public void run() {
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		// A new diagnostic can only be created in a saved editor. This dialog is of type
		// INFORMATION, has no custom image, and is parented to the display's active shell.
		if (editor.isDirty()) {
			MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(), Messages.getString("addNewDiagnostic_MENU_LABEL"), // dialog box title
					null, // dialog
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
		/* get the pmulti editor */
		PageEditPart pep = PMultiDiagContributionItems.getPMultiEditor();
		if (pep == null) {
			return;
		}
		/* Get the page from the editor */
		Page page = (Page) ((Diagram) pep.getModel()).getElement();

		/* Interface working variable */
		IMAbstractVariable obj = null;
		/* see what is selected in pmulti editor */
		@SuppressWarnings("unchecked")
		List<AbstractEditPart> list = PMultiDiagContributionItems.getSelectedEditParts();
		/* If one item is selected and model is node */
		if ((list.size() == 1) && (list.get(0).getModel() instanceof Node)) {
			// A variable is preselected only when exactly one diagram node is selected. Otherwise
			// obj stays null.
			Object objSelected = ((Node) list.get(0).getModel()).getElement();

			getLogger().log(UserActions.USER_ACTION, "Creating new basic diagnostic Item on " + objSelected);
			/* If it is a block interface */
			if (objSelected instanceof BlockInterface) {
				BlockInterface bi = (BlockInterface) objSelected;
				/* if it has instances */
				if (bi.getInstances().size() > 0) {
					// With instances, the first instance becomes the preselected variable.
					obj = (IMAbstractVariable) ((BlockInterface) objSelected).getInstances().get(0);
				} else
				/* if it is inside a ladder block */
				if (bi.eContainer() instanceof AbstractLadderBlock) {
					// Without instances, the interface itself is used as the variable, both inside
					// a ladder block and inside an Fb block. Any other container leaves obj null.
					obj = (IMAbstractVariable) bi;
				}
				/* If it is in Fb block */
				else if (bi.eContainer() instanceof AbstractBlock) {
					obj = (IMAbstractVariable) bi;
				} 
			}
		}
		IMInterface im = null;
		/*
		 * Depending on whether we are at top level or not call the constructor
		 */
		CreateDiagnosticWizard createDiagWizard = null;
		// On the top page the wizard works on the page definition's type; on any other page it
		// works on the page's cbType.
		if (page.isTopPage()) {
			createDiagWizard = new CreateDiagnosticWizard(new BasicDetailsPage((IMInterface) page.getPageDefinition().getPageDefinitionType(), obj));
		} else {
			createDiagWizard = new CreateDiagnosticWizard(new BasicDetailsPage(page.getCbType(), obj));
		}
		WizardDialog dlg = new WizardDialog(Display.getCurrent().getActiveShell(), createDiagWizard);
		// Unlike the add-existing wizard, no page size is set here.
		dlg.open();
	}

	/**
	 * @see org.eclipse.jface.action.Action#isEnabled()
	 */
	@Override
	public boolean isEnabled() {
		// Enabled only when the "addNew" feature is on and the selection is an interface or the
		// editor.
		boolean isEnable = FeatureMapHandler.evaluateFeatureExpression("addNew");
		if (isEnable && PMultiDiagContributionItems.checkSelectedIsInterfaceOrEditor()) {
			return true;
		}
		return false;
	}

	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
	}

	public void run(IAction action) {
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

}
