/*
 * Builds an XML-to-binary converter by putting seven components into one broker: three transforms,
 * three generic converters and one dataflow converter. Every public method then forwards to that
 * broker. Each converter gets the same major, width, step, tag and pointer-size settings, so they
 * all agree on layout. The two data-access methods pass a request on only when the content type is
 * the database configuration type, and otherwise return null.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.v1.transform.ModbusTcpUdpConverter;
import renretra.v2.dataflow.ModbusTcpUdpDataflow;
import renretra.v2.transform.MbtcpConfigConverter;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.RioMbtcpConfigTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_MBTCP_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {
	
	/**
	 * These shared settings go unchanged to every generic and dataflow converter built below; the
	 * transforms receive only the pointer-size flag.
	 */
	private final static int DEFAULT_MAJOR = 1;
	private final static int DEFAULT_WIDTH = 4;
	private final static int DEFAULT_STEP  = 1;
	private final static String DEFAULT_TAG  = "st";
	
	private IXMLTransform baseTransform;
	private IXMLTransform v1Transform;
	private IXMLTransform v2Transform;
	
	private XML2Binary genericConverter;
	private XML2Binary v1GenericConverter;
	private XML2Binary v2GenericConverter;
	
	/**
	 * Every component is added to the broker in the constructor, and all four public methods
	 * delegate to it, so a component not added here is never reached through this class.
	 */
	private XML2BIN_Broker broker;
	
	private IXML2BIN_DATAFLOW v2bConverter;
	
	public XML2BIN_RIO_MBTCP_CONFIG()
	{
		// Defaults to a pointer size other than 32 bits, so a no-argument instance is built
		// exactly like XML2BIN_RIO_MBTCP_CONFIG(false).
		this(false);
	}
	
	public XML2BIN_RIO_MBTCP_CONFIG(boolean has32BitPtrSize)
	{
		// Create converter
		broker = new XML2BIN_Broker();
		
		// Create transforms
		baseTransform = new RioMbtcpConfigTransform(has32BitPtrSize);
		v1Transform = new ModbusTcpUdpConverter(has32BitPtrSize);
		v2Transform = new MbtcpConfigConverter(has32BitPtrSize);
		
		// Create generic converter
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG(DEFAULT_MAJOR, DEFAULT_WIDTH, DEFAULT_STEP, DEFAULT_TAG, has32BitPtrSize);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG(DEFAULT_MAJOR, DEFAULT_WIDTH, DEFAULT_STEP, DEFAULT_TAG, has32BitPtrSize);
		v2GenericConverter = new renretra.v2.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG(DEFAULT_MAJOR, DEFAULT_WIDTH, DEFAULT_STEP, DEFAULT_TAG, has32BitPtrSize);
		// This one is typed as a dataflow component rather than an XML2Binary, unlike the three
		// generic converters above, but it is added to the broker in the same way.
		v2bConverter = new ModbusTcpUdpDataflow(DEFAULT_MAJOR, DEFAULT_WIDTH, DEFAULT_STEP, DEFAULT_TAG, has32BitPtrSize);
		// Connect dataflow with generic converter
		broker.add(baseTransform);
		broker.add(v1Transform);
		broker.add(v2Transform);
		broker.add(genericConverter);
		broker.add(v1GenericConverter);
		broker.add(v2GenericConverter);
		broker.add(v2bConverter);
	}

	/* (non-Javadoc)
	 * @see renretra.XML2Binary#convertFile(java.lang.String)
	 */
	@Override
	public byte[] convertFile(String filename) {
		return broker.convertFile(filename);
	}

	/* (non-Javadoc)
	 * @see renretra.XML2Binary#convertContent(com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String)
	 */
	@Override
	public byte[] convertContent(SSPDocumentType sspDocType, String content) throws XML2BIN_execption {
		return broker.convertContent(sspDocType, content);
	}

	/* (non-Javadoc)
	 * @see renretra.IXML2BIN_DATAFLOW#getDataFile(java.lang.String, java.lang.String)
	 */
	@Override
	public Object getDataFile(String filename, String contentType) {
		// Throws NullPointerException when contentType is null, because equals is called on it.
		// For any type other than DB_CONFIG, the broker is not consulted and null is returned.
		if (contentType.equals(ContentType.DB_CONFIG.value()))
			return broker.getDataFile(filename, contentType);
		return null;
	}

	/* (non-Javadoc)
	 * @see renretra.IXML2BIN_DATAFLOW#getDataContent(com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String, java.lang.String)
	 */
	@Override
	public Object getDataContent(SSPDocumentType sspDocType, String content, String contentType) throws XML2BIN_execption {
		// Uses the same gate as getDataFile: only DB_CONFIG content reaches the broker.
		if (contentType.equals(ContentType.DB_CONFIG.value()))
			return broker.getDataContent(sspDocType, content, contentType);
		return null;
	}

}
