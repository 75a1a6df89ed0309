/*
 * Gives each table row its text and icon: a column's text comes from the matching offline or
 * online getter of the entry, and only the offline device name column gets an icon. The icon
 * depends on the offline order number: zero gives the PC image, a device class of PMI gives the
 * PMI image, and any other value gives the regular device image.
 */
package com.dravera.pas.network.online.naming;

import com.dravera.pas.hal.debug.core.gateway.DDFGatewayProxy;
import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.naming.model.DeviceSyncTableEntry;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class DeviceSyncTableLabelProvider implements ITableLabelProvider {
	
	private Image _deviceImage; //Icon used for regular devices in the device name column
	/**
	 * Image shown when the offline order number parses to zero.
	 */
	private Image _pCImage = Activator.getDefault().getBundledImage("/icons/PLC_Simulator_2CH.JPG"); //$NON-NLS-1$
	private Image _pmiImage; //Icon used for PMI devices in the device name column

	public DeviceSyncTableLabelProvider() {
		_deviceImage = Activator.getDefault().getBundledImage("/icons/device_16x16.JPG"); //$NON-NLS-1$
		_pmiImage = Activator.getDefault().getBundledImage("/icons/pmi.gif"); //$NON-NLS-1$
	}
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		
		DeviceSyncTableEntry syncEntry = (DeviceSyncTableEntry)element;
		
		switch(columnIndex) 
		{
			case DeviceSyncDialog.OFFLINE_DEVICE_NAME:
			{
				// The order number is parsed as a decimal integer, so it must hold digits; the
				// device class is looked up from the same string only for non-zero values.
				if(Integer.parseInt(syncEntry.getOfflineOrderNo()) == 0)
					return _pCImage;
				else if(DDFGatewayProxy.getDDFService().getDeviceClassFromProductClass(syncEntry.getOfflineOrderNo()).equals("PMI")) //$NON-NLS-1$
					return _pmiImage;

				return _deviceImage;
			}
			default: 
				// Every other column, including the online name column, shows no icon.
				return null;
			
		}
	}

	@Override
	/*
	 * Return values for online and offline devices respectively
	 * */
	public String getColumnText(Object element, int columnIndex) {
		
		DeviceSyncTableEntry syncEntry = (DeviceSyncTableEntry)element;
		
		switch(columnIndex) 
		{
			case DeviceSyncDialog.OFFLINE_DEVICE_NAME:
				return syncEntry.getOfflineDeviceName();
			case DeviceSyncDialog.OFFLINE_IP:
				return syncEntry.getOfflineDeviceIP();
			case DeviceSyncDialog.OFFLINE_SERIAL_NO:
				return syncEntry.getOfflineSerialNo();
			case DeviceSyncDialog.OFFLINE_ORDER_NO:
				return syncEntry.getOfflineOrderNo();
			case DeviceSyncDialog.OFFLINE_SUBNETMASK:
				return syncEntry.getOfflineSubnetMask();
			case DeviceSyncDialog.OFFLINE_GATEWAY:
				return syncEntry.getOfflineGateway();
			case DeviceSyncDialog.ONLINE_DEVICE_NAME:
				return syncEntry.getOnlineDeviceName();
			case DeviceSyncDialog.ONLINE_IP:
				return syncEntry.getOnlineDeviceIP();
			case DeviceSyncDialog.ONLINE_SERIAL_NO:
				return syncEntry.getOnlineSerialNo();	
			case DeviceSyncDialog.ONLINE_ORDER_NO:
				return syncEntry.getOnlineOrderNo();
			case DeviceSyncDialog.ONLINE_SUBNETMASK:
				return syncEntry.getOnlineSubnetMask();
			case DeviceSyncDialog.ONLINE_GATEWAY:
				return syncEntry.getOnlineGateway();
			// Covers the mapping column and any unknown index; the row-number column has its own
			// label provider.
			default: 
				return ""; //$NON-NLS-1$
			
		}
	}

	/**
	 * No listeners are kept, so label changes are never announced.
	 */
	@Override
	public void addListener(ILabelProviderListener listener) {
		
	}

	@Override
	public void dispose() {
		
	}

	/**
	 * Returning false means no property change makes the viewer update a label.
	 */
	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
		
	}

}
