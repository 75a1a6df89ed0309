/*
 * Builds the dialog in the three standard hooks: configureShell sets the window text,
 * createDialogArea fills the title area and adds a read-only wrapping body, and
 * createButtonsForButtonBar offers only OK. Help is available only when a help key is given.
 */
package com.dravera.pas.platform.gui.dialogs;

import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A message box with a title area: a title, a one-line message in the title area, the text below
 * it, an OK button, and help on the given help key.
 */
public class TitleAreaMessageBox extends TitleAreaDialog {

	private final String title;
	private final String message;
	private final String text;
	private final String helpKey;

	public TitleAreaMessageBox(Shell parentShell, String title, String message, String text, String helpKey) {
		super(parentShell);
		this.title = title;
		this.message = message;
		this.text = text;
		this.helpKey = helpKey;
		// Help availability is set here, before the button bar exists, because the dialog reads it
		// when it creates its buttons.
		setHelpAvailable(helpKey != null);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(title);
		setMessage(message, IMessageProvider.INFORMATION);
		Text body = new Text(area, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 450;
		data.heightHint = 150;
		body.setLayoutData(data);
		// A null text shows an empty body.
		body.setText(text == null ? "" : text); //$NON-NLS-1$
		if (helpKey != null) {
			// The listener sits on the shell, so a help request anywhere in the dialog opens
			// context-sensitive help for helpKey.
			area.getShell().addHelpListener(e -> LaunchHelpHandler.launchContextSensitiveHelp(helpKey));
		}
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Overriding without calling super drops the default Cancel button; OK is the default
		// button.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

}
