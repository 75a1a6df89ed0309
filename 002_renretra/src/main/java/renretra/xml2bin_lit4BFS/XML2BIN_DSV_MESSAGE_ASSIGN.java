/*
 * Adapts the same-named generic converter to XML2Binary: each constructor builds it from the four
 * settings below and registers it with a fresh broker. Both conversion methods only forward their
 * arguments to that broker.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_MESSAGE_ASSIGN implements XML2Binary {
    /**
     * These four values reach the generic converter's constructor unchanged and in this order.
     */
    private static final int versionCode = 1;
    private static final int sizeLimit = 4;
    private static final int levelCount = 2;
    private static final String fsMarker = "fs";
    
    private XML2Binary genericConverter;

    private XML2BIN_Broker broker = new XML2BIN_Broker();

    public XML2BIN_DSV_MESSAGE_ASSIGN() {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_MESSAGE_ASSIGN(versionCode,sizeLimit,levelCount,fsMarker);
        broker.add(genericConverter);
    }

    /**
     * Like the no-argument constructor, plus withSafetyloop passed on as the converter's fifth
     * argument.
     */
    public XML2BIN_DSV_MESSAGE_ASSIGN( boolean withSafetyloop ) {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_MESSAGE_ASSIGN(versionCode,sizeLimit,levelCount,fsMarker,withSafetyloop);
        broker.add(genericConverter);
    }

    @Override
    public byte[] convertFile(String  xmlFileName) {
        return broker.convertFile(xmlFileName);
    }

    /**
     * The second argument is forwarded untouched, whatever it holds.
     */
    @Override
    public byte[] convertContent(SSPDocumentType xmlContentType, String fileName) throws XML2BIN_execption {
        return broker.convertContent(xmlContentType,fileName);
    }

}
