package com.dravera.pas.device.gui.dialog;

import com.dravera.pas.device.gui.actions.device.RenameDeviceHelper;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.util.MarkerManagerUtil;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Handler for the rename device command.
 */
public class DeviceRenameHandler extends AbstractHandler {

    /**
     * Get the technical logger for this class.
     * 
     * @return Logger
     */
    public static Logger getLogger() {

        return PlatformCorePlugin.getLogger(DeviceRenameHandler.class);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.
     * ExecutionEvent)
     */
    @Override
    public Object execute(final ExecutionEvent event) throws ExecutionException {

        // Assumes the common viewer's selection is always a StructuredSelection.
        final StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer()
                .getSelection();

        // A non-device first element, or an empty selection where getFirstElement() is null, fails
        // this assertion before the cast is reached.
        Assert.isTrue(selection.getFirstElement() instanceof Device);
        final Device deviceToRename = (Device) selection.getFirstElement();

        renameDeviceUI(deviceToRename);

        // The device is returned whether or not the rename was carried out.
        return deviceToRename;
    }

    /**
     * Check if the rename dialog can be opened.
     * 
     * If all requirements are given, opens and handles the rename user
     * interface.
     * 
     * @param deviceToRename
     *            The selected device
     */
    private void renameDeviceUI(final Device deviceToRename) {

        // Renaming is refused while any editor has unsaved changes. The user gets an error dialog
        // and nothing is changed.
        if (hasDirtyEditorOpen()) {
            getLogger().trace(Messages.RenameDeviceDialog_LABEL_UnableToRename);
            MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.RenameErrorDialog_TITLE,
                    Messages.RenameDeviceDialog_LABEL_UnableToRename);
        } else {
            final Shell activeShell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
            final RenameDeviceHelper renameDevice = new RenameDeviceHelper();
            renameDevice.openRenameDialog(activeShell, deviceToRename,
                    PlatformLogicPlugin.getProjectManager().getPasProject(deviceToRename).getModel(), false);

            // If the dialog was cancelled or not handled, markers and views are left untouched.
            if (!renameDevice.isHandled()) {
                return;
            }

            refreshPlatformGUI(deviceToRename);
        }

    }

    /**
     * Refresh the platform view after the device rename.
     * 
     * Updates all messages, refreshes the project view and selects the renamed
     * device.
     * 
     * @param deviceToRename
     *            The device to select and refresh
     */
    private void refreshPlatformGUI(final Device deviceToRename) {

        // Force the selection:
        // first deselect all
        // then select the renamed device

        // update the markers
        MarkerManagerUtil.updateMarkers(deviceToRename);

        // update the error view
        PlatformProblemView.getReferenceToProblemsView().refreshViewer();

        // Deselect everything
        StructuredSelection nullSelection = new StructuredSelection();
        StructuredSelection initialSelection = null;

        // Add all things you want selected at the end
        initialSelection = new StructuredSelection(deviceToRename);

        // Clearing the selection first makes the second call a real change. Selection listeners
        // then fire even when the device was already selected, and the device is revealed in the
        // tree.
        ProjectViewManager.getCommonViewer().setSelection(nullSelection, true);
        ProjectViewManager.getCommonViewer().setSelection(initialSelection, true);

        // Force the viewer to have focus
        ProjectViewManager.getCommonViewer().getTree().setFocus();

        // Refreshed last so the labels show the new name.
        ProjectViewManager.getCommonViewer().refresh();
    }

    /**
     * Check the open editors.
     * 
     * Returns true as long as dirty editors are open which currently are unable
     * to support the rename functionality.
     * 
     * @return If dirty editors are currently open for renaming
     */
    private boolean hasDirtyEditorOpen() {

        // No active window or page counts as no dirty editors.
        if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null
                && PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null
                && PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0) {
            return true;
        } else {
            return false;
        }
    }

}
