package com.dravera.pas.platform.logic.internal.pasproject.meta.provider;

import com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider;

import java.net.URL;

/** 
 * Implementation of a {@link IMetaDataReaderProvider}
 */
public class MetaDataReaderProvider implements IMetaDataReaderProvider
{
	/** Path of xml file that contains all available SSP obejcts */
	public static final String SSP_OBJECTS_FILE = "/com/dravera/pas/platform/logic/internal/pasproject/meta/sspobjects.xml"; //$NON-NLS-1$

	/**
	 * The leading slash makes the path absolute on the classpath instead of relative to this
	 * package. getResource returns null when the file is not found.
	 */
	@Override
	public URL getSSPObjectURL()
	{
		return this.getClass().getResource(SSP_OBJECTS_FILE);
	}
}
