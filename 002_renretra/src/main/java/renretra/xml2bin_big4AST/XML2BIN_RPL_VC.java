/*
 * Delegates file and content conversion to an XML2BIN_Broker that holds a single generic converter
 * for this kind. The two constructors register that converter once each, with or without the
 * validation flag.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_VC implements XML2Binary {
	/**
	 * Passed unchanged to the generic converter's constructor.
	 */
	private static final int START_OFFSET = 0, BYTE_LENGTH = 4, STEP = 1;
	private static final String DEFAULT_TYPE = "st";


	private XML2Binary genericConverter;
	private XML2BIN_Broker broker= new XML2BIN_Broker();

	/**
	 * Creates an instance with default options.
	 */
	public XML2BIN_RPL_VC() {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_VC(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE);
		broker.add(genericConverter);
	}

	/**
	 * Creates an instance with specified validation.
	 * 
	 * @param isValid
	 */
	public XML2BIN_RPL_VC(boolean isValid) {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_VC(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE, isValid);
		broker.add(genericConverter);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see renretra.XML2Binary#convertFile(java.lang.String)
	 */
	@Override
	public byte[] convertFile(final String fileLocation) {
		return broker.convertFile(fileLocation);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see renretra.XML2Binary#convertContent(com.dravera.ssp.xmlmodel.core.
	 *      basicdoctypes.SSPDocumentType, java.lang.String)
	 */
	@Override
	public byte[] convertContent(final SSPDocumentType sspDocument, final String version) throws XML2BIN_execption {
		// The document and version go to the broker as given, with no checks in this class.
		return broker.convertContent(sspDocument, version);
	}	

}
