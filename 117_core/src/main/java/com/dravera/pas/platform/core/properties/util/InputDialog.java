package com.dravera.pas.platform.core.properties.util;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A dialog that asks the user for one text value, with OK and Cancel. The validator checks the
 * text on every change: while it reports an error, the error shows below the field and OK is
 * disabled. Subclasses choose the text field through {@link #createText(Composite)}.
 */
public class InputDialog extends Dialog {

	private final String title;

	private final String message;

	private String value;

	private final IInputValidator validator;

	private Text text;

	private Text errorMessageText;

	private Button okButton;

	public InputDialog(Shell parentShell, String dialogTitle, String dialogMessage, String initialValue,
			IInputValidator validator) {
		super(parentShell);
		this.title = dialogTitle;
		this.message = dialogMessage;
		this.value = initialValue == null ? "" : initialValue; //$NON-NLS-1$
		this.validator = validator;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (title != null) {
			shell.setText(title);
		}
	}

	@Override
	protected void buttonPressed(int buttonId) {
		value = buttonId == IDialogConstants.OK_ID ? text.getText() : null;
		super.buttonPressed(buttonId);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		text.setFocus();
		text.setText(value);
		text.selectAll();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		if (message != null) {
			Label label = new Label(composite, SWT.WRAP);
			label.setText(message);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			data.widthHint = convertHorizontalDLUsToPixels(IDialogConstants.MINIMUM_MESSAGE_AREA_WIDTH);
			label.setLayoutData(data);
		}
		text = createText(composite);
		text.addModifyListener(e -> validateInput());
		errorMessageText = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
		errorMessageText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		errorMessageText.setBackground(errorMessageText.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		applyDialogFont(composite);
		return composite;
	}

	/**
	 * Creates the field the user types into: one line, the width of the dialog.
	 */
	protected Text createText(Composite composite) {
		Text singleLine = new Text(composite, SWT.SINGLE | SWT.BORDER);
		singleLine.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL));
		return singleLine;
	}

	protected void validateInput() {
		String errorMessage = validator == null ? null : validator.isValid(text.getText());
		errorMessageText.setText(errorMessage == null ? "" : errorMessage); //$NON-NLS-1$
		if (okButton != null && !okButton.isDisposed()) {
			okButton.setEnabled(errorMessage == null);
		}
	}

	/**
	 * The text the user confirmed with OK, or null after Cancel.
	 */
	public String getValue() {
		return value;
	}
}
