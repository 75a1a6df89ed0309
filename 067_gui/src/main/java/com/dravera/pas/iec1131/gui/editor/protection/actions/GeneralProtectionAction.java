/*
 * Drives read protection, write protection or certification of a single POU from the GUI.
 * performAction first saves dirty editors, then builds the controller matching the requested
 * ProtectionStatus and asks it whether protection may continue. A blocking result is shown to the
 * user in a delete-style dialog or a plain message box. There the user may cancel, open the
 * project's instance tree or, for some read-protection cases, go on anyway. When nothing blocks,
 * CreateProtectionWizard runs, and if the POU ends up protected, the property sheets, editors and
 * project view of all dependent POUs are refreshed.
 */
package com.dravera.pas.iec1131.gui.editor.protection.actions;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.PropertySheetRefresh;
import com.dravera.pas.iec1131.gui.editor.protection.wizards.CreateProtectionWizard;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeOrganiser;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.gui.validation.MessageBoxDelete;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.protection.ACommonProtectionController;
import com.dravera.pas.iec1131.logic.protection.CertifyProtectionController;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResult;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResultType;
import com.dravera.pas.iec1131.logic.protection.ProtectionContext1131;
import com.dravera.pas.iec1131.logic.protection.ReadProtectionController;
import com.dravera.pas.iec1131.logic.protection.WriteProtectionController;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;

import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

public class GeneralProtectionAction
{
		/**
		 * Created on first use by getLogger; read it through that method rather than directly.
		 */
		private static Logger logger = null;
		
		public static Logger getLogger()
		{
			if (logger == null) {
				logger = PlatformCorePlugin.getLogger(GeneralProtectionAction.class);
			}
			return logger;
		}
	
	
	/**
	 * Two dialog button labels, Yes then Cancel, taken from the shared messages.
	 */
	public static final String[] PROTECTION_BUTTONS = new String[] { Messages.SaveResourceDialog_BUTTON_Yes, Messages.ResourceDeleteDialog_BUTTON_Cancel };
	/**
	 * perform Action Read Protect, Write Protect or Certify
	 * @param program
	 * @param protectionStatus
	 */
	public boolean performAction(Program program,ProtectionStatus protectionStatus)
	{
	
		// Save all dirty editors before a POU is write/read protected/certified
	
		if(!EditorLinkUtil.saveAllDirtyEditors())
		{
			// Stops without protecting anything when saving the dirty editors does not succeed.
			return false;
		}
		
		//PROTECT/CERTIFY
		Project project = program.getProject();
		ACommonProtectionController protectionController= null;
		// Each case wraps the single program in a new set; READ and WRITE also get a fresh
		// ProtectionContext1131, while READ_CERTIFY does not.
		switch (protectionStatus)
		{
			case READ:
				protectionController = new ReadProtectionController(new HashSet<Program>(Collections.singletonList(program)), project,protectionStatus,
						new ProtectionContext1131());
				break;
			case WRITE:
				protectionController = new WriteProtectionController(new HashSet<Program>(Collections.singletonList(program)), project,protectionStatus,
						new ProtectionContext1131());
				break;
			case READ_CERTIFY:
				protectionController = new CertifyProtectionController(new HashSet<Program>(Collections.singletonList(program)), project,protectionStatus);

				break;
			case NONE:
				break;
			default:
				break;
		}
		POUProtectionRulesResult canProtectionContinue = protectionController.canProtectionContinue();
		// Only for READ: when another tree references the POU or external read rules fail, the
		// user is asked first. For example, choosing Yes clears the result to null, so the next
		// check is skipped and the wizard opens; Cancel or Show Instance Tree ends the action.
		if(canProtectionContinue != null && protectionStatus==ProtectionStatus.READ && (canProtectionContinue.getType() == POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_READ_PROT ||canProtectionContinue.getType() ==POUProtectionRulesResultType.EXTERNAL_RULES_FAIL_READ)){

			//Show warning message like Delete POU
			String displayErrorString = protectionController.getDisplayErrorString(canProtectionContinue);
			PromptResponse pouNotIndependentPrompt = pouNotIndependentPrompt(protectionStatus, project, displayErrorString);
			// A null response, which comes from a dialog return code other than 0, 1 or 2, leaves
			// the result set, so the general check below handles it.
			if(pouNotIndependentPrompt != null){
				switch (pouNotIndependentPrompt) {
				case YES:
					canProtectionContinue = null;//To continue for read protection
					break;
				case CANCEL:
					return false;
				case SHOW_INSTANCE_TREE:
					return false;
				}
			}
		}
		// Any result other than NO_ERROR blocks protection; a null result or NO_ERROR falls
		// through to the wizard.
		if(canProtectionContinue != null && canProtectionContinue.getType() !=POUProtectionRulesResultType.NO_ERROR){

			String displayErrorString = protectionController.getDisplayErrorString(canProtectionContinue);

			//Show warning message like Delete POU
			if((canProtectionContinue.getType()==POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_POU || canProtectionContinue.getType()==POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_DDT || canProtectionContinue.getType()==POUProtectionRulesResultType.EXTERNAL_RULES_FAIL)
					&& ! displayErrorString.isEmpty())
			{
				// Reference conflicts and external rule failures get the delete-style dialog
				// without a Yes button; return code 1 cancels, and 2 opens the instance tree, both
				// ending the action.
				MessageBoxDelete mbd = getMessageDialog(displayErrorString,false);
				if (mbd != null)
				{
					mbd.open();
					int response = mbd.getReturnCode();
					if (response == 1)
					{
						return false;
					}
					if (response == 2)
					{
						//Show instance Tree
						showInstanceTree(project);
						return false;
					}
				}
			}
			else
			{
				// Other blocking results show a simple OK message, and only when the controller
				// produced a non-empty text.
				if (!displayErrorString.isEmpty())
				{
					GUIUtilities.showMessageDialog(Display.getCurrent().getActiveShell(),
								displayErrorString, 1,
								new String[] { ResourceMessages.COMMON_MESSAGE_BUTTON_OK });
				}
			}
		}
		else
		{
			//Proceed to Create Wizard
			LinkedHashSet<Program> allDependent1131POUs = protectionController.getAllDependent1131POUs();
			// The wizard receives the controller and the set of dependent POUs that the controller
			// computed.
			CreateProtectionWizard wizard = new CreateProtectionWizard(protectionController, program,allDependent1131POUs, protectionStatus);
			WizardDialog dlg = new WizardDialog(Display.getCurrent().getActiveShell(),
					wizard);
			// The wizard dialog blocks until the user closes it, so the status read below reflects
			// what the wizard did.
			dlg.open();
			//update Editor
			ProtectionStatus newlyCreatedProtectionStatus = program.getPouProtectionProperty().getProtectionStatus();
			// The status is read back from the model after the wizard closes; only READ,
			// READ_CERTIFY or WRITE trigger the refresh of the dependent POUs.
			if(newlyCreatedProtectionStatus.equals(ProtectionStatus.READ)  ||newlyCreatedProtectionStatus.equals(ProtectionStatus.READ_CERTIFY)||newlyCreatedProtectionStatus.equals(ProtectionStatus.WRITE) )
			{
				updateEditorInformation(allDependent1131POUs);
			}

		}
		return false;
	}

