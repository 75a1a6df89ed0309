/*
 * Handles the command that edits basic properties of several devices at once. The device list
 * comes from the selection. A device container as first element means every device of the current
 * project, while a device as first element adds each selected element that is a device. Before the
 * wizard opens, warnAndCloseOpenEditors counts the open hardware configuration editors. For a few,
 * it only warns about unsaved changes; for more, it asks, saves and closes them. The wizard opens
 * only if at least one device was found and that step returned true.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.network.gui.dialog.ChangeDeviceBasicPropsWizard;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class ChangeDevicesBasicPropsHandler extends AbstractHandler implements IHandler
{
	/**
	 * Threshold used by warnAndCloseOpenEditors: up to 5 open hardware editors only get the
	 * unsaved-changes warning, and 6 or more are closed after a yes.
	 */
	private static final int MAX_OPENED_HW_EDITORS = 5;
    private static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(ChangeDevicesBasicPropsHandler.class);
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        TreeSelection selection = null;
        List<Device> devices = new ArrayList<>();
        if(HandlerUtil.getCurrentSelection(event) instanceof TreeSelection)
        {
        	selection = (TreeSelection) HandlerUtil.getCurrentSelection(event);
        	getLogger().log(UserActions.USER_ACTION, "Changing the properties of " + selection);
        	if (selection.getFirstElement() instanceof DeviceContainer)
			{
				// The devices come from the project manager's current project, not from a project
				// derived from the selected container.
				Project project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel();
				devices = DeviceModelUtils.getDevicesFromProject(project);
			}
        	else if(DevicePackage.eINSTANCE.getDevice().isInstance(selection.getFirstElement()))
        	{
        		// The first element decides this branch, and any non-device elements mixed into
        		// the selection are skipped.
        		for (Object element : selection.toList())
        		{
        			if (DevicePackage.eINSTANCE.getDevice().isInstance(element))
        			{
        				devices.add((Device) element);
        			}
        		}
        	}
	        // An empty list, for example from a project with no devices, skips both the editor
	        // prompt and the wizard.
	        if (!devices.isEmpty())
	        {
	        	//Close all the open hardware configuration editors before launching wizard dialog
			if (!warnAndCloseOpenEditors(PASMessages.DefaultDialogHeader_TITLE,
											PASMessages.EditorClose_LongOpertaion,
											devices.size()))
			{
				return null;
			}
	        		launchChangeDeviceVersionWizard(devices);	        		
	        }
        }	
        return null;
    }
    
	private boolean warnAndCloseOpenEditors(String dialogTitle, String dialogMessage,int deviceUnderOperation)
	{
		boolean status = true;
		// With no running workbench there are no editors to check, so the operation may go on.
		if (!PlatformUI.isWorkbenchRunning())
		{
			return status;
		}
		IEditorReference[] editorReferences = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().getEditorReferences();
		// Only editors with the hardware configuration multi-page editor id are counted and
		// closed. All other editors are ignored here.
		List<IEditorReference> deviceEditors = Arrays.stream(editorReferences)
				.filter(e -> e.getId()
						.equals("com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID"))
				.collect(Collectors.toList());

		/*
		 * Check if any hardware editor requires saving and, if so, show the
		 * corresponding message.
		 */
		String dialogMsg = dialogMessage;
		// One dirty hardware editor is enough to switch to the save-and-close message. That
		// message is shown only on the path for more than five editors.
		for(IEditorReference editor : deviceEditors)
		{
			if (editor.isDirty())
			{
				dialogMsg = PASMessages.EditorSaveAndClose_LongOpertaion;
				break;
			}
		}
		
		int editorsOpen = deviceEditors.size();
		// Example: with 5 such editors this branch runs, and with 6 the yes/no question below runs
		// instead.
		if (editorsOpen <= MAX_OPENED_HW_EDITORS)
		{
			/*
			 * With only a few hardware configuration editors open, just warn
			 * about unsaved changes.
			 */
			if (EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE,
					PASMessages.CancelDropDueToUnSavedChangesDialog))
			{
				// Returning true here lets the wizard open while the hardware editors stay open.
				return true;
			}
			status = false;
		}
		else if (editorsOpen > MAX_OPENED_HW_EDITORS)
		{
			int response = -1;

			MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(), 
						dialogTitle, null, dialogMsg,
			          MessageDialog.QUESTION, new String[]{IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL}, 0);
			    response = dialog.open();
			    if (response == 0)
			    {
			    	/*
			    	 * If the user confirms, pending editor changes are saved as part of this call.
			    	 */
			    	if (forUnSavedChangesWarn())
			    	{
			    		/*
			    		 * Close the open hardware configuration editors.
			    		 */
			    		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditors(deviceEditors.toArray(new IEditorReference[deviceEditors.size()]), true);
			    		return status;
			    	}
			    	status =  false;
			    }
			    else
			    {
			    	status= false;
			    }
		}
		    
		return status;

	}


    /**
     * Opens the basic properties wizard for all collected devices over the active shell, with help
     * turned off.
     */
    private void launchChangeDeviceVersionWizard(List<Device> devices)
	{
		ChangeDeviceBasicPropsWizard wizard = new ChangeDeviceBasicPropsWizard(devices);
		Shell activeShell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
		PilzWizardDialog dialog = new PilzWizardDialog(activeShell, wizard);
		dialog.setHelpAvailable(false);
		dialog.create();
		dialog.open();
	}

    /*
     * Prompts to save the dirty editors, if any. Returns false if the
     * operation must not continue.
     */
    private boolean forUnSavedChangesWarn()
	{
		boolean operationCanProceed = true;
		if (!PlatformUI.isWorkbenchRunning())
		{
			return operationCanProceed;
		}
		try
		{

			IRunnableWithProgress op = new IRunnableWithProgress()
			{
				@Override
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
				{
					monitor.beginTask("Saving editors pending changes ...", -1);
					monitor.done();
				}
			};
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell())
			{
				/*
				 * make the progress dialog fully transparent
				 */
				@Override
				protected void configureShell(Shell shell)
				{
					super.configureShell(shell);
					shell.setAlpha(0);
				}
			};
			// Runs the task forked and not cancelable, inside a progress dialog whose shell alpha
			// is 0, so the dialog is not visible.
			dialog.run(true, false, op);
		}
		catch (InvocationTargetException e)
		{
			// An exception from the runnable, or an interruption, is logged and returns false,
			// which stops the editor close in warnAndCloseOpenEditors.
			ExceptionLogger.handledException("uh oh... lets just back out of this - ", e.getTargetException());
			return false;
		}
		catch (InterruptedException e)
		{
			ExceptionLogger.handledException("uh oh... lets just back out of this - ", e);
			return false;
		}
		// If there are still dirty editors left, then make the SaveAll prompt.
		if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0)
		{
			PASSaveAllAction action = PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
			/*
			 * If People press No, then we can't continue here.
			 */
			action.run();
			// The save-all action reports whether the operation may continue. If it may not, the
			// method returns false.
			if (action.isContinueOperation() == false)
			{
				operationCanProceed = false;
			}
		}
		return operationCanProceed;
	}
}
