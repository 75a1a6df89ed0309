/*
 * Exposes binary conversion and data lookup for one configuration kind by registering a generic
 * XML2Binary converter and a RioSioConfigDataflow converter with a private XML2BIN_Broker. Both
 * constructors add the same two converters in the same order, generic before dataflow, and neither
 * registers an IXMLTransform. Each public method is a one-line delegation to the broker. The data
 * lookups forward any type without filtering.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioSioConfigDataflow;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_SIO_CONFIG implements IXML2BIN_DATAFLOW,
		XML2Binary {
	/**
	 * Passed to both converters so they share one offset, length, step and default type.
	 */
	private static final int START_OFFSET = 0, BYTE_LENGTH = 4, STEP = 1;
	private static final String DEFAULT_TYPE = "st";

	private XML2Binary genericConverter;
	private IXML2BIN_DATAFLOW dataflowConverter;
	private XML2BIN_Broker broker = new XML2BIN_Broker();

	/**
	 * Creates an instance with default options.
	 */
	public XML2BIN_RIO_SIO_CONFIG() {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_SIO_CONFIG(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE);
		dataflowConverter = new RioSioConfigDataflow(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE);
		//No base transformer available
		broker.add(genericConverter);
		broker.add(dataflowConverter);
	}

	/**
	 * Creates an instance with specified validation.
	 * 
	 * @param isValid
	 */
	public XML2BIN_RIO_SIO_CONFIG(boolean isValid) {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_SIO_CONFIG(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE, isValid);
		dataflowConverter = new RioSioConfigDataflow(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE);
		//No base transformer available
		broker.add(genericConverter);
		broker.add(dataflowConverter);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see renretra.XML2Binary#convertFile(java.lang.String)
	 */
	@Override
	public byte[] convertFile(final String fileLocation) {
		// The file location goes to the broker as given; this class does not read or check the
		// file.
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
		return broker.convertContent(sspDocument, version);

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see renretra.IXML2BIN_DATAFLOW#getDataFile(java.lang.String,
	 *      java.lang.String)
	 */
	@Override
	public Object getDataFile(final String fileLocation, final String type){
		// Forwarded for any type; there is no DB_CONFIG check here, unlike in
		// XML2BIN_RPL_DATAINTERFACE.
		return broker.getDataFile(fileLocation, type);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see renretra.IXML2BIN_DATAFLOW#getDataContent(com.dravera.ssp.
	 *      xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String,
	 *      java.lang.String)
	 */
	@Override
	public Object getDataContent(final SSPDocumentType sspDocument, final String version, final String type) throws XML2BIN_execption {
		// Same unfiltered delegation as getDataFile, with the document and version passed along
		// unchanged.
		return broker.getDataContent(sspDocument, version, type);
	}

}
