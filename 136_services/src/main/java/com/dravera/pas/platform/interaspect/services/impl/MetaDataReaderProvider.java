/*
 * Returns the classpath URL of a bundled SSP objects XML file.
 */
package com.dravera.pas.platform.interaspect.services.impl;

import com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider;

import java.net.URL;

public class MetaDataReaderProvider implements IMetaDataReaderProvider
{
	private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/platform/interaspect/services/meta/sspobjects.xml"; //$NON-NLS-1$

	
	@Override
	public URL getSSPObjectURL()
	{
		// The leading slash makes the path absolute, and a missing file yields null.
		return getClass().getResource(SSP_OBJECTS_FILE);
	}

}
