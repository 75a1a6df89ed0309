/*
 * Converts XML to binary through a broker that holds three generic converters, from the base, v1
 * and v2 packages, all built from the same default settings. Both conversion methods forward to
 * the broker. The flagged constructor passes generateStuffNodes to all three; the plain one uses
 * their four-argument constructors.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_TCT implements XML2Binary {
    /**
     * The same four values go to every converter, so all three share major, width, step and tag.
     */
    private final static int DEFAULT_MAJOR = 1;
    private final static int DEFAULT_WIDTH = 4;
    private final static int DEFAULT_STEP  = 1;
    private final static String DEFAULT_TAG  = "st";

    private XML2Binary genericConverter;
    private XML2Binary v1Converter;
    private XML2Binary v2Converter;

    private XML2BIN_Broker broker;

    /**
     * All three converters are built before any of them is added; they are then added in the order
     * generic, v1, v2.
     */
    public XML2BIN_RPL_TCT() {
        // Create converter
        broker = new XML2BIN_Broker();

        // Create generic converter
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_TCT(DEFAULT_MAJOR,
                                                                        DEFAULT_WIDTH, DEFAULT_STEP,
                                                                        DEFAULT_TAG);
        v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_TCT(DEFAULT_MAJOR, DEFAULT_WIDTH, 
        		DEFAULT_STEP, DEFAULT_TAG);
        v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_RPL_TCT(DEFAULT_MAJOR, DEFAULT_WIDTH, 
        		DEFAULT_STEP, DEFAULT_TAG);
        // Connect dataflow with generic converter
        broker.add(genericConverter);
        broker.add(v1Converter);
        // Each of the three adds is needed, because a converter that is only stored in its field
        // is never called by the broker.
        broker.add(v2Converter);
    }

    /**
     * Allow to set a flag that is passed on to the generic converters
     */
    public XML2BIN_RPL_TCT(boolean generateStuffNodes) {
        // Create converter
        broker = new XML2BIN_Broker();

        // Create generic converter
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_TCT(DEFAULT_MAJOR,
                                                                        DEFAULT_WIDTH, DEFAULT_STEP,
                                                                        DEFAULT_TAG, generateStuffNodes);
        // The v1 and v2 converters get the same flag as the generic one, so all three are
        // configured alike.
        v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_TCT(DEFAULT_MAJOR,
                                                                        DEFAULT_WIDTH, DEFAULT_STEP,
                                                                        DEFAULT_TAG, generateStuffNodes);
        v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_RPL_TCT(DEFAULT_MAJOR,
                                                                        DEFAULT_WIDTH, DEFAULT_STEP,
                                                                        DEFAULT_TAG, generateStuffNodes);
        // Connect dataflow with generic converter
        broker.add(genericConverter);
        broker.add(v1Converter);
        // Uses the same generic, v1, v2 order as the plain constructor.
        broker.add(v2Converter);
    }

    @Override
    public byte[] convertFile(String xmlfilename) {
        // Use broker
        return broker.convertFile(xmlfilename);
    }

    /**
     * Any XML2BIN_execption raised by the broker reaches the caller unchanged.
     */
    @Override
    public byte[] convertContent(SSPDocumentType sspDocType,
                                 String xmlfilecontent) throws XML2BIN_execption {
        // Use broker
        return broker.convertContent(sspDocType, xmlfilecontent);
    }
}
