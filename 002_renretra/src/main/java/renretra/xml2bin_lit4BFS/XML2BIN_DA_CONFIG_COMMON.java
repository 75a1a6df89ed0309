/*
 * Wraps a single generic converter of the same simple name in a broker and forwards both
 * conversion calls to it. Each constructor builds the broker first and then adds the converter.
 * The conversion methods return the broker's bytes as they are, with no extra check.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Container for all Converter related to <em>Domain Area</em>
 */
public class XML2BIN_DA_CONFIG_COMMON implements XML2Binary {

    private static final int minLevel = 1;
    private static final int blockSize = 4;
    private static final int groupCount = 2;
    private static final String fileSystemType = "fs";

    // instances
    private XML2Binary converter;
    private XML2BIN_Broker broker;

    public XML2BIN_DA_CONFIG_COMMON() {
        broker = new XML2BIN_Broker();
        // The package-qualified name is needed because the generic converter shares this class's
        // simple name; written unqualified, it would resolve to this class itself.
        converter = new renretra.xml2bin_generic.XML2BIN_DA_CONFIG_COMMON(minLevel, blockSize, groupCount, fileSystemType);
        broker.add(converter);
    }

    public XML2BIN_DA_CONFIG_COMMON(boolean validate) {
        broker = new XML2BIN_Broker();
        // The validate flag is forwarded unchanged, while the other four arguments stay the
        // constants above.
        converter = new renretra.xml2bin_generic.XML2BIN_DA_CONFIG_COMMON(minLevel, blockSize, groupCount, fileSystemType, validate);
        broker.add(converter);
    }

    @Override
    public byte[] convertFile(String filename) {
        return broker.convertFile(filename);
    }

    @Override
    public byte[] convertContent(SSPDocumentType documentType, String contentReference) throws XML2BIN_execption {
        return broker.convertContent(documentType, contentReference);
    }
}
