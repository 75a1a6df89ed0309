/*
 * Supplies icons and text for the download dialog's device table, whose columns are fixed by the
 * four index constants. Rows may be plain strings, shown only in the name column, or
 * DeviceOnlineStatus entries. For those entries the impact and state text come from
 * DownloadStatusUtils and the state icon is picked from the diagnose state; a diagnose state of
 * -99 blanks both.
 */
package com.dravera.pas.network.online.download;

import com.dravera.pas.network.online.Activator;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class DownloadDialogLabelProvider extends LabelProvider implements
		ITableLabelProvider
{
	public static final int COL_INDEX = 0;


	public static final int COL_DEVICE_NAME = 1;

	public static final int COL_DEVICE_IMPACT = 2;

	public static final int COL_DEVICE_STATE = 3;

	@Override
	public Image getColumnImage(Object element, int columnIndex)
	{
		if (element instanceof DeviceOnlineStatus)
		{
			DeviceOnlineStatus device = (DeviceOnlineStatus) element;
			switch (columnIndex)
			{
			case COL_DEVICE_NAME:
				if (device.isPc())
				{
					return Activator.getDefault().getBundledImage(
							"/icons/PLC_Simulator_2CH.JPG");
				}
				else
				{
					return Activator.getDefault().getBundledImage(
							"/icons/device_16x16.JPG");
				}
			case COL_DEVICE_STATE:
				// -99: no diagnose state to show
				if (device.getDiagState() != -99)
				{

					return getDeviceStateIcon(device.getDiagState());
				}

			// With a diagnose state of -99, the state case falls through to here and no icon is
			// shown.
			default:
				return null;
			}
		}
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex)
	{
		// A string gives text only in the name column; its other columns reach the final empty
		// return.
		if (element instanceof String)
		{
			switch(columnIndex)
			{
			case COL_DEVICE_NAME:
				return (String) element;
			}
		}
		else if (element instanceof DeviceOnlineStatus)
		{
			DeviceOnlineStatus device = (DeviceOnlineStatus) element;
			switch (columnIndex)
			{
			case COL_DEVICE_NAME:
				return device.getDeviceName();
			case COL_DEVICE_IMPACT:
				if (device.getDiagState() == -99)
					return "";
				return DownloadStatusUtils.getImpactMsg(device);

			case COL_DEVICE_STATE:
				if (device.getDiagState() == -99)
					return "";
				return DownloadStatusUtils.getDeviceStateMsg(device
						.getDiagState());
			default:
				return "";
			}
		}

		return "";
	}

	/**
	 * Maps the diagnose state to an LED icon: 5 gives green, 2 or 3 give red, 4 gives orange, and
	 * every other value gives white, for example the initial -1.
	 */
	private Image getDeviceStateIcon(int diagState)
	{
		if (diagState == 5)
		{
			return Activator.getDefault().getBundledImage(
					"/icons/LED_Green.gif");
		}
		else if (diagState == 2
				|| diagState == 3)
		{
			return Activator.getDefault().getBundledImage(
					"/icons/LED_Red.gif");
		}
		else if (diagState == 4)
		{
			return Activator.getDefault().getBundledImage(
					"/icons/LED_Orange.gif");
		}
		else
		{
			return Activator.getDefault().getBundledImage(
					"/icons/LED_White.gif");
		}
	}
}
