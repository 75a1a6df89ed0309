/*
 * Converts XML to binary through a broker holding a base generic converter and a v1 generic
 * converter; both conversion methods just forward to the broker. The two constructors build the
 * same pair from one set of default settings, and the flagged constructor hands generateStuffNodes
 * to both converters.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * File to convert from XML to Binary
 * data
 */
public class XML2BIN_RPL_POU_CODE implements XML2Binary{

    /**
     * These values are passed unchanged to both converters in both constructors.
     */
    private final static int DEFAULT_MAJOR = 1;
    private final static int DEFAULT_WIDTH = 4;
    private final static int DEFAULT_STEP = 1;
    private final static String DEFAULT_TAG = "st";

    private XML2Binary genericConverter;
    private XML2Binary v1Converter;

    private XML2BIN_Broker broker;

    /**
     * Here both converters are created before either is added; the broker still receives the
     * generic converter first.
     */
    public XML2BIN_RPL_POU_CODE() {
        // Create converter
        broker = new XML2BIN_Broker();

        // Create generic converter
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_POU_CODE(DEFAULT_MAJOR,
                                                                         DEFAULT_WIDTH,
                                                                         DEFAULT_STEP,
                                                                         DEFAULT_TAG);
        // Create v1 converter
        v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_CODE(DEFAULT_MAJOR, 
        		DEFAULT_WIDTH, DEFAULT_STEP, DEFAULT_TAG);
        // Connect dataflow with generic converter
        broker.add(genericConverter);
        // Without this call, the v1 converter built above would be held only in its field and
        // never used by the broker.
        broker.add(v1Converter);
        
    }

    /**
     * Allow to set a flag that is passed on to the generic converters
     */
    public XML2BIN_RPL_POU_CODE(boolean generateStuffNodes) {
        // Create converter
        broker = new XML2BIN_Broker();
        // Create generic converter
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_POU_CODE(DEFAULT_MAJOR,
                                                                               DEFAULT_WIDTH,
                                                                               DEFAULT_STEP,
                                                                               DEFAULT_TAG,
                                                                               generateStuffNodes);
     // Create v1 converter
        v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_CODE(DEFAULT_MAJOR, 
        		DEFAULT_WIDTH, DEFAULT_STEP, DEFAULT_TAG, generateStuffNodes);
        // Connect dataflow with generic converter
        broker.add(genericConverter);
        // The flagged constructor makes the same registration, also after the generic converter.
        broker.add(v1Converter);
    }

    @Override
    public byte[] convertFile(String xmlfilename) {
        // Use broker
        return broker.convertFile(xmlfilename);
    }

    /**
     * Any XML2BIN_execption thrown by the broker reaches the caller unchanged.
     */
    @Override
    public byte[] convertContent(SSPDocumentType sspDocType,
                                 String xmlfilecontent) throws XML2BIN_execption {
        // Use broker
        return broker.convertContent(sspDocType, xmlfilecontent);
    }
}
