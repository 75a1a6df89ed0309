/*
 * Converts PS DDL documents to bytes through a broker that holds three converters: the current
 * generic one, a v1 one and a v2 one. Both constructors build and register the same three in the
 * same order and differ only in whether the bus flag is forwarded. The conversion methods then
 * delegate wholly to the broker.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_PS_DDL implements XML2Binary {

    private static final int startOffset = 0x00;
    private static final int blockSize = 0x04;
    private static final int countLimit = 0x02;
    private static final String pathPrefix = "fs";

    /**
     * All three converters are given the same four constants.
     */
    private XML2Binary genericConverter;
    private XML2Binary v1Converter;
    private XML2Binary v2Converter;

    private XML2BIN_Broker broker = new XML2BIN_Broker();

    public XML2BIN_PS_DDL() {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_PS_DDL(startOffset, blockSize, countLimit, pathPrefix);
        v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_PS_DDL(startOffset, blockSize, countLimit, pathPrefix);
        v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_PS_DDL(startOffset, blockSize, countLimit, pathPrefix);
        // The converters are added in the order generic, v1, v2; how that order is used is decided
        // inside the broker.
        broker.add(genericConverter);
        broker.add(v1Converter);
        broker.add(v2Converter);
    }

    public XML2BIN_PS_DDL(boolean bus) {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_PS_DDL(startOffset, blockSize, countLimit, pathPrefix, bus);
        v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_PS_DDL(startOffset, blockSize, countLimit, pathPrefix, bus);
        v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_PS_DDL(startOffset, blockSize, countLimit, pathPrefix, bus);
        broker.add(genericConverter);
        broker.add(v1Converter);
        broker.add(v2Converter);
    }

    @Override
    public byte[] convertFile(String filename) {
        return broker.convertFile(filename);
    }

    @Override
    public byte[] convertContent(SSPDocumentType sspDocType, String content) throws XML2BIN_execption {
        return broker.convertContent(sspDocType, content);
    }
}
