package com.dravera.pas.platform.gui.internal.dialogs;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * A progress dialog without a cancel button, for tasks that must run to their end.
 */
public class NoCancelButtonProgressMonitor extends ProgressMonitorDialog {

	public NoCancelButtonProgressMonitor(Shell parent) {
		super(parent);
	}

	@Override
	protected void createCancelButton(Composite parent) {
		// no cancel button
	}

	@Override
	protected void setOperationCancelButtonEnabled(boolean b) {
		// there is no cancel button to enable
	}
}
