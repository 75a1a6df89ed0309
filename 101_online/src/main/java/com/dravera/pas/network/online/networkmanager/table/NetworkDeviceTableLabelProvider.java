/*
 * Turns each network device entry into table cells. Column 0 gets an icon picked from the device's
 * order number, the device class that the DDF service reports for it, and its communication and
 * blinking state. Column 1 shows the product type, column 2 the IP address, and columns 3 to 7
 * stay blank. Listener registration is ignored.
 */
package com.dravera.pas.network.online.networkmanager.table;

import com.dravera.pas.hal.debug.core.gateway.DDFGatewayProxy;
import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides the label and icon for the table entries
 */
public class NetworkDeviceTableLabelProvider implements ITableLabelProvider 
{

	/**
	 * Each icon is fetched once, when the provider instance is created, and reused for every row.
	 */
	private Image _onlinePCImage = Activator.getDefault().getBundledImage("/icons/PLC_Simulator_2CH.JPG");
	private Image _offlinePCImage = Activator.getDefault().getBundledImage("/icons/PLC_Simulator_2CH_b_and_w.jpg");
	private Image _offlineDeviceImage = Activator.getDefault().getBundledImage("/icons/device_16x16_b_and_w.jpg");
	private Image _onlineDeviceImage = Activator.getDefault().getBundledImage("/icons/device_16x16.JPG");
  private Image _blinkImage = Activator.getDefault().getBundledImage("/icons/bulb.gif");
  private Image _pmiImage = Activator.getDefault().getBundledImage("/icons/pmi.gif");
  private Image _unknownImage = Activator.getDefault().getBundledImage("/icons/unknown_device_type.JPG");

	
	public Image getColumnImage(Object element, int columnIndex) 
	{
		NetworkOnlineDeviceEntry device = (NetworkOnlineDeviceEntry) element;

		switch (columnIndex) 
		{
			case 0:
        
        // The order number is parsed as an integer. A value of zero, for example "0", marks a PC
        // entry, whose icon only reflects whether communication is allowed.
        if (Integer.parseInt(device.getDeviceOrderNumber()) == 0)
        {
          return device.isCommunicationAllowed() ? _onlinePCImage : _offlinePCImage;
        }
        else
        {
          // The checks run in a fixed order: an unknown class first, then PMI, then the
          // communication state. An unknown or PMI device therefore keeps its own icon whether or
          // not it is reachable.
          if ("unknownDevice".equals(DDFGatewayProxy.getDDFService().getDeviceClassFromProductClass(device.getDeviceOrderNumber())))
          {
            return _unknownImage;
          }
          
          if (DDFGatewayProxy.getDDFService().getDeviceClassFromProductClass(device.getDeviceOrderNumber()) != null
              && DDFGatewayProxy.getDDFService().getDeviceClassFromProductClass(device.getDeviceOrderNumber()).equals("PMI")) 
          {
            return _pmiImage;
          }
          
          // A reachable device shows the bulb while blinking and the normal icon otherwise.
          if (device.isCommunicationAllowed())
          {
            return device.isBlinking() ? _blinkImage : _onlineDeviceImage;
          }
          else
          {
            return _offlineDeviceImage;
          }
        }

			default : return null;
		}
	}

	public String getColumnText(Object element, int columnIndex) 
	{
		NetworkOnlineDeviceEntry device = (NetworkOnlineDeviceEntry) element;

		switch (columnIndex) 
		{
			// device name
			case 0:	return device.getDeviceName();

			// product type
			case 1:
        String displayName = DDFGatewayProxy.getDDFService().getProductType(device.getDeviceOrderNumber());
        
        // Only the product type "unknownDevice" is replaced by the localized message. Any other
        // text from the service is shown as it is.
        if (displayName.equals("unknownDevice")){
          return Messages.unknownDevice;
        }
			
        return displayName;
        
			// IP address
			case 2:	return device.getDeviceIP();
			
			// Columns 3 to 7 get empty text, and any higher index gets null.
			case 3: return "";
			
			case 4: return "";
			
			case 5: return "";
			
			case 6: return "";
			
			case 7: return "";
			
			default : return null;
		}
	}

	public void addListener(ILabelProviderListener listener) {}

	public void dispose() 
  {
	}
  
	/**
	 * Returning false means no property change on an element asks the viewer to relabel it.
	 */
	public boolean isLabelProperty(Object element, String property) 
  {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) 
  {
	}
}
