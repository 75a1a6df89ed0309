/*
 * A modal confirmation dialog that shows a title, a question icon and a message, always with a
 * Cancel button and optionally with Yes and instance tree buttons. The constructor only stores
 * these values; JFace reads them later, when the dialog opens, in configureShell, createDialogArea
 * and createButtonsForButtonBar. Each button's listener calls the overridden setReturnCode, which
 * records the button's ID and closes the dialog. After open returns, the caller reads OK_ID for
 * Yes, CANCEL_ID for Cancel or YES_ID for the instance tree button.
 */
package com.dravera.pas.iec1131.gui.validation;

import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.platform.interaspect.services.internal.Messages;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class MessageBoxDelete extends TrayDialog {

	private String _title;
	private String _message;
	/**
	 * Holds the dialog area once createDialogArea has run; it stays null before that.
	 */
	private Composite _composite = null;
	/**
	 * Read only in createButtonsForButtonBar, where it decides whether the Yes button is added.
	 */
	private boolean _showYesButton = false;
	private boolean _showInstanceTreeButton = false;

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 * @param title
	 * @param message
	 * @param showYesButton
	 * @param showInstanceTreeButton
	 */
	public MessageBoxDelete(Shell parentShell, String title, String message,
			boolean showYesButton, boolean showInstanceTreeButton) {
		super(parentShell);

		_title = title;
		_message = message;
		_showYesButton = showYesButton;
		_showInstanceTreeButton = showInstanceTreeButton;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// Sets the window title from the stored title, which the parent's configureShell does not
		// do.
		newShell.setText(_title);

		// Set image
		newShell.setImage(newShell.getDisplay().getSystemImage(SWT.ICON_QUESTION));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {

		// The cast relies on Dialog's default dialog area being a Composite.
		_composite = (Composite) super.createDialogArea(parent);

		// Draw message
		Label titleBarSeparator = new Label(_composite, SWT.H_SCROLL);
		// The label shows the message text and is the only content added to the dialog area.
		titleBarSeparator.setText(_message);

		// Layouting
		_composite.pack();
		return _composite;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {		
		// 1. YES button
		if (_showYesButton) {
			// The Yes button uses OK_ID and is not the default button, so Enter does not choose
			// it.
			createButton(parent, IDialogConstants.OK_ID,
					Messages.SaveResourceDialog_BUTTON_Yes, false);
			getButton(IDialogConstants.OK_ID).addSelectionListener(
					new SelectionListener() {
						public void widgetDefaultSelected(SelectionEvent e) {
						}

						public void widgetSelected(SelectionEvent e) {
							setReturnCode(IDialogConstants.OK_ID);
						}
					});
		}

		// 2. Cancel button
		createButton(parent, IDialogConstants.CANCEL_ID,
				Messages.SaveResourceDialog_BUTTON_Cancel, false);
		getButton(IDialogConstants.CANCEL_ID).addSelectionListener(
				new SelectionListener() {
					public void widgetDefaultSelected(SelectionEvent e) {
					}

					public void widgetSelected(SelectionEvent e) {
						setReturnCode(IDialogConstants.CANCEL_ID);
					}
				});

		// 3. Instance tree button
		if (_showInstanceTreeButton) {
			// The instance tree button is the default button (last argument true). Its label comes
			// from the plug-in's resource string with every '&' removed, so no mnemonic underline
			// is shown.
			createButton(
					parent,
					IDialogConstants.YES_ID,
					Platform.getResourceString(Activator.getDefault().getBundle(),
								"%SubMenu.OpenInstanceTree").replace("&", ""), //$NON-NLS-1$
					true); //$NON-NLS-1$
			getButton(IDialogConstants.YES_ID).addSelectionListener(
					new SelectionListener() {
						public void widgetDefaultSelected(SelectionEvent e) {
						}

						public void widgetSelected(SelectionEvent e) {
							setReturnCode(IDialogConstants.YES_ID);
						}
					});
		}
	}
	

	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#setReturnCode(int)
	 */
	protected void setReturnCode(int code) {
		// Recording the code and then closing means that any button click ends the dialog with
		// that button's ID.
		super.setReturnCode(code);
		super.close();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#getReturnCode()
	 */
	public int getReturnCode() {
		return super.getReturnCode();
	}
}
