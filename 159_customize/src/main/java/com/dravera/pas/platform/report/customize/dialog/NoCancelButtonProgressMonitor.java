package com.dravera.pas.platform.report.customize.dialog;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * The no cancel button progress monitor shows a modal progress dialog without a cancel button.
 */
public class NoCancelButtonProgressMonitor extends ProgressMonitorDialog {

    public NoCancelButtonProgressMonitor(Shell parent) {
        super(parent);

    }

    /**
     * Left empty so the dialog never creates a cancel button and the user cannot abort the running
     * task.
     */
    @Override
    public void createCancelButton(Composite parent) {
        // Show no cancel button.
    }

}
