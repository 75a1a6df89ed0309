package com.dravera.pas.device.model.extension.impl;

import com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider;

import java.net.URL;

/**
 * Provides the path to the sspobjects XML file of the device model.
 */
public class MetaDataReaderProvider implements IMetaDataReaderProvider {

	private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/device/model/meta/sspobjects.xml";

	@Override
	public URL getSSPObjectURL() {
		return this.getClass().getResource(SSP_OBJECTS_FILE);
	}
}
