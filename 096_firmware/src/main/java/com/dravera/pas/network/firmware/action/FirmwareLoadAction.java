/*
 * Lets the user pick a firmware zip for the selected device and runs the load in the background
 * behind a progress dialog that has no cancel button. run() creates a one-count latch and passes
 * this object, as the IFirmwareLoad callback, to LoadFirmwareProcess. That runnable starts
 * FirmwareManager.loadFirmware on its own thread and waits on the latch for up to 30 seconds. Each
 * callback counts the latch down before showing its dialog, so the loader's first message ends the
 * progress wait. Callbacks use syncExec to reach the UI thread, and the two question callbacks
 * return the user's answer through _userContinue.
 */
package com.dravera.pas.network.firmware.action;

import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.network.firmware.FirmwareManager;
import com.dravera.pas.network.firmware.FirmwareMessage;
import com.dravera.pas.network.firmware.IFirmwareLoad;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.PlatformUI;

/**
 * <br>
 * This class is responsible to handle the Load Action for the Specific Device
 * Entry.
 * 
 * 
 */
public class FirmwareLoadAction implements IActionDelegate, IFirmwareLoad {
    /*
     * Variables
     */
    /** The current device. */
    private NetworkOnlineDeviceEntry _currDevice;
    /** The firmware loaded. */
    private CountDownLatch _firmwareLoaded;
    /** The user continue. */
    private int _userContinue = SWT.NO;

