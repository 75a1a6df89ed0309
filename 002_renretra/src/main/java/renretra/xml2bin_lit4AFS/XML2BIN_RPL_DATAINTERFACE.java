/*
 * Converts XML to binary and serves dataflow blocks through a broker that holds a generic
 * converter and a DataInterfaceConverter. The conversion methods forward directly, with no safety
 * check. The data-access methods accept only the DB_CONFIG content type. They fetch the block from
 * the broker, expect a JAXBElement of SSPDataflowBlockDC, and return it at once when its fsst
 * value is "st" in any letter case. Otherwise they marshal the block back to an XML string and
 * compare it with a SafetyLoop before returning the original object. Other content types return
 * null.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ISafetyloopDF;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.jaxb.XmlMarshaller;
import renretra.dataflow.DataInterfaceConverter;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 *
 * Class to convert a RPL DATAINTERFACE from XML to BIN
 *
 */
public class XML2BIN_RPL_DATAINTERFACE implements IXML2BIN_DATAFLOW, XML2Binary {

//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// constants
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private static final int VERSION_MAJOR = 1;
    private static final int VERSION_MINOR = 4;
    private static final int VERSION_PATCH = 1;
    /**
     * Passed to both converters and used by the SafetyLoop in getDataContent.
     */
    private static final String CONFIG_TAG = "fs";

//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// attributes
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private XML2Binary genericConverter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    /**
     * Registered after genericConverter; the data-access methods reach it only through the broker.
     */
    private IXML2BIN_DATAFLOW dataflowConverter;

//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// constructor
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    public XML2BIN_RPL_DATAINTERFACE() {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_DATAINTERFACE(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG);
        // Both converters are created first and then added in the same order: generic, then
        // dataflow.
        dataflowConverter = new DataInterfaceConverter(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG);
        broker.add(genericConverter);
        broker.add(dataflowConverter);
    }

    public XML2BIN_RPL_DATAINTERFACE(boolean isRemoteSimulator) {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_DATAINTERFACE(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG, isRemoteSimulator);
        // The simulator flag goes only to the generic converter; DataInterfaceConverter is built
        // the same way as in the default constructor.
        dataflowConverter = new DataInterfaceConverter(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG);
        broker.add(genericConverter);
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
        // The conversion paths in this class run no SafetyLoop; only the DB_CONFIG data paths
        // below are checked.
        return broker.convertFile(filename);
    }

    /*
     * (non-Javadoc)
     * @see renretra.XML2Binary#convertContent(com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String)
     */
    @Override
    public byte[] convertContent(SSPDocumentType docType, String contentName) throws XML2BIN_execption {
        // Broker result and exceptions pass through unchanged.
        return broker.convertContent(docType, contentName);
    }

    /*
     * (non-Javadoc)
     * @see renretra.IXML2BIN_DATAFLOW#getDataFile(java.lang.String, java.lang.String)
     */
    @Override
    public Object getDataFile(String filename, String contentType) {
        // A null contentType throws NullPointerException here, because equals is called on it.
        if (contentType.equals(ContentType.DB_CONFIG.value())) {

            // The broker may return null, which the check below turns into an error.
            Object df = broker.getDataFile(filename, contentType);
            // A result that is not a JAXBElement throws ClassCastException here, while null passes
            // the cast and is handled just below.
            final JAXBElement<SSPDataflowBlockDC> objDf = (JAXBElement<SSPDataflowBlockDC>) df;

            // Unlike other content types, which simply yield null, a DB_CONFIG request that
            // produces nothing is treated as a failure.
            if (objDf == null) {
                throw new XML2BIN_execption("got no df object");
            }

            // compareToIgnoreCase makes "ST" or "St" match too; a null fsst value would throw
            // NullPointerException here.
            if (objDf.getValue().getFsst().compareToIgnoreCase("st") == 0)
                /*
                 * If the Safety flag is set (st) no further checks will be done
                 */
                return df;

            // Built for each call with the literal "fs", which equals CONFIG_TAG.
            final ISafetyloopDF safetyLoopDf = new SafetyLoop(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, "fs");

            try {
                // Marshalling back to XML gives the comparison a string rather than bytes, unlike
                // the RPL byte-array wrappers.
                final String data = XmlMarshaller.marshal(objDf).toString(); // Object to XML String Conversion
                // The file name is passed as a String here, whereas getDataContent wraps its
                // content name in a StringBuffer.
                safetyLoopDf.compare(filename, data); // Check with Safetyloop
            } catch (SafetyloopException e) {
                // Both failure kinds are rewrapped alike, carrying only the class name and message
                // and no cause.
                throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
            } catch (JAXBException e) {
                throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
            }
            // The broker's object is returned, not the marshalled string.
            return df;
        }
        // Any other content type returns null without calling the broker.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see renretra.IXML2BIN_DATAFLOW#getDataContent(com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String, java.lang.String)
     */
    @Override
    public Object getDataContent(SSPDocumentType docType, String contentName, String contentType) throws XML2BIN_execption {
        // Same flow as getDataFile, for an in-memory document named by contentName; a null
        // contentType throws NullPointerException.
        if (contentType.equals(ContentType.DB_CONFIG.value())) {

            Object df = broker.getDataContent(docType, contentName, contentType);
            // As in getDataFile, a non-JAXBElement result fails with ClassCastException, and null
            // falls to the check below.
            final JAXBElement<SSPDataflowBlockDC> objDf = (JAXBElement<SSPDataflowBlockDC>) df;

            if (objDf == null) {
                throw new XML2BIN_execption("got no df object");
            }

            // Blocks whose fsst is "st" in any letter case skip marshalling and comparison
            // entirely.
            if (objDf.getValue().getFsst().compareToIgnoreCase("st") == 0)
                /*
                 * If the Safety flag is set (st) no further checks will be done
                 */
                return df;

            // The tag comes from CONFIG_TAG here; its value matches the literal used in
            // getDataFile.
            final ISafetyloopDF safetyLoopDf = new SafetyLoop(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG);

            try {
                // The marshal result is used directly as a String, without the toString call made
                // in getDataFile.
                final String data = XmlMarshaller.marshal(objDf); // Object to XML String Conversion
                // The StringBuffer selects the content-name overload of compare; a null
                // contentName throws NullPointerException.
                safetyLoopDf.compare(new StringBuffer(contentName), data); // Check with Safetyloop
            } catch (SafetyloopException e) {
                throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
            } catch (JAXBException e) {
                throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
            }
            // Reached only when the comparison passed; the original broker object is returned.
            return df;
        }
        // Content types other than DB_CONFIG return null without touching the broker.
        return null;
    }


}
