/*
 * Shows the product type the DDF service returns for the device's order number, replacing the
 * "unknownDevice" marker with localized text.
 */
package com.dravera.pas.network.online.networkmanager.table.providers;

import com.dravera.pas.hal.debug.core.gateway.DDFGatewayProxy;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.ColumnLabelProvider;

/**
 * A Column Label Provider for the Device Type Column.
 * 
 *
 */
public class DeviceTypeColumnLabelProvider extends ColumnLabelProvider {
	@Override
	public String getText(Object element) {
		NetworkOnlineDeviceEntry device = (NetworkOnlineDeviceEntry)element;
		String displayName = DDFGatewayProxy.getDDFService().
				getProductType(device.getDeviceOrderNumber());
		 // Only this exact marker is replaced; every other returned name is shown unchanged.
		 if(displayName.equals("unknownDevice")){
			 return Messages.unknownDevice;
		}
		 return displayName;
	}
}
