package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.logic.onlinemonitor.IOnlineStatusItem;
import com.dravera.pas.platform.logic.onlinemonitor.IStatusBarUpdater;

import java.util.List;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The status bar owner of the workbench window: the user, online state and finalise messages go to
 * the window's status line, whose contributed items are refreshed or removed on request. Callers on
 * other threads (project notifiers, builds) have their change made on the UI thread.
 */
public class StatusBarUpdater implements IStatusBarUpdater
{
	private final IStatusLineManager statusLine;

	public StatusBarUpdater(IStatusLineManager statusLine)
	{
		this.statusLine = statusLine;
	}

	/** Runs the change now on the UI thread, else later on it. */
	private static void inUiThread(Runnable change)
	{
		Display display = PlatformUI.getWorkbench().getDisplay();
		if (Display.getCurrent() == display)
		{
			change.run();
		}
		else
		{
			display.asyncExec(change);
		}
	}

	@Override
	public void updateStatusBarToShowUser(String severity, String textForUser)
	{
		inUiThread(() -> statusLine.setMessage(textForUser));
	}

	@Override
	public IStatusLineManager updateStatusBarToShowOnlineState(List<IOnlineStatusItem> onlineStatusItems)
	{
		StringBuilder message = new StringBuilder();
		for (IOnlineStatusItem item : onlineStatusItems)
		{
			message.append(item.getText()).append(' ').append(item.getTooltipText()).append("   "); //$NON-NLS-1$
		}
		inUiThread(() -> statusLine.setMessage(message.toString().trim()));
		return statusLine;
	}

	@Override
	public void updateStatusBarToRemoveOnlineStateData()
	{
		inUiThread(() -> statusLine.setMessage(null));
	}

	@Override
	public void updateStatusBarToShowFinaliseMessage(String pTitle)
	{
		inUiThread(() -> statusLine.setMessage(pTitle));
	}

	@Override
	public void updateContributingStatusBarWidgets()
	{
		inUiThread(() -> statusLine.update(true));
	}

	@Override
	public void updateContributingStatusBarWidgets(String pStatusBarContributionId)
	{
		inUiThread(() -> {
			IContributionItem item = statusLine.find(pStatusBarContributionId);
			if (item != null)
			{
				item.update();
			}
		});
	}

	@Override
	public IContributionItem removeContributedStatusBarWidgets(String pStatusBarContributionId)
	{
		IContributionItem[] removed = new IContributionItem[1];
		PlatformUI.getWorkbench().getDisplay().syncExec(() -> {
			removed[0] = statusLine.remove(pStatusBarContributionId);
			statusLine.update(false);
		});
		return removed[0];
	}
}
