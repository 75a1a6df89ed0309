package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.EventBrokerConfigTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;
import renretra.xml2bin_generic.XML2BIN_EB_CONFIG;

/**
 * Container for all Converter related to <em>Event Broker Software Module</em>
 */
public class XML2BIN_COM_CONFIG_EB implements XML2Binary {

    /**
     * These constants reach only the two converters. Both transforms are built without them.
     */
    private static final int minLevel = 1;
    private static final int blockSize = 4;
    private static final int groupCount = 2;
    private static final String fileSystemType = "fs";

    // instances
    private IXMLTransform ebTransform;
    private IXMLTransform legacyEbTransform;
    private XML2Binary ebConverter;
    private XML2Binary legacyEbConverter;
    private XML2BIN_Broker broker;

    public XML2BIN_COM_CONFIG_EB() {
        broker = new XML2BIN_Broker();
        // Two transforms and two converters are registered, in the same order as in the validating
        // constructor.
        ebTransform = new EventBrokerConfigTransform();
        ebConverter = new XML2BIN_EB_CONFIG(minLevel, blockSize, groupCount, fileSystemType);
        legacyEbTransform = new renretra.v1.transform.EventBrokerConfigTransform();
        // The v1 classes are written fully qualified because their simple names clash with the
        // imported current classes.
        legacyEbConverter = new renretra.v1.xml2bin_generic.XML2BIN_EB_CONFIG(minLevel, blockSize, groupCount, fileSystemType);

        broker.add(ebTransform);
        broker.add(ebConverter);
        broker.add(legacyEbTransform);
        broker.add(legacyEbConverter);
    }

    /**
     * Only the legacy transform receives validate. The current transform and both converters are
     * built exactly as in the no-argument constructor.
     */
    public XML2BIN_COM_CONFIG_EB(boolean validate) {
        broker = new XML2BIN_Broker();
        ebTransform = new EventBrokerConfigTransform();
        ebConverter = new XML2BIN_EB_CONFIG(minLevel, blockSize, groupCount, fileSystemType);
        legacyEbTransform = new renretra.v1.transform.EventBrokerConfigTransform(validate);
        legacyEbConverter = new renretra.v1.xml2bin_generic.XML2BIN_EB_CONFIG(minLevel, blockSize, groupCount, fileSystemType);

        broker.add(ebTransform);
        broker.add(ebConverter);
        broker.add(legacyEbTransform);
        broker.add(legacyEbConverter);
    }

    /**
     * This generic function will check the file version and use the corresponding transform and converter for the process.<br>
     * The filename will used as file content reference for complete set of details<br>
     * It will return a binary byte array of the converted content
     *
     * @param filename
     * @return byte[]
     * @throws XML2BIN_execption
     */
    @Override
    public byte[] convertFile(String filename) {
        // The broker result is returned as is. Unlike the data base container, no SafetyLoop
        // comparison is made.
        return broker.convertFile(filename);
    }


    /**
     * This generic function will check the file version and use the corresponding transform and converter for the process.<br>
     * The contentReference will used as file content reference for complete set of details<br>
     * The documentType defines which document should be converted<br>
     * It will return a binary byte array of the converted content
     *
     * @param documentType     type of the document which will be converted
     * @param contentReference content reference
     * @return byte[]
     * @throws XML2BIN_execption
     */
    @Override
    public byte[] convertContent(SSPDocumentType documentType, String contentReference) throws XML2BIN_execption {
        // As in convertFile, the bytes come straight from the broker with no SafetyLoop
        // comparison.
        return broker.convertContent(documentType, contentReference);
    }
}
