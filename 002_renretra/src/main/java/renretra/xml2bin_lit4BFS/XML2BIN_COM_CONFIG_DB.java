package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.dbconfig.DbConfigTransform;
import renretra.xml2bin_exception.XML2BIN_execption;
import renretra.xml2bin_generic.XML2BIN_DB_CONFIG;

/**
 * Container for all Converter related to <em>Data Base Software Module</em>
 */
public class XML2BIN_COM_CONFIG_DB implements XML2Binary {

    /**
     * These four values are passed unchanged to every transform and converter here and also to the
     * SafetyLoop that checks their output, so any change affects both the conversion and the
     * check.
     */
    private static final int minLevel = 1;
    private static final int blockSize = 4;
    private static final int groupCount = 2;
    private static final String fileSystemType = "fs";

    // instances
    private IXMLTransform dbTransform;
    private XML2Binary dbConverter;
    private IXMLTransform legacyDbTransform;
    private XML2Binary legacyDbConverter;
    private XML2BIN_Broker broker;

    public XML2BIN_COM_CONFIG_DB() {
        broker = new XML2BIN_Broker();
        dbTransform = new DbConfigTransform(minLevel, blockSize, groupCount, fileSystemType);
        dbConverter = new XML2BIN_DB_CONFIG(minLevel, blockSize, groupCount, fileSystemType);
        // The v1 classes are written fully qualified because their simple names clash with the
        // imported current classes.
        legacyDbTransform = new renretra.v1.dbconfig.DbConfigTransform(minLevel, blockSize, groupCount, fileSystemType);
        legacyDbConverter = new renretra.v1.xml2bin_generic.XML2BIN_DB_CONFIG(minLevel, blockSize, groupCount, fileSystemType);

        broker.add(dbTransform);
        broker.add(dbConverter);
        broker.add(legacyDbTransform);
        broker.add(legacyDbConverter);
    }

    /**
     * The validate flag is handed to all four registered objects: both transforms and both
     * converters.
     */
    public XML2BIN_COM_CONFIG_DB(boolean validate) {
        broker = new XML2BIN_Broker();
        dbTransform = new DbConfigTransform(minLevel, blockSize, groupCount, fileSystemType, validate);
        dbConverter = new XML2BIN_DB_CONFIG(minLevel, blockSize, groupCount, fileSystemType, validate);
        legacyDbTransform = new renretra.v1.dbconfig.DbConfigTransform(minLevel, blockSize, groupCount, fileSystemType, validate);
        legacyDbConverter = new renretra.v1.xml2bin_generic.XML2BIN_DB_CONFIG(minLevel, blockSize, groupCount, fileSystemType, validate);

        broker.add(dbTransform);
        broker.add(dbConverter);
        broker.add(legacyDbTransform);
        broker.add(legacyDbConverter);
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

        byte[] rc = broker.convertFile(filename);
        // A new SafetyLoop is created on every call, so no state is kept between conversions.
        SafetyLoop safetyLoop = new SafetyLoop(minLevel, blockSize, groupCount, fileSystemType);

        // The converted bytes are returned only if compare finishes without throwing. A
        // SafetyloopException is rethrown as XML2BIN_execption carrying its class name and
        // message, and any other exception passes through unchanged.
        try {
            safetyLoop.compare(filename, rc);
        } catch (SafetyloopException e) {
            // This method has no throws clause, so XML2BIN_execption reaches callers as an
            // unchecked exception.
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: "
                    + e.getMessage());
        }
        return rc;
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
    public byte[] convertContent(SSPDocumentType documentType, String contentReference)
            throws XML2BIN_execption {

        byte[] rc = broker.convertContent(documentType, contentReference);
        SafetyLoop safetyLoop = new SafetyLoop(minLevel, blockSize, groupCount, fileSystemType);

        // Checks against contentReference instead of a file name, with the same failure handling
        // as convertFile.
        try {
            safetyLoop.compare(new StringBuffer(contentReference), rc);
        } catch (SafetyloopException e) {
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: "
                    + e.getMessage());
        }
        return rc;
    }
}
