/*
 * Pairs a generic-package converter and a v1-package converter for one document kind, gives both
 * the same four format settings, and registers them with a private broker, generic first. Both
 * conversion calls forward their input to that broker unchanged, so any choice between the two
 * converters is made by the broker.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_VIS_CONFIG implements XML2Binary {

	private static final int FORMAT_VERSION = 1;
	private static final int BLOCK_SIZE = 4;
	private static final int REVISION = 1;
	private static final String DATA_TYPE_TAG = "st"; //$NON-NLS-1$

	private XML2Binary genericConverter;
	private XML2Binary v1Converter;
	
	public XML2BIN_VIS_CONFIG() {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_VIS_CONFIG(FORMAT_VERSION, BLOCK_SIZE, REVISION, DATA_TYPE_TAG);
		broker.add(genericConverter);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_VIS_CONFIG(FORMAT_VERSION, BLOCK_SIZE, REVISION, DATA_TYPE_TAG);
		broker.add(v1Converter);
	}
	
	/**
	 * Same pairing as the no-argument constructor, with forTest handed unchanged to both
	 * converters.
	 */
	public XML2BIN_VIS_CONFIG(boolean forTest) {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_VIS_CONFIG(FORMAT_VERSION, BLOCK_SIZE, REVISION, DATA_TYPE_TAG, forTest);
		broker.add(genericConverter);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_VIS_CONFIG(FORMAT_VERSION, BLOCK_SIZE, REVISION, DATA_TYPE_TAG, forTest);
		broker.add(v1Converter);
	}

	/**
	 * Declared below the constructors, but as a field initializer it runs before either
	 * constructor body, so the add calls always find a broker.
	 */
	private XML2BIN_Broker broker = new XML2BIN_Broker();
	
	@Override
	public byte[] convertFile(String sAXL_XML) {
		return broker.convertFile(sAXL_XML);
	}

	@Override
	public byte[] convertContent(SSPDocumentType docSrvType, String sAXL_XML) throws XML2BIN_execption {
		return broker.convertContent(docSrvType, sAXL_XML);
	}
}
