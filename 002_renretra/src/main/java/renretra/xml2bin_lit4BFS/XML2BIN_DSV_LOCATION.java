/*
 * Adapts the same-named generic converter to XML2Binary: each constructor builds it from the four
 * settings below and registers it as the broker's only entry. Both conversion calls then go
 * straight to the broker.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_LOCATION implements XML2Binary {
    /**
     * These four values are passed unchanged, in this order, to the generic converter's
     * constructor.
     */
    private static final int versionCode = 1;
    private static final int sizeLimit = 4;
    private static final int levelCount = 2;
    private static final String fsMarker = "fs";
    
    private XML2Binary genericConverter;

    private XML2BIN_Broker broker = new XML2BIN_Broker();

    public XML2BIN_DSV_LOCATION() {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_LOCATION(versionCode,sizeLimit,levelCount,fsMarker);
        broker.add(genericConverter);
    }

    /**
     * Same as the no-argument constructor, but withSafetyloop goes to the generic converter as a
     * fifth argument.
     */
    public XML2BIN_DSV_LOCATION( boolean withSafetyloop ) {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_LOCATION(versionCode,sizeLimit,levelCount,fsMarker,withSafetyloop);
        broker.add(genericConverter);
    }

    /**
     * Returns the broker's byte array as is.
     */
    @Override
    public byte[] convertFile(String  xmlFileName) {
        return broker.convertFile(xmlFileName);
    }

    @Override
    public byte[] convertContent(SSPDocumentType xmlContentType, String fileName) throws XML2BIN_execption {
        return broker.convertContent(xmlContentType,fileName);
    }

}
