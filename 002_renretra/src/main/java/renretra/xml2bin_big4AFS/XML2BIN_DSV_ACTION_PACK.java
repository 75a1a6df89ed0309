package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * A converter for DSV action pack xml files.
 */
public class XML2BIN_DSV_ACTION_PACK implements XML2Binary {

	/**
	 * These values are passed unchanged to the single generic converter.
	 */
	private static final int START_INDEX = 0x0;
	private static final int BLOCK_SIZE = 0x4;
	private static final int STEP_SIZE = 0x1;
	private static final String FORMAT_TAG = "fs";
    private XML2Binary genericConverter;
	private XML2BIN_Broker converterBroker;
	
    /**
     * Creates an instance of the converter class.
     */
	public XML2BIN_DSV_ACTION_PACK() {
		// The broker holds only one converter, with no v1 entry.
		converterBroker = new XML2BIN_Broker();
        // The name is fully qualified because the generic class shares this class's simple name.
        genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_ACTION_PACK(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG);
        converterBroker.add(genericConverter);	
	}

    /**
     * Creates an instance of the converter class.
     * 
     * @param suppressRequiredAttributes
     * If true, all the required attributes will be optional.
     */
    public XML2BIN_DSV_ACTION_PACK(boolean suppressRequiredAttributes) {
		converterBroker = new XML2BIN_Broker();
    	// The flag is passed straight through to the generic converter.
    	genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_ACTION_PACK(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG,suppressRequiredAttributes);
		converterBroker.add(genericConverter);	
	}

    /**
     * Converts the given xml file into a binary.
     * 
     * @see XML2Binary#convertFile(String)
     */
	@Override
	public byte[] convertFile(String fileContent) {
		// No SafetyLoop check runs on the result.
		return converterBroker.convertFile(fileContent);
	}

    /**
     * Converts the given xml content into a binary.
     * 
     * @see XML2Binary#convertContent(SSPDocumentType, String)
     */
	@Override
	public byte[] convertContent(SSPDocumentType documentType, String contentName) throws XML2BIN_execption {
		return converterBroker.convertContent(documentType, contentName);
	}

}
