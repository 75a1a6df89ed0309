/*
 * Supplies the IP address column text for runtime devices by adapting each row element through the
 * device service.
 */
package com.dravera.pas.network.gui.provider.lableProviders;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import org.eclipse.jface.viewers.ColumnLabelProvider;

/**
 * Runtime Device IP address Label Provider
 *
 */
public class RuntimeDeviceIPAddressLabelProvider extends ColumnLabelProvider {
	/**
	 * @return Device IP Address
	 */
	@Override
	public String getText(Object element) {
		ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		if (deviceService.isAdaptableToSSPDevice(element)) {
			// The service is looked up again here, and adaptation runs only after the check above
			// has passed.
			ISSPDevice sspDev = PASServicePlugin.getPASService(ISSPDeviceService.class).adaptWithAssertion(element);
			return sspDev.getIpAddress();
		} else {
			return "0.0.0.0"; //$NON-NLS-1$
		}
	}

}
