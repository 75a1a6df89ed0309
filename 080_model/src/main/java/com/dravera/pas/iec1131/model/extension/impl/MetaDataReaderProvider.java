package com.dravera.pas.iec1131.model.extension.impl;

import com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider;

import java.net.URL;

/**
 * Provider adapter implementation to provide path to the sspobjects XML file.
 */
public class MetaDataReaderProvider implements IMetaDataReaderProvider {

	private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/iec1131/model/meta/sspobjects.xml";

	/**
	 * The leading slash makes the path classpath-absolute; null is returned when the resource is
	 * absent.
	 */
	public URL getSSPObjectURL(){
		return this.getClass().getResource(SSP_OBJECTS_FILE);
	}
	
}
