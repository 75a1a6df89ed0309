package com.dravera.pas.platform.gui.internal.dialogs;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * A progress dialog whose cancel button can carry a text of its own (setCancelText); by default
 * it reads "Cancel".
 */
public class SetCancelTextProgressMonitorDialog extends ProgressMonitorDialog {

	private String cancelText = IDialogConstants.CANCEL_LABEL;

	public SetCancelTextProgressMonitorDialog(Shell parent) {
		super(parent);
	}

	/**
	 * @param text the label of the cancel button
	 */
	public void setCancelText(String text) {
		cancelText = text;
		if (cancel != null && !cancel.isDisposed()) {
			cancel.setText(text);
		}
	}

	@Override
	protected void createCancelButton(Composite parent) {
		super.createCancelButton(parent);
		cancel.setText(cancelText);
	}
}
