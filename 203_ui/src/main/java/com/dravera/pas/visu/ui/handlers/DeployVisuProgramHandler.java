/*
 * Starts deployment of a visu program for the resource selected in a tree. A warning dialog asks
 * the user to confirm first when the resource already holds a VisuProgram, and any answer but OK
 * ends the command. After that, VisuDeployDialog is opened with the active shell, the resource and
 * the model of its owning project. The project viewer is refreshed only when the dialog ends with
 * OK, which VisuDeployDialog gives only after a successful deploy.
 */
package com.dravera.pas.visu.ui.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;
import com.dravera.pas.visu.ui.resources.Messages;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class DeployVisuProgramHandler extends AbstractHandler implements IHandler{
	
	private static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(DeployVisuProgramHandler.class);
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		getLogger().log(UserActions.USER_ACTION, "Deploying a Visu Program");

		final Object currentSelection = HandlerUtil
				.getCurrentSelection(event);
		if (currentSelection instanceof TreeSelection) {
			final TreeSelection selection = (TreeSelection) currentSelection;
			// Only the first selected element counts, and the metaclass check guards the cast to
			// VisuResource.
			if (VisuEngModelPackage.eINSTANCE.getVisuResource().isInstance(
					selection.getFirstElement())) {
				VisuResource vResource = (VisuResource) selection.getFirstElement();
				VisuProgram vProgram = vResource.getVisuProgram();
				
				// An existing program means the deploy will replace it, so the user must confirm
				// before the dialog appears.
				if( vProgram != null ){
					
					// The button labels are OK then Cancel, and the final 0 makes OK the default
					// button.
					MessageDialog msg = new MessageDialog(
							Display.getCurrent().getActiveShell(),
							Messages.replaceVisuProgramTITLE, null,
							Messages.msgReplaceVisuProgramInformation,
							MessageDialog.WARNING, new String[] {
									IDialogConstants.OK_LABEL,
									IDialogConstants.CANCEL_LABEL }, 0);
					// return unless the OK button is pressed
					if (msg.open() != Window.OK) {
						// Cancel, or closing the warning, ends the command before the deploy
						// dialog is built.
						return null;
					}
				}

				Shell activeShell = PlatformUI.getWorkbench().getDisplay()
						.getActiveShell();
				// The dialog needs the project model so that it can validate the program name
				// against it.
				Project project = PlatformLogicPlugin.getProjectManager()
						.getPasProject(vResource).getModel();
				VisuDeployDialog dialog = new VisuDeployDialog(activeShell,
						vResource, project);
				dialog.open();
				// The return code is read once open returns, so a cancelled or failed deploy skips
				// the refresh.
				if (dialog.getReturnCode() == Window.OK) {
					ProjectViewManager.getCommonViewer().refresh();
				}
				
				
			}
		}

		return null;
	}

}
