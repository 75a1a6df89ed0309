/*
 * Builds a converter for one content kind that owns an XML2BIN_Broker and registers seven
 * converters with it: three IXMLTransform instances (a base one plus v1 and v2), three generic
 * XML2Binary converters (unversioned, v1 and v2) and a v2 dataflow converter. Each public method
 * delegates to that broker, so callers get the broker's result for the location, document and
 * version they pass. The broker is filled once in the constructor and kept per instance, and no
 * method adds or removes converters afterwards. The two data lookups forward only when the
 * requested type equals the DB_CONFIG content value and otherwise return null.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.v1.transform.ModbusTcpUdpConverter;
import renretra.v2.transform.MbtcpConfigConverter;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.RioMbtcpConfigTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_MBTCP_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {
	/**
	 * Shared settings passed unchanged to each generic and dataflow converter constructor below,
	 * so all of them are built with the same offset, length, step and default type.
	 */
	private static final int START_OFFSET = 0, BYTE_LENGTH = 4, STEP = 1;
	private static final String DEFAULT_TYPE = "st";

	private IXMLTransform baseTransform, v1Transform, v2Transform;
	private XML2Binary genericConverter, v1GenericConverter, v2GenericConverter;
	private XML2BIN_Broker broker= new XML2BIN_Broker();
	private IXML2BIN_DATAFLOW v2DataflowConverter;


	/**
	 * Creates an instance with validation turned off.
	 */
	public XML2BIN_RIO_MBTCP_CONFIG() {
		// Chains to the boolean constructor so both paths register the same seven converters in
		// the same order.
		this(false);
	}

	/**
	 * Creates an instance with specified validation.
	 * 
	 * @param isValid
	 */
	public XML2BIN_RIO_MBTCP_CONFIG(boolean isValid) {
		baseTransform = new RioMbtcpConfigTransform(isValid);
		v1Transform = new ModbusTcpUdpConverter(isValid);
		v2Transform = new MbtcpConfigConverter(isValid);
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE, isValid);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE, isValid);
		v2GenericConverter = new renretra.v2.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE, isValid);
		v2DataflowConverter = new renretra.v2.dataflow.ModbusTcpUdpDataflow(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE, isValid);
		// The broker receives the converters in this order: the three transforms first, then the
		// three generic converters, then the dataflow converter.
		broker.add(baseTransform);
		broker.add(v1Transform);
		broker.add(v2Transform);
		broker.add(genericConverter);
		broker.add(v1GenericConverter);
		broker.add(v2GenericConverter);
		broker.add(v2DataflowConverter);
	}

	/* (non-Javadoc)
	 * @see renretra.XML2Binary#convertFile(java.lang.String)
	 */
	@Override
	public byte[] convertFile(final String fileLocation) {
		return broker.convertFile(fileLocation);
	}

	/* (non-Javadoc)
	 * @see renretra.XML2Binary#convertContent(com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String)
	 */
	@Override
	public byte[] convertContent(final SSPDocumentType sspDocument, final String version) throws XML2BIN_execption{
		return broker.convertContent(sspDocument, version);	
		
	}
	/**
	 * Only DB_CONFIG content is delegated to the broker; other types yield null.
	 *
	 * @param fileLocation
	 * @param type
	 */
	@Override
	public Object getDataFile(final String fileLocation, final String type){
			// type must not be null, because equals is called on it and a null type throws
			// NullPointerException instead of returning null. Any type other than the DB_CONFIG
			// value returns null without consulting the broker.
			if(type.equals(ContentType.DB_CONFIG.value()))
				return broker.getDataFile(fileLocation, type);
			return null;

	}
	/**
	 * Only DB_CONFIG content is delegated to the broker; other types yield null.
	 *
	 * @param sspDocument
	 * @param version
	 * @param type
	 */
	@Override
	public Object getDataContent(final SSPDocumentType sspDocument, final String version, final String type) throws XML2BIN_execption{
		// Same gate as getDataFile: a null type throws NullPointerException, and a type other than
		// DB_CONFIG returns null so the broker never sees the document.
		if(type.equals(ContentType.DB_CONFIG.value()))
			return broker.getDataContent(sspDocument, version, type);
		return null;
	}


}
