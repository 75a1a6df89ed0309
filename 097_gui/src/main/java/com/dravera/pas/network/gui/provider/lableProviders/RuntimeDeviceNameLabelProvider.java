/*
 * Supplies the device name column text by adapting the row element through the device service,
 * with NOT-AVAILABLE as the fallback.
 */
package com.dravera.pas.network.gui.provider.lableProviders;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import org.eclipse.jface.viewers.ColumnLabelProvider;

/**
 * Label provider for the runtime Device Name
 *
 */
public class RuntimeDeviceNameLabelProvider extends ColumnLabelProvider {
	/**
	 * @return Device Name or NOT-AVAILABLE
	 */
	@Override
	public String getText(Object element) {
		// The service is looked up on every call, and twice for adaptable elements; only those
		// elements reach adapt.
		if (PASServicePlugin.getPASService(ISSPDeviceService.class).isAdaptableToSSPDevice(element)) {
			return PASServicePlugin.getPASService(ISSPDeviceService.class).adapt(element).getName();
		}
		// Placeholder for elements the device service cannot adapt.
		return "NOT-AVAILABLE"; //$NON-NLS-1$
	}

}
