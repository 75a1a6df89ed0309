/*
 * Wraps the same-named generic converter as XML2Binary. That converter is built from the four
 * fixed settings below and registered alone with a per-instance broker. Both conversion calls go
 * straight to the broker.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_PS_CONFIG implements XML2Binary {
    /**
     * versionCode is 0 here, where the other converters in this package pass 1. All four values
     * reach the converter unchanged.
     */
    private static final int versionCode = 0;
    private static final int sizeLimit = 4;
    private static final int levelCount = 2;
    private static final String fsMarker = "fs";
    
    private XML2Binary genericConverter;

    private XML2BIN_Broker broker = new XML2BIN_Broker();

    public XML2BIN_PS_CONFIG() {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_PS_CONFIG(versionCode,sizeLimit,levelCount,fsMarker);
        broker.add(genericConverter);
    }

    /**
     * Same as the default constructor, plus withSafetyloop forwarded to the converter.
     */
    public XML2BIN_PS_CONFIG( boolean withSafetyloop ) {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_PS_CONFIG(versionCode,sizeLimit,levelCount,fsMarker,withSafetyloop);
        broker.add(genericConverter);
    }

    @Override
    public byte[] convertFile(String  xmlFileName) {
        return broker.convertFile(xmlFileName);
    }

    /**
     * The arguments and the broker's result pass through unchanged.
     */
    @Override
    public byte[] convertContent(SSPDocumentType xmlContentType, String fileName) throws XML2BIN_execption {
        return broker.convertContent(xmlContentType,fileName);
    }

}
