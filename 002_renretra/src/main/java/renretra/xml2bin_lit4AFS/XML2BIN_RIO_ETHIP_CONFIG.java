/*
 * Converts an XML document into bytes, and on request into a data object, through one broker that
 * holds a generic converter and a RioEthipDataFlow. Both are built from the same major, buffer
 * count, minor and tag constants, and both receive isP1 when the boolean constructor is used. No
 * SafetyLoop check is made here: byte results are returned exactly as the broker produces them.
 * Data-object requests reach the broker only for the DB_CONFIG content name.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioEthipDataFlow;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_ETHIP_CONFIG implements IXML2BIN_DATAFLOW,XML2Binary {


	private static final int major = 1;
	/**
	 * Four buffers, passed identically to the converter and to the data-flow object.
	 */
	private static final int bufferCount = 4;
	private static final int minor = 1;
	private static final String fsTag = "fs";
	
	private XML2Binary     			genericConverter; 
	
	private XML2BIN_Broker broker = new XML2BIN_Broker();
	private IXML2BIN_DATAFLOW dataFlow;
	

	/**
	 * default constructor
	 */
	public XML2BIN_RIO_ETHIP_CONFIG() {
				
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_ETHIP_CONFIG(major,bufferCount, minor, fsTag);
		broker.add(genericConverter);

		// Registered after the converter, so the broker holds the converter first and the data
		// flow second.
		dataFlow = new RioEthipDataFlow(major, bufferCount, minor, fsTag);
		broker.add(dataFlow);
	}
	
	/**
	 * optional constructor
	 */
	public XML2BIN_RIO_ETHIP_CONFIG(boolean isP1) {
		
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_ETHIP_CONFIG(major,bufferCount, minor, fsTag,isP1);
		broker.add(genericConverter);
		
		dataFlow = new RioEthipDataFlow(major, bufferCount, minor, fsTag,isP1);
		broker.add(dataFlow);
	}
	
	/**
	 * Returns the broker's bytes directly, with no SafetyLoop comparison.
	 */
	@Override
	public byte[] convertFile(final String fileName) {
		
		return broker.convertFile(fileName);
	}
	
	@Override
	public byte[] convertContent(SSPDocumentType currentDocumentType, String xmlContent)
			throws XML2BIN_execption {
		
		return broker.convertContent(currentDocumentType, xmlContent);
	}

	/**
	 * A name other than DB_CONFIG's value yields null without consulting the broker. A null name
	 * throws NullPointerException from equals.
	 */
	@Override
	public Object getDataFile(final String fileName, final String dataContentName) {

		if (dataContentName.equals(ContentType.DB_CONFIG.value())) {

			return broker.getDataFile(fileName, dataContentName);
		}

		return null;	
	}

	/**
	 * Same DB_CONFIG gate as getDataFile; any other content name returns null.
	 */
	@Override
	public Object getDataContent(SSPDocumentType currentDocumentType, String xmlContent,
			String dataContentName) throws XML2BIN_execption {

		if (dataContentName.equals(ContentType.DB_CONFIG.value())) {

			return broker.getDataContent(currentDocumentType, xmlContent, dataContentName);
		}

		return null;
	}

}
