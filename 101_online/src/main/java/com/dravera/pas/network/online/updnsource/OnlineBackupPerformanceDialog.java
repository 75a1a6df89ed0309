/*
 * Shows an information dialog about the device performance impact of online backups, with a single
 * OK button and a checkbox. The boolean passed to the constructor selects either the upload title
 * and message or the general ones, and configureShell and createMessageArea both read it. The
 * dialog area is a two-column grid holding the system information icon beside a panel with the
 * wrapped message and the checkbox. Pressing OK writes the checkbox selection to the workbench
 * preference store and saves the store before the dialog closes.
 */
package com.dravera.pas.network.online.updnsource;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPersistentPreferenceStore;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class OnlineBackupPerformanceDialog extends Dialog 
{
	/**
	 * Preference key that okPressed writes the checkbox selection to: true when the box was
	 * ticked.
	 */
	public static final String SUPPRESS_ONLINE_BCKP_PERFORMANCE_DLG_PREF_NAME = "ShowOnlineBckpPerformanceDlg";
	
	private Button _suppressMessage;
	/**
	 * Left false by the single-argument constructor, which selects the general title and message
	 * rather than the upload texts.
	 */
	private boolean uploadMessage = false;
	
	public OnlineBackupPerformanceDialog(Shell parentShell) 
	{
		super(parentShell);
	}
	
	public OnlineBackupPerformanceDialog(Shell parentShell,
			boolean upload) 
	{
		super(parentShell);
		this.uploadMessage = upload;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createButtonBar(Composite parent) 
	{
		// The base bar is built first because OK exists only after createButtonsForButtonBar has
		// run inside it; focus then moves to OK.
		Control control = super.createButtonBar(parent);
		final Button confirmButton = this.getButton(IDialogConstants.OK_ID);
		confirmButton.setFocus();
		return control;
	}

	protected void createButtonsForButtonBar(Composite parent) 
	{
		// OK is the only button and is made the default button.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	@Override
	protected void configureShell(Shell newShell) 
	{
		super.configureShell(newShell);	
		// The flag is already set by the constructor, since the shell is configured only when the
		// dialog is created.
		if (uploadMessage)
		{
			newShell.setText(Messages.OnlineBackupPerformanceDlgUpload_Title);
		}
		else
		{
			newShell.setText(Messages.OnlineBackupPerformanceDlg_Title);
		}
	}

    @Override
    protected Control createDialogArea(Composite parent) 
    {
        // Area for the dialog content (including the message text)
        Composite container = (Composite) super.createDialogArea(parent);
        // The cast relies on JFace's dialog area using a GridLayout; margins are zeroed so the
        // inner pane's 10-pixel margins set the spacing.
        GridLayout shellLayoutManager = (GridLayout) container.getLayout();
        shellLayoutManager.marginHeight = 0;
        shellLayoutManager.marginWidth = 0;

        final Composite inputPane = new Composite(container, SWT.NONE);
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
		inputPane.setLayoutData(data);

		GridLayout panelLayout = new GridLayout();
		inputPane.setLayout(panelLayout);
		panelLayout.marginHeight = 10;
		panelLayout.marginWidth = 10;
		// Two columns place the icon created first in column one and the message panel in column
		// two.
		panelLayout.numColumns = 2;

		createIconArea(inputPane);
		createMessageArea(inputPane);

		return container;
	}

	protected void createIconArea(Composite parent) 
	{
		// information icon shown beside the message
		Label icon = new Label(parent, SWT.NONE);
		// A system image belongs to the Display and is used without disposing it here.
		icon.setImage(getShell().getDisplay().getSystemImage(SWT.ICON_INFORMATION));
		icon.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false));
	}

	protected void createMessageArea(Composite parent) 
	{
		Composite messagePanel = new Composite(parent, SWT.NONE);
		GridLayout panelLayout = new GridLayout();
		messagePanel.setLayout(panelLayout);
		panelLayout.marginHeight = 0;
		panelLayout.marginWidth = 0;
		panelLayout.numColumns = 1;
		panelLayout.verticalSpacing = 5;
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		messagePanel.setLayoutData(data);

		// create the message text widget and set layout data
		Label messageLine1 = new Label(messagePanel, SWT.WRAP);
		if (uploadMessage)
		{
			messageLine1.setText(Messages.OnlineBackupPerformanceUpld_Message);
		}
		else
		{
			messageLine1.setText(Messages.OnlineBackupPerformanceDlg_Message);
		}

		GridData messageData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		messageData.grabExcessHorizontalSpace = true;
		// With SWT.WRAP, the 400-pixel hint makes the label wrap at that width instead of widening
		// the dialog to the full text length.
		messageData.widthHint = 400;
		messageLine1.setLayoutData(messageData);

		Composite buttonPanel = new Composite(messagePanel, SWT.NONE);

		// create the checkbox which checks if the dialog needs to be
		// displayed
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		buttonPanel.setLayoutData(data);

		panelLayout = new GridLayout();
		buttonPanel.setLayout(panelLayout);
		panelLayout.marginHeight = 10;
		panelLayout.marginWidth = 10;
		panelLayout.verticalSpacing = 0;
		panelLayout.numColumns = 1;
		// Kept in a field so okPressed can read the selection before the dialog is disposed.
		this._suppressMessage = new Button(buttonPanel, SWT.CHECK);
		this._suppressMessage.setText(Messages.OnlineBackupPerformanceDlg_SuppressMessage);
		// The box starts unticked each time the dialog opens, regardless of the stored preference.
		this._suppressMessage.setSelection(false);
		data = new GridData();
		data.verticalIndent = 10;
		this._suppressMessage.setLayoutData(data);
	}

	@Override
	protected void okPressed()
	{
		// The selection is read before super.okPressed, which closes the dialog and disposes the
		// checkbox; only OK stores it.
		PlatformUI.getPreferenceStore().setValue(SUPPRESS_ONLINE_BCKP_PERFORMANCE_DLG_PREF_NAME,
						this._suppressMessage.getSelection());

		// The cast assumes the workbench store is persistent; a failed save is logged and the
		// dialog still closes.
		final IPreferenceStore preferenceStore = PlatformUI.getPreferenceStore();
		try 
		{
			((IPersistentPreferenceStore) preferenceStore).save();
		} 
		catch (IOException e1) 
		{
			ExceptionLogger.logException(e1);
		}

		super.okPressed();
		
	}
}
