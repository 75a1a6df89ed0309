/*
 * Converts event broker config XML into a binary through a broker holding four converters: a
 * current and a legacy transform, and a current and a legacy binary converter. Unlike the DB
 * converter, neither method checks the result; each returns whatever the broker gives.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.EventBrokerConfigTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;
import renretra.xml2bin_generic.XML2BIN_EB_CONFIG;

/**
 * A converter for Eventbroker config xml files.
 */
public class XML2BIN_COM_CONFIG_EB implements XML2Binary {

	/**
	 * Passed only to the two binary converters; neither transform takes them.
	 */
	private static final int START_INDEX = 0x0;
	private static final int BLOCK_SIZE = 0x4;
	private static final int STEP_SIZE = 0x1;
	private static final String FORMAT_TAG = "fs";
    private IXMLTransform plainTransform;
    private IXMLTransform legacyTransform;
    private XML2Binary ebBinaryConverter;
    private XML2Binary legacyEbBinaryConverter;
	private XML2BIN_Broker converterBroker;
	
    /**
     * Creates an instance of the converter class.
     */
	public XML2BIN_COM_CONFIG_EB() {
		converterBroker = new XML2BIN_Broker();
		// Built without arguments in both constructors.
		plainTransform = new EventBrokerConfigTransform();
		ebBinaryConverter = new XML2BIN_EB_CONFIG(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG);
        legacyTransform = new renretra.v1.transform.EventBrokerConfigTransform();
        legacyEbBinaryConverter = new renretra.v1.xml2bin_generic.XML2BIN_EB_CONFIG(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG);
        
        // The current transform and binary converter are added before the legacy pair.
        converterBroker.add(plainTransform);
        converterBroker.add(ebBinaryConverter);
        converterBroker.add(legacyTransform);
        converterBroker.add(legacyEbBinaryConverter);	
	}
	
    /**
     * Creates an instance of the converter class.
     * 
     * @param suppressRequiredAttributes
     * If true, all the required attributes will be optional.
     */
	public XML2BIN_COM_CONFIG_EB(boolean suppressRequiredAttributes) {
		converterBroker = new XML2BIN_Broker();
		plainTransform = new EventBrokerConfigTransform();
		ebBinaryConverter = new XML2BIN_EB_CONFIG(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG);
        // The only converter here that receives suppressRequiredAttributes; the current transform
        // and both binary converters are built exactly as in the default constructor, so the flag
        // has no effect on them.
        legacyTransform = new renretra.v1.transform.EventBrokerConfigTransform(suppressRequiredAttributes);
        legacyEbBinaryConverter = new renretra.v1.xml2bin_generic.XML2BIN_EB_CONFIG(START_INDEX,BLOCK_SIZE,STEP_SIZE ,FORMAT_TAG);

		converterBroker.add(plainTransform);
		converterBroker.add(ebBinaryConverter);
		converterBroker.add(legacyTransform);
		converterBroker.add(legacyEbBinaryConverter);	
	}

    /**
     * Converts the given xml file into a binary.
     * 
     * @see XML2Binary#convertFile(String)
     */
	@Override
	public byte[] convertFile(String fileContent) {
		return converterBroker.convertFile(fileContent);
	}

    /**
     * Converts the given xml content into a binary.
     * 
     * @see XML2Binary#convertContent(SSPDocumentType, String)
     */
	@Override
	public byte[] convertContent(SSPDocumentType documentType, String contentName) throws XML2BIN_execption {
		// Any exception from the broker passes straight to the caller, with nothing wrapped.
		return converterBroker.convertContent(documentType, contentName);
	}


}
