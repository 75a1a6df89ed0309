package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioSioConfigDataflow;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * File to convert from XML for SIO to binary
 * data
 */
public class XML2BIN_RIO_SIO_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {

	/**
	 * The generic and the SIO dataflow converter share these values.
	 */
	private final static int DEFAULT_MAJOR = 1;
	private final static int DEFAULT_WIDTH = 4;
	private final static int DEFAULT_STEP = 1;
	private final static String DEFAULT_TAG = "st";

	private XML2Binary genericConverter;
	private IXML2BIN_DATAFLOW sioConverter;

	private XML2BIN_Broker broker;

	public XML2BIN_RIO_SIO_CONFIG() {
		// Create converter
		broker = new XML2BIN_Broker();

		// Create generic converter
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_SIO_CONFIG(
				DEFAULT_MAJOR, DEFAULT_WIDTH, DEFAULT_STEP, DEFAULT_TAG);
		// Takes no stuff-node flag, so it is built the same way in both constructors.
		sioConverter = new RioSioConfigDataflow(DEFAULT_MAJOR, DEFAULT_WIDTH,
				DEFAULT_STEP, DEFAULT_TAG);

		// Connect dataflow with generic converter
		broker.add(genericConverter);
		broker.add(sioConverter);
	}

	/**
	 * Allow to set a flag that is passed on to the generic converter
	 */
	public XML2BIN_RIO_SIO_CONFIG(boolean generateStuffNodes) {
		// Create converter
		broker = new XML2BIN_Broker();
		// Create generic converter
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_SIO_CONFIG(
				DEFAULT_MAJOR, DEFAULT_WIDTH, DEFAULT_STEP, DEFAULT_TAG, generateStuffNodes);
		// Create sio converter
		sioConverter = new RioSioConfigDataflow(DEFAULT_MAJOR, DEFAULT_WIDTH,
				DEFAULT_STEP, DEFAULT_TAG);

		// Connect dataflow with generic converter
		broker.add(genericConverter);
		// generateStuffNodes reaches only the generic converter; this SIO dataflow converter
		// matches the one in the no-argument constructor.
		broker.add(sioConverter);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * renretra.XML2Binary#convertFile(java.lang.String)
	 */
	@Override
	public byte[] convertFile(String xmlfilename) {
		// Use broker
		return broker.convertFile(xmlfilename);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * renretra.XML2Binary#convertContent(com.dravera.ssp.xmlmodel.core.basicdoctypes
	 * .SSPDocumentType, java.lang.String)
	 */
	@Override
	public byte[] convertContent(SSPDocumentType sspDocType,
			String xmlfilecontent) throws XML2BIN_execption {
		// Use broker
		return broker.convertContent(sspDocType, xmlfilecontent);
	}

    /* (non-Javadoc)
     * @see renretra.IXML2BIN_DATAFLOW#getDataFile(java.lang.String, java.lang.String)
     */
    @Override
    public Object getDataFile(String filename, String contentType) {
        // Content types are passed through unfiltered, so requests that XML2BIN_RPL_DATAINTERFACE
        // answers with null reach the broker here.
        return broker.getDataFile(filename, contentType);
    }

    /* (non-Javadoc)
     * @see renretra.IXML2BIN_DATAFLOW#getDataContent(com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String, java.lang.String)
     */
    @Override
    public Object getDataContent(SSPDocumentType sspDocType, String xmlfilecontent, String contentType) throws XML2BIN_execption {
        return broker.getDataContent(sspDocType, xmlfilecontent, contentType);
    }

}
