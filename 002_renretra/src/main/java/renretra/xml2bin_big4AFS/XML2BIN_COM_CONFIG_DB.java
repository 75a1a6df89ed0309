/*
 * Converts DB config XML into a binary by passing it to a broker that holds four converters: a
 * current transform and binary converter, plus legacy ones from the v1 packages. After the broker
 * returns, a SafetyLoop built with the same start index, block size, step size and format tag
 * compares the binary with its source. The binary reaches the caller only if that compare does not
 * throw. The two constructors differ only in whether suppressRequiredAttributes is passed on.
 */
package renretra.xml2bin_big4AFS;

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
 * A converter for DB config xml files.
 */
public class XML2BIN_COM_CONFIG_DB implements XML2Binary {

	/**
	 * These four values go to every converter and to each SafetyLoop, so conversion and check
	 * always run with the same settings.
	 */
	private static final int START_INDEX = 0x0;
	private static final int BLOCK_SIZE = 0x4;
	private static final int STEP_SIZE = 0x1;
	private static final String FORMAT_TAG = "fs";
    private IXMLTransform basicTransform;
    private XML2Binary dbBinaryConverter;
    private IXMLTransform legacyTransform;
    private XML2Binary legacyDbBinaryConverter;
	private XML2BIN_Broker converterBroker;

    /**
     * Creates an instance of the converter class.
     */
	public XML2BIN_COM_CONFIG_DB() {
		converterBroker = new XML2BIN_Broker();
		basicTransform = new DbConfigTransform(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG);
		dbBinaryConverter = new XML2BIN_DB_CONFIG(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG);
        legacyTransform = new renretra.v1.dbconfig.DbConfigTransform(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG);
        legacyDbBinaryConverter = new renretra.v1.xml2bin_generic.XML2BIN_DB_CONFIG(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG);
        
        // The current transform and binary converter are added before the legacy pair, and the
        // broker receives them in this order.
        converterBroker.add(basicTransform);
        converterBroker.add(dbBinaryConverter);
        converterBroker.add(legacyTransform);
        converterBroker.add(legacyDbBinaryConverter);
	}
	
    /**
     * Creates an instance of the converter class.
     * 
     * @param suppressRequiredAttributes
     * If true, all the required attributes will be optional.
     */
	public XML2BIN_COM_CONFIG_DB(boolean suppressRequiredAttributes) {
		converterBroker = new XML2BIN_Broker();
		basicTransform = new DbConfigTransform(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG,suppressRequiredAttributes);
		dbBinaryConverter = new XML2BIN_DB_CONFIG(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG,suppressRequiredAttributes);
        legacyTransform = new renretra.v1.dbconfig.DbConfigTransform(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG,suppressRequiredAttributes);
        legacyDbBinaryConverter = new renretra.v1.xml2bin_generic.XML2BIN_DB_CONFIG(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG,suppressRequiredAttributes);
        
        converterBroker.add(basicTransform);
        converterBroker.add(dbBinaryConverter);
        converterBroker.add(legacyTransform);
        converterBroker.add(legacyDbBinaryConverter);
	}	

    /**
     * Converts the given xml file into a binary.
     * 
     * @see XML2Binary#convertFile(String)
     */
	@Override
	public byte[] convertFile(String fileContent) {
		// If the broker throws, no SafetyLoop is built and the broker's exception reaches the
		// caller as is.
		byte[] binary = converterBroker.convertFile(fileContent);
		// The binary is compared with the source before it is returned. If compare throws, the
		// caller gets no binary.
		SafetyLoop safetyLoop = new SafetyLoop(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG);
		try {
			safetyLoop.compare(fileContent, binary);
			return binary;
		} catch (SafetyloopException e) {
			// XML2BIN_execption must be unchecked, since this method declares no throws clause;
			// only the cause's class name and message are kept, not its stack trace.
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() +  " - Message: " + e.getMessage());
		}
		
	}

    /**
     * Converts the given xml content into a binary.
     * 
     * @see XML2Binary#convertContent(SSPDocumentType, String)
     */
	@Override
	public byte[] convertContent(SSPDocumentType documentType, String contentName) throws XML2BIN_execption {
		byte[] binary = converterBroker.convertContent(documentType, contentName);
		// Unlike convertFile, the source compared here is contentName wrapped in a StringBuffer;
		// the document type takes no part in the check.
		SafetyLoop safetyLoop = new SafetyLoop(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG);
		try {
			safetyLoop.compare(new StringBuffer(contentName), binary);	
			return binary;
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() +  " - Message: " + e.getMessage());
		}
	}

}
