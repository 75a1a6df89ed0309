/*
 * Converts XML to binary through a broker that holds a single generic converter, built with
 * version 1.1.1 and the config tag. It implements only the conversion interface, so it offers no
 * data-access methods. Both public methods forward to the broker and return its bytes unchanged.
 * The choice of constructor only decides whether a simulator flag is passed to the converter.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_MBUS_DIAGNOSTICS implements XML2Binary {

//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// constants
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private static final int VERSION_MAJOR = 1;
    /**
     * The minor version here is 1, while the other wrappers shown here use 4; the three numbers
     * are always passed to the converter together.
     */
    private static final int VERSION_MINOR = 1;
    private static final int VERSION_PATCH = 1;
    private static final String CONFIG_TAG = "fs";

//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// attributes
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private XML2Binary genericConverter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();

//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// constructor
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    public XML2BIN_RIO_MBUS_DIAGNOSTICS() {
        // The no-argument constructor calls the four-argument converter constructor and passes no
        // simulator flag at all; it does not delegate to the boolean constructor with false.
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_MBUS_DIAGNOSTICS(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG);
        broker.add(genericConverter);
    }

    public XML2BIN_RIO_MBUS_DIAGNOSTICS(boolean isRemoteSimulator) {
    	// Same setup as above, but isRemoteSimulator is forwarded to the converter.
    	genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_MBUS_DIAGNOSTICS(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG, isRemoteSimulator);
    	broker.add(genericConverter);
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
        // No validation or safety comparison follows; the broker's result is returned as is.
        return broker.convertFile(filename);
    }

    /*
     * (non-Javadoc)
     * @see renretra.XML2Binary#convertContent(com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String)
     */
    @Override
    public byte[] convertContent(SSPDocumentType docType, String contentName) throws XML2BIN_execption {
        // Exceptions from the broker are not caught here and reach the caller.
        return broker.convertContent(docType, contentName);
    }
}
