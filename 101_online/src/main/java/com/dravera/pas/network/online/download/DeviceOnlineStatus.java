package com.dravera.pas.network.online.download;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceList;
import com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus;

/**
 * Online status of the selected device.
 */
public class DeviceOnlineStatus extends NetworkOnlineDeviceEntry
{
	/**
	 * Progress of the download and start sequence for this device. A new instance starts at NULL.
	 */
	public enum State
	{
		/**
		 * The device is idle and no download is performed.
		 */
		NULL,

		/**
		 * The device is downloading.
		 */
		DOWNLOADING,

		/**
		 * Canceling current download
		 */
		DOWNLOAD_CANCELING,

		/**
		 * Current download is canceled
		 */
		DOWNLOAD_CANCELED,

		/**
		 * Current download failed
		 */
		DOWNLOAD_FAILED,

		/**
		 * Target application is starting
		 */
		STARTING,

		/**
		 * Target application is started
		 */
		STARTED,

		/**
		 * Starting of target application of the device failed
		 */
		STARTING_FAILED,
	}

	private State		state;
	private IDeviceStatus	deviceStatus;
	private boolean			isPc;
	private boolean			isLocal;

	/**
	 * The diagnose state of the device, -1 until it is set.
	 */
	private int				diagState	= -1;

	public boolean isPc()
	{
		return isPc;
	}

	public void setPc(boolean isPC)
	{
		this.isPc = isPC;
	}

	public boolean isLocal()
	{
		return isLocal;
	}

	public void setLocal(boolean isLocal)
	{
		this.isLocal = isLocal;
	}

	/**
	 * The constructor.
	 *
	 * @param deviceStatus
	 *            Device status
	 */
	public DeviceOnlineStatus(IDeviceStatus deviceStatus)
	{
		this.deviceStatus = deviceStatus;
		this.state = State.NULL;
		// Every instance adds itself to the shared device list on construction. Creating one is
		// therefore not free of side effects.
		NetworkOnlineDeviceList.INSTANCE.getNetworkDeviceList().add(this);
	}

	@Override
	public String getDeviceName()
	{
		// The name is always read from the device status and copied into the superclass, so the
		// stored name follows the status.
		String deviceName = deviceStatus.getDeviceName();
		super.setDeviceName(deviceName);
		return deviceName;
	}

	public State getState()
	{
		return state;
	}

	public void setState(State state)
	{
		this.state = state;
	}

	public IDeviceStatus getDeviceStatus()
	{
		return deviceStatus;
	}

	/**
	 * Gets the diagnose state that specifies the devices status
	 *
	 * @return The current diagnose state
	 */
	public int getDiagState()
	{
		return diagState;
	}

	/**
	 * Sets the diagnose state that determines the current status of the device.
	 *
	 * @param diagState
	 *            The current diagnose state
	 */
	public void setDiagState(int diagState)
	{
		this.diagState = diagState;
	}
}
