package com.dravera.pas.pmulti.pmultiModel.extension.impl;

import com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider;

import java.net.URL;

/**
 * Implements the Extension-Point for pmultiModel elements to meta-data of PLC types.
 *
 */
public class MetaDataReaderProvider implements IMetaDataReaderProvider {

	@SuppressWarnings("nls")
	private static final String SSP_OBJECTS_FILE =
		"/com/dravera/pas/pmulti/pmultiModel/meta/sspobjects.xml"; //$NON-NLS-1$


	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider#getSSPObjectURL()
	 */
	public URL getSSPObjectURL() {
		// The leading slash resolves the path from the classpath root, not this package; null is
		// returned if the file is absent.
		return this.getClass().getResource(SSP_OBJECTS_FILE);
	}


}
