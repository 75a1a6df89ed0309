/*
 * Exposes the DM project-licence generic converter as an XML2Binary. It registers that converter
 * as the only entry in a private broker and delegates both conversion methods to it.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DM_PROJECT_LICENCE implements XML2Binary {

	private static final int START_INDEX = 0x00;
	private static final int BLOCK_SIZE = 0x04;
	private static final int STEP = 0x01;
	private static final String STRING_TAG = "st";

	private XML2Binary genericConverter;

	private XML2BIN_Broker broker;

	public XML2BIN_DM_PROJECT_LICENCE() {
		broker = new XML2BIN_Broker();
		// Fully qualified because the generic converter shares this class's simple name.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_LICENCE(START_INDEX, BLOCK_SIZE, STEP,
				STRING_TAG);
		broker.add(genericConverter);
	}

	/**
	 * Same setup as the default constructor, but passes convertDatatypes to the generic converter.
	 */
	public XML2BIN_DM_PROJECT_LICENCE(boolean convertDatatypes) {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_LICENCE(START_INDEX, BLOCK_SIZE, STEP,
				STRING_TAG, convertDatatypes);
		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(String xmlFilePath) {
		return this.broker.convertFile(xmlFilePath);
	}

	/**
	 * Output and any XML2BIN_execption come straight from the broker.
	 */
	@Override
	public byte[] convertContent(SSPDocumentType docType, String xmlContent) throws XML2BIN_execption {
		return this.broker.convertContent(docType, xmlContent);
	}

}
