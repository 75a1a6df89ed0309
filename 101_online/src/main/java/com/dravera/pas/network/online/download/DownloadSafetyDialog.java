/*
 * Abstract modal warning dialog whose title and message come from a subclass; the constructor
 * opens it, so construction returns only after the user closes it. The confirm button stays
 * disabled until the agreement checkbox is ticked, and the suppress checkbox is usable only while
 * agreement is ticked. On confirm, it marks the warning as accepted in the workbench preference
 * store. If suppression was chosen, it also writes a suppress flag and a timestamp, then saves the
 * store. It returns AGREED_AND_SUPPRESS or AGREED_AND_NOT_SUPPRESS as its return code.
 */
package com.dravera.pas.network.online.download;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPersistentPreferenceStore;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public abstract class DownloadSafetyDialog extends Dialog {

	/**
	 * These replace the OK code in okPressed, and callers compare getReturnCode against them;
	 * Cancel keeps the standard cancel code.
	 */
	public final static int AGREED_AND_SUPPRESS = 5921;
	public final static int AGREED_AND_NOT_SUPPRESS = 32;
	
	/**
	 * Each key ends with the user.name system property, so every operating-system account keeps
	 * its own suppress flag, timestamp and acceptance mark.
	 */
	public final static String preferenceSuppressDialogString = "safetyDialog_"+System.getProperty("user.name"); //$NON-NLS-1$ //$NON-NLS-2$
	public final static String prefDoNotShowDialogValue = "doNotShowDialog"; 
	
	public final static String dialogSuppressedTimeString = "safetyDialog_TimeDisabled_"+System.getProperty("user.name");
	public final static String defaultTimestampValue = "no_time";
	
	public final static String safetyDialogAcceptedString = "safetyDialog_Accepted_"+System.getProperty("user.name");
	public final static String safetyDialogAcceptedValue = "dialogAccepted";
	
	private Button _suppressMessage;
	private Button _agreeSafetyChange;
	
	private final String pilzAddress = "http://www.manufacturer.example";
	
	/**
	 * Creates and opens the safety information dialog.
	 * 
	 * @param parentShell - parent shell.
	 */
	public DownloadSafetyDialog(Shell parentShell) {
		super(parentShell);
		// JFace dialogs block on open, so the subclass's getTitle and getMessage run inside this
		// call, before the subclass constructor body has run.
		open();

	}
	
	@Override
	protected Control createButtonBar(Composite parent) {
		Control control = super.createButtonBar(parent);
				
		// relabel the OK button and keep it disabled until the user agrees
		Button confirmButton = getButton(IDialogConstants.OK_ID);
		confirmButton.setText(Messages.SAFETY_INFORMATION_DLG_CONFIRM_BUTTON);
		// The agreement checkbox listener is the only place that enables this button again.
		confirmButton.setEnabled(false);
		
		Button cancelButton = getButton(IDialogConstants.CANCEL_ID);
		cancelButton.setFocus();
		
		// return the generated control
		return control;
	}
	
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);

		// set the title bar text
		newShell.setText(getTitle());
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {

		// create a composite with standard margins and spacing
		Composite composite = (Composite) super.createDialogArea(parent);
		// Zeroing the outer margins leaves the spacing to inputPane's own 10-pixel margins, with
		// the icon and messages side by side in its two columns.
		GridLayout layout = (GridLayout) composite.getLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;

		// create a new composite for content below the separator
		Composite inputPane = new Composite(composite, SWT.NONE);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		inputPane.setLayoutData(data);

		// set the layout
		GridLayout glayout = new GridLayout();
		inputPane.setLayout(glayout);

		// set the margins
		glayout.marginHeight = 10;
		glayout.marginWidth = 10;
		glayout.numColumns = 2;

		// create the message icon
		createIconArea(inputPane);

		// create the messages
		createMessageArea(inputPane);
		
		return composite;
	}
	
	
	/**
	 * Creates the warning icon.
	 * 
	 * @param parent the parent composite
	 */
	protected void createIconArea(Composite parent) {
		// Create a new icon
		Label icon = new Label(parent, SWT.NULL);

		Image image = getShell().getDisplay().getSystemImage(SWT.ICON_WARNING);
		icon.setImage(image);
		icon.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false));
	}
	

	protected void createMessageArea(Composite parent) {
		
		Composite messagePanel = new Composite(parent, SWT.NONE);

		// set the layout
		GridLayout glayout = new GridLayout();
		messagePanel.setLayout(glayout);

		// define the layout of the messagePanel Composite
		glayout.marginHeight = 0;
		glayout.marginWidth = 0;
		glayout.numColumns = 1;
		glayout.verticalSpacing = 5;
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		messagePanel.setLayoutData(data);

		// Title Bar
		Label title = new Label(messagePanel, SWT.NONE);
		// The label does not own this font, so the dispose listener frees it when the title label
		// is disposed.
		final Font titleFont = new Font(getShell().getDisplay(), "Tahoma", 12, SWT.BOLD);
		title.setFont(titleFont);
		title.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				titleFont.dispose();
			}
		});
		title.setText(Messages.SAFETY_INFORMATION_DLG_HEADER);

		Label messageLine1 = new Label(messagePanel, SWT.WRAP);
		messageLine1.setBackground(messagePanel.getBackground());
		// The blank lines set the message apart from the header and the link, and widthHint 400
		// makes the wrapping label break at that width.
		messageLine1.setText("\n" + getMessage() + "\n\n");
		GridData messageData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		messageData.grabExcessHorizontalSpace = true;
		messageData.widthHint = 400;
		messageLine1.setLayoutData(messageData);

		Link messageLine2 = new Link(messagePanel, SWT.NONE);
		messageLine2.setBackground(messagePanel.getBackground());
		
		messageLine2.addSelectionListener(new SelectionAdapter() {			
			@Override
			public void widgetSelected(SelectionEvent event) {
				// Clicking the link starts a separate rundll32 process to open pilzAddress, which
				// works on Windows only; if the process cannot start, the error is printed and
				// otherwise ignored.
				String[] cmd = new String[] { "rundll32", "url.dll,FileProtocolHandler", pilzAddress };
				try {
					Runtime.getRuntime().exec(cmd);
				} catch (IOException e0) {
					e0.printStackTrace();
				}
			}
		});

		String message = Messages.SAFETY_INFORMATION_DLG_VISIT_HOMEPAGE_MESSAGE;
		message += " <a>" + pilzAddress + "</a>.\n";
		messageLine2.setText(message);

		Composite buttonPanel = new Composite(messagePanel, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		buttonPanel.setLayoutData(data);
		
		// set the layout
		glayout = new GridLayout();
		buttonPanel.setLayout(glayout);
		
		// define the layout of the buttonPanel Composite
		glayout.marginHeight = 10;
		glayout.marginWidth = 10;
		glayout.verticalSpacing = 0;
		glayout.numColumns = 1;
		
		_agreeSafetyChange = new Button(buttonPanel, SWT.CHECK);
		_agreeSafetyChange.setText(Messages.SAFETY_INFORMATION_DLG_AGREE_CHANGE_BUTTON);
		_agreeSafetyChange.setSelection(false);
		_agreeSafetyChange.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				// Unticking agreement also clears and disables suppress, so suppress can never
				// stay selected without agreement; for example, agree on, suppress on, then agree
				// off leaves suppress off and disabled and confirm disabled.
				boolean agreeSafetyChange = _agreeSafetyChange.getSelection();
				_suppressMessage.setEnabled(agreeSafetyChange);
				if (!agreeSafetyChange) {
					_suppressMessage.setSelection(false);
				}
				Button confirmButton = getButton(IDialogConstants.OK_ID);
				confirmButton.setEnabled(agreeSafetyChange);
			}
		});
		
		_suppressMessage = new Button(buttonPanel, SWT.CHECK);
		_suppressMessage.setText(Messages.SAFETY_INFORMATION_DLG_SUPPRESS_MESSAGE);
		_suppressMessage.setSelection(false);
		_suppressMessage.setEnabled(false);
		data = new GridData();
		data.verticalIndent = 10;
		_suppressMessage.setLayoutData(data);
	}
	
	
	protected abstract String getMessage();
	protected abstract String getTitle();
	
	
	@Override
	protected void okPressed() {
		// save preference, prepare value to return
		IPreferenceStore preferenceStore = PlatformUI.getPreferenceStore();
		int returnCode = -1;
		
		// Only reachable through the confirm button, which requires agreement; the suppress
		// checkbox chooses both the return code and whether the suppress keys are written.
		if (_suppressMessage.getSelection()) {
			returnCode = AGREED_AND_SUPPRESS;
			suppressDialog(preferenceStore);
		}
		else {
			returnCode = AGREED_AND_NOT_SUPPRESS;
		}
		
		// mark the safety warning dialog as accepted
		preferenceStore.setValue(safetyDialogAcceptedString, safetyDialogAcceptedValue);
		
		// save them
		savePreferences(preferenceStore);
		
		// super.okPressed sets OK and closes the dialog, and the custom code written afterwards
		// replaces it; open still returns this code because it resumes only after this handler
		// finishes.
		super.okPressed();
		this.setReturnCode(returnCode);
	}
	
	
	
		
	private void savePreferences(IPreferenceStore preferenceStore) {
		setDefaultValues(preferenceStore);
		// The setValue calls change only the in-memory store until save writes them out; if saving
		// fails, the error is logged and the values are not stored on disk.
		try {
			((IPersistentPreferenceStore) preferenceStore).save(); // see JavaDoc of this interface for explanation
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * sets the preference value for disabling the dialog and records
	 * the time it was disabled
	 * @param preferenceStore
	 */
	public static void suppressDialog(IPreferenceStore preferenceStore) {
		// This writes to the store but does not save it, so the caller must save, as okPressed
		// does through savePreferences.
		preferenceStore.setValue(preferenceSuppressDialogString, prefDoNotShowDialogValue); // signal that the suppress message setting needs to be saved into preferences
		
		// set the date timestamp when its last disabled 
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss");
		String dateTimeString = dateFormat.format(new Date());
		preferenceStore.setValue(dialogSuppressedTimeString, dateTimeString);
	}
	
	public static void setDefaultValues(IPreferenceStore store) {
		// set default values for the dialog preferences
		store.setDefault(preferenceSuppressDialogString, "default");
		store.setDefault(dialogSuppressedTimeString, defaultTimestampValue);
		store.setDefault(safetyDialogAcceptedString, "default");
	}
	
	
}
