/*
 * Gives the shared DownloadSafetyDialog the FS download message and the safety information title;
 * nothing else differs from its parent.
 */
package com.dravera.pas.network.online.download;

import com.dravera.pas.network.online.internal.resources.Messages;

import org.eclipse.swt.widgets.Shell;

public class DownloadFSSafetyInformationDialog extends DownloadSafetyDialog
{
	public DownloadFSSafetyInformationDialog(Shell parentShell)
	{
		super(parentShell);
	}

	@Override
	protected String getMessage()
	{
		return Messages.SAFETY_INFORMATION_DIALOG_DOWNLOAD_FS_MESSAGE;
	}

	@Override
	protected String getTitle()
	{
		return Messages.SAFETY_INFORMATION_DLG_TITLE;
	}
}
