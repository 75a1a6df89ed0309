/*
 * Offers event-broker config conversion through XML2Binary by forwarding to a private broker. The
 * broker holds a transform and a generic converter from the base packages, plus the same pair from
 * the v1 packages. Only the generic converters receive the shared constants; the transforms are
 * built without them. Both conversion methods just delegate to the broker and return its result.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.EventBrokerConfigTransform;
import renretra.xml2bin_exception.XML2BIN_execption;
import renretra.xml2bin_generic.XML2BIN_EB_CONFIG;

public class XML2BIN_COM_CONFIG_EB implements XML2Binary {

	private static final int START_INDEX = 0x00;
	private static final int BLOCK_SIZE = 0x04;
	private static final int STEP = 0x01;
	private static final String STRING_TAG = "st";

	private IXMLTransform baseTransform;
	private XML2Binary genericConverter;

	private IXMLTransform v1Transform;
	private XML2Binary v1GenericConverter;

	private XML2BIN_Broker broker;

	/**
	 * Both transforms take no arguments here. The pieces are added in this order: base transform,
	 * generic converter, v1 transform, v1 generic converter.
	 */
	public XML2BIN_COM_CONFIG_EB() {
		broker = new XML2BIN_Broker();
		baseTransform = new EventBrokerConfigTransform();
		genericConverter = new XML2BIN_EB_CONFIG(START_INDEX, BLOCK_SIZE, STEP, STRING_TAG);
		v1Transform = new renretra.v1.transform.EventBrokerConfigTransform();
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_EB_CONFIG(START_INDEX, BLOCK_SIZE, STEP,
				STRING_TAG);
		broker.add(baseTransform);
		broker.add(genericConverter);
		broker.add(v1Transform);
		broker.add(v1GenericConverter);
	}

	/**
	 * convertDatatypes reaches only the two transforms. Both generic converters are built exactly
	 * as in the default constructor, so the flag never reaches them.
	 */
	public XML2BIN_COM_CONFIG_EB(boolean convertDatatypes) {
		broker = new XML2BIN_Broker();
		baseTransform = new EventBrokerConfigTransform(convertDatatypes);
		genericConverter = new XML2BIN_EB_CONFIG(START_INDEX, BLOCK_SIZE, STEP, STRING_TAG);
		v1Transform = new renretra.v1.transform.EventBrokerConfigTransform(convertDatatypes);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_EB_CONFIG(START_INDEX, BLOCK_SIZE, STEP,
				STRING_TAG);
		broker.add(baseTransform);
		broker.add(genericConverter);
		broker.add(v1Transform);
		broker.add(v1GenericConverter);
	}

	@Override
	public byte[] convertFile(String xmlFilePath) {
		return this.broker.convertFile(xmlFilePath);
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String xmlContent) throws XML2BIN_execption {
		return this.broker.convertContent(docType, xmlContent);
	}

}
