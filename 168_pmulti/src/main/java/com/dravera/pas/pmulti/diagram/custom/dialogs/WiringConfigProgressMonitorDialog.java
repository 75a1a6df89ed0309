package com.dravera.pas.pmulti.diagram.custom.dialogs;

import com.dravera.pas.platform.gui.dialogs.PilzProgressMonitorDialog;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.swt.widgets.Shell;

/**
 * Progress monitor dialog for wiring configuration operations. When cancel is
 * pressed, the task name is replaced by a cancel message before the operation
 * is cancelled.
 */
public class WiringConfigProgressMonitorDialog extends PilzProgressMonitorDialog {

    public WiringConfigProgressMonitorDialog(final Shell parent) {
        super(parent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void cancelPressed() {
        // The cancel message is set before delegating to the superclass, so it is already shown
        // while the running operation reacts to cancellation.
        getProgressMonitor().setTaskName(PASmultiMessages.FORCE_MONITOR_CANCEL_MESSAGE);
        super.cancelPressed();
    }
}
