/*
 * An action filter that answers true only for a DeviceContainer whose project is active. The
 * attribute name and value are ignored, so every test on the same target gives the same answer.
 * getInstance hands out one shared instance.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.ui.IActionFilter;

public class DeviceContainerToActionFilterAdapter implements IActionFilter {

	private static DeviceContainerToActionFilterAdapter INSTANCE =
	new DeviceContainerToActionFilterAdapter();
	
	public static DeviceContainerToActionFilterAdapter getInstance(){
		return DeviceContainerToActionFilterAdapter.INSTANCE;
	}
	
	
	@Override
	public boolean testAttribute(Object target, String name, String value) {

		if (target instanceof DeviceContainer) {

			PBaseObject obj = (PBaseObject) target;
			if (obj.getProject().isActive())
				return true;
			
		}
		return false;
	}

}
