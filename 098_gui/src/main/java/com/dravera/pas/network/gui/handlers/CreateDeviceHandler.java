/*
 * Handles the command that creates a new device. When the first element of a tree selection is an
 * EMF object, the project containing it is looked up and the new-device wizard is opened for that
 * project. Any other selection only writes the user-action log entry and returns null.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.network.gui.dialog.NewDeviceWizard;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class CreateDeviceHandler extends AbstractHandler implements IHandler
{
	private static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(CreateDeviceHandler.class);
	}
	
	@Override
    public Object execute(ExecutionEvent event) throws ExecutionException
	{	
		getLogger().log(UserActions.USER_ACTION, "Creating a new Device");

		if(HandlerUtil.getCurrentSelection(event) instanceof TreeSelection)
		{
	        IPasProject pasProject;
	        TreeSelection selection = (TreeSelection) HandlerUtil.getCurrentSelection(event);
	        if (selection.getFirstElement() instanceof EObject)
	        {
	    		getLogger().trace("Launch new device widget - start");
	        	EObject eObject = (EObject) selection.getFirstElement();
	        	// The project is taken from the selected element, so the device is created in the
	        	// project the user clicked in.
	        	pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(eObject);
	    		createNewDevice(pasProject);
	    		getLogger().trace("Launch new device widget - finish");
	        }
		}	
		return null;
	}
	
	private void createNewDevice(IPasProject pasProject)
	{
		// A new wizard is built on each run, so it starts with fresh pages and reloads its device
		// list.
		NewDeviceWizard newDevice = new NewDeviceWizard(pasProject);
		Shell activeShell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
		PilzWizardDialog dialog = new PilzWizardDialog(activeShell, newDevice);
		// The help button is turned off before create and open build and show the dialog over the
		// active shell.
		dialog.setHelpAvailable(false);
		dialog.create();
		dialog.open();
	}
}
