/*
 * Converts XML to binary and serves dataflow data, both through one broker that holds a generic
 * converter and a RioPnioDeviceDataflow. Each constructor creates both with version 1.4.1 and the
 * config tag, and registers the generic one first. The boolean constructor passes the simulator
 * flag to both, while the no-argument one passes it to neither. All four public methods forward
 * straight to the broker. Unlike the MBTCP wrapper, the data methods apply no content-type filter,
 * so every type reaches the broker.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioPnioDeviceDataflow;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_PNIODEVICE_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {

//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// constants
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private static final int VERSION_MAJOR = 1;
    private static final int VERSION_MINOR = 4;
    private static final int VERSION_PATCH = 1;
    private static final String CONFIG_TAG = "fs";

//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// attributes
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private XML2Binary genericConverter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    /**
     * Held through the dataflow interface; like genericConverter, it is used only through the
     * broker after construction.
     */
    private IXML2BIN_DATAFLOW dataflowConverter;

//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// constructor
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    public XML2BIN_RIO_PNIODEVICE_CONFIG() {
        // Each converter is added right after it is created, so the broker receives the generic
        // converter before the dataflow converter.
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_PNIODEVICE_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG);
        broker.add(genericConverter);
        dataflowConverter = new RioPnioDeviceDataflow(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG);
        broker.add(dataflowConverter);
    }

    public XML2BIN_RIO_PNIODEVICE_CONFIG(boolean isRemoteSimulator) {
        // In this constructor every member receives isRemoteSimulator, unlike in the default
        // constructor.
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_PNIODEVICE_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG, isRemoteSimulator);
        broker.add(genericConverter);
        dataflowConverter = new RioPnioDeviceDataflow(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG, isRemoteSimulator);
        broker.add(dataflowConverter);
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
         // Both the result and any exception come straight from the broker.
         return broker.convertFile(filename);
    }

    /*
     * (non-Javadoc)
     * @see renretra.XML2Binary#convertContent(com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String)
     */
    @Override
    public byte[] convertContent(SSPDocumentType docType, String contentName)
            throws XML2BIN_execption {
        // Nothing is caught, so an XML2BIN_execption from the broker reaches the caller.
        return broker.convertContent(docType, contentName);
    }

    /*
     * (non-Javadoc)
     * @see renretra.IXML2BIN_DATAFLOW#getDataFile(java.lang.String, java.lang.String)
     */
    @Override
    public Object getDataFile(String filename, String contentType) {
        // No content-type check is made: any type, null included, is handed to the broker, and its
        // result, null or not, is returned.
        return broker.getDataFile(filename, contentType);
    }

    /*
     * (non-Javadoc)
     * @see renretra.IXML2BIN_DATAFLOW#getDataContent(com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String, java.lang.String)
     */
    @Override
    public Object getDataContent(SSPDocumentType docType, String contentName, String contentType)
            throws XML2BIN_execption {
        // The same unfiltered delegation as getDataFile, for an in-memory document identified by
        // contentName instead of a file name.
        return broker.getDataContent(docType, contentName, contentType);
    }

}
