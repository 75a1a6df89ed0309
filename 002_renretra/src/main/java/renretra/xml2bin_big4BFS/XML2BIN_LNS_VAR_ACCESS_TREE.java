/*
 * Converts LNS variable-access-tree documents to binary through a broker that holds two
 * components: a tree transform, added first, and a generic converter, added second. Both are built
 * in the constructor, and when a bus flag is given it goes to each of them.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.LnsVarAccessTreeTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_LNS_VAR_ACCESS_TREE implements XML2Binary {

    private static final int startOffset = 0x00;
    /**
     * This converter passes a block size of 0x01, whereas the sibling converters in this package
     * pass 0x04.
     */
    private static final int blockSize = 0x01;
    private static final int countLimit = 0x02;
    private static final String pathPrefix = "fs";

    private IXMLTransform transform;
    private XML2Binary genericConverter;

    private XML2BIN_Broker broker = new XML2BIN_Broker();

    public XML2BIN_LNS_VAR_ACCESS_TREE() {
        transform = new LnsVarAccessTreeTransform();
        genericConverter = new renretra.xml2bin_generic.XML2BIN_LNS_VAR_ACCESS_TREE(startOffset, blockSize, countLimit, pathPrefix);
        // The transform is registered before the converter, and both constructors keep this order.
        broker.add(transform);
        broker.add(genericConverter);
    }

    public XML2BIN_LNS_VAR_ACCESS_TREE(boolean bus) {
        transform = new LnsVarAccessTreeTransform(bus);
        genericConverter = new renretra.xml2bin_generic.XML2BIN_LNS_VAR_ACCESS_TREE(startOffset, blockSize, countLimit, pathPrefix, bus);
        broker.add(transform);
        broker.add(genericConverter);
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
