/*
 * Tracks whether the online state is shown in the status bar, and flips that on each toggle.
 * Turning it on hands two status items to the updater registered with OnlineMonitorFactory, and
 * turning it off asks that updater to clear them. The toggle action's label is read from the same
 * flag.
 */
package com.dravera.pas.platform.logic.onlinemonitor.internal;

import com.dravera.pas.platform.logic.onlinemonitor.IMonitorOnlineState;
import com.dravera.pas.platform.logic.onlinemonitor.IOnlineStatusItem;
import com.dravera.pas.platform.logic.onlinemonitor.OnlineMonitorFactory;

import java.util.ArrayList;

public class MonitorOnlineState implements IMonitorOnlineState
{
	private boolean _isMonitoringProjectState = false; //start with not started.

    /**
     * Switches the online state display in the status bar on or off.
     */
	@Override
	public void toggleOnlineStatusMonitoring()
	{
		// An updater must already be registered with OnlineMonitorFactory, because the returned
		// updater is called directly in both branches.
		if(_isMonitoringProjectState == false)
		{
			IOnlineStatusItem item0 = new OnlineStatusItem(IOnlineStatusItem.IconType.OK,"Online Status:","InSync");
	        ArrayList<IOnlineStatusItem> items = new ArrayList<IOnlineStatusItem>();
	        items.add(item0);
			IOnlineStatusItem item1 = new OnlineStatusItem(IOnlineStatusItem.IconType.OK,"Forcing Active:","InSync");
	        items.add(item1);
	        OnlineMonitorFactory.getSoleInstance().getStatusBarUpdater().updateStatusBarToShowOnlineState(items);
            _isMonitoringProjectState = true;
		}
		else
		{
            _isMonitoringProjectState = false;
            OnlineMonitorFactory.getSoleInstance().getStatusBarUpdater().updateStatusBarToRemoveOnlineStateData();
 		}
	}

	@Override public String getTextForToggleAction()
	{
		// The label names the next action, so while monitoring is on it offers to stop.
		if(_isMonitoringProjectState == true)
		{
			return "Stop Online Monitoring"; 
		}
		else
		{
			return "Start Online Monitoring";
		}
	}

	
}
