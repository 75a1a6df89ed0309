/*
 * Converts XML to binary, and serves dataflow data, through one XML2BIN_Broker that the
 * constructor fills with three transform objects and four converters. All four converters get the
 * same version 1.4.1, config tag and simulator flag. The two conversion methods pass their
 * arguments straight to the broker and return its result unchanged. The two data-access methods
 * forward only when the content type equals ContentType.DB_CONFIG's value and return null for
 * every other type. All state is set in the constructor, and later calls only read it.
 */
package renretra.xml2bin_lit4AFS;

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

//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// constants
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private static final int VERSION_MAJOR = 1;
    private static final int VERSION_MINOR = 4;
    private static final int VERSION_PATCH = 1;
    /**
     * Version 1.4.1 and this tag go unchanged to every converter built in the constructor, so
     * changing a value here changes it for all four at once.
     */
    private static final String CONFIG_TAG = "fs";

//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // attributes
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    // transform types
    private IXMLTransform baseTransform;
	/**
	 * The transform fields are read only in the constructor, where each is created with the
	 * simulator flag and added to the broker; no public method uses them directly.
	 */
	private IXMLTransform v1Transform;
	private IXMLTransform v2Transform;

	// converter types
    private XML2Binary genericConverter;
	private XML2Binary v1GenericConverter;
	private XML2Binary v2GenericConverter;
    /**
     * Initialised at declaration so it exists before the constructor body runs; every add call
     * below needs it to be non-null.
     */
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    /**
     * Typed as the dataflow interface rather than XML2Binary; like the other converters, it is
     * reached only through the broker after construction.
     */
    private IXML2BIN_DATAFLOW v2DataflowConverter;

//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// constructor
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    public XML2BIN_RIO_MBTCP_CONFIG() {
        // The no-argument form is the same as passing false, so default instances build every
        // member for the non-simulator case.
        this(false);
    }

    public XML2BIN_RIO_MBTCP_CONFIG(boolean isRemoteSimulator) {

		// create transforms
		baseTransform = new RioMbtcpConfigTransform(isRemoteSimulator);
		// Transforms take only the simulator flag and none of the version constants or the tag.
		v1Transform = new ModbusTcpUdpConverter(isRemoteSimulator);
		v2Transform = new MbtcpConfigConverter(isRemoteSimulator);

		// create converters
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG, isRemoteSimulator);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG, isRemoteSimulator);
		v2GenericConverter = new renretra.v2.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG, isRemoteSimulator);
		// The dataflow converter gets the same version, tag and flag as the three generic
		// converters created above it.
		v2DataflowConverter = new ModbusTcpUdpDataflow(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG, isRemoteSimulator);

        // add transform instances
		broker.add(baseTransform);
		// All seven objects are added before the constructor returns, so the broker is fully
		// populated before any public method can run.
		broker.add(v1Transform);
		broker.add(v2Transform);

		// add converter instances
        broker.add(genericConverter);
        broker.add(v1GenericConverter);
        broker.add(v2GenericConverter);
        broker.add(v2DataflowConverter);

    }

//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // public
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     * @see renretra.XML2Binary#convertFile(java.lang.String)
     */
    @Override
    public byte[] convertFile(String filename) {
        // Returns whatever the broker produces; no comparison is run on the bytes here, unlike the
        // RPL wrappers shown later, which check every result with a SafetyLoop.
        return broker.convertFile(filename);
    }

    /*
     * (non-Javadoc)
     * @see renretra.XML2Binary#convertContent(com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String)
     */
    @Override
    public byte[] convertContent(SSPDocumentType docType, String contentName) throws XML2BIN_execption {
        // Nothing is caught here, so an XML2BIN_execption from the broker reaches the caller as
        // is.
        return broker.convertContent(docType, contentName);
    }


    /*
     * (non-Javadoc)
     * @see renretra.IXML2BIN_DATAFLOW#getDataFile(java.lang.String, java.lang.String)
     */
    @Override
    public Object getDataFile(String filename, String contentType) {
        // contentType must not be null, because equals is called on it; a null type throws
        // NullPointerException rather than returning null.
        if (contentType.equals(ContentType.DB_CONFIG.value())) {
            return broker.getDataFile(filename, contentType);
        }
        // Any content type other than DB_CONFIG returns null without consulting the broker.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see renretra.IXML2BIN_DATAFLOW#getDataContent(com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String, java.lang.String)
     */
    @Override
    public Object getDataContent(SSPDocumentType docType, String contentName, String contentType) throws XML2BIN_execption {
        // Same filter as getDataFile: only DB_CONFIG reaches the broker, and a null contentType
        // throws NullPointerException.
        if (contentType.equals(ContentType.DB_CONFIG.value())) {
            return broker.getDataContent(docType, contentName, contentType);
        }
        // Null here means the content type is not served, not that the content was empty.
        return null;
    }

}
