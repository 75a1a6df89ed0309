/*
 * Fills the device name column: the text is the entry's name, and the icon comes from the order
 * number, the device class the DDF service reports for it, and whether communication is allowed.
 * The branches are tried in order and the first match wins, so order number 0 gets the simulator
 * icon before any class lookup.
 */
package com.dravera.pas.network.online.networkmanager.table.providers;

import com.dravera.pas.hal.debug.core.gateway.DDFGatewayProxy;
import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A Column Label Provider for the Device Name Column.
 * 
 *
 */
public class DeviceNameColumnLabelProvider extends ColumnLabelProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		NetworkOnlineDeviceEntry device = (NetworkOnlineDeviceEntry)element;
		return device.getDeviceName();
	}

	/* (Non-Javadoc)
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {
	NetworkOnlineDeviceEntry device = (NetworkOnlineDeviceEntry)element;
	Image image=null;
	// The order number must parse as an int; a null or non-numeric value throws here before any
	// other branch runs.
	if(Integer.parseInt(device.getDeviceOrderNumber())== 
			0)
	{
		Image onlinePCIcon = Activator.getDefault().
				getBundledImage("/icons/PLC_Simulator_2CH.JPG");
		Image offlinePCImage = Activator.getDefault().
				getBundledImage("/icons/PLC_Simulator_2CH_b_and_w.jpg");
		image = device.isCommunicationAllowed()?onlinePCIcon:offlinePCImage;
	}
	else if("unknownDevice".equals(DDFGatewayProxy.getDDFService().
			getDeviceClassFromProductClass(device.getDeviceOrderNumber()))){
			 // Used when the class lookup returns the "unknownDevice" marker; this icon has no
			 // online or offline variant.
			 image = Activator.getDefault().
					 getBundledImage("/icons/unknown_device_type.JPG");
	}
	else if(DDFGatewayProxy.getDDFService().
			getDeviceClassFromProductClass(device.getDeviceOrderNumber()) 
			!= null && DDFGatewayProxy.getDDFService().
			getDeviceClassFromProductClass(device.getDeviceOrderNumber()).
			equals("PMI")){

		// Class "PMI" gets a colour icon while communication is allowed and a black-and-white one
		// otherwise; a null class skips this branch.
		Image onlinePMI = Activator.getDefault().
				getBundledImage("/icons/pmi.gif");
		Image offlinePMI = Activator.getDefault().
				getBundledImage("/icons/pmi_b_and_w.gif");
		image = device.isCommunicationAllowed()?onlinePMI:offlinePMI;
	}
	else if(device.isCommunicationAllowed()){
		Image blinkImage = Activator.getDefault().
				getBundledImage("/icons/bulb.gif");
		Image onlineDeviceImage = Activator.getDefault().
				getBundledImage("/icons/device_16x16.JPG");
		// While communication is allowed, a blinking device shows the bulb icon instead of the
		// device icon.
		image = device.isBlinking()?blinkImage:onlineDeviceImage;
	}
	else{
		image = Activator.getDefault().
				getBundledImage("/icons/device_16x16_b_and_w.jpg");
	}
    return image;
	}
}
