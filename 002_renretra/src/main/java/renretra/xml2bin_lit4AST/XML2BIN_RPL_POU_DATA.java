/*
 * Converts XML to binary through a broker that holds a base generic converter and a v1 generic
 * converter, each built from the same major, width, step and tag. Both conversion methods forward
 * to the broker without extra checks. The flagged constructor passes generateStuffNodes to both
 * converters, while the plain one uses their four-argument constructors.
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
public class XML2BIN_RPL_POU_DATA implements XML2Binary {

    private final static int DEFAULT_MAJOR = 1;
    private final static int DEFAULT_WIDTH = 4;
    private final static int DEFAULT_STEP = 1;
    private final static String DEFAULT_TAG = "st";

    /**
     * The base-package converter; it is added to the broker first in both constructors.
     */
    private XML2Binary genericConverter;
    /**
     * The v1-package converter; it is added second in both constructors, after the generic one.
     */
    private XML2Binary v1Converter;

    private XML2BIN_Broker broker;

    /**
     * Each converter is added right after it is built, so the broker receives them in the order
     * generic, then v1.
     */
    public XML2BIN_RPL_POU_DATA() {
        // Create converter
        broker = new XML2BIN_Broker();

        // Create generic converter
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_POU_DATA(DEFAULT_MAJOR,
                DEFAULT_WIDTH,
                DEFAULT_STEP,
                DEFAULT_TAG);
        // Connect dataflow with generic converter
        broker.add(genericConverter);

        // Create V1 Converter
        v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_DATA(DEFAULT_MAJOR,
                                                                         DEFAULT_WIDTH,
                                                                         DEFAULT_STEP,
                                                                         DEFAULT_TAG);
        // Without this add, the v1 converter would sit only in its field and the broker would
        // never call it.
        broker.add(v1Converter);
    }

    /**
     * Allow to set a flag that is passed on to the generic converters
     */
    public XML2BIN_RPL_POU_DATA(boolean generateStuffNodes) {
        // Create converter
        broker = new XML2BIN_Broker();
        // Create generic converter
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_POU_DATA(DEFAULT_MAJOR,
                                                                               DEFAULT_WIDTH,
                                                                               DEFAULT_STEP,
                                                                               DEFAULT_TAG,
                                                                               generateStuffNodes);
        // Connect dataflow with generic converter
        broker.add(genericConverter);
     // Create V1 Converter
        v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_DATA(DEFAULT_MAJOR,
                                                                         DEFAULT_WIDTH,
                                                                         DEFAULT_STEP,
                                                                         DEFAULT_TAG,
                                                                         generateStuffNodes);
        // The flagged constructor repeats the same order, so both constructors leave the broker in
        // the same shape apart from the flag.
        broker.add(v1Converter);
    }

    @Override
    public byte[] convertFile(String xmlfilename) {
        // Use broker
        return broker.convertFile(xmlfilename);
    }

    /**
     * Exceptions raised by the broker propagate unchanged.
     */
    @Override
    public byte[] convertContent(SSPDocumentType sspDocType,
                                 String xmlfilecontent) throws XML2BIN_execption {
        // Use broker
        return broker.convertContent(sspDocType, xmlfilecontent);
    }
}