    /**
     * The action has been activated. The argument of the method represents the
     * 'real' action sitting in the workbench UI.
     * 
     * @param action
     *            the action
     * @see IActionDelegate#run
     */
    @Override
    public void run(IAction action) {
        // Open a File Dialog to choose flash file.
        FileDialog fileChooser = new FileDialog(PlatformUI.getWorkbench()
                .getDisplay().getActiveShell());
        fileChooser.setText(PluginTexts.FirmwareUpdateManager_Load_Dialog_TITLE);
        String[] filterExtensions = { "*.zip" };
        fileChooser.setFilterExtensions(filterExtensions);
        // open() blocks until the dialog closes and returns null when the user cancels, which the
        // check below treats as nothing to do.
        String filePath = fileChooser.open();
        Activator.getDefault().getLogger()
                .info("Firmware zip file - " + filePath);
        if (filePath != null && !filePath.isEmpty()) {
            // A new latch for each run; the callbacks count down this field, so a load must start
            // through run() before any callback arrives.
            _firmwareLoaded = new CountDownLatch(1);
            ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(
                    Display.getDefault().getActiveShell()) {
                // An empty body means no cancel button is created, which matches the
                // non-cancelable run below.
                @Override
                public void createCancelButton(Composite parent) {
                    // No cancel button
                }
            };

            // With open-on-run set, run() opens the dialog itself before starting the runnable.
            progressDialog.setOpenOnRun(true);
            try {
                // fork=true runs LoadFirmwareProcess off the UI thread while the dialog keeps
                // processing UI events, so the callbacks' syncExec calls can be served;
                // cancelable=false leaves no way to stop the wait.
                progressDialog.run(true, false,
                        new LoadFirmwareProcess(this, filePath));

            } catch (InvocationTargetException e) {
                // Failures in the runnable or an interrupted run are only logged; no dialog is
                // shown to the user here.
                ExceptionLogger.logException(e);
                PlatformCorePlugin.getLogger(FirmwareLoadAction.class).error(
                        e.getMessage(), e);
            } catch (InterruptedException e) {
                ExceptionLogger.logException(e);
                PlatformCorePlugin.getLogger(FirmwareLoadAction.class).error(
                        e.getMessage(), e);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action
     * .IAction, org.eclipse.jface.viewers.ISelection)
     */
    @Override
    public void selectionChanged(IAction action, ISelection selection) {
        // The selection is assumed to be a StructuredSelection whose first element is a
        // NetworkOnlineDeviceEntry.
        StructuredSelection structuredSel = (StructuredSelection) (Object) selection;
        _currDevice = (NetworkOnlineDeviceEntry) structuredSel.getFirstElement();
        // With an empty selection the action keeps whatever enabled state it had before.
        if (_currDevice == null) {
            return;
        }

        // An empty order number or 0 disables the action; any other must parse as a decimal
        // int.
        if (_currDevice.isCommunicationAllowed()
                && !_currDevice.getDeviceOrderNumber().isEmpty()
                && Integer.parseInt(_currDevice.getDeviceOrderNumber()) != 0) {
            // For example an order number of "007" parses to 7 and enables the action, provided
            // communication is allowed.
            action.setEnabled(true);
        } else {
            action.setEnabled(false);
        }
    }

    @Override
    public void displayMessage(final FirmwareMessage firmwareMessage) {
        // Counting down before the dialog ends the progress wait, so the progress dialog can close
        // while this message is still open; later count downs on a spent latch do nothing.
        _firmwareLoaded.countDown();
        // syncExec blocks the calling loader thread until the user closes the message box.
        Display.getDefault().syncExec(new Runnable() {

            @Override
            public void run() {
                displaySWTMessage(firmwareMessage);

            }
        });

    }

    /**
     * Chooses the title from the state: INFO, WARN and ERROR each open a box with the message
     * text, and any other state shows nothing.
     */
    private void displaySWTMessage(FirmwareMessage firmwareMessage) {
        try {
            FirmwareMessage.State state = firmwareMessage.getState();
            switch (state) {
            case INFO:
                MessageBox messageBox = new MessageBox(PlatformUI
                        .getWorkbench().getDisplay().getActiveShell());
                messageBox
                        .setText(PluginTexts.FirmwareUpdateManager_Info_Dialog_TITLE);
                messageBox.setMessage(firmwareMessage.getMessage());
                messageBox.open();
                break;
            case WARN:
                messageBox = new MessageBox(PlatformUI.getWorkbench()
                        .getDisplay().getActiveShell());
                messageBox
                        .setText(PluginTexts.FirmwareUpdateManager_Warning_Dialog_TITLE);
                messageBox.setMessage(firmwareMessage.getMessage());
                messageBox.open();
                break;
            case ERROR:
                messageBox = new MessageBox(PlatformUI.getWorkbench()
                        .getDisplay().getActiveShell());
                messageBox
                        .setText(PluginTexts.FirmwareUpdateManager_Error_Dialog_TITLE);
                messageBox.setMessage(firmwareMessage.getMessage());
                messageBox.open();
                break;
            default:
                // Not implemented for ALL
                break;
            }
        } catch (Exception ex) {
            // Any exception while building or showing the box is logged and not rethrown.
            ExceptionLogger.logException(ex);
        }
    }

    @Override
    public boolean questionWarning(final FirmwareMessage firmwareMessage) {
        // Same latch release as displayMessage, so a question can also be what ends the progress
        // wait.
        _firmwareLoaded.countDown();
        // syncExec returns only after the runnable has run, so _userContinue already holds this
        // answer when it is compared below.
        Display.getDefault().syncExec(new Runnable() {

            @Override
            public void run() {
                _userContinue = displayMessageYesNoWarning(firmwareMessage
                        .getMessage());
            }
        });
        // 64 means YES SWT.YES;
        if (_userContinue == SWT.YES) {
            return true;
        }
        // Any result other than SWT.YES is treated as no.
        return false;
    }

    /**
     * Warning-icon Yes/No box using the info title; returns the button id that open() reports.
     */
    private int displayMessageYesNoWarning(String message) {
        MessageBox messageBox = new MessageBox(PlatformUI.getWorkbench()
                .getDisplay().getActiveShell(), SWT.ICON_WARNING | SWT.YES
                | SWT.NO);
        messageBox.setText(PluginTexts.FirmwareUpdateManager_Info_Dialog_TITLE);
        messageBox.setMessage(message);
        return messageBox.open();
    }

    @Override
    public boolean questionInformation(final FirmwareMessage firmwareMessage) {
        // Works like questionWarning, except that the box shows a question icon.
        _firmwareLoaded.countDown();
        Display.getDefault().syncExec(new Runnable() {

            @Override
            public void run() {
                _userContinue = displayMessageYesNoInfo(firmwareMessage
                        .getMessage());
            }
        });

        // 64 means YES SWT.YES;
        if (_userContinue == SWT.YES) {

            return true;
        }

        return false;
    }

    private int displayMessageYesNoInfo(String message) {
        MessageBox messageBox = new MessageBox(PlatformUI.getWorkbench()
                .getDisplay().getActiveShell(), SWT.ICON_QUESTION | SWT.YES
                | SWT.NO);
        messageBox.setText(PluginTexts.FirmwareUpdateManager_Info_Dialog_TITLE);
        messageBox.setMessage(message);
        return messageBox.open();
    }

    /**
     * The Class LoadFirmwareProcess.
     * 
     * 
     */
    private class LoadFirmwareProcess implements IRunnableWithProgress {

        /** The firmware load. */
        private IFirmwareLoad _firmwareLoad;

        /** The file path. */
        private String _filePath;

        /**
         * Instantiates a new load firmware process.
         * 
         * @param firmwareLoad
         *            the firmware load
         * @param filePath
         *            the file path
         */
        public LoadFirmwareProcess(IFirmwareLoad firmwareLoad, String filePath) {
            // The callback is the FirmwareLoadAction that started the run; the path is the zip
            // chosen in its file dialog.
            _firmwareLoad = firmwareLoad;
            _filePath = filePath;
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse
         * .core.runtime.IProgressMonitor)
         */
        @Override
        public void run(IProgressMonitor monitor) {
            // The load runs on its own thread so this runnable can wait on the latch rather than
            // inside loadFirmware.
            Thread loadFirmwareThread = new Thread() {
                @Override
                public void run() {
                    FirmwareManager.getInstance().loadFirmware(_firmwareLoad,
                            _filePath);
                }
            };
            loadFirmwareThread.start();
            try {
                // A total of -1 gives an indeterminate progress bar until done() is called.
                monitor.beginTask(
                        PluginTexts.LoadingFirmwareProgress_Message, -1);
                // Waits until a callback counts down or 30 seconds pass; the result is ignored, so
                // a timeout closes the progress dialog while the load thread keeps running.
                _firmwareLoaded.await(30, TimeUnit.SECONDS);
                monitor.done();
            } catch (Exception ex) {
                // An interrupted wait is logged and swallowed, and the runnable then returns
                // normally.
                ExceptionLogger.logException(ex);
                PlatformCorePlugin.getLogger(FirmwareLoadAction.class).error(
                        ex.getMessage(), ex);
            }

        }

    }

}
