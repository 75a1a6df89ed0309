package com.dravera.pas.network.gui.provider.lableProviders;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import org.eclipse.jface.viewers.ColumnLabelProvider;

/**
 * Runtime Device Type Label Provider
 *
 */
public class RuntimeDeviceTypeLabelProvider extends ColumnLabelProvider {
	/**
	 * Provides Device Type, not Implemented Yet!
	 */
	@Override
	public String getText(Object element) {
		ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		// Adaptable elements get an empty type. Anything else falls back to the default label,
		// which is the element's toString(), or "" for null.
		if (deviceService.isAdaptableToSSPDevice(element)) {
			// TODO Need to find how to get the Type of Device from Device Service.
			return ""; //$NON-NLS-1$
		}
		return super.getText(element);
	}

}
