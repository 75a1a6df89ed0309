/*
 * Turns each online device entry into table cell images and text. Column 1 carries an icon plus
 * the device name, and columns 2 to 4 show IP, serial number and order number. Three icons are
 * loaded once when the provider is built, while the blinking bulb is fetched on each call.
 * Listener registration is ignored, and no property is reported as affecting labels.
 */
package com.dravera.pas.network.online.naming;

import com.dravera.pas.hal.debug.core.gateway.DDFGatewayProxy;
import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class SelectOnlineTableLabelProvider  implements ITableLabelProvider 
{
	private Image _deviceImage;
	private Image _pCImage = Activator.getDefault().getBundledImage("/icons/PLC_Simulator_2CH.JPG");
	private Image _pmiImage;
	
	public SelectOnlineTableLabelProvider()
	{
		_deviceImage = Activator.getDefault().getBundledImage("/icons/device_16x16.JPG");
		_pmiImage = Activator.getDefault().getBundledImage("/icons/pmi.gif");
	}
	
	public Image getColumnImage(Object element, int columnIndex) 
	{
		NetworkOnlineDeviceEntry syncEntry = (NetworkOnlineDeviceEntry)element;
		
		// A blinking entry shows the bulb in column 1 instead of its device icon. Other columns
		// get no image in either branch and fall through to null.
		if(syncEntry.isBlinking())
		{
			switch (columnIndex) 
			{
				case 1:
				return Activator.getDefault().getBundledImage("/icons/bulb.gif");
			}
		}
		else
		{
			switch (columnIndex) 
			{
				case 1:
				// An order number that parses to 0, such as "0" or "000", picks the PC image. A
				// non-numeric order number throws NumberFormatException here.
				if(Integer.parseInt(syncEntry.getDeviceOrderNumber())==0)
					return _pCImage;
				else 
				{
					// Any other order number is looked up as a product class in the DDF service.
					// Only a device class equal to "PMI" gets the PMI icon, and everything else
					// gets the generic device icon.
					String deviceClass = DDFGatewayProxy.getDDFService().getDeviceClassFromProductClass(syncEntry.getDeviceOrderNumber());
					
					if (deviceClass.equals("PMI"))
						return _pmiImage;
					else
						return _deviceImage;				}
			}
		}
		
		return null;
	}

	public String getColumnText(Object element, int columnIndex) 
	{
		NetworkOnlineDeviceEntry selectedDevice = (NetworkOnlineDeviceEntry)element;
		
		// Column 0 falls to default and shows empty text, as does any index above 4.
		switch(columnIndex)
		{
			case 1:	
				return selectedDevice.getDeviceName();
			case 2:
				return selectedDevice.getDeviceIP();
			case 3:
				return selectedDevice.getProductInformation().getSerialNumber();
			case 4:
				return selectedDevice.getDeviceOrderNumber();
			default:
				return "";
		}
	}

	public void addListener(ILabelProviderListener listener) 
	{
	}

	public void dispose() 
	{
	}

	public boolean isLabelProperty(Object element, String property) 
	{
		return false;
	}

	public void removeListener(ILabelProviderListener listener) 
	{
	}

}
