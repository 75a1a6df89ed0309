package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Container for all Converter related to <em>Domain Model</em>
 * 
 */
public class XML2BIN_DM_CONFIG implements XML2Binary {

	/**
	 * These four values configure both converters and the SafetyLoop that checks their output, so
	 * a change affects conversion and check alike.
	 */
	private static final int minLevel = 1;
	private static final int blockSize = 4;
	private static final int groupCount = 2;
	private static final String fileSystemType = "fs";

	// instances
	private XML2Binary genericConverter;
    private XML2Binary legacyConverter;
	private XML2BIN_Broker broker;

	public XML2BIN_DM_CONFIG() {
		broker = new XML2BIN_Broker();
        // Both classes are written fully qualified because each shares its simple name with this
        // class.
        genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_CONFIG(minLevel,blockSize,groupCount,fileSystemType);
        legacyConverter = new renretra.v1.xml2bin_generic.XML2BIN_DM_CONFIG(minLevel,blockSize,groupCount,fileSystemType);
        broker.add(genericConverter);
        broker.add(legacyConverter);
    }

    public XML2BIN_DM_CONFIG(boolean validate) {
        broker = new XML2BIN_Broker();
        genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_CONFIG(minLevel,blockSize,groupCount,fileSystemType, validate);
        legacyConverter = new renretra.v1.xml2bin_generic.XML2BIN_DM_CONFIG(minLevel,blockSize,groupCount,fileSystemType,  validate);
        broker.add(genericConverter);
        broker.add(legacyConverter);
    }

	/**
	 * This generic function will check the file version and use the 
	 * corresponding transform and converter for the process.<br>
	 * The filename will used as file content reference for complete set of 
	 * details<br>
	 * It will return a binary byte array of the converted content
	 * 
	 * @param filename
	 * @return byte[]
	 * @throws XML2BIN_execption
	 */
	@Override
	public byte[] convertFile(String filename) {
		
		byte[] rc = broker.convertFile(filename);
		// A new SafetyLoop is created per call, so nothing carries over between conversions.
		SafetyLoop smgr = new SafetyLoop(minLevel,blockSize,groupCount,fileSystemType);

		// The bytes are returned only if compare does not throw. A SafetyloopException becomes
		// an XML2BIN_execption carrying its class name and message.
		try {
			smgr.compare(filename, rc);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " 
					+ e.getClass().getName() + " - Message: " 
					+ e.getMessage());
		}
		return rc;
	}

	/**
	 * This generic function will check the file version and use the 
	 * corresponding transform and converter for the process.<br>
	 * The contentReference will used as file content reference for complete 
	 * set of 
	 * details<br>
	 * The documentType defines which document should be converted<br>
	 * It will return a binary byte array of the converted content
	 * 
	 * @param documentType type of the document which will be converted
	 * @param contentReference
	 * @return byte[]
	 * @throws XML2BIN_execption
	 */
	@Override
	public byte[] convertContent(SSPDocumentType documentType, String 
			contentReference) throws XML2BIN_execption {
	

		byte[] rc = broker.convertContent(documentType, contentReference);
		SafetyLoop smgr = new SafetyLoop(minLevel,blockSize,groupCount,fileSystemType);
		
		// The comparison uses contentReference, not a file name. Failure handling matches
		// convertFile.
		try {
			smgr.compare(new StringBuffer(contentReference), rc);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption(
					"Catched Exception from " + e.getClass().getName() 
					+ " - Message: " + e.getMessage());
		}
		return rc;

	}
}