	/**
	 * Shows the delete-style dialog with Yes enabled and maps its return code: 0 to YES, 1 to
	 * CANCEL, and 2 to SHOW_INSTANCE_TREE after opening the tree. Any other code yields null, and
	 * protectionStatus is not read.
	 */
	public PromptResponse pouNotIndependentPrompt(
			ProtectionStatus protectionStatus, Project project, String displayErrorString) {
		PromptResponse response = null;
		
		MessageBoxDelete mbd = getMessageDialog(displayErrorString,true);
		if (mbd != null)
		{
			mbd.open();
			int code = mbd.getReturnCode();
			switch (code){
			
			case 1: return PromptResponse.CANCEL;
			case 2:
				//Show instance Tree
				showInstanceTree(project); return PromptResponse.SHOW_INSTANCE_TREE;
			case 0: return PromptResponse.YES;
			}
		}

		
		return response;
	}
	/**
	 * @param project
	 */
	private void showInstanceTree(Project project) {
		// Builds a fresh instance tree for the whole project and opens it in the shared instance
		// tree view, titled with the project name.
		InstanceTreeController itController = InstanceTreeController.getInstance();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		itController.setTreeTitle(ResourceMessages.InstanceTree_AllInstancesInProject_LABEL, pasProject.getName());
		InstanceTreeOrganiser org = new InstanceTreeOrganiser();
		IPlatformInstanceTreeNode root = org.getInstanceTree(pasProject);
		itController.openInstanceTree(root, org, pasProject);		
	}

	/**
	 * @param allTreePOUs
	 */
	private void updateEditorInformation(HashSet<Program> allTreePOUs) {
		// For each POU, refreshes its property sheet and, when an editor for it is already created
		// (getEditor(false) does not restore one), asks for its title image; the project view is
		// refreshed once after the loop.
		for (Program pou : allTreePOUs) {
			PropertySheetRefresh.refreshPropsView(pou);
			IEditorReference reference = EditorController.getCurrentEditorRef(pou);
			if (reference != null)
			{
				IEditorPart editor = reference.getEditor(false);
				if (editor != null)
				{
					editor.getTitleImage();
				}
			}
		}
		ProjectViewManager.getCommonViewer().refresh();
	}
	

	/**
	 * The Dialog with Yes/NO
	 * 
	 * @param displayString
	 *            the message to be shown in the dialog
	 * @param isYesEnabled
	 *            whether the Yes button is shown
	 * @return the Dialog
	 */
	private MessageBoxDelete getMessageDialog(String displayString,boolean isYesEnabled)
	{
		// isYesEnabled controls the Yes button; the dialog uses the delete confirmation title and
		// the current display's active shell, so it must be built on the UI thread.
		MessageBoxDelete mbd = new MessageBoxDelete(Display.getCurrent()
				.getActiveShell(), PASMessages.DeleteConfirmDialog_TITLE,
				displayString, isYesEnabled,true);
		return mbd;
	}
	/**
	 * Outcome of the read-protection prompt; SHOW_INSTANCE_TREE means the tree has already been
	 * opened.
	 */
	public static enum PromptResponse
	{
		YES,
		CANCEL,
		SHOW_INSTANCE_TREE
	}	
}
