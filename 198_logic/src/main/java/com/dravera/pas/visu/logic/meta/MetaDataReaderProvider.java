package com.dravera.pas.visu.logic.meta;

import com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider;

import java.net.URL;

/**
 * Provides the URL of the SSP object meta data.
 */
public final class MetaDataReaderProvider implements IMetaDataReaderProvider {

    private static final String SSP_OBJECTS_FILE =
        "/com/dravera/pas/visu/logic/meta/sspobjects.xml";

    public URL getSSPObjectURL() {
        // The leading slash makes the path absolute on the classpath. The result is null if the
        // file is not found.
        return getClass().getResource(SSP_OBJECTS_FILE);
    }


}
