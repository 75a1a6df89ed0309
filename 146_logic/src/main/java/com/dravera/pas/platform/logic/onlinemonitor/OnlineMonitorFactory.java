package com.dravera.pas.platform.logic.onlinemonitor;

import com.dravera.pas.platform.logic.onlinemonitor.internal.MonitorOnlineState;

public class OnlineMonitorFactory
{
	private static OnlineMonitorFactory _soleInstance = null;

	/**
	 * Created together with the factory, so the monitor state lives as long as the sole instance.
	 */
	private IMonitorOnlineState _onLineMonitorManager = new MonitorOnlineState();
	private IStatusBarUpdater   _statusBarUpdater;

	/**
	 * Created on the first call and reused for every call after that.
	 */
	public static OnlineMonitorFactory getSoleInstance()
	{
		if(_soleInstance == null)
			_soleInstance = new OnlineMonitorFactory();

		return _soleInstance;
	}

	/**
	 * This function shall be called by the modules that manages the online state for the GUI. 
	 * @return the online state monitor
	 */
	public IMonitorOnlineState getIMonitorOnlineState()
	{
		return _onLineMonitorManager;
	}

	/**
	 * An updater manager shall register an implementation here if it would like to have the status bar updated from 
	 * the provider, e.g.
	 * when the runtime information of a conveyor is being displayed in the status bar, then the updater shall register its implementation
	 * here.
	 * Note only one implementation can be registered.
	 * @param pStatusBarUpdater
	 */
	public void registerIStatusBarUpdater(IStatusBarUpdater pStatusBarUpdater)
	{
		// Replaces any earlier updater; only the last one registered is used.
		_statusBarUpdater = pStatusBarUpdater;
	}

	/**
	 * Retrieve the IStatusBarUpdater
	 * @return the one updater that currently manages the status bar.
	 */
	public IStatusBarUpdater getStatusBarUpdater()
	{
		// Null until an updater registers. MonitorOnlineState calls this without a null check, so
		// an updater must be registered before monitoring is toggled.
		return _statusBarUpdater;
	}


}
