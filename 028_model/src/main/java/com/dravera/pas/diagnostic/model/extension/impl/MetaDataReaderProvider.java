/*
 * Tells the platform metadata reader where the diagnostic model's SSP objects description lies on
 * the classpath.
 */
package com.dravera.pas.diagnostic.model.extension.impl;

import com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider;

import java.net.URL;

public class MetaDataReaderProvider implements IMetaDataReaderProvider {
	
	private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/diagnostic/model/meta/sspobjects.xml";
	
	@Override
	public URL getSSPObjectURL() {
		// Returns null if the resource is missing.
		return this.getClass().getResource(SSP_OBJECTS_FILE);
	}
}
