package com.dravera.pas.network.online.syslog.util;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.jface.dialogs.ErrorDialog;

/**
 * The error dialog of the syslog results, which can be shown with its details area expanded: it
 * opens without blocking, so showDetailArea can follow open.
 */
public class ButtonHelper extends ErrorDialog
{
	public ButtonHelper(Shell parentShell, String dialogTitle, String message, IStatus status, int displayMask)
	{
		super(parentShell, dialogTitle, message, status, displayMask);
		setBlockOnOpen(false);
	}

	/** Expands the details area with the result of each device. */
	public void showDetailArea()
	{
		showDetailsArea();
	}
}
