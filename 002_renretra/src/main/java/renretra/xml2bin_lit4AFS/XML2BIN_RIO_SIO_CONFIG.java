/*
 * Converts XML to binary and serves dataflow data through one broker that holds a generic
 * converter and a RioSioConfigDataflow, both built with version 1.4.1 and the config tag. Every
 * public method forwards directly to the broker, with no filtering or checks.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioSioConfigDataflow;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_SIO_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {
    private static final int VERSION_MAJOR = 1;
    private static final int VERSION_MINOR = 4;
    private static final int VERSION_PATCH = 1;
    private static final String CONFIG_TAG = "fs";

    private XML2Binary genericConverter;
    private IXML2BIN_DATAFLOW dataflowConverter;
    /**
     * Initialised at declaration, so both constructors can register into it.
     */
    private XML2BIN_Broker broker = new XML2BIN_Broker();

    public XML2BIN_RIO_SIO_CONFIG() {
        // Both members are created before either is added, and the generic converter is registered
        // first.
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_SIO_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG);
        dataflowConverter = new RioSioConfigDataflow(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG);
        broker.add(genericConverter);
        broker.add(dataflowConverter);
    }

    public XML2BIN_RIO_SIO_CONFIG(boolean isRemoteSimulator) {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_SIO_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG, isRemoteSimulator);
        // The simulator flag goes only to the generic converter; the dataflow converter is built
        // exactly as in the default constructor.
        dataflowConverter = new RioSioConfigDataflow(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG);
        broker.add(genericConverter);
        broker.add(dataflowConverter);
    }

    /*
     * (non-Javadoc)
     * @see renretra.XML2Binary#convertFile(java.lang.String)
     */
    @Override
    public byte[] convertFile(String filename) {
        // Bytes and exceptions come unchanged from the broker.
        return broker.convertFile(filename);
    }

    /*
     * (non-Javadoc)
     * @see renretra.XML2Binary#convertContent(com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String)
     */
    @Override
    public byte[] convertContent(SSPDocumentType docType, String contentName) throws XML2BIN_execption {
        return broker.convertContent(docType, contentName);
    }

    /*
     * (non-Javadoc)
     * @see renretra.IXML2BIN_DATAFLOW#getDataFile(java.lang.String, java.lang.String)
     */
    @Override
    public Object getDataFile(String filename, String contentType) {
        // Any content type, null included, is passed through, and whatever the broker returns is
        // returned.
        return broker.getDataFile(filename, contentType);
    }

    /*
     * (non-Javadoc)
     * @see renretra.IXML2BIN_DATAFLOW#getDataContent(com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String, java.lang.String)
     */
    @Override
    public Object getDataContent(SSPDocumentType docType, String contentName, String contentType) throws XML2BIN_execption {
        // Same pass-through as getDataFile, for an in-memory document.
        return broker.getDataContent(docType, contentName, contentType);
    }

}
