/*
 * Wraps the generic DSV text converter behind the XML2Binary interface. The constructor registers
 * it with a broker created for each instance, and conversion from a file or from content is
 * forwarded to that broker unchanged.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_TEXT implements XML2Binary {

    private static final int startOffset = 0x00;
    private static final int blockSize = 0x04;
    private static final int countLimit = 0x02;
    private static final String pathPrefix = "fs";

    private XML2Binary genericConverter;

    /**
     * Each instance gets its own broker, so instances share no converter state through this class.
     */
    private XML2BIN_Broker broker = new XML2BIN_Broker();

    public XML2BIN_DSV_TEXT() {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_TEXT(startOffset, blockSize, countLimit, pathPrefix);
        broker.add(genericConverter);
    }

    public XML2BIN_DSV_TEXT(boolean bus) {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_TEXT(startOffset, blockSize, countLimit, pathPrefix, bus);
        broker.add(genericConverter);
    }

    @Override
    public byte[] convertFile(String filename) {
        return broker.convertFile(filename);
    }

    /**
     * Returns the broker's result directly; nothing is cached between calls.
     */
    @Override
    public byte[] convertContent(SSPDocumentType sspDocType, String content) throws XML2BIN_execption {
        return broker.convertContent(sspDocType, content);
    }
}
