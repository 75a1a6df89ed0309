/*
 * Wraps a single generic converter in an XML2BIN_Broker and forwards file and content conversion
 * to it. Each constructor registers exactly one converter: the boolean one passes the validation
 * flag on, and the no-argument one calls the generic converter's constructor without it.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_MBUS_DIAGNOSTICS implements XML2Binary {
	/**
	 * BYTE_LENGTH here is 1, unlike the 4 used by the other converters in this package; all three
	 * values and DEFAULT_TYPE go unchanged to the generic converter.
	 */
	private static final int START_OFFSET = 0, BYTE_LENGTH = 1, STEP = 1;
	private static final String DEFAULT_TYPE = "st";
	private XML2Binary genericConverter;
	private XML2BIN_Broker broker= new XML2BIN_Broker();

	public XML2BIN_RIO_MBUS_DIAGNOSTICS() {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_MBUS_DIAGNOSTICS(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE);
		broker.add(genericConverter);
	}

	public XML2BIN_RIO_MBUS_DIAGNOSTICS(boolean isValid) {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_MBUS_DIAGNOSTICS(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE, isValid);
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
	 *      basicdoctypes. SSPDocumentType, java.lang.String)
	 */
	@Override
	public byte[] convertContent(final SSPDocumentType sspDocument, final String version) throws XML2BIN_execption {
		return broker.convertContent(sspDocument, version);
	}

}
