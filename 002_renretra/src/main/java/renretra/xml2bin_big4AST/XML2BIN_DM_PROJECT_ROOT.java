/*
 * Converts DM project-root documents through a private broker holding three generic converters:
 * base, v1 and v2. All three are built from the same four constants. Both constructors add them in
 * the same order, base, then v1, then v2. The boolean constructor forwards convertDatatypes to all
 * three. convertFile and convertContent only delegate to the broker and return its bytes.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DM_PROJECT_ROOT implements XML2Binary {

	private static final int START_INDEX = 0x00;
	private static final int BLOCK_SIZE = 0x04;
	private static final int STEP = 0x01;
	private static final String STRING_TAG = "st";

	private XML2Binary genericConverter;

	private XML2Binary v1GenericConverter;

	private XML2Binary v2GenericConverter;

	private XML2BIN_Broker broker;

	public XML2BIN_DM_PROJECT_ROOT() {
		broker = new XML2BIN_Broker();
		// All three converters are fully qualified because each has the same simple name as this
		// class.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT(START_INDEX, BLOCK_SIZE, STEP,
				STRING_TAG);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT(START_INDEX, BLOCK_SIZE, STEP,
				STRING_TAG);
		v2GenericConverter = new renretra.v2.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT(START_INDEX, BLOCK_SIZE, STEP,
				STRING_TAG);
		// This order (base, v1, v2) is the order the broker receives the converters, and it
		// matches the boolean constructor.
		broker.add(genericConverter);
		broker.add(v1GenericConverter);
		broker.add(v2GenericConverter);
	}

	public XML2BIN_DM_PROJECT_ROOT(boolean convertDatatypes) {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT(START_INDEX, BLOCK_SIZE, STEP,
				STRING_TAG, convertDatatypes);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT(START_INDEX, BLOCK_SIZE, STEP,
				STRING_TAG, convertDatatypes);
		v2GenericConverter = new renretra.v2.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT(START_INDEX, BLOCK_SIZE, STEP,
				STRING_TAG, convertDatatypes);
		broker.add(genericConverter);
		broker.add(v1GenericConverter);
		broker.add(v2GenericConverter);
	}

	@Override
	public byte[] convertFile(String xmlFilePath) {
		return this.broker.convertFile(xmlFilePath);
	}

	/**
	 * Any XML2BIN_execption raised by the broker reaches the caller unchanged.
	 */
	@Override
	public byte[] convertContent(SSPDocumentType docType, String xmlContent) throws XML2BIN_execption {
		return this.broker.convertContent(docType, xmlContent);
	}

}
