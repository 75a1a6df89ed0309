/*
 * Wraps an unversioned and a v1 generic converter for this content kind in a private
 * XML2BIN_Broker, adding each one right after it is created. Both public methods are single-line
 * delegations to the broker, so file and content conversion behave exactly as the broker does with
 * these two converters registered. The constructors differ only in whether the validation flag is
 * handed to the converters.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_POU_DATA implements XML2Binary {
	/**
	 * Shared by both converters in both constructors, so the unversioned and v1 converters are set
	 * up with identical values.
	 */
	private static final int START_OFFSET = 0, BYTE_LENGTH = 4, STEP = 1;
	private static final String DEFAULT_TYPE = "st";

	private XML2Binary genericConverter;
	private XML2Binary v1GenericConverter;
	private XML2BIN_Broker broker= new XML2BIN_Broker();

	/**
	 * Creates an instance with default options.
	 */
	public XML2BIN_RPL_POU_DATA() {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_POU_DATA(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE);
		broker.add(genericConverter);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_DATA(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE);
		broker.add(v1GenericConverter);
	}

	/**
	 * Creates an instance with specified validation.
	 * 
	 * @param isValid
	 */
	public XML2BIN_RPL_POU_DATA(boolean isValid) {
		// Each converter is created with the validation flag and then added, unversioned first,
		// matching the order in the default constructor.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_POU_DATA(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE, isValid);
		broker.add(genericConverter);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_DATA(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE, isValid);
		broker.add(v1GenericConverter);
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
		// The document and version are forwarded unchanged; this class adds no checks of its own.
		return broker.convertContent(sspDocument, version);
	}


}
