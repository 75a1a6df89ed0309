package com.dravera.pas.platform.gui.dialogs;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A message dialog whose message, however long, is shown in a scrolling text beside the icon of
 * its kind (MessageDialog.ERROR, WARNING, ...), with an OK button.
 */
public class PilzScrollImageDialog extends MessageDialog {

	private final String _scrollMessage;

	public PilzScrollImageDialog(Shell parentShell, String title, Image titleImage, String message, int kind) {
		super(parentShell, title, titleImage, null, kind, new String[] { IDialogConstants.OK_LABEL }, 0);
		_scrollMessage = message;
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected Control createCustomArea(Composite parent) {
		Text text = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
		text.setText(_scrollMessage == null ? "" : _scrollMessage); //$NON-NLS-1$
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.widthHint = 450;
		data.heightHint = 200;
		text.setLayoutData(data);
		return text;
	}
}
