package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * A converter for DM config xml files.
 */
public class XML2BIN_DM_CONFIG implements XML2Binary {

	/**
	 * These values are shared by both converters and the SafetyLoop check, so the check uses the
	 * same settings as the conversion.
	 */
	private static final int START_INDEX = 0x0;
	private static final int BLOCK_SIZE = 0x4;
	private static final int STEP_SIZE = 0x1;
	private static final String FORMAT_TAG = "fs";
    private XML2Binary genericConverter;
    private XML2Binary legacyGenericConverter;
	private XML2BIN_Broker converterBroker;
	
    /**
     * Creates an instance of the converter class.
     */
	public XML2BIN_DM_CONFIG() {
		converterBroker = new XML2BIN_Broker();
    	// Both generic classes share this class's simple name, so neither can be imported and both
    	// are fully qualified.
    	genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_CONFIG(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG);
    	legacyGenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_DM_CONFIG(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG);
    	// The current converter is added before the v1 one.
    	converterBroker.add(genericConverter);
        converterBroker.add(legacyGenericConverter);
	}
	
    /**
     * Creates an instance of the converter class.
     * 
     * @param suppressRequiredAttributes
     * If true, all the required attributes will be optional.
     */
	public XML2BIN_DM_CONFIG(boolean suppressRequiredAttributes) {
		converterBroker = new XML2BIN_Broker();
		// Both converters receive the flag.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_CONFIG(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG,suppressRequiredAttributes);
    	legacyGenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_DM_CONFIG(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG,suppressRequiredAttributes);
		converterBroker.add(genericConverter);
		converterBroker.add(legacyGenericConverter);
	}

    /**
     * Converts the given xml file into a binary.
     * 
     * @see XML2Binary#convertFile(String)
     */
	@Override
	public byte[] convertFile(String fileContent) {
		byte[] binary = converterBroker.convertFile(fileContent);
		// The binary is compared with the source before it is returned. If compare throws, no
		// binary reaches the caller.
		SafetyLoop safetyLoop = new SafetyLoop(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG);
		try {
			safetyLoop.compare(fileContent, binary);
			return binary;
		} catch (SafetyloopException e) {
			// Only the cause's class name and message are kept. The exception is unchecked, since
			// convertFile declares no throws clause.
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
		// A new SafetyLoop is created for each call.
		SafetyLoop safetyLoop = new SafetyLoop(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG);
		try {
			// The check gets the content name and the binary, not documentType.
			safetyLoop.compare(new StringBuffer(contentName), binary);	
			return binary;
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() +  " - Message: " + e.getMessage());
		}
	}

}
