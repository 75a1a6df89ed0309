/*
 * Declares a provider that supplies the URL of an SSP object.
 */
package com.dravera.pas.platform.model.meta.provider;

import java.net.URL;

public interface IMetaDataReaderProvider {

	URL getSSPObjectURL();

}
