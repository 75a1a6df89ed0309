package com.dravera.pas.device.gui.cnf;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

/**
 * Administrative class for finding different Label providers via
 * Eclipse extension point handling.
 */
public class DeviceLabelContentProvider extends AdapterFactoryLabelProvider {

	/**
	 * All instances share the singleton's cached composed factory and thus its item providers.
	 */
	public DeviceLabelContentProvider() {
		super(DeviceComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}

}
