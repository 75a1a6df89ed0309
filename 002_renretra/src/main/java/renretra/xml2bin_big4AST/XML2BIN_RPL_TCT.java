/*
 * Serves conversion for this content kind through an XML2BIN_Broker loaded with three generic
 * converters: unversioned, v1 and v2. Each constructor creates all three with the same offset,
 * length, step and default type, then adds them in that version order. convertFile and
 * convertContent pass their arguments straight to the broker. Supporting another version means
 * adding its converter in both constructors.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_TCT implements XML2Binary {
	/**
	 * Passed identically to all three converters in both constructors.
	 */
	private static final int START_OFFSET = 0, BYTE_LENGTH = 4, STEP = 1;
	private static final String DEFAULT_TYPE = "st";

	private XML2Binary genericConverter, v1GenericConverter, v2GenericConverter;

	private XML2BIN_Broker broker= new XML2BIN_Broker();

	/**
	 * Creates an instance with default options.
	 */
	public XML2BIN_RPL_TCT() {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_TCT(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_TCT(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE);
		v2GenericConverter = new renretra.v2.xml2bin_generic.XML2BIN_RPL_TCT(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE);
		broker.add(genericConverter);
		broker.add(v1GenericConverter);
		broker.add(v2GenericConverter);
	}

	/**
	 * Creates an instance with specified validation.
	 * 
	 * @param isValid
	 */
	public XML2BIN_RPL_TCT(boolean isValid) {
		// Every converter gets the validation flag; keep both constructors in step when a
		// converter is added or removed.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_TCT(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE, isValid);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_TCT(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE, isValid);
		v2GenericConverter = new renretra.v2.xml2bin_generic.XML2BIN_RPL_TCT(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE, isValid);
		broker.add(genericConverter);
		broker.add(v1GenericConverter);
		broker.add(v2GenericConverter);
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
		// The version string reaches the broker untouched; this class does not choose among the
		// three converters itself.
		return broker.convertContent(sspDocument, version);
	}

}
