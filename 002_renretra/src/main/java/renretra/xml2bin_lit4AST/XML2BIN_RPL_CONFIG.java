package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * File to convert from XML to Binary
 * data
 */
public class XML2BIN_RPL_CONFIG implements XML2Binary {

    /**
     * Same major, width, step and tag as the other RPL converters in this package.
     */
    private final static int DEFAULT_MAJOR = 1;
    private final static int DEFAULT_WIDTH = 4;
    private final static int DEFAULT_STEP = 1;
    private final static String DEFAULT_TAG = "st";

    private XML2Binary genericConverter;

    private XML2BIN_Broker broker;

    /**
     * Registers a single generic converter. This class does not implement IXML2BIN_DATAFLOW, so it
     * offers no data-file access.
     */
    public XML2BIN_RPL_CONFIG() {
        // Create converter
        broker = new XML2BIN_Broker();

        // Create generic converter
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_CONFIG(DEFAULT_MAJOR,
                                                                               DEFAULT_WIDTH,
                                                                               DEFAULT_STEP,
                                                                               DEFAULT_TAG);
        // Connect dataflow with generic converter
        broker.add(genericConverter);
    }

    /**
     * Allow to set a flag that is passed on to the generic converter
     */
    public XML2BIN_RPL_CONFIG(boolean generateStuffNodes) {
        // Create converter
        broker = new XML2BIN_Broker();
        // Create generic converter
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_CONFIG(DEFAULT_MAJOR,
                                                                               DEFAULT_WIDTH,
                                                                               DEFAULT_STEP,
                                                                               DEFAULT_TAG,
                                                                               generateStuffNodes);
        // Connect dataflow with generic converter
        broker.add(genericConverter);
    }

    /**
     * Conversions go through the broker, which holds only the generic converter built by whichever
     * constructor ran.
     */
    @Override
    public byte[] convertFile(String xmlfilename) {
        // Use broker
        return broker.convertFile(xmlfilename);
    }

    @Override
    public byte[] convertContent(SSPDocumentType sspDocType,
                                 String xmlfilecontent) throws XML2BIN_execption {
        // Use broker
        return broker.convertContent(sspDocType, xmlfilecontent);
    }
}
