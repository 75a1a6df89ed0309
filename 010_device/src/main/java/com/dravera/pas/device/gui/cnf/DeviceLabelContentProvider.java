package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.platform.gui.providers.IPasObjectProvider;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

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

	/**
	 * A node of the checksum tree ({@link IPasObjectProvider}) is labelled as the object it stands for.
	 */
	@Override
	public String getText(Object object) {
		return super.getText(object instanceof IPasObjectProvider ? ((IPasObjectProvider) object).getPasObject() : object);
	}

	@Override
	public Image getImage(Object object) {
		return super.getImage(object instanceof IPasObjectProvider ? ((IPasObjectProvider) object).getPasObject() : object);
	}
}
