package com.dravera.pas.platform.logic.onlinemonitor;

import java.util.List;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IStatusLineManager;

/**
 * Single status bar owner registered with OnlineMonitorFactory. MonitorOnlineState calls
 * updateStatusBarToShowOnlineState when monitoring starts and
 * updateStatusBarToRemoveOnlineStateData when it stops. Both must work for the toggle to show and
 * clear the state.
 */
public interface IStatusBarUpdater {
	
	/**
	 * updater managers need to be able to display information to the user that is not used by the monitor
	 * but in order to recognise that thi is in effect, the status line shall be changed.
	 * @param severity
	 * @param textForUser
	 */
	public abstract void updateStatusBarToShowUser(String severity, String textForUser);

	/**
	 * show the given online state items in the status bar.
	 * Implementation needs to implement how the state shall be displayed.
	 */
	public abstract IStatusLineManager updateStatusBarToShowOnlineState(List<IOnlineStatusItem> onlineStatusItems);
			
	/**
	 * show the status bar right side statuts with no information. 
	 */
	public abstract void updateStatusBarToRemoveOnlineStateData();

	
	/**
	 * users can be updated with a message when the finalise task has completed.
	 * @param pTitle
	 */
	public abstract void updateStatusBarToShowFinaliseMessage(String pTitle);


	
	/**
	 * If an updater manager has a contributing status bar item, then it shall have this method called when e.g. the activate or open project triggers the PASConnect to be active.
	 */
	public abstract void updateContributingStatusBarWidgets();
	
	/**
	 * if an updater manager has changed it contributing status bar, then this can update its contribution again. 
	 */
	public abstract void updateContributingStatusBarWidgets(String pStatusBarContributionId);
	
	/**
	 * Remove the Status bar contribution and return it to the calling component.
	 * @return status bar contributor
	 */
	public abstract IContributionItem removeContributedStatusBarWidgets(String pStatusBarContributionId);

	
}
