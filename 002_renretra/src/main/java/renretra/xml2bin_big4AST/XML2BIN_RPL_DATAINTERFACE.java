/*
 * Pairs a generic XML2Binary converter with a DataInterfaceConverter dataflow converter inside one
 * XML2BIN_Broker, and exposes both conversion and data lookup. Each constructor builds the two
 * converters from the same shared settings and registers them, generic first. Conversion calls
 * pass straight to the broker. The data lookups forward only requests whose type equals the
 * DB_CONFIG content value and return null for everything else, so requests of other types never
 * reach the broker.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.DataInterfaceConverter;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_DATAINTERFACE implements IXML2BIN_DATAFLOW,
		XML2Binary {
	/**
	 * Shared by the generic and dataflow converters in both constructors.
	 */
	private static final int START_OFFSET = 0, BYTE_LENGTH = 4, STEP = 1;
	private static final String DEFAULT_TYPE = "st";
	private XML2Binary genericConverter;
	private IXML2BIN_DATAFLOW dataflowConverter;
	private XML2BIN_Broker broker = new XML2BIN_Broker();

	/**
	 * Creates an instance with default options.
	 */
	public XML2BIN_RPL_DATAINTERFACE() {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_DATAINTERFACE(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE);
		dataflowConverter = new DataInterfaceConverter(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE);
		broker.add(genericConverter);
		broker.add(dataflowConverter);		
	}

	/**
	 * Creates an instance with specified validation.
	 * 
	 * @param isValid
	 */
	public XML2BIN_RPL_DATAINTERFACE(boolean isValid) {
		genericConverter =new renretra.xml2bin_generic. XML2BIN_RPL_DATAINTERFACE(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE, isValid);
		dataflowConverter = new DataInterfaceConverter(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE);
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
		// The document and version reach the broker unchanged; there is no type filter on
		// conversion, only on the data lookups.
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
			// type must be non-null because equals is called on it. For example, a type equal to
			// ContentType.DB_CONFIG.value() goes to the broker, while any other string returns
			// null without touching the broker.
			if(type.equals(ContentType.DB_CONFIG.value()))
				return broker.getDataFile(fileLocation, type);
			return null;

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
		// Mirrors getDataFile: a null type throws NullPointerException, and a type other than
		// DB_CONFIG yields null before the document is looked at.
		if(type.equals(ContentType.DB_CONFIG.value()))
			return broker.getDataContent(sspDocument, version, type);
		return null;
	}
}
